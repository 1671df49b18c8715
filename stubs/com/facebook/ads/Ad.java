// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): an ad as the
// listener callbacks name it.
package com.facebook.ads;

public interface Ad {
}
