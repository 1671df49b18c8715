/*
 * Composes a picture from layers inside mContentRootView: a background ImageView, the cut-out
 * bitmap as an opacity-adjustable layer, resource or bitmap stickers and a separate text-sticker
 * layer. Pressing save takes mContentRootView's drawing cache, watermarks it and loads it into
 * GPUImage. There the 25 filter thumbnails go through onClick, which sets the filter and count,
 * and then through applyHighlight, which marks the chosen slot. The done button takes the filtered
 * bitmap, writes it with saveImage and opens ShareActivity with request 24, whose return finishes
 * this activity. A gallery pick runs ImageConvertTask, which resizes the image into resizeimage
 * and opens CropActivity with request 111; that result adds EraseActivity.resultedEraseBitmap as
 * one more layer. The bottom-bar handlers share a set of panels, and each one hides the others'
 * panels before showing its own.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import android.widget.Toast;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.telrania.backgroundChanger.serverStickerLoading.LoadingSticker;
import com.telrania.backgroundChanger.textSticker.BitmapStickerIcon;
import com.telrania.backgroundChanger.textSticker.DeleteIconEvent;
import com.telrania.backgroundChanger.textSticker.FlipHorizontallyEvent;
import com.telrania.backgroundChanger.textSticker.FlipVerticallyEvent;
import com.telrania.backgroundChanger.textSticker.FontProvider;
import com.telrania.backgroundChanger.textSticker.FontsAdapter;
import com.telrania.backgroundChanger.textSticker.Sticker;
import com.telrania.backgroundChanger.textSticker.StickerViewLayout;
import com.telrania.backgroundChanger.textSticker.TextSticker;
import com.telrania.backgroundChanger.textSticker.ZoomIconEvent;
import com.telrania.backgroundChanger.utils.ResizeImage;
import com.telrania.backgroundChanger.view.StickerView;
import com.telrania.backgroundChanger.view.StickerViewAlpha;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Editing screen that places the cut-out bitmap from EraseActivity over a chosen background. It
 * lets the user change that bitmap's opacity and add stickers and text. It then captures,
 * watermarks, saves and shares the result.
 * It offers a row of sticker thumbnails, applies one of 24 filters from GPUImageFilterTools or a
 * pass-through shader, shows a MoPub interstitial, and handles results from erasing, editing and
 * image picking. Of the 25 effect thumbnails one at a time is marked as selected; the selection is
 * kept in count, and the 25 view fields show it. The class is also registered to receive view
 * clicks.
 * Each image or text sticker is added both as a child of mContentRootView and as an entry in
 * mViews, and the two are kept in step on delete.
 */
public class Edit_Image extends Activity implements View.OnClickListener {
    /**
     * Request code handed to ImagePicker in previewGallery and matched in onActivityResult. It has
     * to stay distinct from the other request codes that method tells apart, which are 24, 111 and
     * 1001.
     */
    private static final int REQUEST_CODE_PICKER = 2002;
    /**
     * Log tag used by the sticker-operation callbacks registered on mainstickerview in onCreate.
     */
    private String TAG = "EditImageActivity";
    /**
     * Static, so a single value is shared by every instance of this activity and stays reachable
     * after an instance finishes.
     */
    public static Bitmap ersebitmap;
    /**
     * Written by ImageConvertTask.onPreExecute with the picked image scaled to the screen width.
     * Because it is static, it can still be read after this activity has started CropActivity.
     */
    public static Bitmap resizeimage;
    /**
     * Panel that the save button shows after it loads the watermarked capture into mGPUImage, and
     * that the done button hides again after hand-off.
     */
    LinearLayout effect_layout;
    /**
     * Holds the latest capture. After save it is the unmarked drawing-cache bitmap; after done it
     * is replaced by the filtered bitmap from mGPUImage, which is what gets saved.
     */
    Bitmap capturedImage;
    /**
     * Watermarked image. The save button builds it from capturedImage and feeds it to the filter
     * preview, and the 1001 result builds it from a stored image and saves it directly.
     */
    Bitmap markedImage;
    /**
     * Text typed into the double-tap edit dialog, written into the current TextSticker when the
     * update button is pressed.
     */
    String newText;
    /**
     * Text of the current TextSticker, read when the double-tap dialog opens and used to prefill
     * its input field.
     */
    String stickerText;
    /**
     * The twenty-five filter thumbnails. They stay null until intialisating runs, so nothing may
     * touch them before then.
     * One view per thumbnail slot, numbered to match the case labels in applyHighlight (imageView7
     * is slot 7). All 25 must be assigned before applyHighlight runs. Every case calls
     * setImageResource on each of them, so a single null field throws NullPointerException partway
     * through a case, leaving the earlier slots already updated.
     */
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView9, imageView10, imageView11,
            imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19,
            imageView21, imageView22, imageView23, imageView6, imageView7, imageView8, imageView24, imageView25,
            imageView20;
    /**
     * Nineteen thumbnails in the order that changebackground's switch expects. Positions 0 to 8
     * hold thumbnails 11 to 19 and positions 9 to 18 hold thumbnails 1 to 10, and each one opens
     * the full image with the same number. Reordering this array without the switch would pair a
     * thumbnail with a different picture.
     */
    int[] background_image = {
            R.drawable.thumbnail11, R.drawable.thumbnail12, R.drawable.thumbnail13,
            R.drawable.thumbnail14, R.drawable.thumbnail15, R.drawable.thumbnail16,
            R.drawable.thumbnail17, R.drawable.thumbnail18, R.drawable.thumbnail19,
            R.drawable.thumbnail1, R.drawable.thumbnail2, R.drawable.thumbnail3, R.drawable.thumbnail4,
            R.drawable.thumbnail5, R.drawable.thumbnail6, R.drawable.thumbnail7, R.drawable.thumbnail8,
            R.drawable.thumbnail9, R.drawable.thumbnail10};
    /**
     * Holds which filter button was last pressed: 1 to 24 for the filter cases, 25 for the
     * unfiltered view.
     * Index of the selected thumbnail, starting at 1, not 0. It is public, so code outside this
     * class can set it. It only takes effect on screen when applyHighlight is called afterwards.
     */
    public int count;
    /**
     * Button in the effect panel that saves the filtered image, opens ShareActivity for request 24
     * and closes the panel.
     */
    public ImageButton done;
    /**
     * Grid of category backgrounds. settingBackAdapter fills it, and setBackgroundimage, the none
     * button and hide_view hide it.
     */
    public GridView backGridView;
    /**
     * Shared close button. It is shown together with the background grid or the online sticker
     * grid, and its handler hides every option panel as well as itself.
     */
    public ImageButton hide_view;
    /**
     * A new adjuster is made for each typed filter chosen in onClick, replacing the previous one.
     * The unfiltered choice leaves whichever adjuster was there before.
     */
    GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Full-size backgrounds of the last category pressed. Each category handler in onCreate builds
     * a fresh list.
     */
    ArrayList<Integer> backData;
    /**
     * Thumbnails built beside backData in the same order. settingBackAdapter receives this list as
     * its second argument.
     */
    ArrayList<Integer> backThumb;
    /**
     * Adapter for backGridView, replaced on every category press.
     */
    BackgroundImageAdapter backgroundImageAdapter;
    /**
     * Labels under the six bottom buttons. buttonHighlight recolours them together with their
     * icons, and onCreate gives them the Montserrat-Bold font.
     */
    TextView adjust_text, save_text, text_text, sticker_text, bg_textv, gal_text;
    /**
     * Bottom-bar icons and the background picture. gallery and savebtn are bound where their
     * listeners are set; the others are bound near the top of onCreate.
     */
    ImageView gallery, savebtn, textbtn, opacity, backgroundimage, stickerbtn;
    /**
     * Icon of the background button (R.id.background). It is not the background picture itself,
     * which is backgroundimage.
     */
    ImageView backGround;
    /**
     * Target of the font strip in addFontStyle and of the colour chosen in openDialog.
     */
    EditText editText;
    /**
     * path receives the saved file's path in saveImage, which also writes it to preferences.
     */
    String path, path1;
    /**
     * Holder for the inflated text_activity panel. The online sticker branch hides it and the text
     * button shows it again.
     */
    LinearLayout textLayout;
    /**
     * Adds a new default TextSticker to mainstickerview on every press.
     */
    Button addtext;
    // Text Options
    HorizontalScrollView textbuttonscroll;
    /**
     * Bottom button bar. It is hidden while imageScroll is slid up and shown again when a sticker
     * is picked, when the offline picker is cancelled or when imageScroll slides down.
     */
    LinearLayout buttonbar;
    /**
     * Row of background categories, shown by the background button and hidden by the none button,
     * by hide_view or after a background is chosen.
     */
    LinearLayout bg_button;
    /**
     * Holds the thumbnails of one sticker category. stickerButtonClick empties and refills it on
     * each category tap.
     */
    LinearLayout sticker_scroll;
    /**
     * Text-style controls. Each one acts on mainstickerview's current sticker only when that
     * sticker is a TextSticker, and the three buttons ending in ok close their slider panels.
     */
    Button textcolor, shadow, textfont, size, bold, italic, txtopacity, shadowok, sizeok, opacityok, underline;
    /**
     * Category buttons, picker containers and option panels. Several of them, such as beardlayout,
     * hatsLayout and heartLayout, are reassigned each time stickerButtonClick inflates a category.
     */
    LinearLayout animalbtn, lovebtn, beachbtn, heartLayout, beardlayout, hairlayout,
            lovelayout, partybtn, flimyLayout, insectLayout, naturebtn, folderLayout, msgLayout,
            cancelLayout, hatsLayout, roseLayout, bowLayout, nonebtn, sticker_data, scrollmenu, heartsPattern,
            opacitylayout, shadowlayout, sizelayout, removeimagescroll;
    /**
     * remove_image_scroll toggles imageScroll through slideUpDown, and cancelSticker closes the
     * offline sticker picker.
     */
    ImageButton remove_image_scroll, cancelSticker;
    /**
     * seekBar sets the alpha of mCurrentViewAlpha. opacitybar, shadowbar and sizebar change the
     * current text sticker.
     */
    SeekBar seekBar, shadowbar, sizebar, seekBar1, opacitybar;
    /**
     * Tint for the selected bottom button; deactiveColor tints all the others. Both are read from
     * resources in onCreate before any listener can call buttonHighlight.
     */
    int activeColor;
    /**
     * inflater is recreated in the offline sticker branch and then used by stickerButtonClick.
     * textInflator inflates the text panel once in onCreate.
     */
    LayoutInflater inflater, textInflator;
    HorizontalScrollView styleScroll, sizeScroll;
    /**
     * typeface keeps the last font picked in addFontStyle, and typeface1 is the font of the
     * bottom-bar labels.
     */
    Typeface typeface, typeface1;
    ImageView compositeImageView;
    /**
     * Random UUID used as the base name of each saved JPEG, so later saves get new names and
     * earlier files are kept.
     */
    String fileName;
    /**
     * Both are set by saveImage before the stream opens: the target File and its full path as a
     * string.
     */
    File imageFile;
    /**
     * Full path of the last file saveImage targeted, including the .jpg extension.
     */
    String shareImageFileName;
    /**
     * Last filter built by GPUImageFilterTools in onClick. The unfiltered choice builds its own
     * pass-through filter and does not store it here.
     */
    GPUImageFilter filter;
    int deactiveColor;
    /**
     * Banner loaded in showAdMob on API levels above 23. The other branch uses a local variable
     * instead of this field.
     */
    AdView adView;
    /**
     * Starts false and is only ever set to true: by addStickerViewBitmap, heartchange and
     * lovechange. Nothing resets it.
     */
    boolean sticker_set = false;
    /**
     * Starting colour of openDialog's picker. The colour picked there goes to editText, and this
     * field keeps yellow.
     */
    int color = Color.YELLOW;
    /**
     * Replaced by a new interstitial every time the gallery button is pressed.
     */
    MoPubInterstitial mInterstitial;
    /**
     * Platform API level, read once per instance and compared in showAdMob.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    /**
     * Twenty-five stickers. lovechange's switch has one case for each index 0 to 24, so a new
     * entry also needs a new case before its thumbnail does anything.
     */
    int[] lovesArray = {
            R.drawable.loves1, R.drawable.loves2, R.drawable.loves3, R.drawable.loves4, R.drawable.loves5,
            R.drawable.loves6, R.drawable.loves7, R.drawable.loves8, R.drawable.loves9, R.drawable.loves10,
            R.drawable.loves11, R.drawable.loves12, R.drawable.loves13, R.drawable.loves14, R.drawable.loves15,
            R.drawable.loves16, R.drawable.loves17, R.drawable.loves18, R.drawable.loves19, R.drawable.loves20,
            R.drawable.loves21, R.drawable.loves22, R.drawable.loves23, R.drawable.loves24, R.drawable.loves25
    };
    /**
     * Ten hearts, matching heartchange's cases 0 to 9.
     */
    int[] heartArray = {
            R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
            R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10
    };
    /**
     * Twenty stickers, ears at indexes 0 to 9 and noses at 10 to 19, matching funnychange's cases
     * 0 to 19.
     */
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
    /**
     * Thirty stickers, beards at indexes 0 to 17 and mustaches at 18 to 29, matching
     * beard_paternchange's cases 0 to 29.
     */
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
    /**
     * Fourteen hair stickers, matching hairchange's cases 0 to 13.
     */
    int[] hairArray = {
            R.drawable.hair01, R.drawable.hair02, R.drawable.hair03, R.drawable.hair04, R.drawable.hair05,
            R.drawable.hair06, R.drawable.hair07, R.drawable.hair08, R.drawable.hair09, R.drawable.hair10,
            R.drawable.hair11, R.drawable.hair12, R.drawable.hair13, R.drawable.hair14
    };
    /**
     * Online sticker grid. It is passed together with stickerGridViewCategory and hide_view to
     * LoadingSticker.getDetail.
     */
    private GridView stickerGridView;
    private GridView stickerGridViewCategory;
    /**
     * Canvas container. Every StickerView and StickerViewAlpha is added here at match-parent size,
     * and save captures its drawing cache as the picture.
     */
    private RelativeLayout mContentRootView;
    // sticker options
    private StickerViewLayout mainstickerview;
    /**
     * Resource and bitmap StickerViews in stacking order, with the last entry on top; onTop moves
     * an entry to the end.
     */
    private ArrayList<View> mViews;
    /**
     * Opacity-adjustable layers: the cut-out added in onCreate plus one more for each 111 result.
     */
    private ArrayList<View> mViewsAlpha;
    /**
     * Layer that seekBar changes. setCurrentEditAlpha points it at each newly added layer.
     */
    private StickerViewAlpha mCurrentViewAlpha;
    /**
     * StickerView currently in edit mode. It stays null until the first sticker is added through
     * setCurrentEdit.
     */
    private StickerView mCurrentView;
    /**
     * Default text sticker built in onCreate. The double-tap handler replaces it with a new
     * instance.
     */
    private TextSticker textsticker;
    /**
     * Supplies the font names listed by the text font dialog.
     */
    private FontProvider fontProvider;
    /**
     * Progress dialog shown by ImageConvertTask while the picked image is resized, and dismissed
     * after CropActivity starts.
     */
    private ProgressDialog dlg;
    private ProgressDialog progressDialog;
    /**
     * Panel toggled by slideUpDown. Its visibility is the only state isPanelShown reads.
     */
    private View imageScroll;
    /**
     * Renders the filter preview into R.id.surfaceView and returns the filtered bitmap when done
     * is pressed.
     */
    private GPUImage mGPUImage;
    /**
     * Length of focusOnView's scroll animation in milliseconds. It also sets the end offset, since
     * each tick scrolls to totalScrollTime minus the time left.
     */
    final long totalScrollTime = 1000;
    /**
     * Tick interval of that animation in milliseconds, giving about 1000 / 5 = 200 scroll steps
     * per run.
     */
    final int scrollPeriod = 5;

