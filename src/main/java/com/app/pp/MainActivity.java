package com.app.pp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebSettings;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// appView and root are used below only after the start page has been loaded.
		super.loadUrl("file:///android_asset/www/main.html");
		
		WebSettings webSettings = appView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// Set gravity
		adView.setGravity(Gravity.BOTTOM);
		// Set listener to monitor ad request
		adView.setAdListener(new MyAddListener());
		// Add the ad view to your activity layout
		root.addView(adView);

		// Call the method to fetch an ad
		// The request is sent only after the listener is set and the view is attached.
		adView.loadAd(new AdRequest());
	}
}
