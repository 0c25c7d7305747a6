// Stand-in for the old ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

/** A request for one ad. */
public class AdRequest {
    /** Why no ad came. */
    public enum ErrorCode {
        /**
         * The SDK defines more codes than this.
         */
        NO_FILL
    }
}
