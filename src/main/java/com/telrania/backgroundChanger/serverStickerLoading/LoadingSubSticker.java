/*
 * Loads the stickers of one category in two asynchronous steps. loadSubCategory queries the Parse
 * "AppXML" row whose refCode matches the argument and reads the URL of its jsonFile.
 * makeJsonRequestSubCategory then fetches that JSON through the app's Volley queue and builds a
 * SubBannerPojo for each entry of "stickers". settingAdapterSubSticker binds them to the sub grid.
 * The grid and button are passed through the callbacks to StickerSubGridAdapter.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.content.Context;
import android.graphics.Bitmap;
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
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingSubSticker
{
    Context context;
    String urlJson;
    ArrayList<SubBannerPojo> subbannerGridData = new ArrayList<SubBannerPojo>();
    String TAG = "SUB CATAEGORY";
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    String[] fileNames;

    public LoadingSubSticker(Context pcontext)
    {
        this.context = pcontext;
    }

    /**
     * The response needs an "imageUrl" string and a "stickers" array. Sticker keys that are
     * missing leave those pojo fields unset. A malformed response raises JSONException and shows
     * its message in a long toast.
     */
    private void makeJsonRequestSubCategory(String url, final GridView subGrid, final ImageButton hideButton)
    {
        // Making json object request

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                new Response.Listener<JSONObject>() {

                    public void onResponse(JSONObject response) {

                        Log.d(TAG, response.toString());

                        try {
                            String iconUrl = response.getString("imageUrl");
                            // Read as text only for logging. The array itself is parsed on the
                            // next lines.
                            String stickers = response.getString("stickers");
                            System.out.println("ICONURLLLL" + iconUrl);
                            System.out.println("APPURLLLL" + stickers);
                            JSONArray jsonArray = response.getJSONArray("stickers");
                            // Each response starts a new list, so a second category replaces the
                            // first one's stickers.
                            subbannerGridData = new ArrayList<SubBannerPojo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SubBannerPojo item = new SubBannerPojo();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                if (jsonObject.has("name")) {
                                    item.setName(jsonObject.getString("name"));
                                }
                                if (jsonObject.has("changeTag")) {
                                    item.setChangeTag(jsonObject.getString("changeTag"));
                                }
                                if (jsonObject.has("image")) {
                                    // The image name is appended to the base URL unchanged. For
                                    // example, imageUrl "a/" and image "s1.png" give "a/s1.png".
                                    item.setImage(iconUrl + jsonObject.getString("image"));
                                }
                                if (jsonObject.has("productId")) {
                                    item.setProductId(jsonObject.getString("productId"));
                                }

                                subbannerGridData.add(item);

                            }
                            // Called even when the array is empty, so an empty category clears the
                            // grid.
                            settingAdapterSubSticker(subbannerGridData,subGrid,hideButton);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener()
        {

            // Volley errors are ignored, and the grid keeps whatever adapter it had.
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Adding request to request queue
        BackgroundChangerApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * refCode picks the AppXML row, so each category supplies its own code. Only the first
     * matching row is used.
     */
    public void loadSubCategory(final GridView subGrid, final ImageButton hideButton,int refCode)
    {
        final ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", refCode);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject object, ParseException e)
            {
                try {
                    // When the query reports an error, such as no matching row, nothing is shown
                    // and no request is made.
                    if (e == null)
                    {
                        System.out.println("XML FILE:" + object.get("jsonFile"));
                        System.out.println("changeTag:" + object.get("jsonChangeTag"));
                        try
                        {
                            // If this fails, nothing is requested.
                            ParseFile fileObject = (ParseFile) object.get("jsonFile");
                            urlJson = fileObject.getUrl();
                        } catch (Exception ex) {
                            Toast toast = Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        System.out.println("PARSEOBJECTURLLL" + urlJson);
                        // Without a network connection no request is sent and the user gets no
                        // message.
                        if (PixtorUtils.isNetworkAvailable(context))
                        {
                            makeJsonRequestSubCategory(urlJson,subGrid,hideButton);
                        }
                    }
                } catch(Exception ex)
                {
                    // Any other exception in the callback is only printed and is not shown to the
                    // user.
                    ex.printStackTrace();
                }

            }
        });
    }

        /**
         * Stores the list in the field, builds a new adapter on it and hands the grid and hide
         * button to setGridData before binding.
         */
        public void settingAdapterSubSticker(ArrayList<SubBannerPojo> subbannerGridData, GridView subGrid, ImageButton hideButton)
        {
            this.subbannerGridData=subbannerGridData;
            StickerSubGridAdapter adapter = new StickerSubGridAdapter(context, R.layout.sub_banner_row_layout,this.subbannerGridData);
            adapter.setGridData(this.subbannerGridData,subGrid, hideButton);
            subGrid.setAdapter(adapter);
        }

    }
