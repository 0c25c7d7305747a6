// Stand-in for the old ad SDK, which no registry serves: it serves no ad, so the banner stays empty.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/** A banner that a screen adds to its layout. */
public class AdView extends RelativeLayout implements Ad {

    /**
     * Size and unit ID are ignored here.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }
}
