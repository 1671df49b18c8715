// Stand-in for the MoPub SDK (ads are not rebuilt here): the type a loaded native ad would have.
// No request ever fills, so no instance is made.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {

    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void renderAdView(View view);

    public abstract void prepare(View view);
}
