// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the request the app builds;
// no request goes out, so its options are not kept.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
