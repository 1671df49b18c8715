// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): the app only
// declares fields of this type.
package com.facebook.ads;

public class AdChoicesView {
}
