/*
 * Shows a full-screen, swipeable pager of remote images whose URLs arrive in the launching
 * intent's "imageUrls" string-array extra. onCreate sets up the pager and hands the URLs to the
 * inner adapter. For each page it is asked for, the adapter inflates a page layout and asks AQuery
 * to load that position's URL into the page's TouchImageView3. A cached placeholder drawable is
 * shown until the download finishes. The adapter adds pages to the container and removes them
 * itself.
 */
package com.app.pp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

public class GalleryActivity extends Activity {
	// Interactive full screen view pager

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fullscreen_view);
		String[] imageUrls = getIntent().getStringArrayExtra("imageUrls");
		// Converts 30 density-independent pixels to physical pixels for this screen, e.g. 60px at
		// density 2.0; the cast at the margin call drops any fraction.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
				getResources().getDisplayMetrics());
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setBackgroundColor(android.graphics.Color.BLACK);
		viewPager.setPageMargin((int) px);
		viewPager.setAdapter(new ImageGalleryAdapter(GalleryActivity.this,
				imageUrls));
		viewPager.setCurrentItem(0);
	}

	/**
	 * Adapter class for loading images in a {@link ViewPager}
	 */
	class ImageGalleryAdapter extends PagerAdapter {

		private String[] imgURLS;
		private LayoutInflater inflater;
		private Activity activity;

		/**
		 * One AQuery bound to the activity serves every page, so all pages share its memory cache.
		 */
		AQuery aQuery;

		public ImageGalleryAdapter(Activity activity, String[] imageUrls) {
			this.activity = activity;
			imgURLS = imageUrls;
			aQuery = new AQuery(activity);
		}

		@Override
		public int getCount() {
			// The page count is simply the number of URLs passed in, one page per URL in the given
			// order.
			return imgURLS.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key is the root view from instantiateItem.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// Looked up on every call, since the field is only assigned here.
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
					container, false);
			TouchImageView3 imgDisplay = (TouchImageView3) viewLayout
					.findViewById(R.id.imgDisplay);

			// Gets the placeholder bitmap through AQuery's memory cache by resource id, so
			// repeated pages reuse one decoded bitmap.
			Bitmap loadingImage = aQuery.getCachedImage(R.drawable.loading1);
			
			ImageOptions options = new ImageOptions();
			options.round = 2;
			// Images are kept in memory only, so a fresh process downloads them again.
			options.fileCache = false;
			options.memCache = true;
			options.preset = loadingImage;

			aQuery.id(imgDisplay).image(imgURLS[position], options);

			// The page must be attached here because destroyItem later removes this same returned
			// view from the container.
			container.addView(viewLayout);
			return viewLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

}
