package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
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
import android.widget.Toast;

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
import com.telrania.backgroundChanger.view.StickerView;
import com.telrania.backgroundChanger.view.StickerViewAlpha;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.a.b;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.a_2;

/**
 * Editing screen that places the cut-out bitmap from EraseActivity over a chosen background. It
 * lets the user change that bitmap's opacity and add stickers and text. It then captures,
 * watermarks, saves and shares the result.
 */
public class Edit_Image extends Activity implements View.OnClickListener {
    String fieName1;
    ImageView opacity, backgroundimage;
    LinearLayout bg_button;
    public ImageButton done;
    public GridView backGridView;
    LayoutInflater inflater;
    LinearLayout folderLayout;
    LinearLayout textLayout;
    LayoutInflater textInflator;
    int deactiveColor;
    public  ImageButton hide_view;
    private GridView stickerGridView;
    private GridView stickerGridViewCategory;
    int activeColor;
    TextView bg_textv, gal_text, adjust_text, sticker_text, text_text, save_text;
    boolean sticker_set = false;
    private StickerView mCurrentView;
    private StickerViewAlpha mCurrentViewAlpha;
    private ArrayList<View> mViews;
    private ArrayList<View> mViewsAlpha;
    private ProgressDialog dlg;
    private View imageScroll;

    ArrayList<Integer> backData;
    ArrayList<Integer> backThumb;

    Bitmap markedImage, frame1shot_save;
    private a_2 mGPUImage;
    ImageView gallery, stickerbtn, textbtn, compositeImageView, backGround;
    LinearLayout buttonbar, effect_layout, sticker_scroll, sticker_data;
    LinearLayout removeimagescroll;
    ImageButton remove_image_scroll;
    // sticker options


    private StickerViewLayout mainstickerview;
    SeekBar seekBar;
    ImageView share;
    private String TAG = "EditImageActivity";

    // Text Options
    HorizontalScrollView textbuttonscroll;
    SeekBar opacitybar, shadowbar, sizebar;
    Button italic, underline, bold;
    Button txtopacity, shadow, textcolor, textfont, size, addtext, shadowok, opacityok, sizeok;
    LinearLayout sizelayout, shadowlayout, opacitylayout, cancelLayout;
    ImageButton cancelSticker;

    int color = Color.YELLOW;

    private RelativeLayout mContentRootView;
    private TextSticker textsticker;
    String string, string2;
    Typeface typeface, typeface1;

    LinearLayout nonebtn, animalbtn, lovebtn, beachbtn, partybtn, naturebtn;
    private FontProvider fontProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        showAdMob();
        intialisating();

        activeColor = getResources().getColor(R.color.blue);
        deactiveColor = getResources().getColor(R.color.colorSecondaryText);
        dlg = new ProgressDialog(this);

        opacity = (ImageView) findViewById(R.id.opacity);
        backGround = (ImageView) findViewById(R.id.background);
        textbtn = (ImageView) findViewById(R.id.bubble);

        compositeImageView = (ImageView) findViewById(R.id.our_imageview);
        backgroundimage = (ImageView) findViewById(R.id.backgroundimage);
        backgroundimage.setImageResource(R.drawable.backgroundimage11);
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

        // This font asset must ship with the app, since createFromAsset throws during onCreate if
        // it cannot be found.
        typeface1 = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
        bg_textv.setTypeface(typeface1);
        adjust_text.setTypeface(typeface1);
        gal_text.setTypeface(typeface1);
        sticker_text.setTypeface(typeface1);
        text_text.setTypeface(typeface1);
        save_text.setTypeface(typeface1);

        textLayout = (LinearLayout) findViewById(R.id.textLayout);
        textInflator = LayoutInflater.from(this);
        // Same pattern as the sticker folder: the layout is inflated unattached, then added once.
        LinearLayout itemView = (LinearLayout) textInflator.inflate(R.layout.text_activity, textLayout, false);
        textLayout.addView(itemView);


        this.mGPUImage = new a_2(this);

