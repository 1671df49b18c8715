/*
 * Shows the stickers of one category as a grid of images loaded from their URLs, and a tap opens a
 * dialog offering to unlock the set. On Yes, and again when a Facebook or MoPub interstitial is
 * dismissed, it copies every item's image URL and name into the static selectedUrls and
 * selectedNames lists. It then looks under external storage for a folder named by
 * StrickerGridViewAdapter.filenameSticker and, if the folder is absent, runs DownloadImage with
 * the sub grid and the hide button. filenameSticker is written by a category click in
 * StrickerGridViewAdapter, so that click has to come first. Both interstitial load callbacks show
 * the ad as soon as it is ready.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrania.backgroundChanger.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.zzagz;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class StickerSubGridAdapter extends ArrayAdapter<SubBannerPojo> implements InterstitialAdListener {

    private Context context;
    private int layoutResourceId;
    private ArrayList<SubBannerPojo> appGridData = new ArrayList<SubBannerPojo>();

    /**
     * Static, so the lists last copied outlive any one adapter instance; each unlock path replaces
     * both of them whole.
     */
    static ArrayList<String> selectedUrls = new ArrayList<String>();
    static ArrayList<String> selectedNames = new ArrayList<String>();
    /**
     * Set only by setGridData and passed on to DownloadImage, or hidden when the user answers No.
     */
    ImageButton hideButton;
    private InterstitialAd interstitialAd;
    GridView subGridView;
 MoPubInterstitial mInterstitial;
    public StickerSubGridAdapter(Context context, int layoutResourceId, ArrayList<SubBannerPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }

    /**
     * One name per item, in grid order, so it lines up index by index with getItemsUrls.
     */
    public ArrayList<String> getItemsNames()
    {
        ArrayList<String> al=new ArrayList<String>();
        for(int i=0;i<appGridData.size();i++){
            String filenameString = appGridData.get(i).getName();
            al.add(filenameString);
        }
        return al;
    }

    /**
     * Product ids, in the same grid order as the names and URLs.
     */
    public ArrayList<String> getItemsProductId()
    {
        ArrayList<String> al=new ArrayList<String>();
        for(int i=0;i<appGridData.size();i++){
            String productId = appGridData.get(i).getProductId();
            al.add(productId);
        }
        return al;
    }

    /**
     * An empty grid gives an empty list, not null.
     */
    public ArrayList<String> getItemsUrls()
    {
        ArrayList<String> alUrls=new ArrayList<>();
        int lenghtUrls=appGridData.size();
        String urlString;
        for(int i=0;i<lenghtUrls;i++){
            urlString = appGridData.get(i).getImage();
            alUrls.add(urlString);
        }
        return alUrls;
    }

    @Override
    public int getCount() {
        // The list setGridData handed in, which may not be the one given to the constructor.
        return appGridData.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.sticker_image = (ImageView) row.findViewById(R.id.sticker_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final SubBannerPojo item = appGridData.get(position);
        // Picasso loads the URL in the background and cancels any earlier load still aimed at a
        // reused ImageView.
        Picasso.with(context).load(item.getImage()).into(holder.sticker_image);

        holder.sticker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setCancelable(false) stops back presses and outside touches from closing the
                // dialog, so one of the two buttons has to be pressed.
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("Free Sticker!");
                dialog.setIcon(R.mipmap.ic_launcher);
                dialog.setMessage("Do you want to Unlock these Sticker Free?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    if (getItemsUrls() != null) {
                                        // Copies the whole category, not just the tapped sticker;
                                        // position is not used on this path.
                                        selectedUrls = getItemsUrls();
                                        selectedNames = getItemsNames();

                                        // The path is the external storage root, then
                                        // .PixelBackgroundSticker, then the package id stored by
                                        // the last category click.
                                        File sticker = new File(Environment.getExternalStorageDirectory().toString() + "/" + ".PixelBackgroundSticker" + "/" + StrickerGridViewAdapter.filenameSticker);
                                        // An existing folder is only logged; the download starts
                                        // only when the folder is missing.
                                        if (sticker.exists()) {
                                            System.out.println("Stickerpath" + sticker);
                                        } else {
                                            DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                                            downloadImage.execute();
                                        }
                                    }
                                } catch (NullPointerException e1) {
                                    // Any NullPointerException in the steps above, such as from a
                                    // grid or button setGridData never set, ends in this toast
                                    // instead of a crash.
                                    Toast.makeText(context, "Sticker are not loaded ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // No hides the panel the same way a sticker pick does in
                                // StickerGridAdapter.
                                subGridView.setVisibility(View.GONE);
                                hideButton.setVisibility(View.GONE);
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        });

        return row;
    }

    /**
     * The adapter is its own listener, so onAdLoaded, onError and onInterstitialDismissed below
     * handle this Facebook ad.
     */
    public void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    public void mopubInterstitialAds(){
        // The cast means the context must be an Activity.
        mInterstitial = new MoPubInterstitial((Activity) context, "YOUR_MOPUB_STICKER_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // isReady guards show against an ad that cannot be displayed yet.
                if (interstitial.isReady()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // Shown for any load failure, whatever the error code.
                Toast.makeText(context, "No Ads Plz Try After Some Tym", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            // Repeats the Yes-button steps, so the copy and download start only after the user
            // closes the ad.
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                try {
                    if (getItemsUrls() != null) {
                        selectedUrls = getItemsUrls();
                        selectedNames = getItemsNames();
                        File sticker = new File(Environment.getExternalStorageDirectory().toString() + "/" + ".PixelBackgroundSticker" + "/" + StrickerGridViewAdapter.filenameSticker);
                        if (sticker.exists()) {
                           zzagz.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {

                               }
                           });
                        } else {
                            DownloadImage downloadImage = new DownloadImage(context, subGridView,hideButton);
                            downloadImage.execute();
                        }
                    }
                } catch (NullPointerException e1) {
                    Toast.makeText(context, "Sticker are not loaded ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mInterstitial.load();
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Same steps as the MoPub dismissal and the Yes button, for the Facebook interstitial.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            if (getItemsUrls() != null) {
                selectedUrls = getItemsUrls();
                selectedNames = getItemsNames();
                File sticker = new File(Environment.getExternalStorageDirectory().toString() + "/" + ".PixelBackgroundSticker" + "/" + StrickerGridViewAdapter.filenameSticker);
                if (sticker.exists()) {
                    zzagz.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                } else {
                    DownloadImage downloadImage = new DownloadImage(context, subGridView,hideButton);
                    downloadImage.execute();
                }
            }
        } catch (NullPointerException e1) {
            Toast.makeText(context, "Sticker are not loaded ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any Facebook ad error gives this toast, and the unlock steps do not run.
        Toast.makeText(context, "No Ads Plz Try After Some Tym", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as it loads, with no separate call needed from the caller.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Must run before any tap, because the dialog buttons and both dismissal handlers read
     * subGridView and hideButton.
     */
    public void setGridData(ArrayList<SubBannerPojo> appGridData,  GridView subGridView,ImageButton hideButton) {
        this.appGridData = appGridData;
        this.hideButton = hideButton;
        this.subGridView=subGridView;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView sticker_image;
    }
}
