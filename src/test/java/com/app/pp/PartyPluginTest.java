/*
 * Calls PartyPlugin the way the Cordova JavaScript bridge does, as JS prompts handled by the web
 * view's chrome client. A gap_init prompt first gets the bridge secret, and each later call sends
 * a gap: default value naming the plugin, action and callback id, with the arguments as the
 * message. The tests cover storing and reading a party, error answers, and starting the gallery.
 */
package com.app.pp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartyPluginTest {
	private static final String PAGE = "file:///android_asset/www/main.html";

	private MainActivity activity;
	private WebView webView;
	private WebChromeClient chrome;
	private String secret;

	@Before
	public void startApp() throws Exception {
		// A new app starts with no singleton, so each test sees its own preferences.
		Field instance = PartyPrefences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		activity = Robolectric.setupActivity(MainActivity.class);
		webView = activity.findViewById(100);
		chrome = shadowOf(webView).getWebChromeClient();
		// Every gap: call must carry this secret, so it is fetched before any test calls exec.
		secret = prompt("", "gap_init:0");
	}

	private String prompt(String message, String defaultValue) {
		// The listener does nothing, and getStringResult returns the text the chrome client passed
		// to confirm.
		JsPromptResult result = new JsPromptResult(r -> {});
		chrome.onJsPrompt(webView, PAGE, message, defaultValue, result);
		return result.getStringResult();
	}

	/** Calls the plugin as cordova.exec does and returns the encoded answer for "cb1". */
	private String exec(String action, String args) {
		return prompt(args, "gap:[" + secret + ",\"PartyPlugin\",\"" + action + "\",\"cb1\"]");
	}

	@Test
	public void setThenGet() {
		// The answer reads as follows: 9 is the length of the rest, "S" means success, "0" means
		// the callback is not kept, "1" is status OK, then come the callback id, and "s" marks a
		// string message, which is empty here.
		assertEquals("9 S01 cb1 s", exec("get", "[]"));
		assertEquals("9 S01 cb1 s", exec("set", "[{\"party\":\"bjp\"}]"));
		// The rest, "S01 cb1 sbjp", is 12 characters long.
		assertEquals("12 S01 cb1 sbjp", exec("get", "[]"));
		exec("set", "[{\"party\":\"karnatakakjp\"}]");
		assertEquals("9 S01 cb1 s", exec("get", "[]"));
	}

	@Test
	public void setWithoutPartyAndUnknownActionAnswerErrors() {
		// "F09" is a failure with Cordova's ERROR status, and the message comes from the JSON
		// lookup of the missing "party" key. "F07" is Cordova's INVALID_ACTION status.
		assertEquals("27 F09 cb1 sNo value for party", exec("set", "[{}]"));
		assertEquals("23 F07 cb1 sInvalid action", exec("dance", "[]"));
	}

	@Test
	public void showGalleryStartsGalleryWithTheUrls() {
		// The only argument is one comma-joined string, which arrives split into the intent's
		// string array.
		assertEquals("9 S01 cb1 s", exec("showGallery", "[\"http://a/1.png,http://a/2.png\"]"));
		// Robolectric records started intents, and this call takes the earliest one that has not
		// been read yet.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(new String[] {"http://a/1.png", "http://a/2.png"},
				intent.getStringArrayExtra("imageUrls"));
	}
}
