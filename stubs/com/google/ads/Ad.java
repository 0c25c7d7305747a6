// Stand-in for the old ad SDK, which no registry serves: it serves no ad.
package com.google.ads;

/** An ad unit that reports to an AdListener. */
public interface Ad {
}
