/*
 * Runs the app's start screen: it loads ads and a grid of other apps, and routes a photo from the
 * camera or gallery, or several gallery photos for a collage, to the next screen. A chosen photo's
 * path lands in the static selectedImagePath, then ImageConvertTask resizes it into the static
 * resizeimage under a progress dialog and opens CropActivity. onActivityResult is the hub where
 * every returning request code (camera, single picker, multi-select, crop, collage) is dispatched.
 * Collage pictures are resized into the static tempBitmap list before CollageActivity starts. The
 * app grid comes from a Parse lookup that yields a JSON file URL, which is fetched through Volley
 * and handed to settingAdapter.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.telrania.backgroundChanger.freeCollage.CollageActivity;
import com.telrania.backgroundChanger.utils.ResizeImage;
import com.telrania.backgroundChanger.view.CircleImageView;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity listens to animations only so that the slideRight animation on slide_left can
 * restart itself after a pause in onAnimationEnd.
 */
public class MainActivity extends Activity implements Animation.AnimationListener{


    /**
     * Set to true when a camera capture comes back with a usable output Uri; it is never reset to
     * false here.
     */
    public static boolean cameraresult=false;

    /**
     * Target size filled in by getAspectRatio and read by getResizedOriginalBitmap, so
     * getAspectRatio must run first for the same path.
     */
    static int imagwidth, imageheight;

    /**
     * Holds one resized bitmap per image picked for a collage, in selection order.
     * onActivityResult replaces it with a new empty list on every result, including when the
     * collage screen returns.
     */
    public static ArrayList<Bitmap> tempBitmap;
    /**
     * Rotation in degrees applied by getResizedOriginalBitmap after scaling; getImageOrientation
     * yields the matching value from the photo's EXIF data.
     */
    public static float orientation;
    static Bitmap resizeimage = null;
    public static String selectedImagePath, imagePath;
    /**
     * Where the camera app is told to write its photo. It is a content Uri when set by
     * captureImage and a file Uri when set by previewCamera, and onActivityResult reads it back.
     */
    public static Uri outputFileUri = null;
    Bitmap original = null;
    public static Bitmap imageEffect_one = null;
    int currentapiVersion = Build.VERSION.SDK_INT;
    Uri uri;
    File imageFile;
    int PERMISSION_ALL = 1;
    String shareImageFileName;
    /**
     * Runtime permissions checked together in onCreate; if any one is missing, all of them are
     * requested with PERMISSION_ALL.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Request code for CropActivity; any result under this code makes this activity finish.
     */
    private static final int RESULT_LOAD_IMG = 1;
    public static final String TAG = "StartActivity";
    Animation slideLeft, slideRight;
    TextView slide_left, slide_right;


    CircleImageView cam;
    CircleImageView gal;
    Button start;

    float roatation;
    public ArrayList<AppSettings> appGridData;
    private GridView iconGridView;
    MoPubInterstitial mInterstitial;
    RelativeLayout adLayout;
    MoPubNative moPubNative;
    LayoutInflater inflater;
    RelativeLayout nativeOuterView;
    LinearLayout web_layout;

    /**
     * Request code for the single-image picker opened by previewGallery.
     */
    private static final int REQUEST_CODE_PICKER = 2002;

    private Timer buttonAnimation;
    private LinearLayout nativeAdContainer;
    private AdChoicesView adChoicesView;
    public int screenWidth, screenHeight;
    private InterstitialAd mInterstitialAd;
    private ProgressDialog dlg;
    Animation cameraMoveAnimation, galleryMoveAnimation, scale;
    ImageView flashimage;
    private AppGridViewAdapter appGridViewAdapter;
    /**
     * Kept as a field so the ad listeners and ad constructors can reach the activity as a Context.
     */
    private Context context = this;

    private NativeAd nativeAd;
    private LinearLayout adView;
    private InterstitialAd interstitialAd;
    private static final int CAMERA_PIC_REQUEST = 2;
    LinearLayout prev_layout;
    Uri resultUri = null;
    /**
     * Flags set by getAspectRatio: land is 1 for images wider than tall, port is 1 otherwise, and
     * both are cleared first.
     */
    int land = 0, port = 0;

