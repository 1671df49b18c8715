// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): an empty banner view; a
// request gets no fill and the view stays empty (the app sets no listener).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
