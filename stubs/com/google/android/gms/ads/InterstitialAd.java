// Stand-in for the interstitial ad of Google Play services ads, which no registry here serves.
// The ad service is not rebuilt: no ad server exists, so no ad ever loads, isLoaded answers
// false and the listener's onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
