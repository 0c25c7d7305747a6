// Stand-in for the old ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

import android.app.Activity;

/** A full-screen ad. Each load is answered with NO_FILL, so none is ever ready to show. */
public class InterstitialAd implements Ad {

    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The failure is reported at once, during this call, not later as in the SDK.
        if (listener != null) listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
    }

    public void show() {
    }

    public void stopLoading() {
    }
}
