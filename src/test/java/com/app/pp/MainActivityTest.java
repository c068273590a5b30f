/*
 * Checks MainActivity's startup. The web view with id 100 loads the bundled start page with zoom
 * enabled, and its parent holds exactly two children: the web view first and an ad banner second.
 * The test also checks that the banner's listener has already logged its ad, and that the page and
 * cordova.js are packaged as assets.
 */
package com.app.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithStartPageAndAdBanner() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		WebView webView = activity.findViewById(100);

		assertEquals("file:///android_asset/www/main.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().supportZoom());
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		ViewGroup root = (ViewGroup) webView.getParent();
		assertEquals(2, root.getChildCount());
		assertSame(webView, root.getChildAt(0));
		assertTrue(root.getChildAt(1) instanceof AdView);
		// The log entry exists right after setup because this AdView calls its listener
		// synchronously inside loadAd.
		assertEquals("Ad received", ShadowLog.getLogsForTag("MyAddListener").get(0).msg);
		// AssetManager.open throws IOException when an asset is missing, so opening and closing
		// each file is the check that it exists.
		activity.getAssets().open("www/main.html").close();
		activity.getAssets().open("www/cordova.js").close();
	}
}
