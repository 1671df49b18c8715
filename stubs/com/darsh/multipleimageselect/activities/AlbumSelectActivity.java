// Stand-in for the darsh multiple image select library, which no registry serves: the image files in the
// Pictures and DCIM folders as thumbnails; a tap selects or deselects one (up to the "limit" extra) and
// Done returns the selection as the Parcelable list extra "images". It lists them through the
// esafirm picker stand-in.
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.darsh.multipleimageselect.models.Image;
import com.esafirm.imagepicker.features.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends Activity {
    private final ArrayList<Image> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int limit = getIntent().getIntExtra("limit", 10);
        final List<Image> images = new ArrayList<>();
        // This stub shows every image file under Pictures and DCIM in one flat grid; the darsh
        // library instead reads images from the media store and lists albums first, opening a
        // second screen for the images of one album.
        for (String path : ImagePickerActivity.imagePaths()) {
            images.add(new Image(path));
        }
        final ArrayAdapter<Image> adapter = new ArrayAdapter<Image>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = ImagePickerActivity.thumbnail(getContext(), getItem(position).path);
                view.setAlpha(selected.contains(getItem(position)) ? 0.4f : 1f);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Image image = images.get(position);
                if (!selected.remove(image)) {
                    if (selected.size() < limit) {
                        selected.add(image);
                    } else {
                        Toast.makeText(AlbumSelectActivity.this, "Can not select more than " + limit + " images",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", selected));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(grid);
        setContentView(layout);
    }
}
