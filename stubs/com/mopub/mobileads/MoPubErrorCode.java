// Stand-in for the MoPub SDK (ads are not rebuilt here): the error an interstitial reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
