// Stand-in for the Facebook SDK (ads are not rebuilt here): there is nothing to initialise.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
