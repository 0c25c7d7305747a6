// Stand-in for the old ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

/** The size of a banner. */
public class AdSize {
    /** As wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
