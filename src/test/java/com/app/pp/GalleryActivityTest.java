/*
 * Robolectric tests for the image gallery. The first serves a small generated PNG from a local
 * HTTP server and checks the pager's page count and margin, and that a page shows a placeholder
 * bitmap until the download replaces it. The second sends made-up two-finger events to the
 * full-screen image layout's view and checks that the zoom stays between 1 and 3.
 */
package com.app.pp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	/**
	 * The test tells the placeholder from the downloaded image only by bitmap width, so both must
	 * be BitmapDrawables of different widths.
	 */
	private static int shownWidth(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void pagesTheImagesAndShowsThePlaceholderUntilLoaded() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The image is 7 by 5 pixels, so its width of 7 cannot be mistaken for the placeholder's
		// width of 48.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system choose a free port, which is read back when the URLs are built. A
		// backlog of 0 means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same PNG, so both page URLs load the same image.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
					.putExtra("imageUrls", new String[] {base + "/1.png", base + "/2.png"});
			GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent)
					.setup().get();
			ViewPager pager = activity.findViewById(R.id.pager);

			assertEquals(2, pager.getAdapter().getCount());
			// The margin is 30 dp converted to pixels and truncated, so at density 1.5 it is 45.
			assertEquals((int) (30 * activity.getResources().getDisplayMetrics().density),
					pager.getPageMargin());
			ImageView image = pager.getChildAt(0).findViewById(R.id.imgDisplay);
			assertEquals(48, shownWidth(image));
			// Polls at most 200 times, 50 ms apart, which is about 10 seconds, and stops as soon
			// as the width changes. Each pass idles the main looper, because the test does not run
			// queued main-thread work on its own.
			for (int i = 0; i < 200 && shownWidth(image) == 48; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(7, shownWidth(image));
		} finally {
			// Stopping the server in the finally block with no delay frees the port even when an
			// assertion fails.
			server.stop(0);
		}
	}

	/**
	 * Builds one event with pointer ids 0 and 1 placed at x = 1000 ∓ span/2, so the distance
	 * between the fingers equals span.
	 */
	private static MotionEvent twoFingers(int action, float span) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties()};
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(),
				new MotionEvent.PointerCoords()};
		coords[0].x = 1000 - span / 2;
		coords[1].x = 1000 + span / 2;
		return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void pinchZoomsBetweenFitAndThreeTimes() {
		ImageView image = LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(R.layout.layout_fullscreen_image, null).findViewById(R.id.imgDisplay);
		// The second finger comes down at index 1 with a span of 300, and this becomes the
		// gesture's starting span.
		image.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
		// The detector treats the move to 600 as the start of the scale, so the scale stays 1.
		// Only the move from 600 to 1200 scales, with a factor of 2 that gives 2.
		image.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 600));
		image.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 1200));
		assertEquals(2f, image.getScaleX(), 0.01f);
		// Going from 1200 to 2400 is a factor of 2, which gives 4, and that is cut to the maximum
		// of 3.
		image.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 2400));
		assertEquals(3f, image.getScaleX(), 0.01f);
		// Going from 2400 to 300 is a factor of 0.125, which gives 0.375, and that is raised to 1.
		// Y is checked as well to show both axes move together.
		image.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 300));
		assertEquals(1f, image.getScaleX(), 0.01f);
		assertEquals(1f, image.getScaleY(), 0.01f);
	}
}
