// Stand-in for the ad request of Google Play services ads, which no registry here serves: an
// empty request, built as the activities build it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
