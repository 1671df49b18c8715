/*
 * Shows a grid of drawable resource ids, one ImageView per cell, and hands the tapped id to the
 * hosting Edit_Image screen through setBackgroundimage. Rows are recycled through convertView.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class BackgroundImageAdapter extends ArrayAdapter<Integer> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<Integer> images;

    public BackgroundImageAdapter(Context context, int layoutResourceId, ArrayList<Integer> images) {
        super(context, layoutResourceId, images);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.images = images;
    }

    public void setGridData(ArrayList<Integer> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context must be an Activity for its inflater here, and an Edit_Image for the
            // click below, or the casts throw ClassCastException.
            row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
        }
        // Each value is a drawable resource id; it is set straight on the image and kept final so
        // the listener can use it.
        final int image = images.get(position);
        ImageView imageView = (ImageView) row.findViewById(R.id.back_image);
        imageView.setImageResource(image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Edit_Image) context).setBackgroundimage(image);
            }
        });
        return row;
    }
}
