// Stand-in for the AdMob ad SDK: a plain banner of one solid colour at the ad's size that
// "receives" its ad at once on loadAd, with no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private AdListener adListener;

	/**
	 * adUnitId is ignored and nothing is fetched, whereas the real AdView loads an ad for that
	 * unit.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density),
				(int) (adSize.height * density)));
		setBackgroundColor(Color.rgb(255, 193, 7));
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * The request is ignored and onReceiveAd is called at once on the caller's thread, with no
	 * network. The real SDK fetches the ad and reports later, possibly through
	 * onFailedToReceiveAd.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}
	}
}
