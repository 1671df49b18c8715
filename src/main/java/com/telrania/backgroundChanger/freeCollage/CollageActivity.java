/*
 * Builds a collage screen in code. A white content area holds one StickerView for each bitmap in
 * MainActivity.tempBitmap; two sticker grids and a close button lie over it in a FrameLayout, and
 * a bar below holds the Sticker and Save buttons. Only one sticker is in edit at a time, and
 * mCurrentView tracks it. Save draws the content area into a bitmap and hands it, with a folder
 * name, to ShareActivity before starting that activity.
 */
package com.telrania.backgroundChanger.freeCollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrania.backgroundChanger.MainActivity;
import com.telrania.backgroundChanger.ShareActivity;
import com.telrania.backgroundChanger.serverStickerLoading.LoadingSticker;
import com.telrania.backgroundChanger.view.StickerView;

/**
 * Free collage: the images picked on the start screen as movable stickers, server stickers on
 * top, and the whole canvas handed on to ShareActivity.
 */
public class CollageActivity extends Activity {

    RelativeLayout mContentRootView;
    /**
     * The sticker in edit, or null before any sticker is added; setCurrentEdit keeps it the only
     * sticker in edit.
     */
    StickerView mCurrentView;
    GridView stickerGridView, stickerGridViewCategory;
    ImageButton hide_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(this);
        mContentRootView = new RelativeLayout(this);
        mContentRootView.setBackgroundColor(Color.WHITE);
        frame.addView(mContentRootView);
        stickerGridView = new GridView(this);
        stickerGridViewCategory = new GridView(this);
        stickerGridView.setNumColumns(3);
        stickerGridViewCategory.setNumColumns(3);
        stickerGridView.setBackgroundColor(Color.DKGRAY);
        stickerGridViewCategory.setBackgroundColor(Color.DKGRAY);
        hide_view = new ImageButton(this);
        frame.addView(stickerGridView);
        frame.addView(stickerGridViewCategory);
        // Later children of a FrameLayout draw on top, so the grids cover the collage and the 120
        // by 120 pixel button sits over both at the top left.
        frame.addView(hide_view, new FrameLayout.LayoutParams(120, 120));
        hide_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideStickerGrids();
            }
        });
        // All three overlays start hidden until the Sticker button shows them.
        hideStickerGrids();
        // A height of 0 with weight 1 gives the frame all the height above the button bar.
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttonbar = new LinearLayout(this);
        Button sticker = new Button(this);
        sticker.setText("Sticker");
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerGridView.setVisibility(View.VISIBLE);
                hide_view.setVisibility(View.VISIBLE);
                // Only the first grid and the close button are made visible here; the category
                // grid keeps its current visibility. Both grids and the button are passed to a
                // LoadingSticker made with this activity.
                new LoadingSticker(CollageActivity.this).getDetail(stickerGridView, stickerGridViewCategory, hide_view);
            }
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCollage();
            }
        });
        buttonbar.addView(sticker);
        buttonbar.addView(save);
        root.addView(buttonbar);
        setContentView(root);

        // The picked bitmaps are added in list order, so each new one goes on top and the last one
        // ends up in edit.
        for (Bitmap bitmap : MainActivity.tempBitmap) {
            addStickerViewBitmap(bitmap);
        }
    }

    void hideStickerGrids() {
        stickerGridView.setVisibility(View.GONE);
        stickerGridViewCategory.setVisibility(View.GONE);
        hide_view.setVisibility(View.GONE);
    }

    public void addStickerViewBitmap(Bitmap b) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(b);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                setCurrentEdit(stickerView);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves this sticker's view to the end of the children, so it draws over the
                // others.
                stickerView.bringToFront();
            }
        });
        // Each sticker view fills the whole content area.
        mContentRootView.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setCurrentEdit(stickerView);
    }

    void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    void saveCollage() {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        // Needs a laid-out content area, because Bitmap.createBitmap throws on a zero width or
        // height. At 4 bytes a pixel, a 1080 by 1500 area takes about 6.5 MB.
        Bitmap capture = Bitmap.createBitmap(mContentRootView.getWidth(), mContentRootView.getHeight(), Bitmap.Config.ARGB_8888);
        mContentRootView.draw(new Canvas(capture));
        // The folder name becomes the directory that ShareActivity writes to under external
        // storage.
        ShareActivity.bitmapInformation(capture, ".Blend Collage");
        startActivity(new Intent(this, ShareActivity.class));
    }
}
