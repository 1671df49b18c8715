package com.telrania.backgroundChanger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.esafirm.imagepicker.features.b_2;
import com.esafirm.imagepicker.model.Image;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import java.util.ArrayList;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.a_2;
import jp.co.cyberagent.android.gpuimage.ac;

/**
 * Activity that edits a photo. It offers a row of sticker thumbnails, applies one of 24 filters
 * from GPUImageFilterTools or a pass-through shader, shows a MoPub interstitial, and handles
 * results from erasing, editing and image picking.
 */
public class Edit_Image extends Activity implements View.OnClickListener {
    private a_2 mGPUImage;
    GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    ac filter;
    String string, fieName1;
    boolean sticker_set = false;
    Bitmap markedImage;
    /**
     * Holds which filter button was last pressed: 1 to 24 for the filter cases, 25 for the
     * unfiltered view.
     */
    public int count;
    /**
     * Initialised with this, so it is the activity itself.
     */
    private Context context = this;
    MoPubInterstitial mInterstitial;


    LinearLayout cancelLayout;
    private String selectedImagePath;
    LinearLayout sticker_data, sticker_scroll;
    LinearLayout buttonbar;

    /**
     * Builds one clickable thumbnail per entry of lovesArray. Picking one adds it as a sticker and
     * closes the sticker panels.
     */
    public void lovechange() {

        // Set before the thumbnails are built.
        sticker_set = true;
        // Thumbnails are appended to insect_layout. Nothing here removes earlier children, so each
        // call adds one more thumbnail per entry of lovesArray.
        final LinearLayout layout = (LinearLayout) findViewById(R.id.insect_layout);
        for (int i = 0; i < lovesArray.length; i++) {
            // The loop variable changes on each pass, so each listener captures its own final copy
            // of the index. Without that copy the anonymous class could not refer to i at all.
            final int finalI = i;
            final ImageView cmImageButton = new ImageView(this);
            cmImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Bitmap srcBitmap;
            // Each resource is decoded with no sampling options and then scaled to 100 by 100 with
            // filtering. The ImageView holds only the scaled copy.
            srcBitmap = BitmapFactory.decodeResource(getResources(), lovesArray[i]);
            cmImageButton.setImageBitmap(Bitmap.createScaledBitmap(srcBitmap, 100, 100, true));
            cmImageButton.setBackground(getResources().getDrawable(R.drawable.colorframe));
            layout.addView(cmImageButton);


            cmImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Picking a sticker hides the cancel panel first if it is showing.
                    if (cancelLayout.getVisibility() == View.VISIBLE) {
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Only indices 0 to 24 have a case. A thumbnail at a higher index in
                    // lovesArray is still shown, but clicking it does nothing. Every case runs the
                    // same four steps with lovesArray[finalI].
                    switch (finalI) {
                        case 0:
                            addStickerView(lovesArray[finalI]);

                            // After a sticker is added the button bar returns and both sticker
                            // panels are hidden, so the picker closes on every pick.
                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;


                        case 1:
                            addStickerView(lovesArray[finalI]);


                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(lovesArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);

                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(lovesArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);

                            sticker_scroll.setVisibility(View.GONE);
                            break;

                        case 4:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 24:
                            addStickerView(lovesArray[finalI]);

                            buttonbar.setVisibility(View.VISIBLE);

                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }
                }
            });

        }

    }


    /**
     * Creates a new interstitial on each call and replaces any earlier one held in mInterstitial.
     */
    public void mopubInterstitialAds() {
        // context is this activity, so the cast holds. The ad unit id comes from the
        // mopub_interstitial string resource.
        mInterstitial = new MoPubInterstitial((Activity) context, context.getString(R.string.mopub_interstitial));

        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The ad is shown as soon as it loads, and show() is called only when isReady()
                // reports true.
                if (interstitial.isReady()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                // A failed load only produces a toast. No retry is made here.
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
        // The listener is set before load() so it is in place when loading reports back.
        mInterstitial.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases 111, 1001 and 2002 run only on RESULT_OK. A cancelled or failed result for any of
        // them is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // The erased bitmap arrives through the static field
                    // EraseActivity.resultedEraseBitmap. The data Intent is not read for this
                    // request.
                    addStickerViewAlpha(EraseActivity.resultedEraseBitmap);
                    break;

                case 1001:
                    if (resultCode == RESULT_OK) {
                        // The path comes from the "edited_image" extra and is read from the
                        // "pixtor" location.
                        Bitmap full_screen = PixtorUtils.loadImageFromStorage(data.getStringExtra("edited_image"), "pixtor");
                        // The watermarked bitmap is passed through Bitmap.createBitmap before it
                        // is stored in markedImage.
                        markedImage = Bitmap.createBitmap(addWatermark(getResources(), full_screen));
                        ShareActivity.bitmapInformation(markedImage, "/CapturedImages/");
                        // A random UUID gives each save a fresh file name.
                        fieName1 = UUID.randomUUID().toString();
                        saveImage(fieName1, 100, markedImage);
                        // The Intent carries no extras. markedImage is handed to ShareActivity
                        // only through the static call above.
                        Intent i = new Intent(Edit_Image.this, ShareActivity.class);
                        startActivity(i);
                    }
                    break;

                case 2002:
                    try {
                        // Only the first picked image is used. An empty list makes get(0) throw,
                        // which lands in the catch below and returns without starting the
                        // conversion.
                        ArrayList<Image> images = (ArrayList<Image>) b_2.a(data);
                        selectedImagePath = images.get(0).a();

                        // selectedImagePath is assigned before the task is started.
                        new ImageConvertTask().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
            }
        }

        // Request 24 is checked outside the RESULT_OK test, so this activity finishes when that
        // request returns with any result code.
        if (requestCode == 24) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        android.support.v7.app.a_2.a_3 builder = new android.support.v7.app.a_2.a_3(this);

        builder.a(R.mipmap.ic_launcher);
        builder.a("Exit");
        builder.b("Do you really want to exit?").a(false).a("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        // SomeView.points is static and outlives this activity. It is cleared
                        // before finish(), so later users of SomeView do not see these points.
                        SomeView.points.clear();
                        finish();
                    }
                }).b("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // Choosing No only dismisses the dialog, and the activity stays open.
                dialog.cancel();
            }
        });
        final android.support.v7.app.a_2 alert = builder.b();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Each thumbnail id pairs a filter type with a number stored in count. Ids not listed here
        // are ignored.
        switch (v.getId()) {

            case R.id.zero:
                // Pass-through shaders: shows the image without any filter
                mGPUImage.a(new ac(
                        "attribute vec4 position;\n" +
                                "attribute vec4 inputTextureCoordinate;\n" +
                                " \n" +
                                "varying vec2 textureCoordinate;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "    gl_Position = position;\n" +
                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                "}",
                        "varying highp vec2 textureCoordinate;\n" +
                                " \n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "}"));
                // The unfiltered view uses 25, which is outside the 1 to 24 used by the filter
                // cases. mFilterAdjuster and filter are left unchanged here, so they still refer
                // to the last filter chosen, or are null if none was.
                count = 25;
                applyHighlight();
                break;
            case R.id.one:

                // A new filter object is made on every click, even when the same button is pressed
                // twice.
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_AIMEI);
                mGPUImage.a(filter);
                // The adjuster is rebuilt for each new filter so it wraps the filter now in use.
                // Keep filter, the call on mGPUImage and this line together when adding a case.
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 1;
                applyHighlight();
                break;
            case R.id.two:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_DANHUANG);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 2;
                applyHighlight();
                break;
            case R.id.three:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_DANLAN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 3;
                applyHighlight();
                break;
            case R.id.four:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_FUGU);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 4;
                applyHighlight();
                break;
            case R.id.five:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_GAOLENG);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 5;
                applyHighlight();
                break;
            case R.id.six:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_HUAIJIU);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 6;
                applyHighlight();
                break;
            // Cases are not in id order, and R.id.ten comes before seven. Each case sets count to
            // the number in its id name.
            case R.id.ten:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 10;
                applyHighlight();
                break;

            case R.id.seven:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_JIAOPIAN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 7;
                applyHighlight();
                break;
            case R.id.eight:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_KEAI);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 8;
                applyHighlight();
                break;
            case R.id.nine:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_LOMO);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 9;
                applyHighlight();
                break;

            case R.id.eleven:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_NUANXIN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 11;
                applyHighlight();
                break;
            case R.id.twelve:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_QINGXIN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 12;
                applyHighlight();
                break;
            case R.id.thirteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_RIXI);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 13;
                applyHighlight();
                break;

            case R.id.fourteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_WENNUAN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 14;
                applyHighlight();
                break;

            case R.id.fifteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES01);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 15;
                applyHighlight();
                break;

            case R.id.sixteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES02);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 16;
                applyHighlight();
                break;

            case R.id.seventeen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES03);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 17;
                applyHighlight();
                break;


            case R.id.eighteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_AQUA);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 18;
                applyHighlight();
                break;


            // The id name is ninteen as written, and it maps to count 19.
            case R.id.ninteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_ARROW);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 19;
                applyHighlight();
                break;

            case R.id.twenty:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_BERRY);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 20;
                applyHighlight();
                break;


            case R.id.twentyone:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_GREEN);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 21;
                applyHighlight();
                break;

            case R.id.twentytwo:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_MIXED);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 22;
                applyHighlight();
                break;


            case R.id.twentythree:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_YELLOW);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 23;
                applyHighlight();
                break;

            case R.id.twentyfour:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_ZEEBRA);
                mGPUImage.a(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 24;
                applyHighlight();
                break;
        }
    }



}
