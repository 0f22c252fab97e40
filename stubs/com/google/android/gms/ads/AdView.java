// Stand-in for the banner view of Google Play services ads, which no registry here serves. The
// ad service is not rebuilt: this is a plain view that shows the band it is given in the layout,
// with only the members the activities call. No ad server exists, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
