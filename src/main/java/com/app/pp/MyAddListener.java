/*
 * Writes a debug log line each time the ad view it is set on receives an ad.
 */
package com.app.pp;

import android.util.Log;

import com.google.ads.AdListener;
import com.google.ads.AdView;

public class MyAddListener implements AdListener {

	@Override
	public void onReceiveAd(AdView adView) {
		Log.d("MyAddListener", "Ad received");
	}
}
