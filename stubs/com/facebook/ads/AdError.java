// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): the error a failed
// ad request reports.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
