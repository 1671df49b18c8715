/*
 * Binds a list of AppSettings to grid cells: each cell shows the item's icon, loaded by Picasso
 * from the getAppiconImage string, and the item's name. A tap on the cell opens the getAppId
 * string as a URI with ACTION_VIEW. Cells are reused through convertView and are inflated only
 * when the grid has none to recycle.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppGridViewAdapter extends ArrayAdapter<AppSettings> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<AppSettings> appGridData;

    public AppGridViewAdapter(Context context, int layoutResourceId, ArrayList<AppSettings> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }

    public void setGridData(ArrayList<AppSettings> appGridData) {
        this.appGridData = appGridData;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context must be an Activity, because its layout inflater is used here; any other
            // Context fails this cast.
            row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
        }
        final AppSettings item = appGridData.get(position);
        Picasso.with(context).load(item.getAppiconImage()).into((ImageView) row.findViewById(R.id.app_icon));
        ((TextView) row.findViewById(R.id.app_name)).setText(item.getAppName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final, so the listener keeps the item of this position. A recycled row
                // gets a new listener on each bind, so a tap never opens the row's previous item.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppId())));
            }
        });
        return row;
    }
}
