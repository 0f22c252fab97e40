// Stand-in for the ad listener of Google Play services ads, which no registry here serves. The
// stand-in InterstitialAd loads no ad, so onAdLoaded is never called.
package com.google.android.gms.ads;

/**
 * Unlike the library class, this has no other callbacks, such as onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
