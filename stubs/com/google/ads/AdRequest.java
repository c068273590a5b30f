// Stand-in for the AdMob ad SDK: an ad request, holding nothing.
package com.google.ads;

/**
 * Unlike the real AdRequest, this one holds no targeting or test settings.
 */
public class AdRequest {
}
