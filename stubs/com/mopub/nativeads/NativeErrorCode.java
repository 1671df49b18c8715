// Stand-in for the MoPub SDK (ads are not rebuilt here): the error a native request reports.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
