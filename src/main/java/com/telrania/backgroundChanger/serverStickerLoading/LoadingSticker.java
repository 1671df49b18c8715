/*
 * Loads the sticker category list in two asynchronous steps. getDetail queries the "AppXML" class
 * in Parse for the row with refCode 201 and reads the URL of its hosted JSON file.
 * makeJsonObjectRequest then fetches that file through the app's Volley queue and turns each entry
 * of "categories" into a StickerCategoryPojo. settingAdapterCategory binds the list to the
 * category grid. The two grids and the button are only passed through to StrickerGridViewAdapter.
 * stickerGridDataCategory is appended to and never cleared, so repeated loads on one instance add
 * to the same list.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.content.Context;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.backgroundChanger.BackgroundChangerApplication;
import com.telrania.backgroundChanger.R;
import com.telrania.backgroundChanger.PixtorUtils;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadingSticker
{
    String TAG = "LOADING STICKERS";
    Context context;
    String urlJsonObj;
    ArrayList<StickerCategoryPojo> stickerGridDataCategory=new ArrayList<StickerCategoryPojo>();


    public LoadingSticker(Context pcontext)
    {
        this.context = pcontext;
    }

    /**
     * selectKeys limits the fetched columns to the two that are logged. When the query reports an
     * error, nothing happens. When there is no network, no request is made and no message is
     * shown.
     */
    public void getDetail(final GridView stickerGrid, final GridView subGrid, final ImageButton hideButton)
    {
        final ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", 201);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject object, ParseException e) {
                if (e == null) {
                    System.out.println("json" + object.get("jsonFile"));
                    System.out.println("changetag" + object.get("jsonChangeTag"));
                    try {
                        ParseFile fileObject = (ParseFile) object.get("jsonFile");
                        urlJsonObj = fileObject.getUrl();
                        System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
                        if(PixtorUtils.isNetworkAvailable(context))
                        {
                            makeJsonObjectRequest(urlJsonObj,stickerGrid,subGrid,hideButton);
                        }
                    } catch (IllegalStateException s) {
                        // An IllegalStateException while reading the file object shows this short
                        // toast, and no request follows.
                        Toast toast = Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }
            }

        });
    }
    //com.android.volley.toolbox.JsonObjectRequest class to request (parse) a json response from the provided URL.
    public void makeJsonObjectRequest(String Url,final GridView stickerGrid,final GridView subGrid,final ImageButton hideButton)
    {
        // Making json object request

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,Url,(JSONObject) null,
                new Response.Listener<JSONObject>()
                {

                    // Volley delivers this on the main thread, which lets the adapter and toasts
                    // be set here. The response must contain an "imageUrl" string and a
                    // "categories" array, or the catch below runs. Category keys that are missing
                    // leave those pojo fields unset.
                    public void onResponse(JSONObject response)
                    {

                        Log.d(TAG, response.toString());
                        try {
                            String iconUrl = response.getString("imageUrl");
                            // getString on an array returns its JSON text. The value is used only
                            // for the log line below.
                            String categories = response.getString("categories");
                            System.out.println("ICONURLLLL"+iconUrl);
                            System.out.println("APPURLLLL"+categories);

                            JSONArray jsonArray = response.getJSONArray("categories");

                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                StickerCategoryPojo item = new StickerCategoryPojo();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                if (jsonObject.has("name"))
                                {
                                    item.setName(jsonObject.getString("name"));
                                }

                                if (jsonObject.has("version"))
                                {
                                    item.setVersion(jsonObject.getString("version"));
                                }

                                if (jsonObject.has("image"))
                                {
                                    // The category image is a relative name joined to the base
                                    // URL. For example, imageUrl "a/" and image "b.png" give
                                    // "a/b.png".
                                    item.setImage(iconUrl + jsonObject.getString("image"));
                                }

                                if (jsonObject.has("packageId"))
                                {
                                    item.setPackageId(jsonObject.getString("packageId"));
                                }

                                if (jsonObject.has("id"))
                                {
                                    item.setId(jsonObject.getString("id"));
                                }

                                stickerGridDataCategory.add(item);

                                System.out.println("LISTTTTAPPSETTING"+stickerGridDataCategory);
                            }

                            // The adapter is bound only when at least one category was parsed.
                            // Otherwise the grid keeps its previous adapter.
                            if (stickerGridDataCategory.size() != 0)
                            {
                                settingAdapterCategory(stickerGridDataCategory, stickerGrid, subGrid, hideButton);
                            }

                        } catch (Exception t)
                        {
                            t.printStackTrace();
                            Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener()
        {

            // Network and HTTP failures are ignored, so the grid is left as it was.
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Adding request to request queue
        BackgroundChangerApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * The passed list becomes the field, and a new adapter is built on it. setGridData also
     * receives the sub grid and the close button.
     */
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> stickerGridData, GridView stickerGrid, GridView subGrid, ImageButton subGridCross)
    {
        this.stickerGridDataCategory=stickerGridData;
        StrickerGridViewAdapter adapter = new StrickerGridViewAdapter(context, R.layout.category_sticker_layout,this.stickerGridDataCategory);
        adapter.setGridData(this.stickerGridDataCategory, stickerGrid, subGrid, subGridCross);
        stickerGrid.setAdapter(adapter);
    }


}
