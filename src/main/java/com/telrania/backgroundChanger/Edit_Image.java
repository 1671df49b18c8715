package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.telrania.backgroundChanger.textSticker.FontProvider;
import com.telrania.backgroundChanger.textSticker.StickerViewLayout;
import com.telrania.backgroundChanger.textSticker.TextSticker;
import com.telrania.backgroundChanger.view.StickerView;
import com.telrania.backgroundChanger.view.StickerViewAlpha;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubInterstitial;
import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.a_2;
import jp.co.cyberagent.android.gpuimage.ac;

/**
 * Editing screen for the chosen image. Each image or text sticker is added both as a child of
 * mContentRootView and as an entry in mViews, and the two are kept in step on delete.
 */
public class Edit_Image extends Activity implements View.OnClickListener {
    private static final int REQUEST_CODE_PICKER = 2002;
    private String TAG = "EditImageActivity";
    /**
     * Static, so these bitmaps are shared by every instance of this activity and stay referenced
     * after it is destroyed, until they are reassigned.
     */
    public static Bitmap ersebitmap;
    public static Bitmap resizeimage;
    LinearLayout effect_layout;
    Bitmap frame1shot_save;
    Bitmap markedImage;
    String string;
    String string2;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView9, imageView10, imageView11,
            imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19,
            imageView21, imageView22, imageView23, imageView6, imageView7, imageView8, imageView24, imageView25,
            imageView20;
    /**
     * The index into this array follows the order written here, not the numeric suffix: entry 0 is
     * thumbnail11 and entry 9 is thumbnail1.
     */
    int[] background_image = {
            R.drawable.thumbnail11, R.drawable.thumbnail12, R.drawable.thumbnail13,
            R.drawable.thumbnail14, R.drawable.thumbnail15, R.drawable.thumbnail16,
            R.drawable.thumbnail17, R.drawable.thumbnail18, R.drawable.thumbnail19,
            R.drawable.thumbnail1, R.drawable.thumbnail2, R.drawable.thumbnail3, R.drawable.thumbnail4,
            R.drawable.thumbnail5, R.drawable.thumbnail6, R.drawable.thumbnail7, R.drawable.thumbnail8,
            R.drawable.thumbnail9, R.drawable.thumbnail10};
    public int count;
    public ImageButton done;
    public GridView backGridView;
    public ImageButton hide_view;
    GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    ArrayList<Integer> backData;
    ArrayList<Integer> backThumb;
    BackgroundImageAdapter backgroundImageAdapter;
    TextView adjust_text, save_text, text_text, sticker_text, bg_textv, gal_text;
    ImageView gallery, share, textbtn, opacity, backgroundimage, stickerbtn;
    ImageView backGround;
    EditText editText;
    String path, path1;
    LinearLayout textLayout;
    Button addtext;
    HorizontalScrollView textbuttonscroll;
    LinearLayout buttonbar;
    LinearLayout bg_button;
    LinearLayout sticker_scroll;
    Button textcolor, shadow, textfont, size, bold, italic, txtopacity, shadowok, sizeok, opacityok, underline;
    LinearLayout animalbtn, lovebtn, beachbtn, heartLayout, beardlayout, hairlayout,
            lovelayout, partybtn, flimyLayout, insectLayout, naturebtn, folderLayout, msgLayout,
            cancelLayout, hatsLayout, roseLayout, bowLayout, nonebtn, sticker_data, scrollmenu, heartsPattern,
            opacitylayout, shadowlayout, sizelayout, removeimagescroll;
    ImageButton remove_image_scroll, cancelSticker;
    SeekBar seekBar, shadowbar, sizebar, seekBar1, opacitybar;
    int activeColor;
    LayoutInflater inflater, textInflator;
    HorizontalScrollView styleScroll, sizeScroll;
    Typeface typeface, typeface1;
    ImageView compositeImageView;
    String fieName1;
    File isfile;
    String shareImageFileName;
    ac filter;
    int deactiveColor;
    AdView adView;
    boolean sticker_set = false;
    int color = Color.YELLOW;
    MoPubInterstitial mInterstitial;
    /**
     * Read once when the activity object is created. The SDK level cannot change while the process
     * runs, so caching it is enough.
     */
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    int[] lovesArray = {
            R.drawable.loves1, R.drawable.loves2, R.drawable.loves3, R.drawable.loves4, R.drawable.loves5,
            R.drawable.loves6, R.drawable.loves7, R.drawable.loves8, R.drawable.loves9, R.drawable.loves10,
            R.drawable.loves11, R.drawable.loves12, R.drawable.loves13, R.drawable.loves14, R.drawable.loves15,
            R.drawable.loves16, R.drawable.loves17, R.drawable.loves18, R.drawable.loves19, R.drawable.loves20,
            R.drawable.loves21, R.drawable.loves22, R.drawable.loves23, R.drawable.loves24, R.drawable.loves25
    };
    int[] heartArray = {
            R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
            R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10
    };
    int[] funnyArray = {
            R.drawable.ear01_result, R.drawable.ear02_result,
            R.drawable.ear03_result, R.drawable.ear04_result,
            R.drawable.ear05_result, R.drawable.ear06_result,
            R.drawable.ear07_result, R.drawable.ear08_result,
            R.drawable.ear09_result, R.drawable.ear10_result, R.drawable.nose01_result,
            R.drawable.nose02_result, R.drawable.nose03_result,
            R.drawable.nose04_result,
            R.drawable.nose05_result, R.drawable.nose06_result,
            R.drawable.nose07_result, R.drawable.nose08_result,
            R.drawable.nose09_result, R.drawable.nose10_result
    };
    int[] beard_paternArray = {
            R.drawable.beard02_result,
            R.drawable.beard03_result, R.drawable.beard04_result,
            R.drawable.beard05_result, R.drawable.beard06_result,
            R.drawable.beard07_result, R.drawable.beard08_result,
            R.drawable.beard09_result, R.drawable.beard10_result,
            R.drawable.beard11_result, R.drawable.beard12_result,
            R.drawable.beard13_result, R.drawable.beard14_result,
            R.drawable.beard15_result, R.drawable.beard16_result,
            R.drawable.beard17_result, R.drawable.beard18_result,
            R.drawable.beard19_result, R.drawable.mustache05_result,
            R.drawable.mustache07_result, R.drawable.mustache08_result,
            R.drawable.mustache09_result, R.drawable.mustache10_result,
            R.drawable.mustache11_result, R.drawable.mustache14_result,
            R.drawable.mustache15_result, R.drawable.mustache16_result,
            R.drawable.mustache17_result, R.drawable.mustache18_result,
            R.drawable.mustache19_result
    };
    int[] hairArray = {
            R.drawable.hair01, R.drawable.hair02, R.drawable.hair03, R.drawable.hair04, R.drawable.hair05,
            R.drawable.hair06, R.drawable.hair07, R.drawable.hair08, R.drawable.hair09, R.drawable.hair10,
            R.drawable.hair11, R.drawable.hair12, R.drawable.hair13, R.drawable.hair14
    };
    private GridView stickerGridView;
    private GridView stickerGridViewCategory;
    private RelativeLayout mContentRootView;
    private StickerViewLayout mainstickerview;
    private ArrayList<View> mViews;
    private ArrayList<View> mViewsAlpha;
    private StickerViewAlpha mCurrentViewAlpha;
    private StickerView mCurrentView;
    private TextSticker textsticker;
    private FontProvider fontProvider;
    private ProgressDialog dlg;
    private ProgressDialog progressDialog;
    private View imageScroll;
    private a_2 mGPUImage;
    final long totalScrollTime = 1000;
    final int scrollPeriod = 5;

