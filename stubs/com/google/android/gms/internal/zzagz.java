// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): its internal helper under
// the SDK's own name; runOnUiThread posts to the main looper.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class zzagz {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
