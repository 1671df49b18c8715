/*
 * Shows a grid of sticker bitmaps that are already loaded; a tap hands the tapped bitmap to the
 * hosting screen and hides the sticker panel. getView reuses rows through ViewHolder and binds
 * each bitmap. Its click listener checks whether the context is an Edit_Image or a CollageActivity
 * and calls that screen's addStickerViewBitmap. setGridData must run before any click, because it
 * supplies the list, the grid and the button that the listener uses.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telrania.backgroundChanger.Edit_Image;
import com.telrania.backgroundChanger.R;
import com.telrania.backgroundChanger.freeCollage.CollageActivity;

import java.util.ArrayList;

public class StickerGridAdapter extends ArrayAdapter<Bitmap> {

    private Context context;
    private int layoutResourceId;

    /**
     * Replaced by setGridData; getCount and getView read this field, not the list held by the
     * ArrayAdapter superclass.
     */
    private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();
    /**
     * Set only by setGridData; every sticker click hides this button and subGridView.
     */
    ImageButton hideButton;
    GridView subGridView;

    public StickerGridAdapter(Context context, int layoutResourceId, ArrayList<Bitmap> appGridData) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The cast means the adapter must be built with an Activity as its context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
            // Stored on the row so that a reused row skips the findViewById lookup.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.appIcon.setImageBitmap(appGridData.get(position));
        // A new listener is set on each bind, so a reused row always reports the position it
        // currently shows.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two separate checks: a context of neither type gets no sticker, but the panel is
                // still hidden.
                if (context instanceof Edit_Image) {
                    ((Edit_Image)context).addStickerViewBitmap(appGridData.get(position));
                }
                if (context instanceof CollageActivity) {
                    ((CollageActivity)context).addStickerViewBitmap(appGridData.get(position));
                }
                subGridView.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
            }
        });
        return row;
    }

    /**
     * notifyDataSetChanged makes the grid redraw against the new list and its new size.
     */
    public void setGridData(ArrayList<Bitmap> appGridData, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.subGridView = subGridView;
        this.hideButton=hideButton;
        notifyDataSetChanged();
    }

    static class ViewHolder {

        ImageView appIcon;
    }
}
