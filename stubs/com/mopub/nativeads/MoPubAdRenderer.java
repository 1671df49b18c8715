// Stand-in for the MoPub SDK (ads are not rebuilt here): the type of the renderers that
// MoPubNative.registerAdRenderer takes.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
