// Stand-in for the AdMob ad SDK: told when an ad view has received its ad.
package com.google.ads;

public interface AdListener {
	/**
	 * The real AdMob AdListener also declares failure and screen callbacks.
	 */
	void onReceiveAd(AdView adView);
}
