// Stand-in for the old ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

/** Callbacks of an ad unit. */
public interface AdListener {
    void onDismissScreen(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

    void onLeaveApplication(Ad ad);

    void onPresentScreen(Ad ad);

    void onReceiveAd(Ad ad);
}
