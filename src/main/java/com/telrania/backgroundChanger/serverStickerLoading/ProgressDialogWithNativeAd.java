/*
 * Shows a dialog with no title bar whose content is the customdialog layout, with a native ad
 * layout placed inside it, and fills that ad through MoPub. onCreate sets the content view,
 * inflates mopub_native_ad into adLayout and finds native_outer_view. It then calls
 * mopubNativeAds, which builds a MoPubNative with static, Facebook and Google Play Services
 * renderers that share one ViewBinder, and sends one request. The load callback draws into
 * nativeOuterView and adLayout, the fields onCreate set, so the request only works after onCreate
 * has run.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrania.backgroundChanger.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;

public class ProgressDialogWithNativeAd extends Dialog
{
    /**
     * Kept for the inflater, the MoPubNative and the ad view the load callback creates.
     */
    Context context;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private AdChoicesView adChoicesView;
    MoPubInterstitial mInterstitial;
    /**
     * Ad unit passed to the MoPubNative constructor.
     */
    private String adUnitId = "YOUR_MOPUB_NATIVE_AD_UNIT_ID";
    /**
     * Replaced by a new instance on each mopubNativeAds call.
     */
    MoPubNative moPubNative;
    /**
     * Found inside the inflated ad layout in onCreate; the load callback colours it yellow and
     * renders the ad into it.
     */
    RelativeLayout nativeOuterView;
    RelativeLayout adLayout;
    LayoutInflater inflater;

    /**
     * Only stores the context; no views or ad objects exist until onCreate runs.
     */
    public ProgressDialogWithNativeAd(Context context){
        super(context);
        this.context=context;

    }

    /**
     * Builds a MoPubNative for adUnitId, registers the renderers and sends one request. Call this
     * only after onCreate has set nativeOuterView and adLayout, because the load callback draws
     * into them.
     */
    public void mopubNativeAds() {
        MoPubNative.MoPubNativeNetworkListener moPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                // The yellow background goes on before the ad assets are drawn into the same view.
                nativeOuterView.setBackgroundColor(Color.YELLOW);
                // Keep this order: create the ad view in adLayout, render its assets into
                // nativeOuterView, then prepare nativeOuterView.
                nativeAd.createAdView(context, adLayout);
                nativeAd.renderAdView(nativeOuterView);
                nativeAd.prepare(nativeOuterView);
            }

            // On failure nothing changes, so the ad area keeps whatever the inflated layout shows.
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
            }
        };

        // The listener above receives the result of this instance's request only.
        moPubNative = new MoPubNative(context, adUnitId, moPubNativeNetworkListener);
        // One ViewBinder maps the asset slots to view ids in mopub_native_ad, the layout onCreate
        // inflates, and all three renderers share it, so an ad from any network fills the same
        // views.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_ad)
                .mainImageId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();
        // Several renderers are registered so MoPub can pick the one that matches whichever
        // network fills the request.
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(googlePlayServicesAdRenderer);

        // A fixed location is attached to the request; the device's position is not read.
        Location location = new Location("example_location");
        location.setLatitude(22);
        location.setLongitude(84);
        location.setAccuracy(100);
        // Asks for title, text, main image and icon only; the call-to-action and privacy icon
        // views are bound in the ViewBinder but are not listed here.
        EnumSet<RequestParameters.NativeAdAsset> assetsEnumSet = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE);

        // Keywords and location go with the request as targeting data, and desiredAssets limits
        // which assets are asked for.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .keywords("gender:m,age:27")
                .location(location)
                .desiredAssets(assetsEnumSet)
                .build();

        // Returns at once; the result arrives later through onNativeLoad or onNativeFail.
        moPubNative.makeRequest(requestParameters);
    }
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.customdialog);
        adLayout= (RelativeLayout)findViewById(R.id.adLayout);
        inflater = LayoutInflater.from(context);
        // The ad layout is added to adLayout first, so that native_outer_view exists when it is
        // looked up next. attachToRoot is false and addView attaches it once.
        RelativeLayout nativeAdLayout = (RelativeLayout)inflater.inflate(R.layout.mopub_native_ad, adLayout, false);
        adLayout.addView(nativeAdLayout);
        // Searched through the whole dialog, so it finds the copy that was just added to adLayout.
        nativeOuterView = (RelativeLayout) findViewById(R.id.native_outer_view);
        // Runs last, once both views the load callback needs are set.
        mopubNativeAds();
    }

}