    /**
     * Resolves a picked image Uri to a file path. When the resolver returns no cursor, the Uri's
     * own path is used; otherwise the DATA column of the first row is read and the cursor is
     * closed.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }
    //load more app

    private String urlJsonObj;
    /**
     * Bound as a click handler through its View parameter. It opens a fixed store listing only
     * when PixtorUtils reports a network; otherwise it shows a toast and does nothing else.
     */
    public void launchurl(View view){

        if (PixtorUtils.isNetworkAvailable(this)){

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telrania.macho&hl=en")));

        }else {
            Toast.makeText(this, " Plz Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks Parse in the background for the first AppXML row whose refCode is 535, fetching only
     * the jsonFile and jsonChangeTag keys. The stored file's URL is passed to
     * makeJsonObjectRequest, which fills the app grid.
     */
    public void loadMoreApp(){
        try {

            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 535);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {
                    // A null exception means a row was found; any query failure, including no
                    // matching row, shows the connection toast.
                    if (e == null) {
                        try {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));

                            try {
                                // If jsonFile is missing or not a ParseFile, the toast is shown
                                // and urlJsonObj keeps its earlier value, and the request below is
                                // still made with it.
                                ParseFile file = (ParseFile) object.get("jsonFile");
                                urlJsonObj = file.getUrl();
                            } catch (Exception e1) {
                                Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                            }
                            System.out.println("PARSEOBJECTURLLL"+urlJsonObj);
                            makeJsonObjectRequest(urlJsonObj);

                        }
                        catch (IllegalStateException e1){
                            Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(MainActivity.this,"Exception in Connection",Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }
        catch (Exception e){
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Fetches the promo JSON from url and turns each promoAds entry into an AppSettings row for
     * the grid. The response must carry iconUrl, appUrl and a promoAds array whose items have
     * name, icon and appId; a missing key ends parsing with a toast, and rows added before that
     * stay in appGridData.
     */
    private void makeJsonObjectRequest(String url) {
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url ,(JSONObject) null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        try {

                            String iconUrl =response.getString("iconUrl");
                            String appUrl = response.getString("appUrl");

                            System.out.println("ICONURLLLL"+iconUrl);
                            System.out.println("APPURLLLL"+appUrl);

                            // Rows are appended to appGridData without clearing it, so a second
                            // successful load adds the same apps again.
                            JSONArray promoAdArray = response.getJSONArray("promoAds");
                            for (int j = 0; j < promoAdArray.length(); j++) {
                                AppSettings appSettings = new AppSettings();

                                JSONObject appJSONObj = promoAdArray.getJSONObject(j);
                                String appName = appJSONObj.getString("name");
                                String iconImage = appJSONObj.getString("icon");
                                String appId = appJSONObj.getString("appId");

                                // Entries for this app's own package are skipped, so the grid
                                // lists only other apps.
                                if(!appId.equals("com.telrania.backgroundChanger")){
                                    appSettings.setAppName(appName);
                                    // The stored values are plain string joins: an iconUrl of
                                    // "base/" and an icon of "a.png" give "base/a.png", and the
                                    // app id is joined to appUrl in the same way.
                                    appSettings.setAppiconImage(iconUrl+iconImage);
                                    appSettings.setAppId(appUrl+appId);

                                    appGridData.add(appSettings);
                                }

                                System.out.println("NAMEEEEE"+appName);
                                System.out.println("ICONNNNN"+iconImage);
                                System.out.println("APPIDDDD"+appId);
                                System.out.println("LISTTTTAPPSETTING"+appGridData);

                            }

                            // The grid adapter is rebuilt once, after the whole array has been
                            // read, rather than per entry.
                            runOnUiThread(new Runnable() {
                                public void run() {

                                    settingAdapter(appGridData);

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only log and show the error message; the grid is left
                // as it was.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });

        // The request runs on the queue kept by the application singleton, and the listeners above
        // fire when it completes.
        BackgroundChangerApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    //share image method
    public boolean SaveImage(String collageName, int quality, Bitmap collageImage) {
        // Writes the bitmap as a JPEG named collageName into a ".Blend Collage" folder on external
        // storage, creating the folder if needed, and records the path in shareImageFileName and
        // the Uri in uri. The result is false only when opening or writing the file throws an
        // IOException.
        String sdCard = Environment.getExternalStorageDirectory().toString();
        File localFile = new File(sdCard + "/" + ".Blend Collage" + "/");
        localFile.mkdirs();

        try {
            String mPath;

            FileOutputStream fileOutputStream = null;
            mPath = sdCard + "/" + ".Blend Collage" + "/" + collageName + ".jpg";
            shareImageFileName = mPath;
            imageFile = new File(localFile, collageName + ".jpg");
            uri = Uri.fromFile(imageFile);
            fileOutputStream = new FileOutputStream(imageFile);

            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            try {
                // A null bitmap raises a NullPointerException that is swallowed here, so the
                // stream is still closed and the method still returns true for an empty file.
                collageImage.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();

            } catch (NullPointerException ne) {
            }
            bos.close();
            // Asks the media scanner to index the new file so it shows up in galleries; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(MainActivity.this,
                    new String[]{imageFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

        } catch (FileNotFoundException ne) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return true;
    }


    //capture image method
    private void captureImage() {
        // Takes a photo through a content Uri, the path used from Android N on, because file Uris
        // can no longer be handed to other apps there. An empty JPEG row is inserted into
        // MediaStore first and the camera app writes into it.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            outputFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

            // The camera app needs these grants to write into the inserted row.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        } else {
            // Reached when no installed app handles image capture.
            Toast.makeText(this, getString(R.string.error_no_camera), Toast.LENGTH_LONG).show();
        }
    }

    //to get the scaled size of an image, longest side fitted to 500
    private void getAspectRatio(String path) {
        // Fits the longer side to 500 while keeping the ratio, reading only the image bounds. A
        // 4000x3000 photo gives ratio 1.333, so land is 1, width 500 and height 375; a 3000x4000
        // photo gives ratio 0.75, so port is 1, width 375 and height 500. A square image counts as
        // portrait.
        float width = 500f;
        land = 0;
        port = 0;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        float ratio = (float) option.outWidth / option.outHeight;
        float height;
        if (ratio > 1f) {
            land = 1;
            height = 500f / ratio;
        } else {
            port = 1;
            width = ratio * 500f;
            height = 500f;
        }
        imagwidth = (int) width;
        imageheight = (int) height;
    }

    // resize bitmap
    private Bitmap getResizedOriginalBitmap(String selectedImagePath) {
        // Decodes the file in two passes: first bounds only, then pixels with a power-of-two
        // sample size, and finally scales to exactly imagwidth by imageheight and rotates by
        // orientation. Any IOException makes it return null.
        BitmapFactory.Options option = null;
        Bitmap bitmap = null;
        try {
            int inSampleSize = 1;

            option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            FileInputStream bounds = new FileInputStream(selectedImagePath);
            BitmapFactory.decodeStream(bounds, null, option);
            bounds.close();

            int srcWidth = option.outWidth;
            int srcHeight = option.outHeight;

            int dstWidth = imagwidth;
            int dstHeight = imageheight;
            // Halves while half the width still exceeds the target. For 4000x3000 and a 500x375
            // target: 2000>500 gives 2000x1500 with sample 2, 1000>500 gives 1000x750 with sample
            // 4, and 500>500 stops. The matrix then scales by 0.5 on both axes.
            while (srcWidth / 2 > dstWidth) {
                srcWidth /= 2;
                srcHeight /= 2;
                inSampleSize *= 2;
            }

            option.inJustDecodeBounds = false;
            option.inDither = false;
            option.inSampleSize = inSampleSize;
            option.inScaled = false;
            // Full 32-bit color with no density scaling, so the decoded size follows only
            // inSampleSize.
            option.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(selectedImagePath);
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(in, null, option);
            in.close();

            Matrix matrix = new Matrix();
            float scaleWidth = ((float) dstWidth) / srcWidth;
            float scaleHeight = ((float) dstHeight) / srcHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            // Rotation is added after the scale, so the target size applies before the photo is
            // turned.
            matrix.postRotate(orientation);

            // Keeps the result in the original field as well as returning it.
            original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(),
                    sampledSrcBitmap.getHeight(), matrix, true);

            bitmap = original;
        } catch (IOException e) {

        }
        return bitmap;
    }


    //to check Api Version for Runtime Permission Check
    public static boolean hasPermissions(Context context, String... PERMISSIONS) {
        //in case your target API is 23, and a lower device is connected, it does not need permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && PERMISSIONS != null) {
            // Below Android M, or with a null context or list, this returns true without checking;
            // otherwise the first permission not granted returns false.
            for (String permission : PERMISSIONS) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    //to Get orientation of Image
    private float getImageOrientation(String path) {
        // Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees and also stores it in
        // roatation. Other tag values, a missing tag or a read failure all yield 0.
        try {
            roatation = 0;
            ExifInterface exifReader = new ExifInterface(path);
            int orientation = exifReader.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                roatation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                roatation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                roatation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return roatation;
    }

    //method to perform animation on GridView
    private static LayoutAnimationController getLayoutAnimationController() {
        // Each grid child rotates from -180 to 0 degrees over 500 ms. With a delay of 0.1, each
        // next child starts 50 ms, a tenth of the duration, after the previous one, in child
        // order.
        AnimationSet set = new AnimationSet(true);
        float fromDegree = -180f;
        float toDegree = 0f;
        Animation rotate = new RotateAnimation(fromDegree, toDegree);
        int duration = 500;
        rotate.setDuration(duration);
        set.addAnimation(rotate);
        int begin = 0;
        float delay = 0.1f;
        LayoutAnimationController controller = new LayoutAnimationController(set, begin);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(delay);
        controller.willOverlap();
        return controller;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch below needs a successful result, so a cancelled camera or picker reaches
        // only the tempBitmap reset and the request-code checks after this block.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMG) {
                data.getData();
            }

            if (requestCode == REQUEST_CODE_PICKER) {
                data.getData();
                try {
                    // The picker is opened in single mode, so only the first image is used.
                    List<Image> images = ImagePicker.getImages(data);
                    selectedImagePath = images.get(0).getPath();
                    new ImageConvertTask().execute();

                } catch (Exception e) {
                    // Any failure here leaves the method at once. That also skips the tempBitmap
                    // reset and the RESULT_LOAD_IMG and 101 handling further down.
                    return;
                }
            }

            if (requestCode == CAMERA_PIC_REQUEST) {
                switch (resultCode) {
                    case RESULT_OK:
                        if (outputFileUri != null) {
                            cameraresult = true;
                            // For a content Uri this is a MediaStore path, not a file path, so on
                            // N and later the photo is read through the resolver instead.
                            selectedImagePath = outputFileUri.getPath();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                selectedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + selectedImagePath;


                                try {
                                    // Decodes the whole photo through the resolver and saves it
                                    // again as nougat.jpg in the directory returned by
                                    // PixtorUtils, so the crop flow gets a real file path. If this
                                    // throws, the path built just above is kept.
                                    InputStream photo = getContentResolver().openInputStream(outputFileUri);
                                    Bitmap bitmap = BitmapFactory.decodeStream(photo);
                                    photo.close();
                                    System.out.println("BIT"+bitmap);
                                    selectedImagePath = PixtorUtils.saveToInternalStorageJpg(this, "nougat", bitmap) + "/nougat.jpg";

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Starts the resize and the crop screen only when the capture Uri is
                            // set; otherwise the result is dropped.
                            new ImageConvertTask().execute();
                        }
                        break;
                }
            }

            if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_OK);
                prev_layout.setVisibility(View.GONE);
                finish();
            }
        }

        tempBitmap = new ArrayList<>();
        // Request 2000 is the multi-select album screen opened by openCollage, which returns the
        // chosen images under the "images" extra.
        if (resultCode == RESULT_OK && requestCode == 2000) {

            data.getData();
            ArrayList<com.darsh.multipleimageselect.models.Image> selectedImages = data.getParcelableArrayListExtra("images");
            // The count of chosen images is kept in size.
            size = selectedImages.size();
            for (int i = 0; i < selectedImages.size(); i++) {
                imagePath = selectedImages.get(i).path;
                // Each selected image is resized against the screen width, and its bitmap is
                // stored at the same index as its selection.
                resizeimage = new ResizeImage().getBitmap(imagePath, screenWidth);
                tempBitmap.add(i, resizeimage);
            }
            Intent collageIntent = new Intent(MainActivity.this, CollageActivity.class);
            // tempBitmap is filled before CollageActivity starts, and the collage result comes
            // back under code 101.
            startActivityForResult(collageIntent, 101);

        }

        // RESULT_LOAD_IMG is the CropActivity started by ImageConvertTask. Whatever result it
        // returns, this activity then finishes.
        if (requestCode == RESULT_LOAD_IMG) {
            prev_layout.setVisibility(View.GONE);
            finish();
        }

        // Returning from the collage hides the preview, but this activity stays open.
        if (requestCode == 101) {
            prev_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // The Handler is made on the UI thread, so slide_left is restarted there after a 5-second
        // pause. Because slideRight calls back here each time it ends, the slide repeats for as
        // long as the activity lives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slide_left.startAnimation(slideRight);
            }
        }, 5000);
    }

    @Override
    public void onAnimationRepeat(Animation a) {

    }

    @Override
    public void onAnimationStart(Animation a) {

    }

    @Override
    public void onBackPressed() {
        // A visible preview panel is hidden first, so a back press closes the panel before it
        // leaves the screen.
        if (prev_layout.getVisibility() == View.VISIBLE) {
            prev_layout.setVisibility(View.INVISIBLE);
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK is set up before any ad work below.
        FacebookSdk.sdkInitialize(getApplicationContext());

        // The title and fullscreen window settings must be made before setContentView adds the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The request is asynchronous and its answer is not handled here, so the layout loads
        // whether or not the permissions are granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        setContentView(R.layout.activity_main);

        // Screen width in pixels is kept for resizing collage images in onActivityResult.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        flashimage = (ImageView) findViewById(R.id.flashimage);

        dlg = new ProgressDialog(this);

        inflater = LayoutInflater.from(this);

        adLayout = (RelativeLayout) findViewById(R.id.adLayout);

        inflater = LayoutInflater.from(context);

        // The native ad layout is attached to adLayout before mopubNativeAds runs, because the ad
        // is created in adLayout and rendered into nativeOuterView.
        RelativeLayout nativeAdLayout = (RelativeLayout) inflater.inflate(R.layout.native_ad, adLayout, false);

        adLayout.addView(nativeAdLayout);

        nativeOuterView = (RelativeLayout) findViewById(R.id.native_outer_view);
        mopubNativeAds();

        start = (Button) findViewById(R.id.start);
        cam = (CircleImageView) findViewById(R.id.cam);
        gal = (CircleImageView) findViewById(R.id.gal);
        prev_layout = (LinearLayout) findViewById(R.id.preview_layout);

        try {
            // Logs a Base64 SHA digest of each signing certificate of the named package. If that
            // package is not installed, the error is logged and startup goes on.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "in.pixelforce.crop",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        iconGridView = (GridView) findViewById(R.id.iconGridView);
        // Set the layout animation controller
        iconGridView.setLayoutAnimation(getLayoutAnimationController());

        // Created before loadMoreApp, because its callback appends to this list.
        appGridData = new ArrayList<>();


        //load more app
        loadMoreApp();

        //onClickListener for start button
        start.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press loads a new interstitial and shows the preview panel at once, without
                // waiting for the ad.
                mopubInterstitialAds();
                prev_layout.setVisibility(View.VISIBLE);

            }
        });

        //onClickListener for Camera icon
        cam.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Android N and later take the content Uri path in captureImage, and older
                // versions use the file Uri in previewCamera. Any exception thrown while starting
                // either one ends in a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    try {
                        captureImage();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Couldn't load photo", Toast.LENGTH_LONG).show();
                    }

                } else {

                    try {
                        previewCamera();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Couldn't load photo", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });

        //onClickListener for Gallery icon
        gal.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                previewGallery();
            }
        });

        slide_left = (TextView) findViewById(R.id.slide_left);

        // One scale animation instance is shared by five views, so they animate together.
        scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);

        // slideRight calls back into this activity, which drives the 5-second repeat in
        // onAnimationEnd.
        slideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
        slideRight.setAnimationListener(this);
        slide_left.startAnimation(slideRight);
        cam.startAnimation(scale);
        gal.startAnimation(scale);
        start.startAnimation(scale);
        findViewById(R.id.freeCollage).startAnimation(scale);
        findViewById(R.id.promoapp).startAnimation(scale);


    }

    public void mopubInterstitialAds() {

        // Builds a new interstitial on each call and shows it as soon as it loads and is ready; a
        // failed load only shows a toast.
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

    //MopubNAtiveAds
    public void mopubNativeAds() {
        // On load, the ad view is created in adLayout and rendered and prepared in
        // nativeOuterView; a failed load is ignored and the slot stays empty.
        MoPubNative.MoPubNativeNetworkListener mMoPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                nativeAd.createAdView(MainActivity.this, adLayout);
                nativeAd.renderAdView(nativeOuterView);
                nativeAd.prepare(nativeOuterView);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
            }
        };

        moPubNative = new MoPubNative(context, context.getString(R.string.mopub_native_main), mMoPubNativeNetworkListener);

        // All three renderers share one binder, so ads from each network fill the same views of
        // the native_ad layout.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad)
                .mainImageId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();

        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(facebookAdRenderer);

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(googlePlayServicesAdRenderer);

        // Fixed location and keyword values are sent with every request rather than the device's
        // real ones.
        Location location = new Location("example_location");
        location.setLatitude(22);
        location.setLongitude(84);
        location.setAccuracy(100);

        // Asks only for the title, call-to-action text, body text, main image and icon that the
        // binder above shows.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE);
        RequestParameters mRequestParameters = new RequestParameters.Builder()
                .keywords("gender:m,age:27")
                .location(location)
                .desiredAssets(desiredAssets)
                .build();

        moPubNative.makeRequest(mRequestParameters);
    }

    /**
     * Number of images chosen in the last multi-select result.
     */
    private int size;

    public void openCollage(View view) {
        // Loads an interstitial, then opens the album picker with a limit of 10; its result
        // returns under code 2000.
        mopubInterstitialAds();
        Toast.makeText(this, "Plz Select Maximum 10 Images", Toast.LENGTH_LONG).show();
        Intent galleryIntent = new Intent(this, AlbumSelectActivity.class);
        galleryIntent.putExtra("limit", 10);
        startActivityForResult(galleryIntent, 2000);
    }

    //open camera
    public void previewCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named after the current time in milliseconds at the root of external
        // storage, so each capture gets its own name.
        outputFileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg"));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }

    //open gallery
    public void previewGallery() {

        // Returns right after the first pick, in single mode, so the result carries one image
        // under REQUEST_CODE_PICKER.
        ImagePicker.create(MainActivity.this)
                .returnAfterFirst(true)
                .single()
                .start(REQUEST_CODE_PICKER);
    }

    /**
     * The resize happens in onPreExecute, on the UI thread while the dialog is up, and
     * doInBackground does no work. The crop screen is then opened from onPostExecute.
     */
    public class ImageConvertTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This result comes back to the RESULT_LOAD_IMG branches in onActivityResult. The dialog
            // is dismissed only after the crop screen is launched.
            Intent cropIntent = new Intent(MainActivity.this, CropActivity.class);
            startActivityForResult(cropIntent, RESULT_LOAD_IMG);
            dlg.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dlg.setMessage("Processing Image...");
            dlg.setCancelable(false);
            dlg.setIndeterminate(true);
            dlg.show();

            // Uses the current screen width as the resize bound; the result goes to the static
            // resizeimage, not to a task field.
            ResizeImage orgImage = new ResizeImage();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;

            resizeimage = orgImage.getBitmap(selectedImagePath, screenWidth);
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }
    }

    public void settingAdapter(ArrayList<AppSettings> appSettingses) {

        // When called from makeJsonObjectRequest, this is the same list the field already holds. A
        // new adapter is built and set on each call.
        appGridData = appSettingses;

        appGridViewAdapter = new AppGridViewAdapter(this, R.layout.app_row_layout, appGridData);
        appGridViewAdapter.setGridData(appGridData);
        iconGridView.setAdapter(appGridViewAdapter);
    }
}