    /**
     * This activity itself, used where listeners need a Context. mopubInterstitialAds casts it
     * back to Activity.
     */
    private Context context = this;

    /**
     * Path of the image chosen in the picker, set in onActivityResult and read by
     * ImageConvertTask.onPreExecute.
     */
    private String selectedImagePath;

    /**
     * Builds the font picker strip. fonts and previews are parallel arrays of 21 entries each:
     * previews[i] stands for asset fonts[i]. The loop runs to fonts.length, so a font
     * added without a matching preview makes previews[i] throw ArrayIndexOutOfBoundsException
     * while the strip is built.
     */
    private void addFontStyle() {
        // Looked up in the whole activity tree. Each call appends another full set of previews to
        // this strip.
        LinearLayout layout = (LinearLayout) findViewById(R.id.fontStyles);
        // Asset file names, used as paths inside the assets folder. Names containing spaces, at
        // indexes 13 and 20, are passed exactly as written.
        String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf", "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf",
                "FunBear.ttf", "Gabriola.ttf", "Hursheys.ttf", "Insanibc.ttf",
                "Justus-Bold.ttf", "KoolBean.ttf", "LeagueGothic.otf", "LucidaCalligraphy-Italic.ttf",
                "mexcellent 3d.ttf", "Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf", "Outwrite.ttf", "walshes.ttf",
                "Zabars.ttf","Water Park.ttf"};

        // Drawable previews in the same order as fonts, one per name.
        Integer[] previews = {
                R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
                R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14,
                R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
                R.drawable.f21
        };


