/*
 * Shows a picture in a SomeView, lets the user rotate, mirror or reset it, and then cuts it along
 * the outline stored in SomeView.points before opening EraseActivity. The picture lives in the
 * static field image. It is first taken from MainActivity.resizeimage or, in the edit flow, from
 * Edit_Image.resizeimage, and each rotate, flip and crop replaces it with a new bitmap. A crop tap
 * only goes ahead when the static check flag is true, and reset, rotate and flip clear that flag.
 * The crop runs in CreateCropImage: onPreExecute shows a progress dialog, doInBackground calls
 * FinalImage and saves the result through PixtorUtils into newpath, and onPostExecute starts
 * EraseActivity for a result, after which onActivityResult closes this screen.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class CropActivity extends Activity {
    /**
     * Target size in pixels. onCreate sets it to the loaded picture's size, and getAspectRatio
     * sets it to a box whose long side is 1000.
     */
    static int imagewidth;
    static int imageheight;
    /**
     * Must be true for the crop button to crop. This class only ever sets it to false.
     */
    static boolean check;
    /**
     * The screen's width measured in pixels
     **/
    int screenWidth;

    /**
     * The screen's height measured in pixels
     **/
    int screenHeight;

    int activeColor, deactiveColor;
    /**
     * Number of rotate taps, kept in 1 to 5 because roateimage wraps 5 back to 1.
     */
    int count;
    /**
     * True after an odd number of quarter turns; flipImage uses it to choose the mirror axis.
     */
    boolean orie;
    /**
     * Rotation matrix that every rotate tap reuses and adds to.
     */
    Matrix matrix;
    public static Bitmap image;
    SomeView cropView;
    /**
     * Full path of the last saved cutout PNG, returned to the caller on back press.
     */
    static String newpath;
    Intent intent;
    ImageView rotatebtn, flipbtn, resetbtn,help;
    TextView resettxt, croptxt, fliptxt, rotatetxt;
    ImageView crop_button;
    RelativeLayout scaleLayout;
    private ProgressDialog progressDialog;
    Bitmap eraseResult;
    /**
     * Degrees that getResizedOriginalBitmap applies after scaling.
     */
    public static float orientation;
    static float roatation;
    BitmapFactory.Options bmOptionst = new BitmapFactory.Options();
    int land = 0, port = 0;

    public static Bitmap original = null;

    /**
     * Works out a target size with the same aspect ratio as the file at path, reading only its
     * bounds so no pixels are decoded. The long side becomes 500, is truncated to int and then
     * doubled. A 4000x3000 file gives ratio 1.333 and height 500/1.333 = 375, so imagewidth is
     * 1000 and imageheight is 750. A square or tall file takes the else branch, so 3000x4000 gives
     * 750x1000.
     */
    private void getAspectRatio(String path) {
        float Scalewidth = 500, Scaleheight = 500, aspectratio;
        BitmapFactory.Options bitmapoption = new BitmapFactory.Options();
        bitmapoption.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapoption);
        aspectratio = (float) bitmapoption.outWidth / bitmapoption.outHeight;
        if (aspectratio > 1) {
            land = 1;
            Scaleheight = (500 / aspectratio);
        } else {
            port = 1;
            Scalewidth = (500 * aspectratio);
        }
        imagewidth = (int) Scalewidth * 2;
        imageheight = (int) Scaleheight * 2;
    }


    /**
     * Decodes the file at a power-of-two sample size, scales it to imagewidth x imageheight and
     * rotates it by orientation. The result is also stored in the static original, and null is
     * returned if the file cannot be opened.
     */
    private Bitmap getResizedOriginalBitmap(String path_file) {

        try {
            int sampleSize = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(path_file), null, options);
            int tWidth = options.outWidth;
            int tHeight = options.outHeight;
            int requiredWidth = imagewidth;
            int requiredHeight = imageheight;
            // Only the width sets the sample size. For a file 4000 wide and a required width of
            // 1000, 2000 > 1000 halves once to sample 2, then 1000 is not > 1000, so the loop
            // stops with tWidth 2000.
            while ((tWidth / 2) > requiredWidth) {
                tWidth = tWidth / 2;
                tHeight = tHeight / 2;
                sampleSize = sampleSize * 2;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(new FileInputStream(path_file), null, options);

            Matrix matrix = new Matrix();

            // Scales from the sampled size to the target, so 2000 to 1000 in the example gives
            // 0.5. The rotation comes after the scale, so a 90 degree turn swaps the final width
            // and height.
            matrix.postScale((float) requiredWidth / tWidth, (float) requiredHeight / tHeight);
            matrix.postRotate(orientation);

            original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);

            return original;
        } catch (FileNotFoundException e) {
            return null;
        }


    }

    /**
     * Cuts image along the outline in SomeView.points into eraseResult. keepInside true keeps
     * the inside of the outline and false keeps the outside. The blur softens the cut edge.
     */
    public void FinalImage(boolean keepInside){
        System.out.println("ImageCrop=-=-=-=-=-");



        // A new transparent bitmap with the same size and config receives the cutout.
        eraseResult = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                image.getConfig());
        Canvas canvas = new Canvas(eraseResult);
        Paint paint = new Paint();

        float blurRadius =40;
        // The blurred mask makes the outline's alpha fall off gradually near its edge, so the cut
        // fades instead of ending sharply.
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

        paint.setAntiAlias(true);
        Path path = new Path();
        // Joins the points in order into one polyline, and filling treats it as closed. With no
        // points the path is empty, so SRC_IN leaves a fully transparent result and SRC_OUT keeps
        // the whole image.
        for (int i = 0; i < SomeView.points.size(); i++) {
            if (i == 0) path.moveTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
            else path.lineTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
        }
        System.out.println("points" + SomeView.points.size());

        canvas.drawPath(path, paint);

        // keep the image inside the drawn outline, or outside it
        if (keepInside){
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        // Draws image through the chosen transfer mode against the mask already on the canvas.
        // SRC_IN keeps pixels where the mask has alpha and SRC_OUT keeps them where it has none.
        canvas.drawBitmap(image, 0, 0, paint);

    }


    /**
     * Mirrors top-to-bottom when orie is true (an odd number of quarter turns). Otherwise it
     * mirrors left-to-right.
     */
    public void flipImage(Bitmap src) {
        // create new matrix for transformation
        int w = src.getWidth();
        int h = src.getHeight();
        Matrix matrix = new Matrix();

        // if vertical
        if (orie) {
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizonal
        else {
            matrix.preScale(-1.0f, 1.0f);

        }

        // flip the Bitmap
        image = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
        // image now holds the mirrored copy, so a later rotate, flip or crop works on it.
        cropView.setImageBitmap(image);
    }


    /**
     * crop=true makes FinalImage keep the inside of the outline. The intent is launched after the
     * background task ends, with the editImage extra added in the edit flow.
     */
    public void cropImage() {

        intent = new Intent(this,EraseActivity.class);
        intent.putExtra("crop", true);
        crop=true;
        // Clearing check means a second crop tap needs a new selection before it crops again.
        check=false;
        new CreateCropImage().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 100 and 101 close this screen whatever EraseActivity returns. Code 102, used in
        // the edit flow, closes it only on RESULT_OK and passes that result on to the caller.
        if (requestCode == 100) {
            finish();
        }
        if (requestCode == 101) {
            finish();
        }
        if (requestCode == 102) {
            if(resultCode == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns newpath with RESULT_CANCELED. Because newpath is static, it can be null or a
        // path saved by an earlier crop.
        intent.putExtra("Bitmap", newpath);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Passed to FinalImage as keepInside; cropImage sets it to true before starting the task.
     */
    public boolean crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_crop);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        help=(ImageView)findViewById(R.id.help);
        scaleLayout=(RelativeLayout)findViewById(R.id.scaleLayot);
        crop_button = (ImageView) findViewById(R.id.cropButton);
        resetbtn = (ImageView) findViewById(R.id.resetbtn);
        rotatebtn = (ImageView) findViewById(R.id.rotatebtn);
        flipbtn = (ImageView) findViewById(R.id.flipbtn);
        activeColor = getResources().getColor(R.color.cyan);
        deactiveColor = getResources().getColor(R.color.colorSecondaryText);
        resettxt = (TextView) findViewById(R.id.resettxt);
        rotatetxt = (TextView) findViewById(R.id.rotatetxt);
        fliptxt = (TextView) findViewById(R.id.fliptxt);
        croptxt = (TextView) findViewById(R.id.croptxt);

        matrix = new Matrix();

        cropView = (SomeView) findViewById(R.id.imagecrop);

        // If the extra is present with another value, image keeps whatever static value it
        // already held.
        if (getIntent().hasExtra("editImage")) {
            if (getIntent().getStringExtra("editImage").equals("editImage")) {
                image = Edit_Image.resizeimage;
            }
        } else{
            image = MainActivity.resizeimage;
        }
        // The target size comes from the loaded picture and overwrites any earlier static value.
        imagewidth = image.getWidth();
        imageheight = image.getHeight();
        cropView.setImageBitmap(image);

        crop_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button's click also shows its own icon and label in activeColor and the
                // other three in deactiveColor.
                if(check) {
                    cropImage();
                }
                else {
                    Toast.makeText(CropActivity.this, "Plz select the image to crop", Toast.LENGTH_SHORT).show();
                }
                resetbtn.setColorFilter(deactiveColor);
                crop_button.setColorFilter(activeColor);
                flipbtn.setColorFilter(deactiveColor);
                rotatebtn.setColorFilter(deactiveColor);
                resettxt.setTextColor(deactiveColor);
                croptxt.setTextColor(activeColor);
                fliptxt.setTextColor(deactiveColor);
                rotatetxt.setTextColor(deactiveColor);
            }
        });
        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cropView.resetView();
                check = false;
                resetbtn.setColorFilter(activeColor);
                crop_button.setColorFilter(deactiveColor);
                flipbtn.setColorFilter(deactiveColor);
                rotatebtn.setColorFilter(deactiveColor);
                resettxt.setTextColor(activeColor);
                croptxt.setTextColor(deactiveColor);
                fliptxt.setTextColor(deactiveColor);
                rotatetxt.setTextColor(deactiveColor);
            }
        });
        rotatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = count + 1;
                // The view is reset and check cleared before the picture changes, so a crop needs
                // a new selection on the turned picture.
                if(check){
                    cropView.resetView();
                    check=false;
                }
                roateimage();
                resetbtn.setColorFilter(deactiveColor);
                crop_button.setColorFilter(deactiveColor);
                flipbtn.setColorFilter(deactiveColor);
                rotatebtn.setColorFilter(activeColor);
                resettxt.setTextColor(deactiveColor);
                croptxt.setTextColor(deactiveColor);
                fliptxt.setTextColor(deactiveColor);
                rotatetxt.setTextColor(activeColor);
            }
        });
        flipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check){
                    cropView.resetView();
                    check=false;
                }
                flipImage(image);
                resetbtn.setColorFilter(deactiveColor);
                crop_button.setColorFilter(deactiveColor);
                flipbtn.setColorFilter(activeColor);
                rotatebtn.setColorFilter(deactiveColor);
                resettxt.setTextColor(deactiveColor);
                croptxt.setTextColor(deactiveColor);
                fliptxt.setTextColor(activeColor);
                rotatetxt.setTextColor(deactiveColor);

            }
        });


        // Tapping the help overlay hides it, and onRestart shows it again.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                help.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onRestart() {
        // When the user comes back from another screen, the help overlay reappears and the
        // selection view is reset.
        help.setVisibility(View.VISIBLE);
        cropView.resetView();
        super.onRestart();

    }

    /**
     * Turns image a quarter turn on each tap. matrix keeps its first 90 degree turn and each later
     * postRotate(360) leaves it unchanged, so every tap applies 90 degrees to the current picture.
     * Because count 5 maps back to 1, orie goes true, false, true, false on taps 1 to 4 and then
     * repeats.
     */
    public void roateimage() {
        switch (count) {
            case 1:
                matrix.postRotate(90);
                orie = true;
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                cropView.setImageBitmap(image);
                break;
            case 2:
                matrix.postRotate(360);
                orie = false;
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                cropView.setImageBitmap(image);
                break;
            case 3:
                matrix.postRotate(360);
                orie = true;
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                cropView.setImageBitmap(image);
                break;
            case 4:
                matrix.postRotate(360);
                orie = false;
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                cropView.setImageBitmap(image);
                break;
            case 5:
                matrix.postRotate(360);
                orie = true;
                // Reset so that the next tap reaches case 2.
                count = 1;
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                cropView.setImageBitmap(image);
                break;

        }
    }
    /**
     * Runs the cut off the UI thread and opens EraseActivity when it is done. It reads and writes
     * the activity's image, eraseResult and newpath fields.
     */
    public class CreateCropImage extends AsyncTask<Void, Void, Void> {

        Canvas canvas;
        private Paint paintScreen;private Paint paintScreen1;
         Path path;

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread. image is replaced by the cropped result before it is
            // saved.
            FinalImage(crop);
            image=eraseResult;
            // The returned string is used as a folder, and the file name with .png is appended to
            // form the full path.
            newpath = PixtorUtils.saveToInternalStorage(CropActivity.this, "Erased resized image", image);
            newpath = newpath + "/Erased resized image.png";
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
                // In the edit flow, result code 102 lets onActivityResult pass RESULT_OK back. If
                // the extra holds another value, no activity starts but the dialog still closes.
                if (getIntent().hasExtra("editImage")) {
                    if (getIntent().getStringExtra("editImage").equals("editImage")) {
                        System.out.println("IntentResult ");
                        intent.putExtra("editImage","editImage");
                        startActivityForResult(intent, 102);
                    }
                }
                else {
                    startActivityForResult(intent,101);
                }
            // This screen stays open under EraseActivity, and onActivityResult closes it.
            progressDialog.dismiss();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog is showing while the cut
            // runs.
            progressDialog = ProgressDialog.show(CropActivity.this, "", "Loading...", true);
            // FinalImage creates its own eraseResult, so this bitmap and canvas are replaced
            // during doInBackground.
            eraseResult = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());
            canvas = new Canvas(eraseResult);
            path = new Path();
            paintScreen = new Paint();
            paintScreen1=new Paint();
            paintScreen1.setColor(getResources().getColor(R.color.lightgrey));
            paintScreen1.setStrokeWidth(3);
            paintScreen1.setStyle(Paint.Style.STROKE);
            paintScreen.setAntiAlias(true);
        }
    }
}