        this.mGPUImage.a(a_2.d.CENTER_INSIDE);
        this.mGPUImage.a((GLSurfaceView) findViewById(R.id.surfaceView));
        stickerGridView = (GridView) findViewById(R.id.stickerGridView);
        stickerGridViewCategory = (GridView) findViewById(R.id.stickerGridViewCategory);
        hide_view = (ImageButton) findViewById(R.id.hide_view);
        this.mViews = new ArrayList<>();
        this.mViewsAlpha = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        // The start value is set before the listener below is attached, so this initial 255 never
        // reaches setPacksAlpha.
        seekBar.setProgress(255);
        // The bitmap left by EraseActivity is placed on the canvas; this runs after mViewsAlpha is
        // created on the line above.
        addStickerViewAlpha(EraseActivity.resultedEraseBitmap);

        backGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttonHighlight numbers follow the tool buttons: 1 background, 2 gallery, 3
                // opacity, 4 sticker, 5 text, 6 save.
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
                // "None" shows the plain backgroundframe0 drawable and closes the category and
                // grid panels.
                backgroundimage.setImageResource(R.drawable.backgroundframe0);
                backGridView.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                bg_button.setVisibility(View.GONE);
            }
        });
        animalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                // backData and backThumb are rebuilt on every tap rather than appended to, and the
                // two lists are kept the same length and order. Entry i of the thumbnails belongs
                // with entry i of the full images.
                backData = new ArrayList<>();
                backData.add(R.drawable.animal01);
                backData.add(R.drawable.animal02);
                backData.add(R.drawable.animal03);
                backData.add(R.drawable.animal04);
                backData.add(R.drawable.animal05);
                backData.add(R.drawable.animal06);
                // The last animal entry is the nature07 image, and the thumbnail list ends with
                // the matching naturethumb07, so the two lists stay aligned.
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
                // Seven beach pairs; an image added to one list needs its thumbnail at the same
                // index in the other.
                backData = new ArrayList<>();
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
                // Six love pairs, kept in matching order across both lists.
                backData = new ArrayList<>();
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
                // Five party pairs, kept in matching order across both lists.
                backData = new ArrayList<>();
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

                // Six nature pairs; nature07 is only offered through the animal list.
                backData = new ArrayList<>();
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
        // hide_view closes every tool panel at once, including itself.
        hide_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
                // The image that is saved and shared is read back from mGPUImage. It replaces the
                // raw layout capture that the save button stored in this same field.
                frame1shot_save = mGPUImage.c();
                // The bitmap is passed to ShareActivity before that activity is started below.
                ShareActivity.bitmapInformation(frame1shot_save, "Background Changer");
                // A random UUID is used as the file name so repeated saves do not overwrite each
                // other.
                fieName1 = UUID.randomUUID().toString();
                saveImage(fieName1, 100, frame1shot_save);
                Toast.makeText(Edit_Image.this, "Save Success", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Edit_Image.this, ShareActivity.class);
                // Request code 24 is the value a result handler must check to recognise the result
                // from the share screen.
                Edit_Image.this.startActivityForResult(intent, 24);
                // 8 is View.GONE; the effect preview is closed once the image has been handed off.
                Edit_Image.this.effect_layout.setVisibility(8);
                mGPUImage.a(Uri.EMPTY);
            }
        });
        cancelSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sticker panels and the cancel row, and brings the main button bar
                // back if it is hidden.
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
                buttonHighlight(3);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                if (imageScroll.getVisibility() == View.VISIBLE) {
                    imageScroll.setVisibility(View.GONE);
                }
                // The opacity bar is the only panel left open here; all the text and sticker
                // panels were hidden above.
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int ProgressApha, boolean b) {

                // Relies on mCurrentViewAlpha being assigned. The bar is only made visible by the
                // opacity button, which can be tapped only after setup has finished.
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
                slideUpDown(imageScroll);
            }
        });


        // captures the edited layout, adds the watermark and hands it to the effect preview
        share = (ImageView) findViewById(R.id.save);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                buttonHighlight(6);
                textbuttonscroll.setVisibility(View.GONE);
                shadowlayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                sizelayout.setVisibility(View.GONE);
                // The sticker layout is locked and edit mode is turned off before the drawing
                // cache is read, so the capture shows the finished state rather than an editing
                // state.
                mainstickerview.setLocked(true);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                mCurrentViewAlpha.setInEdit(false);
                // mCurrentView is only touched once sticker_set is true; until then it may not be
                // assigned.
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
                mContentRootView.setDrawingCacheEnabled(true);
                // A separate bitmap is copied out of the drawing cache here. The cache itself is
                // destroyed at the end of this handler, and the capture has to outlive it.
                frame1shot_save = Bitmap.createBitmap(mContentRootView.getDrawingCache());

                // The watermark is applied to the capture and the result is copied into its own
                // bitmap. frame1shot_save keeps the unmarked capture.
                markedImage = Bitmap.createBitmap(
                        addWatermark(Edit_Image.this.getResources(), frame1shot_save));
                mGPUImage.a(markedImage);
                // The effect preview stays open until the done button hides it again.
                Edit_Image.this.effect_layout.setVisibility(View.VISIBLE);
                mContentRootView.destroyDrawingCache();
            }
        });


        gallery = (ImageView) findViewById(R.id.galbtn);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Online, stickers are loaded by LoadingSticker into the grid. Offline, a local
                // folder layout is shown in sticker_data together with the cancel row.
                if (PixtorUtils.isNetworkAvailable(Edit_Image.this)) {
                    if (imageScroll.getVisibility() == View.VISIBLE) {
                        imageScroll.setVisibility(View.GONE);
                    }
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                    }
                    // The text panel is hidden while the online sticker grid is open, so the two
                    // do not overlap.
                    textLayout.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.VISIBLE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    hide_view.setVisibility(View.VISIBLE);
                    LoadingSticker mSticker = new LoadingSticker(Edit_Image.this);
                    mSticker.getDetail(stickerGridView, stickerGridViewCategory, hide_view);

                } else {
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
                    // Old contents are removed before inflating, so repeated taps while offline do
                    // not stack several folder layouts.
                    sticker_data.removeAllViews();
                    inflater = LayoutInflater.from(Edit_Image.this);
                    // Inflated with attachToRoot false so the layout params come from
                    // sticker_data, then added once explicitly. Passing true as well as calling
                    // addView would throw, since the view would already have a parent.
                    folderLayout = (LinearLayout) inflater.inflate(R.layout.folder, sticker_data, false);
                    sticker_data.addView(folderLayout);
                    stickerButtonClick();
                }
            }
        });

        textbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonHighlight(5);
                stickerGridView.setVisibility(View.GONE);
                stickerGridViewCategory.setVisibility(View.GONE);
                hide_view.setVisibility(View.GONE);
                if (imageScroll.getVisibility() == View.VISIBLE) {
                    imageScroll.setVisibility(View.GONE);
                }
                if (seekBar.getVisibility() == View.VISIBLE) {
                    seekBar.setVisibility(View.GONE);
                }
                if (textbuttonscroll.getVisibility() == View.GONE) {
                    textbuttonscroll.setVisibility(View.VISIBLE);
                }
            }
        });
        mainstickerview = (StickerViewLayout) findViewById(R.id.mainstickerview);
        // The click handlers registered above already use these panels. That works only because
        // handlers run after onCreate returns, so every view a handler touches must be looked up
        // before this method ends.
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
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(android.support.v4.content.a_2.getDrawable(this,
                R.drawable.icon_delete),
                1);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(android.support.v4.content.a_2.getDrawable(this,
                R.drawable.icon_resize),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(android.support.v4.content.a_2.getDrawable(this,
                R.drawable.icon_flip_horizontal),
                0);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon heartIcon = new BitmapStickerIcon(android.support.v4.content.a_2.getDrawable(this,
                R.drawable.icon_flip_vertical),
                2);
        heartIcon.setIconEvent(new FlipVerticallyEvent());
        mainstickerview.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, heartIcon));
        // Unlocked so stickers can be moved while editing; the save button locks the layout again
        // before capturing.
        mainstickerview.setLocked(false);
        mainstickerview.setConstrained(true);
        // A default text sticker is prepared here but never added to the layout. Stickers reach
        // the layout only through the add button.
        textsticker = new TextSticker(this);

        textsticker.setDrawable(android.support.v4.content.a_2.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textsticker.setText("Hello, world!");
        textsticker.setTextColor(Color.BLACK);
        textsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textsticker.resizeText();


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

                // Only text stickers open the edit dialog; double-tapping any other sticker only
                // logs.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    LayoutInflater li = LayoutInflater.from(Edit_Image.this);
                    View promptsView = li.inflate(R.layout.custom_dailog, null);
                    // The edit field is prefilled with the sticker's existing text, so confirming
                    // without changes keeps the text as it was.
                    string2 = ((TextSticker) mainstickerview.getCurrentSticker()).getText();
                    final android.support.v7.app.a_2.a_3 alertDialogBuilder = new android.support.v7.app.a_2.a_3(
                            Edit_Image.this);
                    // use the custom dialog layout as the builder's view
                    alertDialogBuilder.b(promptsView);
                    final EditText userInputDialogEditText = (EditText) promptsView
                            .findViewById(R.id.dialogEditText);
                    userInputDialogEditText.setText(string2);
                    userInputDialogEditText.requestFocus();
                    // set dialog buttons
                    alertDialogBuilder.a(false)
                            .a("Update Text",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            textsticker = new TextSticker(getApplicationContext());
                                            // The new text replaces the current sticker's text,
                                            // and resizeText runs after it so the box fits the new
                                            // text before the layout is redrawn.
                                            string = userInputDialogEditText.getText().toString();
                                            if (string != null) {
                                                ((TextSticker) mainstickerview.getCurrentSticker()).setText("" + string);
                                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                                mainstickerview.invalidate();
                                                float h = textsticker.getHeight();
                                                System.out.println("height of sticker " + h);
                                            }
                                        }
                                    })
                            .b("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            dialog.cancel();
                                        }
                                    });
                    // create alert dialog
                    android.support.v7.app.a_2 alertDialog = alertDialogBuilder.b();
                    // show it
                    alertDialog.show();
                }
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerNotClicked() {
                // Tapping outside any sticker redraws the layout when the current sticker is text.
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
                TextSticker sticker = new TextSticker(Edit_Image.this);
                sticker.setText("Hello, world!");
                sticker.setDrawable(android.support.v4.content.a_2.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();
                // Each tap adds a new, separate text sticker and keeps the existing ones.
                mainstickerview.addSticker(sticker);
                Toast.makeText(Edit_Image.this, "Double tap sticker to edit text", Toast.LENGTH_LONG).show();
            }
        });
        italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style buttons act only on the selected sticker, and only when it is a
                // TextSticker; otherwise they show a hint. invalidate is needed for the change to
                // be drawn.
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

                    final List<String> fonts = fontProvider.getFontNames();
                    FontsAdapter fontAdapter = new FontsAdapter(Edit_Image.this, fonts, fontProvider);
                    new android.support.v7.app.a_2.a_3(Edit_Image.this).a("SELECT FONT").a(fontAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            if (textsticker instanceof TextSticker) {
                                // The font name plus ".ttf" has to match an asset file name
                                // exactly; createFromAsset throws if the asset is missing.
                                String file = fonts.get(position) + ".ttf";
                                Typeface typeface = Typeface.createFromAsset(getAssets(), file);
                                ((TextSticker) mainstickerview.getCurrentSticker()).setTypeface(typeface);
                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                mainstickerview.invalidate();
                            }
                        }
                    }).c();

                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shadow, opacity and size panels exclude each other: opening one hides the
                // other two.
                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                    shadowlayout.setVisibility(View.VISIBLE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // OK only hides the panel; the shadow value was already applied while the bar moved.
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
        // OK only hides the panel; opacity was already applied while the bar moved.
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
        // OK only hides the panel; the size was already applied while the bar moved.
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
                    b.a(Edit_Image.this)
                            .a("select color")
                            .a(Color.WHITE)
                            .a(ColorPickerView.a_2.CIRCLE)
                            .b(8)
                            .a("ok", new com.flask.colorpicker.a.a_2() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // Checked again when OK is pressed, because the current
                                    // sticker is read at that moment, not when the dialog opened.
                                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                                        ((TextSticker) mainstickerview.getCurrentSticker()).setTextColor(selectedColor);
                                        mainstickerview.invalidate();
                                    }
                                }
                            })
                            .a("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .d()
                            .show();

                } else {
                    Toast.makeText(Edit_Image.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts the text opacity bar at 255. It is set before the listener is attached, so
        // nothing is applied to a sticker until the user moves the bar.
        opacitybar.setProgress(255);
        opacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

}