        // One preview image per font; tapping it applies that font to the text being edited
        for (int i = 0; i < fonts.length; i++) {
            // Each preview is appended, so the order of the strip matches the order of the arrays.
            ImageView view = new ImageView(this);
            view.setImageResource(previews[i]);
            layout.addView(view);
            // Copied into a final local so each listener keeps its own index rather than reading
            // the loop variable.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Every case below does the same thing for its own index: it loads
                    // fonts[finalI] from assets, keeps it in typeface and sets it on editText.
                    switch (finalI) {
                        case 0:
                            // createFromAsset reads the font file on each tap, so tapping the same
                            // preview again loads it again.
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
                        // Index 11 is the single OpenType file in the list; createFromAsset loads
                        // it the same way as the TrueType files.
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
                        // Index 13's asset name contains a space, which is kept as written in the
                        // lookup.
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
                        // Highest index. With 21 names the indexes run from 0 to 20, so a 22nd
                        // font would need a preview and a case here, because the switch has no
                        // default.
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
     * Adds a resource sticker above all current children of mContentRootView, appends it to mViews
     * and puts it in edit mode. Every sticker picker's thumbnail listener calls this.
     */
    private void addStickerView(int resId) {
        // Declared final so the listener below can refer to this exact view when it is deleted.
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(resId);
        // The listener connects this sticker's delete, edit and bring-to-top gestures with the
        // shared list and the container.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing from both the list and the container keeps mViews and the child views
                // in step, so onTop's indexOf only sees stickers that are still on screen.
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView was set by setCurrentEdit when this sticker was added, so it is
                // already assigned when the sticker reports an edit.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Move the sticker to the end of the list unless it is already last
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                // Adding at index size() appends, so the last entry is the one most recently
                // brought to the top, and the view is drawn above the others too.
                mViews.add(mViews.size(), stickerTemp);
                mContentRootView.bringChildToFront(stickerTemp);
            }
        });
        // Match-parent size gives the sticker the whole container as its area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // addView places the child after all existing children, so it draws above every earlier
        // sticker and the background.
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        // Takes the previous sticker out of edit mode and puts this one in.
        setCurrentEdit(stickerView);


    }


    /**
     * Adds a bitmap as an opacity-adjustable layer, records it in mViewsAlpha and makes it the
     * target of seekBar through setCurrentEditAlpha. onCreate calls it for the cut-out, and
     * onActivityResult calls it for each 111 result.
     */
    private void addStickerViewAlpha(Bitmap bitmapBlended) {
        final StickerViewAlpha stickerViewAlpha = new StickerViewAlpha(this);
        stickerViewAlpha.setImageBitmap(bitmapBlended);
        stickerViewAlpha.setOperationListener(new StickerViewAlpha.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the layer from both the alpha list and the container.
                mViewsAlpha.remove(stickerViewAlpha);
                mContentRootView.removeView(stickerViewAlpha);
            }

            @Override
            public void onEdit(StickerViewAlpha stickerViewAlpha) {
                // mCurrentViewAlpha was set when this layer was added, so it is already assigned
                // when the edit callback runs.
                mCurrentViewAlpha.setInEdit(false);
                mCurrentViewAlpha = stickerViewAlpha;
                mCurrentViewAlpha.setInEdit(true);

            }

            @Override
            public void onTop(StickerViewAlpha stickerViewAlpha) {
                // Works on mViewsAlpha rather than mViews, so the plain stickers' stacking order
                // is left alone.
                int position = mViewsAlpha.indexOf(stickerViewAlpha);
                if (position == mViewsAlpha.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViewsAlpha.remove(position);
                mViewsAlpha.add(mViewsAlpha.size(), stickerTemp);
                mContentRootView.bringChildToFront(stickerTemp);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added after the existing children, so a layer from a 111 result draws above earlier
        // stickers.
        mContentRootView.addView(stickerViewAlpha, params);
        mViewsAlpha.add(stickerViewAlpha);
        // From here on seekBar adjusts this new layer, and earlier layers are no longer its
        // target.
        setCurrentEditAlpha(stickerViewAlpha);


    }

    /**
     * Same steps as addStickerView, but the sticker comes from a finished bitmap. The view joins
     * mViews, so delete and onTop treat it like any other sticker.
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
                // Example: with stickers A, B, C, tapping A gives position 0; it is removed and
                // appended, leaving B, C, A.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                mContentRootView.bringChildToFront(stickerTemp);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last, so it draws on top, matching its place at the end of mViews below.
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);


    }

	 /**
     * Adds a watermark to the specified bitmap. The watermark
     * is added in the lower left corner of the bitmap.
     * 
     * @param resources The resources to load the watermark from.
     * @param bitmap The bitmap to watermark.
     * 
     * @return A copy of the specified bitmap, with a watermark in its lower left corner.
     */
    public static Bitmap addWatermark(Resources resources, Bitmap bitmap) {
        // The source's width and height set the size of the result and the scale of the watermark.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // A new ARGB_8888 bitmap, so the source is never drawn on and the caller receives a
        // separate image.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        
        // Anti-aliasing, bitmap filtering and dithering smooth the watermark after it is scaled.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        
        Canvas canvas = new Canvas(result);
        // Drawn unscaled at the origin, so the result matches the source pixel for pixel before
        // the mark is added.
        canvas.drawBitmap(bitmap, 0, 0, p);

        // Decoded fresh on every call and recycled below, once it has been drawn.
        Bitmap marked = BitmapFactory.decodeResource(resources,R.drawable.watermark);

        // Scale that makes the watermark 5% of the image height. Example: a 2000 px tall image and
        // a 200 px tall mark give 2000 × 0.05 / 200 = 0.5.
        float scale = (float)(((double)h * 0.05d)/(double)marked.getHeight());
        
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        
        // Mapping the unscaled bounds through the matrix gives the mark's drawn size. In the
        // example, the 200 px tall mark becomes 100 px.
        RectF r = new RectF(0, 0, marked.getWidth(), marked.getHeight());
        matrix.mapRect(r);
        // The translation comes after the scale, so the offsets are in output pixels: 60 from the
        // left and h minus the scaled height from the top, which puts the mark's bottom on the
        // bottom edge. In the example its top lands at 2000 - 100 = 1900.
        matrix.postTranslate(60, h - r.height());
        canvas.drawBitmap(marked, matrix, p);
        // The decoded mark is only needed for this one draw, so its memory is released before
        // returning.
        marked.recycle();

        return result;
    }
	
    
    /**
     * Animates a horizontal scroll from 0 toward totalScrollTime pixels over totalScrollTime
     * milliseconds. stickerButtonClick uses it on the category strip it has just filled.
     */
    private final void focusOnView(final HorizontalScrollView scrollView) {
		// post runs the timer start on the UI thread after the current pass, once the newly added
		// children are part of the view.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(totalScrollTime, scrollPeriod) {

				    public void onTick(long millisUntilFinished) {
				    	// The offset equals the elapsed time. At 400 ms, millisUntilFinished is
				    	// about 600 and the strip scrolls to x = 400. HorizontalScrollView keeps
				    	// the offset within its content width.
				    	scrollView.scrollTo((int)(totalScrollTime-millisUntilFinished), 0);
				    }

				    // Nothing happens at the end; the strip stays wherever the last tick left it.
				    public void onFinish() {
				    }
				}.start();
			}
		});
	}
	
	private boolean isPanelShown() {
		// The panel counts as shown only when imageScroll is VISIBLE; INVISIBLE and GONE both
		// count as hidden.
		return imageScroll.getVisibility() == View.VISIBLE;
	}

	/**
	 * Keeps at most one StickerView in edit mode. The previous one is switched off first, and the
	 * null check covers the very first sticker.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
		
	}
	/**
	 * Same rule for the alpha layers, but tracked separately from the plain stickers, so one of
	 * each kind can be in edit mode at once.
	 */
	private void setCurrentEditAlpha(StickerViewAlpha stickerView) {
		if (mCurrentViewAlpha != null) {
			mCurrentViewAlpha.setInEdit(false);
		}
		mCurrentViewAlpha = stickerView;
		stickerView.setInEdit(true);
	}


	/**
	 * Public entry that adds a bitmap sticker to the container and mViews and puts it in edit
	 * mode. It also marks sticker_set, so the save handler clears mCurrentView's edit mode as
	 * well.
	 */
	public void addStickerViewBitmap(Bitmap b) {
		// Set before the view is built. The save handler reads it to decide whether to touch
		// mCurrentView.
		sticker_set=true;
		final StickerView stickerView = new StickerView(this);
    	stickerView.setImageBitmap(b);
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
				// Moves the sticker to the end of mViews and to the front of the layout.
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
				mContentRootView.bringChildToFront(stickerTemp);
			}
		});

        // FILL_PARENT has the same value as MATCH_PARENT, so this sticker also gets the whole
        // container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mContentRootView.addView(stickerView, params);
        // Appended last, matching its position on top of the container's children.
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
	}

// Marks the effect thumbnail selected by count with the highlight image and restores the others.
public void applyHighlight(){
	// Each case writes all 25 slots: it marks one slot and resets the other 24 to their normal
	// images, so no earlier highlight remains. A count outside 1 to 25, such as the initial 0,
	// matches no case and leaves every slot unchanged.
	switch(count){
	// Reached after R.id.one, which onClick pairs with the ACV_AIMEI filter.
	case 1: imageView1.setImageResource(R.drawable.tickhighlight);
	imageView2.setImageResource(R.drawable.effect2);
	imageView3.setImageResource(R.drawable.effect3);
	imageView4.setImageResource(R.drawable.effect4);
	imageView5.setImageResource(R.drawable.effect5);
	imageView6.setImageResource(R.drawable.effect6);
	imageView7.setImageResource(R.drawable.effect7);
	imageView8.setImageResource(R.drawable.effect8);
	imageView9.setImageResource(R.drawable.effect9);
	imageView10.setImageResource(R.drawable.effect10);
	imageView11.setImageResource(R.drawable.effect11);
	imageView12.setImageResource(R.drawable.effect12);
	imageView13.setImageResource(R.drawable.effect13);
	imageView14.setImageResource(R.drawable.effect14);
	imageView15.setImageResource(R.drawable.effect15);
	imageView16.setImageResource(R.drawable.effect16);
	imageView17.setImageResource(R.drawable.effect17);
	imageView18.setImageResource(R.drawable.effect18);
	imageView19.setImageResource(R.drawable.effect19);
	imageView20.setImageResource(R.drawable.effect20);
	imageView21.setImageResource(R.drawable.effect21);
	imageView22.setImageResource(R.drawable.effect22);
	imageView23.setImageResource(R.drawable.effect23);
	imageView24.setImageResource(R.drawable.effect24);
	// fault is the normal image of slot 25, the unfiltered choice. Every case except 25 resets
	// that slot to it.
	imageView25.setImageResource(R.drawable.fault);
				break;	
	// Example: a tap on R.id.two sets the ACV_DANHUANG filter and count 2. This case then marks
	// imageView2 and puts effect1 back on imageView1.
	case 2: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.tickhighlight);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;	
	
	// Only the marked slot changes from case to case. A 26th thumbnail would need a new field, a
	// new case, and one more line in every existing case.
	case 3: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.tickhighlight);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Reached after R.id.four, the ACV_FUGU filter.
	case 4: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.tickhighlight);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Reached after R.id.five, the ACV_GAOLENG filter.
	case 5: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.tickhighlight);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Reached after R.id.six, the ACV_HUAIJIU filter.
	case 6: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.tickhighlight);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// The link between slot 7 and its view comes from intialisating's lookup of R.id.seven, not
	// from where imageView7 sits in the field list.
	case 7: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.tickhighlight);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Reached after R.id.eight, the ACV_KEAI filter.
	case 8: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.tickhighlight);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Reached after R.id.nine, the ACV_LOMO filter.
	case 9: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.tickhighlight);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	
	break;
	
	
	// Count 10 marks slot 10.
	case 10: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.tickhighlight);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	

	// Reached after R.id.eleven, the ACV_NUANXIN filter.
	case 11: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.tickhighlight);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

	
	// Reached after R.id.twelve, the ACV_QINGXIN filter.
	case 12: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.tickhighlight);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	

// Count 13 marks slot 13.
case 13: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.tickhighlight);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.fourteen, the ACV_WENNUAN filter.
case 14: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.tickhighlight);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
// Reached after R.id.fifteen, the ACV_CURVES01 filter.
case 15: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.tickhighlight);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.sixteen, the ACV_CURVES02 filter.
case 16: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.tickhighlight);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Reached after R.id.seventeen, the ACV_CURVES03 filter.
case 17: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.tickhighlight);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.eighteen, the ACV_AQUA filter.
case 18: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.tickhighlight);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Slot 19 is the view bound to R.id.ninteen, spelled that way in intialisating; onClick pairs it
// with ACV_ARROW.
case 19: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.tickhighlight);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.twenty, the ACV_BERRY filter.
case 20: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.tickhighlight);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.twentyone, the ACV_GREEN filter.
case 21: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.tickhighlight);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Reached after R.id.twentytwo, the ACV_MIXED filter.
case 22: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.tickhighlight);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Reached after R.id.twentythree, the ACV_YELLOW filter.
case 23: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);	
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.tickhighlight);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Last typed filter slot, reached after R.id.twentyfour and ACV_ZEEBRA; slot 25 keeps fault.
case 24: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.tickhighlight);			
			imageView25.setImageResource(R.drawable.fault);
	break;


