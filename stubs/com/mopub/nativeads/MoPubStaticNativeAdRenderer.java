// Stand-in for the MoPub SDK (ads are not rebuilt here): a renderer that is registered but never
// renders, since no native ad ever loads.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