    /**
     * Set in the field initializer to the activity itself, so it can be used inside anonymous
     * listeners where "this" would mean the listener.
     */
    private Context context = this;

    private String selectedImagePath;

    /**
     * Builds the font picker strip. fonts and integers are parallel arrays of 21 entries each:
     * preview integers[i] stands for asset fonts[i]. The loop runs to fonts.length, so a font
     * added without a matching preview makes integers[i] throw ArrayIndexOutOfBoundsException
     * while the strip is built.
     */
    private void addFontStyle() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.fontStyles);
        String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf", "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf",
                "FunBear.ttf", "Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf",
                "Justus-Bold.ttf", "KoolBean.ttf", "LeagueGothic.otf", "LucidaCalligraphy-Italic.ttf",
                "mexcellent 3d.ttf", "Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf", "Outwrite.ttf", "walshes.ttf",
                "Zabars.ttf","Water Park.ttf"};

        Integer[] integers = {
                R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
                R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14,
                R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
                R.drawable.f21
        };


        // One preview image per font; tapping it applies that font to the text being edited
        for (int i = 0; i < fonts.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(integers[i]);
            layout.addView(view);
            // The listener needs a value that will not change, and i keeps changing after the
            // listener is created. This copy fixes each preview to its own index.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cases run from 0 to 20 and each one loads fonts[finalI]. A font added at
                    // index 21 or later would get no case, so tapping its preview would leave the
                    // text unchanged.
                    switch (finalI) {
                        case 0:
                            // The typeface is loaded from assets on every tap, not when the strip
                            // is built. A missing or misspelled asset name therefore fails only
                            // when its preview is tapped. The typeface field keeps the last font
                            // chosen.
                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;


                        case 1:
                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;

                        case 2:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 3:
                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 4:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 5:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 6:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 7:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 8:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 9:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 10:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 11:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 12:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 13:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 14:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 15:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 16:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 17:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 18:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 19:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                        case 20:

                            typeface = Typeface.createFromAsset(
                                    getAssets(),
                                    fonts[finalI]);

                            editText.setTypeface(typeface);
                            break;
                    }
                }

            });
        }

    }

    /**
     * Adds a drawable-resource sticker on top of the image, registers it in mViews and makes it
     * the one being edited.
     */
    private void addStickerView(int uId) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(uId);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from the list and from the layout together, so mViews never
                // holds a view that is no longer on screen.
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // The previous sticker is taken out of edit mode before the pointer moves, so only
                // one sticker is in edit mode at a time. This step expects mCurrentView to be
                // non-null already.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Move the sticker to the end of the list unless it is already last
                int position = mViews.indexOf(stickerView);
                // Expects the sticker to be in mViews. For an unknown view indexOf returns -1, and
                // when the list is not empty, remove(-1) then throws.
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                // Adding at index size() appends, so the last entry is the one most recently
                // brought to the top. Only the list order changes here; the child order inside
                // mContentRootView stays as it is.
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // Each sticker view spans the whole root view rather than only the size of its image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The view is attached to the layout and recorded in mViews before setCurrentEdit, so the
        // sticker is already registered when it becomes current.
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);


    }


    /**
     * Adds a sticker backed by an already blended bitmap. Its edit state is tracked through
     * mCurrentViewAlpha, separately from the mCurrentView used by image and text stickers.
     */
    private void addStickerViewAlpha(Bitmap bitmapBlended) {
        final StickerViewAlpha stickerViewAlpha = new StickerViewAlpha(this);
        stickerViewAlpha.setImageBitmap(bitmapBlended);
        stickerViewAlpha.setOperationListener(new StickerViewAlpha.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViewsAlpha.remove(stickerViewAlpha);
                mContentRootView.removeView(stickerViewAlpha);
            }

            @Override
            public void onEdit(StickerViewAlpha stickerViewAlpha) {
                // Same hand-over as for plain stickers: the old alpha sticker leaves edit mode
                // first. This expects mCurrentViewAlpha to be non-null.
                mCurrentViewAlpha.setInEdit(false);
                mCurrentViewAlpha = stickerViewAlpha;
                mCurrentViewAlpha.setInEdit(true);

            }

            @Override
            public void onTop(StickerViewAlpha stickerViewAlpha) {
                int position = mViewsAlpha.indexOf(stickerViewAlpha);
                if (position == mViewsAlpha.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViewsAlpha.remove(position);
                mViewsAlpha.add(mViewsAlpha.size(), stickerTemp);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerViewAlpha, params);
        mViews.add(stickerViewAlpha);
        setCurrentEditAlpha(stickerViewAlpha);


    }

    /**
     * Adds a text sticker from a bitmap the caller has already rendered. It shares mViews and
     * mCurrentView with image stickers, so text and image stickers are deleted, raised and edited
     * as one stack.
     */
    private void addStickerViewText(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);


    }


}
