/*
 * Shows sticker categories as a grid, each an image with its name, and a tap opens that category
 * in the sub grid while a MoPub interstitial loads. The click stores the category's package id in
 * the static filenameSticker, then hides the category grid and shows the sub grid. If a folder for
 * that package id exists under .PixelBackgroundSticker, it calls DownloadImage.showServerSticker;
 * if not, it asks LoadingSubSticker for the category by its numeric id. setGridData must run
 * before any tap, since it supplies both grids and the hide button.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrania.backgroundChanger.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class StrickerGridViewAdapter extends ArrayAdapter<StickerCategoryPojo> {

    private Context context;
    private int layoutResourceId;

    private ArrayList<StickerCategoryPojo> appGridData = new ArrayList<StickerCategoryPojo>();

    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    ImageButton hideButton;
    /**
     * Both grids come from setGridData; a category click swaps which of the two is visible.
     */
    GridView mGridView, subGridView;
    String[] fileNames1;
    /**
     * Static, so StickerSubGridAdapter can read the last package id tapped; only category clicks
     * write it.
     */
    static String filenameSticker;
    public static int adLoaded = 0;
    private Typeface typeface;
    MoPubInterstitial mInterstitial;

    public StrickerGridViewAdapter(Context context, int layoutResourceId, ArrayList<StickerCategoryPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }

    @Override
    public int getCount() {
        // The list setGridData handed in, which may not be the one given to the constructor.
        return appGridData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The field is assigned on each bind and then applied to the name label below.
        typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
            // Name label cached beside the image so a reused row skips both lookups.
            holder.sticker_image_text = (TextView) row.findViewById(R.id.sticker_image_text);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final StickerCategoryPojo item = appGridData.get(position);
        Picasso.with(context).load(item.getImage()).into(holder.appIcon);
        holder.sticker_image_text.setText(item.getName());
        holder.sticker_image_text.setTypeface(typeface);
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id must be a decimal string; for example "12" gives refId 12, and any other
                // text makes parseInt throw NumberFormatException, which nothing here catches.
                String refCode = item.getId();
                System.out.println("REFFFFFCODEEEE" + refCode);
                int refId = Integer.parseInt(refCode);

                String PackageID = item.getPackageId();
                // Written before the branch, so both paths and the later unlock in
                // StickerSubGridAdapter use this package id.
                filenameSticker = PackageID;

                File stickerFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + ".PixelBackgroundSticker" + "/" + PackageID);
                // Both branches start the interstitial and swap the grids in the same way; only
                // the source of the stickers differs.
                if (stickerFile.exists()) {
                    mopubInterstitialAds();
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(PackageID, subGridView, hideButton);
                } else {
                    mopubInterstitialAds();
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton, refId);
                }

            }
        });
        return row;
    }

    public void mopubInterstitialAds() {
        // Each call builds and loads a new interstitial, so every category tap requests its own
        // ad.
        mInterstitial = new MoPubInterstitial((Activity) context, "YOUR_MOPUB_CATEGORY_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (interstitial.isReady()) {
                    // Shown as soon as it is ready, on top of the sub grid that was just made
                    // visible.
                    mInterstitial.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Toast.makeText(context, "No Ads Plz Try After Some Tym", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

            }
        });

        mInterstitial.load();
    }

    /**
     * Replaces the list and the views the click listener uses, then redraws the grid.
     */
    public void setGridData(ArrayList<StickerCategoryPojo> appGridData, GridView gridView, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.mGridView = gridView;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    public class ViewHolder {

        ImageView appIcon;
        TextView sticker_image_text;
    }
}