// Reached after R.id.zero and the pass-through shader. All 24 filter slots go back to their effect
// images.
case 25: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);			
			// The unfiltered slot has its own marked image, ticky, instead of the tickhighlight
			// used by slots 1 to 24.
			imageView25.setImageResource(R.drawable.ticky);
	break;

	}
	}

// Builds the beard/pattern sticker picker, highlights the bottom button bar and
// builds the background picker.


    public void beard_paternchange(){
        // Container from R.layout.bow, which stickerButtonClick inflates into sticker_scroll just
        // before it calls this. The lookup searches the whole window.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bow_layout);

        // One thumbnail per array entry, in array order, so the index the listener receives is
        // also the sticker's index.
        for (int i = 0; i < beard_paternArray.length; i++) {

            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Full-size decode. Only the 100 × 100 copy made next is shown.
            Bitmap bow = BitmapFactory.decodeResource(getResources(), beard_paternArray[i]);

            // Fixed 100 × 100 pixel thumbnail with filtering, so a sticker that is not square is
            // stretched to a square.
            Bitmap bowscaled = Bitmap.createScaledBitmap(bow, 100, 100, true);
            imageView.setImageBitmap(bowscaled);
            // colorframe is drawn behind the thumbnail as its frame.
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

            linearLayout.addView(imageView);

            // Final copy of the index, captured by the listener below.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel row is hidden as soon as any sticker is picked.
                    if (cancelLayout.getVisibility() == View.VISIBLE){
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Every case adds beard_paternArray[finalI] as a new sticker, shows the bottom
                    // bar and closes both picker levels. The loop only produces indexes 0 to 29,
                    // so the default case is never reached.
                    switch(finalI){
                        case 0:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        // Index 18 is the first mustache entry. Beards and mustaches share this
                        // picker and are handled the same way.
                        case 18:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 24:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 25:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 26:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 27:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 28:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 29:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        // No listener gets an index here, because the loop stops at the array
                        // length.
                        default:break;

                    }

                }
            });


        }

    }

    /**
     * Marks exactly one bottom button as selected by tinting its icon and its label with
     * activeColor and all the others with deactiveColor. 1 is background, 2 gallery, 3 opacity
     * with adjust_text, 4 sticker, 5 text, and 6 savebtn with save_text. Any other value changes
     * nothing and keeps the previous highlight.
     */
    public void buttonHighlight(int select){
        // Each case sets all twelve views, six icons and six labels, so whichever case runs,
        // exactly one button and its label end up active.
        switch(select){
            case 1:
                backGround.setColorFilter(activeColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                savebtn.setColorFilter(deactiveColor);
                bg_textv.setTextColor(activeColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);

                break;
            case 2:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(activeColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                savebtn.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(activeColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 3:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(activeColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                savebtn.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(activeColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 4:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(activeColor);
                textbtn.setColorFilter(deactiveColor);
                savebtn.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(activeColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 5:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(activeColor);
                savebtn.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(activeColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 6:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                savebtn.setColorFilter(activeColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(activeColor);
                break;

        }
    }
    /**
     * Rebuilds the strip of 19 built-in background thumbnails. Tapping one swaps the full-size
     * picture in backgroundimage.
     */
    public void changebackground() {
        // Any exception while building, such as a missing container, is printed, and the strip
        // keeps whatever thumbnails were added before it.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.background1);
            // The parent check is true once the layout is attached. The old thumbnails are then
            // removed, so repeated calls do not add duplicates.
            if (linearLayout.getParent() != null) {
                linearLayout.removeAllViews();
            }


            for (int i = 0; i < background_image.length; i++) {


                ImageView imageView = new ImageView(this);
                // CENTER shows each thumbnail at its own size, without scaling.
                imageView.setScaleType(ImageView.ScaleType.CENTER);

                imageView.setImageResource(background_image[i]);
                linearLayout.addView(imageView);

                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The thumbnail position selects the full-size background to show
                        switch(finalI){
                            // Position 0 shows thumbnail11, so it opens backgroundimage11.
                            case 0:backgroundimage.setImageResource(R.drawable.backgroundimage11);break;
                            case 1:backgroundimage.setImageResource(R.drawable.backgroundimage12);break;
                            case 2:backgroundimage.setImageResource(R.drawable.backgroundimage13);break;
                            case 3:backgroundimage.setImageResource(R.drawable.backgroundimage14);break;
                            case 4:backgroundimage.setImageResource(R.drawable.backgroundimage15);break;
                            case 5:backgroundimage.setImageResource(R.drawable.backgroundimage16);break;
                            case 6:backgroundimage.setImageResource(R.drawable.backgroundimage17);break;
                            case 7:backgroundimage.setImageResource(R.drawable.backgroundimage18);break;
                            case 8:backgroundimage.setImageResource(R.drawable.backgroundimage19);break;
                            // From position 9 the numbering starts again at 1, matching
                            // background_image.
                            case 9:backgroundimage.setImageResource(R.drawable.backgroundimage1);break;
                            case 10:backgroundimage.setImageResource(R.drawable.backgroundimage2);break;
                            case 11:backgroundimage.setImageResource(R.drawable.backgroundimage3);break;
                            case 12:backgroundimage.setImageResource(R.drawable.backgroundimage4);break;
                            case 13:backgroundimage.setImageResource(R.drawable.backgroundimage5);break;
                            case 14:backgroundimage.setImageResource(R.drawable.backgroundimage6);break;
                            case 15:backgroundimage.setImageResource(R.drawable.backgroundimage7);break;
                            case 16:backgroundimage.setImageResource(R.drawable.backgroundimage8);break;
                            case 17:backgroundimage.setImageResource(R.drawable.backgroundimage9);break;
                            // Last position, showing backgroundimage10. Positions beyond it do not
                            // exist, since the loop stops at 19 entries.
                            case 18:backgroundimage.setImageResource(R.drawable.backgroundimage10);break;
                            default:break;

                        }

                    }

                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/*
 * Builds the sticker, hair and heart picker views and wires up the filter menu's
 * click handling.
 */

    /**
     * Fills heart_pattern_layout with one thumbnail per entry in heartArray. Each call appends a
     * complete new set, so calling it twice shows every heart twice. Like lovechange, it sets
     * sticker_set; the beard, hair and funny pickers do not.
     */
    public void heartchange() {
        sticker_set = true;
        // Container from R.layout.heart, inflated into sticker_scroll by stickerButtonClick just
        // before this call.
        LinearLayout stickerLayout = (LinearLayout) findViewById(R.id.heart_pattern_layout);
        for (int i = 0; i < heartArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Decoded and scaled to 100 × 100 in one expression. The full-size bitmap is not kept.
            imageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), heartArray[i]), 100, 100, true));
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            stickerLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cancel row is hidden as soon as a heart is picked.
                    if (cancelLayout.getVisibility() == View.VISIBLE) {
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Every case adds heartArray[finalI] and closes the picker. Cases 0 to 9 cover
                    // all ten entries.
                    switch (finalI) {
                        case 0:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heartArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }

    /**
     * Fills the hair category with one framed 100 × 100 thumbnail per hairArray entry; each
     * thumbnail adds its sticker and closes the picker. Unlike heartchange and lovechange, it
     * leaves sticker_set unchanged.
     */
    public void hairchange() {

        // love_layout belongs to R.layout.love, which stickerButtonClick inflates for its hair
        // category right before calling this.
        LinearLayout stickerLayout = (LinearLayout) findViewById(R.id.love_layout);
        for (int i = 0; i < hairArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), hairArray[i]), 100, 100, true));
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            stickerLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cancelLayout.getVisibility() == View.VISIBLE) {
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Cases 0 to 13 cover all 14 entries, so the default is never reached from
                    // this loop.
                    switch (finalI) {
                        case 0:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(hairArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fills the ear and nose category from funnyArray. Its container comes from
     * R.layout.hats_layout, which stickerButtonClick inflates just before. Like hairchange, it
     * leaves sticker_set unchanged.
     */
    public void funnychange() {
        LinearLayout stickerLayout = (LinearLayout) findViewById(R.id.sticker_layout);
        for (int i = 0; i < funnyArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), funnyArray[i]), 100, 100, true));
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            stickerLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cancelLayout.getVisibility() == View.VISIBLE) {
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Cases 0 to 19 cover all 20 entries.
                    switch (finalI) {
                        case 0:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        // Index 10 is the first nose sticker; the ears take indexes 0 to 9.
                        case 10:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(funnyArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }


                }
            });
        }
    }

    /**
     * Binds the 25 filter thumbnails and registers this activity as their click listener. onCreate
     * calls it right after showAdMob, before any click can reach applyHighlight.
     */
    public void intialisating() {
        // The strip is looked up first, and each thumbnail is then searched inside it.
        scrollmenu = (LinearLayout) findViewById(R.id.filterscroll);
        imageView1 = (ImageView) scrollmenu.findViewById(R.id.one);
        imageView2 = (ImageView) scrollmenu.findViewById(R.id.two);
        imageView3 = (ImageView) scrollmenu.findViewById(R.id.three);
        imageView4 = (ImageView) scrollmenu.findViewById(R.id.four);
        imageView5 = (ImageView) scrollmenu.findViewById(R.id.five);
        imageView6 = (ImageView) scrollmenu.findViewById(R.id.six);
        imageView7 = (ImageView) scrollmenu.findViewById(R.id.seven);
        imageView8 = (ImageView) scrollmenu.findViewById(R.id.eight);
        imageView9 = (ImageView) scrollmenu.findViewById(R.id.nine);
        imageView10 = (ImageView) scrollmenu.findViewById(R.id.ten);

        imageView11 = (ImageView) scrollmenu.findViewById(R.id.eleven);
        imageView12 = (ImageView) scrollmenu.findViewById(R.id.twelve);
        imageView13 = (ImageView) scrollmenu.findViewById(R.id.thirteen);
        imageView14 = (ImageView) scrollmenu.findViewById(R.id.fourteen);
        imageView15 = (ImageView) scrollmenu.findViewById(R.id.fifteen);
        imageView16 = (ImageView) scrollmenu.findViewById(R.id.sixteen);
        imageView17 = (ImageView) scrollmenu.findViewById(R.id.seventeen);
        imageView18 = (ImageView) scrollmenu.findViewById(R.id.eighteen);
        // The id has to match the layout's spelling exactly. A name that matches no view in the
        // strip makes findViewById return null, and setOnClickListener below then throws.
        imageView19 = (ImageView) scrollmenu.findViewById(R.id.ninteen);
        imageView20 = (ImageView) scrollmenu.findViewById(R.id.twenty);

        imageView21 = (ImageView) scrollmenu.findViewById(R.id.twentyone);
        imageView22 = (ImageView) scrollmenu.findViewById(R.id.twentytwo);
        imageView23 = (ImageView) scrollmenu.findViewById(R.id.twentythree);
        imageView24 = (ImageView) scrollmenu.findViewById(R.id.twentyfour);
        // The unfiltered thumbnail has the id zero but is slot 25, the value onClick gives count
        // for it.
        imageView25 = (ImageView) scrollmenu.findViewById(R.id.zero);

        // clicks on the filter thumbnails are handled by this activity's onClick()
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
        imageView9.setOnClickListener(this);
        imageView10.setOnClickListener(this);
        imageView11.setOnClickListener(this);
        imageView12.setOnClickListener(this);
        imageView13.setOnClickListener(this);
        imageView14.setOnClickListener(this);
        imageView15.setOnClickListener(this);
        imageView16.setOnClickListener(this);
        imageView17.setOnClickListener(this);
        imageView18.setOnClickListener(this);
        imageView19.setOnClickListener(this);
        imageView20.setOnClickListener(this);
        imageView21.setOnClickListener(this);
        imageView22.setOnClickListener(this);
        imageView23.setOnClickListener(this);
        imageView24.setOnClickListener(this);
        imageView25.setOnClickListener(this);
    }

    /**
     * Fills the loves category from lovesArray into R.id.insect_layout, the container of
     * R.layout.insects. It sets sticker_set as soon as the thumbnails are built, before any
     * sticker is picked.
     */
    public void lovechange() {

        sticker_set = true;
        final LinearLayout layout = (LinearLayout) findViewById(R.id.insect_layout);
        for (int i = 0; i < lovesArray.length; i++) {
            final int finalI = i;
            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Bitmap srcBitmap;
            srcBitmap = BitmapFactory.decodeResource(getResources(), lovesArray[i]);
            // Thumbnail scaled to 100 × 100; the full decode in srcBitmap is not used after this.
            imageView.setImageBitmap(Bitmap.createScaledBitmap(srcBitmap, 100, 100, true));
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            layout.addView(imageView);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (cancelLayout.getVisibility() == View.VISIBLE) {
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Cases 0 to 24 cover all 25 entries. The switch has no default.
                    switch (finalI) {
                        case 0:
                            addStickerView(lovesArray[finalI]);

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
                        // Index 24 is the last of the 25 entries.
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
     * Builds a new interstitial with the ad unit id from resources and loads it; the listener
     * shows it as soon as it is loaded and ready. It runs on every gallery press, so each press
     * makes a new request.
     */
    public void mopubInterstitialAds() {
        // The cast succeeds because context holds this activity.
        mInterstitial = new MoPubInterstitial((Activity) context, context.getString(R.string.mopub_interstitial));

        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (interstitial.isReady()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                // A failed load only shows a short toast. The gallery picker opened alongside it
                // is not affected.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; a cancelled picker or crop leaves the canvas
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // Request 111 comes from ImageConvertTask's crop launch. The bitmap is read
                    // from EraseActivity's static field and added on top as a new alpha layer.
                    addStickerViewAlpha(EraseActivity.resultedEraseBitmap);
                    break;

                case 1001:
                    if (resultCode == RESULT_OK) {
                        // Reads the extra under the key edited_image and loads the image with the
                        // folder name pixtor.
                        Bitmap full_screen = PixtorUtils.loadImageFromStorage(data.getStringExtra("edited_image"), "pixtor");
                        markedImage = Bitmap.createBitmap(addWatermark(getResources(), full_screen));
                        // Hands the marked bitmap and its folder label to ShareActivity's static
                        // helper before ShareActivity starts.
                        ShareActivity.bitmapInformation(markedImage, "/CapturedImages/");
                        // A new random name for each save keeps earlier files.
                        fileName = UUID.randomUUID().toString();
                        saveImage(fileName, 100, markedImage);
                        Intent i = new Intent(Edit_Image.this, ShareActivity.class);
                        // Started without a request code, so returning from this ShareActivity
                        // does not reach the request 24 branch below.
                        startActivity(i);
                    }
                    break;

                case REQUEST_CODE_PICKER:
                    try {
                        // The picker returns a list; with single() it holds one image. An empty
                        // list makes get(0) throw, and that is caught below.
                        ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
                        selectedImagePath = images.get(0).getPath();

                        // The task reads selectedImagePath, set just above, resizes that image and
                        // then launches the crop.
                        new ImageConvertTask().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning skips the request 24 check below, which could not match this
                        // request code anyway.
                        return;
                    }
                    break;
            }
        }

        // This check is outside the RESULT_OK test, so the ShareActivity started by done closes
        // this screen whatever result it returns.
        if (requestCode == 24) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. setCancelable(false) means only the two buttons can close the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit");
        builder.setMessage("Do you really want to exit?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        // SomeView.points is static, so it would keep its contents after this
                        // activity finishes; it is emptied before finish.
                        SomeView.points.clear();
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // No just closes the dialog and leaves the screen open.
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each filter case builds its filter, sets it on mGPUImage, keeps
        // an adjuster for it, sets count to its slot number and redraws the highlights. An id that
        // is not listed does nothing.
        switch (v.getId()) {

            // Slot 25 makes no FilterAdjuster, and filter still holds whatever typed filter was
            // chosen before.
            case R.id.zero:
                // Pass-through shaders: shows the image without any filter
                mGPUImage.setFilter(new GPUImageFilter(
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
                // 25 is the unfiltered slot number that applyHighlight expects.
                count = 25;
                applyHighlight();
                break;
            case R.id.one:

                // createFilterForType receives this activity as its context. The filter is kept in
                // the field so the adjuster below wraps the same object that mGPUImage uses.
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_AIMEI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 1;
                applyHighlight();
                break;
            case R.id.two:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_DANHUANG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 2;
                applyHighlight();
                break;
            case R.id.three:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_DANLAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 3;
                applyHighlight();
                break;
            case R.id.four:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_FUGU);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 4;
                applyHighlight();
                break;
            case R.id.five:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_GAOLENG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 5;
                applyHighlight();
                break;
            case R.id.six:

                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_HUAIJIU);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 6;
                applyHighlight();
                break;
            // R.id.ten is listed before seven to nine. The order of cases has no effect, because
            // each case ends with break.
            case R.id.ten:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 10;
                applyHighlight();
                break;

            case R.id.seven:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_JIAOPIAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 7;
                applyHighlight();
                break;
            case R.id.eight:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_KEAI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 8;
                applyHighlight();
                break;
            case R.id.nine:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_LOMO);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 9;
                applyHighlight();
                break;

            case R.id.eleven:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_NUANXIN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 11;
                applyHighlight();
                break;
            case R.id.twelve:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_QINGXIN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 12;
                applyHighlight();
                break;
            case R.id.thirteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_RIXI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 13;
                applyHighlight();
                break;

            case R.id.fourteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_WENNUAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 14;
                applyHighlight();
                break;

            case R.id.fifteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES01);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 15;
                applyHighlight();
                break;

            case R.id.sixteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES02);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 16;
                applyHighlight();
                break;

            case R.id.seventeen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_CURVES03);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 17;
                applyHighlight();
                break;


            case R.id.eighteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_AQUA);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 18;
                applyHighlight();
                break;


            // ninteen follows the id spelling used by intialisating.
            case R.id.ninteen:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_ARROW);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 19;
                applyHighlight();
                break;

            case R.id.twenty:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_BERRY);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 20;
                applyHighlight();
                break;


            case R.id.twentyone:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_GREEN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 21;
                applyHighlight();
                break;

            case R.id.twentytwo:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_MIXED);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 22;
                applyHighlight();
                break;


            case R.id.twentythree:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_YELLOW);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 23;
                applyHighlight();
                break;

            // Last of the 24 typed filters; its slot and count are both 24.
            case R.id.twentyfour:
                filter = GPUImageFilterTools.createFilterForType(Edit_Image.this, GPUImageFilterTools.FilterType.ACV_ZEEBRA);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 24;
                applyHighlight();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, including the lookups inside showAdMob and
        // intialisating.
        setContentView(R.layout.activity_edit_image);
        // Loads the banner from R.id.adView in the layout that was just set.
        showAdMob();
        intialisating();

        // Both colours are read before any listener exists, so buttonHighlight always sees the
        // resource values.
        activeColor = getResources().getColor(R.color.blue);
        deactiveColor = getResources().getColor(R.color.colorSecondaryText);
        // Created once here and reused by every ImageConvertTask run.
        dlg = new ProgressDialog(this);

        opacity = (ImageView) findViewById(R.id.opacity);
        backGround = (ImageView) findViewById(R.id.background);
        textbtn = (ImageView) findViewById(R.id.bubble);

        compositeImageView = (ImageView) findViewById(R.id.our_imageview);
        backgroundimage = (ImageView) findViewById(R.id.backgroundimage);
        // The first built-in background is shown until the user picks another one.
        backgroundimage.setImageResource(R.drawable.backgroundimage11);
        // Container for every sticker view. It must be bound before the addStickerViewAlpha call
        // below adds the cut-out to it.
        this.mContentRootView = (RelativeLayout) findViewById(R.id.container);

        seekBar = (SeekBar) findViewById(R.id.seekBar);

        imageScroll = findViewById(R.id.imageScroll);
        sticker_scroll = (LinearLayout) findViewById(R.id.sticker_scroll);
        sticker_data = (LinearLayout) findViewById(R.id.sticker_data);
        buttonbar = (LinearLayout) findViewById(R.id.buttonbar);
        stickerbtn = (ImageView) findViewById(R.id.sticker);

        effect_layout = (LinearLayout) findViewById(R.id.effect_layout);
        done = (ImageButton) findViewById(R.id.imageButton);
        removeimagescroll = (LinearLayout) findViewById(R.id.removeimagescroll);
        remove_image_scroll = (ImageButton) findViewById(R.id.image_scrollinvisible);
        bg_textv = (TextView) findViewById(R.id.bg_textV);
        gal_text = (TextView) findViewById(R.id.gal_textV);
        adjust_text = (TextView) findViewById(R.id.obt_textV);
        bg_button = (LinearLayout) findViewById(R.id.bg_button);
        animalbtn = (LinearLayout) findViewById(R.id.animalbtn);
        lovebtn = (LinearLayout) findViewById(R.id.lovebtn);
        beachbtn = (LinearLayout) findViewById(R.id.beachbtn);
        partybtn = (LinearLayout) findViewById(R.id.partybtn);
        naturebtn = (LinearLayout) findViewById(R.id.naturebtn);
        nonebtn = (LinearLayout) findViewById(R.id.nonebtn);
        backGridView = (GridView) findViewById(R.id.back_grid);
        cancelLayout = (LinearLayout) findViewById(R.id.cancel_layout);
        cancelSticker = (ImageButton) findViewById(R.id.cancelSticker);
        sticker_text = (TextView) findViewById(R.id.sticker_textV);
        text_text = (TextView) findViewById(R.id.text_textV);
        save_text = (TextView) findViewById(R.id.save_textV);

        // Montserrat-Bold.ttf is loaded once from assets and shared by all six bottom-bar labels.
        typeface1 = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
        bg_textv.setTypeface(typeface1);
        adjust_text.setTypeface(typeface1);
        gal_text.setTypeface(typeface1);
        sticker_text.setTypeface(typeface1);
        text_text.setTypeface(typeface1);
        save_text.setTypeface(typeface1);

        textLayout = (LinearLayout) findViewById(R.id.textLayout);
        textInflator = LayoutInflater.from(this);
        // Inflated with its parent but not attached, then added by hand, so the panel gets layout
        // params of textLayout's type.
        LinearLayout itemView = (LinearLayout) textInflator.inflate(R.layout.text_activity, textLayout, false);
        textLayout.addView(itemView);


        // GPUImage draws into the GLSurfaceView bound just below; CENTER_INSIDE keeps the whole
        // image in view.
        this.mGPUImage = new GPUImage(this);

        this.mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
        stickerGridView = (GridView) findViewById(R.id.stickerGridView);
        stickerGridViewCategory = (GridView) findViewById(R.id.stickerGridViewCategory);
        hide_view = (ImageButton) findViewById(R.id.hide_view);
        this.mViews = new ArrayList<>();
        this.mViewsAlpha = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        // Set before the listener is attached further down, so this starting value does not call
        // setPacksAlpha.
        seekBar.setProgress(255);
        // The bitmap left by EraseActivity is placed on the canvas; this runs after mViewsAlpha is
        // created above.
        addStickerViewAlpha(EraseActivity.resultedEraseBitmap);

        // This handler and the other panel handlers use textbuttonscroll, shadowlayout,
        // opacitylayout and sizelayout, which are bound further down in onCreate. They read them
        // only on click, after onCreate has returned.
        backGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 selects the background button in buttonHighlight. Other panels close and the
                // category row opens.
                buttonHighlight(1);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                bg_button.setVisibility(View.VISIBLE);

            }
        });
        nonebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The none button shows the plain frame image and closes the grid, the close
                // button and the category row.
                backgroundimage.setImageResource(R.drawable.backgroundframe0);
                backGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                bg_button.setVisibility(View.GONE);
            }
        });
        animalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each category handler shows the grid and close button, builds full-size and
                // thumbnail lists in the same order and passes both to settingBackAdapter.
                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                backData = new ArrayList<>();
                backData.add(R.drawable.animal01);
                backData.add(R.drawable.animal02);
                backData.add(R.drawable.animal03);
                backData.add(R.drawable.animal04);
                backData.add(R.drawable.animal05);
                backData.add(R.drawable.animal06);
                // The animal list ends with a nature image, and its thumbnail list ends with the
                // matching nature thumbnail, so both lists keep the same index.
                backData.add(R.drawable.nature07);


                backThumb = new ArrayList<>();
                backThumb.add(R.drawable.anithumb01);
                backThumb.add(R.drawable.anithumb02);
                backThumb.add(R.drawable.anithumb03);
                backThumb.add(R.drawable.anithumb04);
                backThumb.add(R.drawable.anithumb05);
                backThumb.add(R.drawable.anithumb06);
                backThumb.add(R.drawable.naturethumb07);

                settingBackAdapter(backData, backThumb);
            }
        });
        beachbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                backData = new ArrayList<>();
                // Seven beach backgrounds, paired with seven thumbnails in the same order.
                backData.add(R.drawable.beach01);
                backData.add(R.drawable.beach02);
                backData.add(R.drawable.beach03);
                backData.add(R.drawable.beach04);
                backData.add(R.drawable.beach05);
                backData.add(R.drawable.beach06);
                backData.add(R.drawable.beach07);


                backThumb = new ArrayList<>();
                backThumb.add(R.drawable.beachthumb01);
                backThumb.add(R.drawable.beachthumb02);
                backThumb.add(R.drawable.beachthumb03);
                backThumb.add(R.drawable.beachthumb04);
                backThumb.add(R.drawable.beachthumb05);
                backThumb.add(R.drawable.beachthumb06);
                backThumb.add(R.drawable.beachthumb07);


                settingBackAdapter(backData, backThumb);

            }
        });
        lovebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                backData = new ArrayList<>();
                // Six love backgrounds with six thumbnails.
                backData.add(R.drawable.love01);
                backData.add(R.drawable.love02);
                backData.add(R.drawable.love03);
                backData.add(R.drawable.love04);
                backData.add(R.drawable.love05);
                backData.add(R.drawable.love06);

                backThumb = new ArrayList<>();
                backThumb.add(R.drawable.lovethumb01);
                backThumb.add(R.drawable.lovethumb02);
                backThumb.add(R.drawable.lovethumb03);
                backThumb.add(R.drawable.lovethumb04);
                backThumb.add(R.drawable.lovethumb05);
                backThumb.add(R.drawable.lovethumb06);
                settingBackAdapter(backData, backThumb);
            }
        });
        partybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                backData = new ArrayList<>();
                // Five party backgrounds with five thumbnails.
                backData.add(R.drawable.party01);
                backData.add(R.drawable.party02);
                backData.add(R.drawable.party03);
                backData.add(R.drawable.party04);
                backData.add(R.drawable.party05);

                backThumb = new ArrayList<>();
                backThumb.add(R.drawable.partythumb01);
                backThumb.add(R.drawable.partythumb02);
                backThumb.add(R.drawable.partythumb03);
                backThumb.add(R.drawable.partythumb04);
                backThumb.add(R.drawable.partythumb05);
                settingBackAdapter(backData, backThumb);
            }
        });
        naturebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);

                backData = new ArrayList<>();
                // Six nature backgrounds with six thumbnails.
                backData.add(R.drawable.nature01);
                backData.add(R.drawable.nature02);
                backData.add(R.drawable.nature03);
                backData.add(R.drawable.nature04);
                backData.add(R.drawable.nature05);
                backData.add(R.drawable.nature06);
                backThumb = new ArrayList<>();
                backThumb.add(R.drawable.naturethumb01);
                backThumb.add(R.drawable.naturethumb02);
                backThumb.add(R.drawable.naturethumb03);
                backThumb.add(R.drawable.naturethumb04);
                backThumb.add(R.drawable.naturethumb05);
                backThumb.add(R.drawable.naturethumb06);
                settingBackAdapter(backData, backThumb);
            }
        });
        hide_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes every text-option, background and sticker panel, then hides the close
                // button itself.
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                backGridView.setVisibility(View.GONE);
                bg_button.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Renders the current filter onto the loaded image. capturedImage now holds the
                // filtered result rather than the raw capture.
                capturedImage = mGPUImage.getBitmapWithFilterApplied();
                // Hands the bitmap and a label to ShareActivity's static helper before
                // ShareActivity starts.
                ShareActivity.bitmapInformation(capturedImage, "Background Changer");
                fileName = UUID.randomUUID().toString();
                // Saved at JPEG quality 100. A failed save shows no toast, but the share screen
                // opens anyway.
                if (saveImage(fileName, 100, capturedImage)) {
                    Toast.makeText(Edit_Image.this, "Save Success", Toast.LENGTH_SHORT).show();
                }

                Intent intent = new Intent(Edit_Image.this, ShareActivity.class);
                // Request 24 makes onActivityResult finish this activity when the share screen
                // returns.
                startActivityForResult(intent, 24);
                // The effect preview is closed once the image has been handed off.
                effect_layout.setVisibility(View.GONE);
                mGPUImage.setImage(Uri.EMPTY);
            }
        });
        cancelSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each step changes a view only when it is not already in the target state;
                // together they close the offline picker and bring back the bottom bar.
                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }
                if (cancelLayout.getVisibility() == View.VISIBLE) {
                    cancelLayout.setVisibility(View.GONE);
                }
                if (buttonbar.getVisibility() == View.GONE) {
                    buttonbar.setVisibility(View.VISIBLE);
                }
            }
        });
        opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 selects the opacity button. Other panels close, and seekBar opens as the only
                // control.
                buttonHighlight(3);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                // The slid-up panel is hidden at once here, without slideUpDown's animation, so
                // buttonbar is not restored by this path.
                if (imageScroll.getVisibility() == View.VISIBLE) {
                    imageScroll.setVisibility(View.GONE);
                }
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int ProgressApha, boolean b) {

                // The progress value is passed as it is to the current alpha layer.
                // mCurrentViewAlpha was set by the addStickerViewAlpha call above, before this
                // listener could fire.
                mCurrentViewAlpha.setPacksAlpha(ProgressApha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        remove_image_scroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides imageScroll up when hidden and down when shown, judged by its current
                // visibility.
                slideUpDown(imageScroll);
            }
        });


        // captures the edited layout, adds the watermark and hands it to the effect preview
        savebtn = (ImageView) findViewById(R.id.save);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 6 selects the save button. The following steps close every panel so none of them
                // is part of the capture.
                buttonHighlight(6);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                // The text layer is locked here; after the unlock in onCreate, nothing in this
                // class unlocks it again.
                mainstickerview.setLocked(true);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                // Edit mode is switched off on the alpha layer and, when sticker_set is true, on
                // mCurrentView, so the capture is taken with them out of edit mode.
                mCurrentViewAlpha.setInEdit(false);
                if (sticker_set) {
                    mCurrentView.setInEdit(false);
                }
                if (imageScroll.getVisibility() == View.VISIBLE) {
                    imageScroll.setVisibility(View.GONE);
                }
                if (seekBar.getVisibility() == View.VISIBLE) {
                    seekBar.setVisibility(View.GONE);
                }
                if (sticker_data.getVisibility() == View.VISIBLE) {
                    sticker_data.setVisibility(View.GONE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE) {
                    sticker_scroll.setVisibility(View.GONE);
                }
                // The cache must be enabled for getDrawingCache to render the container;
                // createBitmap takes the bitmap from it before destroyDrawingCache below frees the
                // cache.
                mContentRootView.setDrawingCacheEnabled(true);
                capturedImage = Bitmap.createBitmap(mContentRootView.getDrawingCache());

                // The watermark is applied to the capture and the result is copied into its own
                // bitmap. capturedImage keeps the unmarked capture.
                markedImage = Bitmap.createBitmap(
                        addWatermark(getResources(), capturedImage));
                // The filter thumbnails then preview on the watermarked image, and done renders
                // the chosen filter from it.
                mGPUImage.setImage(markedImage);
                effect_layout.setVisibility(View.VISIBLE);
                // Frees the cache after the capture; the next save builds a fresh one.
                mContentRootView.destroyDrawingCache();
            }
        });


        gallery = (ImageView) findViewById(R.id.galbtn);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 selects gallery. The image picker and an interstitial request start together
                // on the same press.
                buttonHighlight(2);
                previewGallery();
                mopubInterstitialAds();
            }
        });
        stickerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonHighlight(4);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);

                // With a network, stickers come from LoadingSticker's grids; without one, the
                // bundled categories are shown in sticker_data.
                if (PixtorUtils.isNetworkAvailable(Edit_Image.this)) {
                    if (imageScroll.getVisibility() == View.VISIBLE) {
                        imageScroll.setVisibility(View.GONE);
                    }
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                    }
                    textLayout.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.VISIBLE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    hide_view.setVisibility(View.VISIBLE);
                    // A new loader on each press fills the two grids and is given hide_view as
                    // well.
                    LoadingSticker mSticker = new LoadingSticker(Edit_Image.this);
                    mSticker.getDetail(stickerGridView, stickerGridViewCategory, hide_view);

                } else {
                    // The offline path shows the cancel row so the bundled picker can be closed.
                    Toast.makeText(Edit_Image.this, "Enable internet for more stickers", Toast.LENGTH_SHORT).show();
                    if (imageScroll.getVisibility() == View.VISIBLE) {
                        imageScroll.setVisibility(View.GONE);
                    }
                    if (cancelLayout.getVisibility() == View.GONE) {
                        cancelLayout.setVisibility(View.VISIBLE);
                    }
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                    }
                    sticker_data.setVisibility(View.VISIBLE);
                    // sticker_data is emptied, given a fresh folder layout and then filled by
                    // stickerButtonClick, so repeated presses do not stack category rows.
                    sticker_data.removeAllViews();
                    inflater = LayoutInflater.from(Edit_Image.this);
                    folderLayout = (LinearLayout) inflater.inflate(R.layout.folder, sticker_data, false);
                    sticker_data.addView(folderLayout);
                    stickerButtonClick();
                }
            }
        });

        textbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5 selects the text button and closes the sticker grids and the opacity slider.
                buttonHighlight(5);
                // The online sticker grid hides the text panel, so it is shown again here.
                textLayout.setVisibility(View.VISIBLE);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                if (imageScroll.getVisibility() == View.VISIBLE) {
                    imageScroll.setVisibility(View.GONE);
                }
                if (seekBar.getVisibility() == View.VISIBLE) {
                    seekBar.setVisibility(View.GONE);
                }
                // Shows the text-style buttons only if they are currently GONE.
                if (textbuttonscroll.getVisibility() == View.GONE) {
                    textbuttonscroll.setVisibility(View.VISIBLE);
                }
            }
        });
        // The text layer is bound here, after the bottom-bar listeners that use it were
        // registered; those only read it on click.
        mainstickerview = (StickerViewLayout) findViewById(R.id.mainstickerview);
        textbuttonscroll = (HorizontalScrollView) findViewById(R.id.textbuttonsscroll);
        opacitybar = (SeekBar) findViewById(R.id.opacitybar);
        shadowbar = (SeekBar) findViewById(R.id.shadowbar);
        sizebar = (SeekBar) findViewById(R.id.sizebar);
        italic = (Button) findViewById(R.id.italicbutton);
        underline = (Button) findViewById(R.id.underlinebutton);
        bold = (Button) findViewById(R.id.boldbutton);
        txtopacity = (Button) findViewById(R.id.textopacity);
        shadow = (Button) findViewById(R.id.textshadow);
        textcolor = (Button) findViewById(R.id.textcolorbutton);
        textfont = (Button) findViewById(R.id.textfont);
        size = (Button) findViewById(R.id.textsize);
        addtext = (Button) findViewById(R.id.addbutton);
        shadowlayout = (LinearLayout) findViewById(R.id.shadowlayout);
        shadowok = (Button) findViewById(R.id.shadowok);
        opacitylayout = (LinearLayout) findViewById(R.id.opacitylayout);
        opacityok = (Button) findViewById(R.id.opacityok);
        sizelayout = (LinearLayout) findViewById(R.id.sizelayout);
        sizeok = (Button) findViewById(R.id.sizeok);
        fontProvider = new FontProvider(getResources());
        // Each icon gets a drawable, a position value and the event that runs when it is touched.
        // setIcons then gives all four to the layer.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.icon_delete),
                1);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.icon_resize),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.icon_flip_horizontal),
                0);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon flipVerticalIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.icon_flip_vertical),
                2);
        flipVerticalIcon.setIconEvent(new FlipVerticallyEvent());
        mainstickerview.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon));
        // The layer starts unlocked and constrained; the save button locks it.
        mainstickerview.setLocked(false);
        mainstickerview.setConstrained(true);
        // Default sticker with the sample text, centred and sized to its text. The add button
        // builds its own sticker in the same way.
        textsticker = new TextSticker(this);

        textsticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textsticker.setText("Hello, world!");
        textsticker.setTextColor(Color.BLACK);
        textsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textsticker.resizeText();


        // Only the double-tap and not-clicked callbacks do work; the others only log.
        mainstickerview.setOnStickerOperationListener(new StickerViewLayout.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

                // Only a text sticker opens the edit dialog. Any other sticker just reaches the
                // log line at the end.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    LayoutInflater li = LayoutInflater.from(Edit_Image.this);
                    View promptsView = li.inflate(R.layout.custom_dailog, null);
                    // The current text prefills the dialog field.
                    stickerText = ((TextSticker) mainstickerview.getCurrentSticker()).getText();
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            Edit_Image.this);
                    // use the custom dialog layout as the builder's view
                    alertDialogBuilder.setView(promptsView);
                    final EditText userInputDialogEditText = (EditText) promptsView
                            .findViewById(R.id.dialogEditText);
                    userInputDialogEditText.setText(stickerText);
                    userInputDialogEditText.requestFocus();
                    // set dialog buttons
                    alertDialogBuilder.setCancelable(false)
                            .setPositiveButton("Update Text",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            // textsticker is replaced by a new instance here,
                                            // separate from the current sticker that is edited
                                            // below.
                                            textsticker = new TextSticker(getApplicationContext());
                                            newText = userInputDialogEditText.getText().toString();
                                            if (newText != null) {
                                                ((TextSticker) mainstickerview.getCurrentSticker()).setText("" + newText);
                                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                                // Redraws the layer after the text and its size have
                                                // changed.
                                                mainstickerview.invalidate();
                                                float h = textsticker.getHeight();
                                                System.out.println("height of sticker " + h);
                                            }
                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            dialog.cancel();
                                        }
                                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerNotClicked() {
                // Redraws only when a text sticker is current.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    mainstickerview.invalidate();
                    Log.d(TAG, "onStickerNotClicked");
                }
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }
        });
        addtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sticker on every press, with the sample text, a transparent background and
                // centred alignment, sized to its text.
                TextSticker sticker = new TextSticker(Edit_Image.this);
                sticker.setText("Hello, world!");
                sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();
                // Added to the layer. The toast points the user to the double-tap dialog for
                // changing the text.
                mainstickerview.addSticker(sticker);
                Toast.makeText(Edit_Image.this, "Double tap sticker to edit text", Toast.LENGTH_LONG).show();
            }
        });
        italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the layer's current sticker only when it is a TextSticker; otherwise a
                // toast asks for one. The other style buttons follow the same rule.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mainstickerview.getCurrentSticker()).setStyle(-0.25f);
                    mainstickerview.invalidate();
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }

            }
        });
        underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mainstickerview.getCurrentSticker()).setUnderline(true);
                    mainstickerview.invalidate();
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mainstickerview.getCurrentSticker()).setBold(true);
                    mainstickerview.invalidate();
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });

        textfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {

                    // Font names come from fontProvider. The chosen name plus .ttf is loaded from
                    // assets.
                    final List<String> fonts = fontProvider.getFontNames();
                    FontsAdapter fontAdapter = new FontsAdapter(Edit_Image.this, fonts, fontProvider);
                    new AlertDialog.Builder(Edit_Image.this).setTitle("SELECT FONT").setAdapter(fontAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            // textsticker is always assigned once onCreate has run, so this check
                            // passes whenever the dialog is open.
                            if (textsticker instanceof TextSticker) {
                                // Example: a font listed as Neon loads the asset Neon.ttf.
                                String file = fonts.get(position) + ".ttf";
                                Typeface typeface = Typeface.createFromAsset(getAssets(), file);
                                ((TextSticker) mainstickerview.getCurrentSticker()).setTypeface(typeface);
                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                mainstickerview.invalidate();
                            }
                        }
                    }).show();

                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    // Each option panel shows itself and hides the other two, so at most one
                    // slider is open at a time.
                    shadowlayout.setVisibility(View.VISIBLE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shadowok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shadowlayout.setVisibility(View.GONE);
            }
        });
        txtopacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    opacitylayout.setVisibility(View.VISIBLE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        opacityok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opacitylayout.setVisibility(View.GONE);
            }
        });
        size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    sizelayout.setVisibility(View.VISIBLE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        sizeok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizelayout.setVisibility(View.GONE);
            }
        });
        textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    // Colour wheel starting at white with density 8. The chosen colour is applied
                    // only if the current sticker is still a TextSticker when ok is pressed, since
                    // it can change while the dialog is open.
                    ColorPickerDialogBuilder.with(Edit_Image.this)
                            .setTitle("select color")
                            .initialColor(Color.WHITE)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(8)
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                                        ((TextSticker) mainstickerview.getCurrentSticker()).setTextColor(selectedColor);
                                        mainstickerview.invalidate();
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();

                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts at 255 before its listener is set, so no alpha change happens yet.
        opacitybar.setProgress(255);
        opacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha is the progress divided by 1.2 and truncated: 255 gives 212, 120 gives 100
                // and 0 gives 0.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {

                    ((TextSticker) mainstickerview.getCurrentSticker()).setAlpha((int) (progress / 1.2));
                    mainstickerview.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shadow value is progress / 8 in integer division: 20 gives 2, and 0 to 7 all
                // give 0.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mainstickerview.getCurrentSticker()).setShadow(progress / 8);
                    mainstickerview.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sizebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Text size is the progress plus 100, so 0 gives 100 and 50 gives 150.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mainstickerview.getCurrentSticker()).setTextsize(progress + 100);
                    mainstickerview.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

	/**
	 * Opens a colour picker starting at color, with or without an alpha slider as the argument
	 * asks. Ok sets editText's colour, and both buttons show a short toast.
	 */
	void openDialog(boolean supportsAlpha) {

		new AmbilWarnaDialog(Edit_Image.this, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
				// The color parameter hides the field of the same name, so the field keeps its
				// value after ok.
				editText.setTextColor(color);

			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
				Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();

			}
		}).show();
	}

	/**************** Open Gallery Image ******************/

	public void previewGallery() {
		// Single-image picker that returns after the first pick. The result arrives in
		// onActivityResult under REQUEST_CODE_PICKER.
		ImagePicker.create(this)
		.returnAfterFirst(true)
		.single()
		.start(REQUEST_CODE_PICKER);
	}

	/**
	 * Writes the bitmap as a JPEG into a "Background Editor" folder under external storage,
	 * replacing any file with the same name. It returns false when opening or writing the file
	 * throws, and true otherwise.
	 */
	public boolean saveImage(String imageName, int quality, Bitmap image) 
	{
		// Folder path built from the external storage root.
		String savepath = Environment.getExternalStorageDirectory().toString()+ "/Background Editor/";
		File dir = new File(savepath);
		// mkdirs creates the folder and any missing parents. Its result is not checked, so a
		// folder that cannot be made shows up as FileNotFoundException below.
		dir.mkdirs();

		FileOutputStream fos;

		try 
		{

			// Both the share name and imageFile are set before the stream opens, so they name the
			// target even if writing fails later.
			shareImageFileName=savepath+imageName+".jpg";
			imageFile = new File(savepath, imageName+".jpg");

			// Opening the stream truncates any existing file with the same name.
			fos = new FileOutputStream(imageFile);
			final BufferedOutputStream bos = new BufferedOutputStream(fos);
			try 
			{
				// compress writes JPEG at the given quality, 0 to 100; callers pass 100. A null
				// image throws NullPointerException, which is caught, so an empty file is left and
				// the method goes on to return true.
				image.compress(Bitmap.CompressFormat.JPEG, quality,bos);
				bos.flush();
			} 
			catch (NullPointerException e) 
			{
			}
			finally
			{
				// Closed in finally, so the stream is released even when compress throws.
				bos.close();
			}

			path=imageFile.getPath(); 
			// The path is kept under the key PATH in the preference file PREFERENCE_NAME; commit
			// writes it synchronously.
			getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit().putString("PATH",path).commit();

			// Asks the media scanner to index the new file. The completion callback does nothing.
			MediaScannerConnection.scanFile(this, new String[]{imageFile.toString()}, null, 
					new MediaScannerConnection.OnScanCompletedListener()
			{
				public void onScanCompleted(String path, Uri uri) 
				{   
				}
			});


		} 
		catch (FileNotFoundException e) 
		{
			// The folder or file could not be opened; no path is stored in that case.
			return false;
		} 
		catch (IOException e) 
		{
			// Flushing or closing failed after the file was opened.
			return false;
		} 
		// true only means no file error was thrown; the written size is not checked.
		return true;
	}


	/**
	 * Shows the given drawable as the background and closes the grid, the category row and the
	 * close button.
	 */
	public void setBackgroundimage(int i) 
	{	
		backgroundimage.setImageResource(i);
		backGridView.setVisibility(View.GONE);
		bg_button.setVisibility(View.GONE);
		hide_view.setVisibility(View.GONE);
	}

	public void settingBackAdapter(ArrayList<Integer> images,ArrayList<Integer> bitmap_list)
	{
		// Builds a new adapter over images with back_item_layout for each cell. images is passed
		// both to the constructor and to setGridData.
		backgroundImageAdapter = new BackgroundImageAdapter(context, R.layout.back_item_layout, images);
		backgroundImageAdapter.setGridData(images);
		backGridView.setAdapter(backgroundImageAdapter);
	}


	public void showAdMob()
	{
		// Above API level 23 the request carries a request agent and is kept in the adView field.
		// On 23 and below it registers a test device and uses a local variable.
		if (currentapiVersion > Build.VERSION_CODES.M) 
		{
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.setRequestAgent("android_studio:ad_template").build();
			adView.loadAd(adRequest);
		} 

		else 
		{
			AdView adView01 = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder()
					.addTestDevice("C7A3D07908097CAD9B5214E38D2CF8B7").build();
			adView01.loadAd(request);
		}

	}


	public void slideUpDown(final View view){

		// When the panel is hidden it plays button_up, becomes visible as the animation starts,
		// and at the end shows removeimagescroll and hides the bottom bar.
		if(!isPanelShown()) {
			//Show the panel
			Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.button_up);

			imageScroll.startAnimation(bottomUp);
			bottomUp.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					imageScroll.setVisibility(View.VISIBLE);		

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					removeimagescroll.setVisibility(View.VISIBLE);
					buttonbar.setVisibility(View.GONE);
				}
			});

		} else {
			//Hide the Panel


			Animation bottomdown = AnimationUtils.loadAnimation(this,R.anim.button_down);
			// When the panel is shown it plays button_down. The panel stays visible during the
			// slide and is only hidden in the end callback.
			imageScroll.startAnimation(bottomdown);

			bottomdown.setAnimationListener(new Animation.AnimationListener() {


				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}


				@Override
				public void onAnimationEnd(Animation arg0) {
					// Hides the panel and its close row and brings back the bottom bar, undoing
					// the show branch.
					imageScroll.setVisibility(View.GONE);
					removeimagescroll.setVisibility(View.GONE);
					buttonbar.setVisibility(View.VISIBLE);
				}
			});

		}

	}


	/**********************  STICKER   *************************/

	public void stickerButtonClick(){
		// folder_layout sits inside the folder layout that the sticker button has just added to
		// sticker_data.
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.folder_layout);
		HorizontalScrollView hsv = (HorizontalScrollView)findViewById(R.id.scroll_me);
		// Runs the one-second scroll over the category strip.
		focusOnView(hsv);

		// One sample per category, in the order the switch below maps them: beard, ear and nose,
		// hair, heart, loves.
		Integer[] imageIDs = {
				R.drawable.beard02_result,
				R.drawable.ear01_result,
				R.drawable.hair01,
				R.drawable.heart1,
				R.drawable.loves1
		};

		//Adding sticker icon to layout
		for (int i = 0; i < imageIDs.length; i++) {
			ImageView imageView = new ImageView(this);
			Bitmap decodedByte = BitmapFactory.decodeResource(getResources(), imageIDs[i]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, 100, 100, true));
			imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
			myLayout.addView(imageView);

			/*  for the click position of layout */

			final int finalI = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Each case clears sticker_scroll, inflates that category's layout into it and
					// calls its filler, so one category is shown at a time and picking again does
					// not stack rows.
					switch (finalI) {

					case 0:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						// Inflated unattached and then added, so the filler's findViewById can
						// find its container once it is in the window.
						beardlayout = (LinearLayout) inflater.inflate(R.layout.bow, 
								sticker_scroll, false);
						sticker_scroll.addView(beardlayout);
						beard_paternchange();
						break;

					case 1:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						hatsLayout = (LinearLayout) inflater.inflate(R.layout.hats_layout, 
								sticker_scroll, false);
						sticker_scroll.addView(hatsLayout);
						funnychange();
						break;

					case 2:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						// Hair thumbnails go into R.layout.love, matching hairchange's lookup of
						// love_layout.
						hairlayout = (LinearLayout) inflater.inflate(R.layout.love, 
								sticker_scroll, false);
						sticker_scroll.addView(hairlayout);
						hairchange();
						break;
					case 3:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						heartLayout = (LinearLayout) inflater.inflate(R.layout.heart, 
								sticker_scroll, false);
						sticker_scroll.addView(heartLayout);
						heartchange();
						break;
					case 4:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						// Loves thumbnails go into R.layout.insects, matching lovechange's lookup
						// of insect_layout.
						lovelayout = (LinearLayout) inflater.inflate(R.layout.insects, 
								sticker_scroll, false);
						sticker_scroll.addView(lovelayout);
						lovechange();
						break;

					}
				}
			});
		}

	}


	/**
	 * Shows dlg and resizes the picked image on the UI thread in onPreExecute, then opens
	 * CropActivity for request 111 in onPostExecute.
	 */
	public class ImageConvertTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// The background step does nothing; all the work runs in onPreExecute and
			// onPostExecute on the UI thread.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Intent i = new Intent(Edit_Image.this, CropActivity.class);
			// The extra's key and value are both editImage.
			i.putExtra("editImage","editImage");
			// The 111 result adds EraseActivity's bitmap as a new layer on this screen.
			startActivityForResult(i, 111);		
			// Dismissed only after the crop screen has been launched.
			dlg.dismiss();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dlg.setMessage("Processing Image...");
			// Cannot be cancelled and shows no progress amount while the resize runs.
			dlg.setCancelable(false);
			dlg.setIndeterminate(true);
			dlg.show();	

			ResizeImage rImage = new ResizeImage();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			// The screen width in pixels is the target width for the resize.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			int width = displaymetrics.widthPixels;

			// The resized bitmap goes into the static resizeimage.
			resizeimage = rImage.getBitmap(selectedImagePath, width);

		}

	}


}
