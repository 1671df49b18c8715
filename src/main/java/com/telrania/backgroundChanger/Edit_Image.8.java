package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.telrania.backgroundChanger.utils.ResizeImage;
import com.esafirm.imagepicker.features.b_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Edit_Image extends Activity implements View.OnClickListener{

	public static Bitmap resizeimage;
	AdView adView;

	String path;
	private ProgressDialog dlg;

	private Context context = this;

	ImageView backgroundimage ;
	public GridView backGridView;

	LinearLayout buttonbar,bg_button,removeimagescroll,sticker_scroll;
	public ImageButton  hide_view;
	BackgroundImageAdapter backgroundImageAdapter;

	LayoutInflater inflater;
	LinearLayout hairlayout,beardlayout,lovelayout,hatsLayout,heartLayout; 

	EditText editText;

	String shareImageFileName;

	/**
	 * This is the starting color for the picker. onOk's parameter shadows this field, so every
	 * dialog opens with this value.
	 */
	int color=0xFFFFFF00;

	File isfile;
	private String selectedImagePath;

	int currentapiVersion = Build.VERSION.SDK_INT;

	void openDialog(boolean supportsAlpha) {

		new yuku.ambilwarna.a_2(Edit_Image.this, color, supportsAlpha, new yuku.ambilwarna.a_2.a_3() {

			@Override
			public void onOk(yuku.ambilwarna.a_2 dialog, int color) {
				Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
				editText.setTextColor(color);

			}

			@Override
			public void onCancel(yuku.ambilwarna.a_2 dialog) {
				Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();

			}
		}).d();
	}

	/**************** Open Gallery Image ******************/

	public void previewGallery() {
		b_2.a(this)
		.a(true)
		.b()
		.a(2002);
	}

	/**
	 * Writes the bitmap as a JPEG into a "Background Editor" folder under external storage,
	 * replacing any file with the same name. It returns true on every path, including when opening
	 * or writing the file throws.
	 */
	public boolean saveImage(String imageName, int quality, Bitmap image) 
	{
		String savepath = Environment.getExternalStorageDirectory().toString()+ "/Background Editor/";
		File dir = new File(savepath);
		// mkdirs returns false when the folder already exists. The result is not checked, so an
		// existing folder is fine.
		dir.mkdirs();

		FileOutputStream fos;

		try 
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;

			// Both the share name and isfile are set before the stream opens, so they name the
			// target even if writing fails later.
			shareImageFileName=savepath+imageName+".jpg";
			isfile = new File(savepath, imageName+".jpg");

			fos = new FileOutputStream(isfile);
			final BufferedOutputStream bos = new BufferedOutputStream(fos);
			try 
			{
				// A null image is caught here, and the stream is still closed. Its path is then
				// stored and scanned like any other.
				image.compress(Bitmap.CompressFormat.JPEG, quality,bos);
				bos.flush();
			} 
			catch (NullPointerException e) 
			{
			}
			// Closing the buffered stream also closes the FileOutputStream under it.
			bos.close();

			path=isfile.getPath(); 
			// commit writes synchronously, so "PATH" is stored before the scan starts.
			getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit().putString("PATH",path).commit();

			// Registers the new file with the media store so gallery apps can list it.
			MediaScannerConnection.scanFile(this, new String[]{isfile.toString()}, null, 
					new MediaScannerConnection.OnScanCompletedListener()
			{
				public void onScanCompleted(String path, Uri uri) 
				{   
				}
			});


		} 
		catch (FileNotFoundException e) 
		{
		} 
		catch (IOException e) 
		{
		} 
		// Callers get true even if no file was written, so the result does not confirm a save.
		return true;
	}


	/**
	 * i is a drawable resource id. Choosing one also hides the grid, its button and hide_view.
	 */
	public void setBackgroundimage(int i) 
	{	
		backgroundimage.setImageResource(i);
		backGridView.setVisibility(View.GONE);
		bg_button.setVisibility(View.GONE);
		hide_view.setVisibility(View.GONE);
	}



	public void settingBackAdapter(ArrayList<Integer> images,ArrayList<Integer> bitmap_list)
	{
		backgroundImageAdapter = new BackgroundImageAdapter(context, R.layout.back_item_layout, images);
		backgroundImageAdapter.setGridData(images);
		backGridView.setAdapter(backgroundImageAdapter);
	}


	public void showAdMob()
	{
		// Only API levels above M take the request-agent branch. Others build a request with a
		// test device.
		if (currentapiVersion > Build.VERSION_CODES.M) 
		{
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.setRequestAgent("android_studio:ad_template").build();
			adView.loadAd(adRequest);
		} 

		else 
		{
			AdView adView01 = (AdView) findViewById(R.id.adView);
			com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder()
					.addTestDevice("C7DB751A4DB70083EF8A4555C57A5B41").build();
			adView01.loadAd(request);
		}

	}


	private View imageScroll;
	/**
	 * The direction depends on isPanelShown(). imageScroll must be set before this is called.
	 */
	public void slideUpDown(final View view){

		if(!isPanelShown()) {
			//Show the panel
			Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.button_up);

			imageScroll.startAnimation(bottomUp);
			bottomUp.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					// The panel is made visible at the start so it can be seen sliding in.
					imageScroll.setVisibility(View.VISIBLE);		

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					removeimagescroll.setVisibility(View.VISIBLE);
					buttonbar.setVisibility(View.GONE);
				}
			});

		} else {
			//Hide the Panel


			Animation bottomdown = AnimationUtils.loadAnimation(this,R.anim.button_down);
			imageScroll.startAnimation(bottomdown);

			bottomdown.setAnimationListener(new Animation.AnimationListener() {


				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}


				@Override
				public void onAnimationEnd(Animation arg0) {
					// The panel is hidden only at the end, so the slide-out stays visible.
					imageScroll.setVisibility(View.GONE);
					removeimagescroll.setVisibility(View.GONE);
					buttonbar.setVisibility(View.VISIBLE);
				}
			});

		}

	}


	/**********************  STICKER   *************************/

	public void stickerButtonClick(){
		// Icons are appended without clearing folder_layout, so each call adds another five.
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.folder_layout);
		HorizontalScrollView hsv = (HorizontalScrollView)findViewById(R.id.scroll_me);
		focusOnView(hsv);

		Integer[] imageIDs = {
				R.drawable.beard02_result,
				R.drawable.ear01_result,
				R.drawable.hair01,
				R.drawable.heart1,
				R.drawable.loves1
		};

		//Adding sticker icon to layout
		for (int i = 0; i < imageIDs.length; i++) {
			ImageView imageView = new ImageView(this);
			Bitmap decodedByte = BitmapFactory.decodeResource(getResources(), imageIDs[i]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// The size is 100x100 pixels, not density-scaled.
			imageView.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, 100, 100, true));
			imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
			myLayout.addView(imageView);

			/*  for the click position of layout */

			final int finalI = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					switch (finalI) {

					case 0:
						sticker_scroll.setVisibility(View.VISIBLE);
						// Clearing first keeps only one sticker panel shown at a time.
						sticker_scroll.removeAllViews();
						beardlayout = (LinearLayout) inflater.inflate(R.layout.bow, 
								sticker_scroll, false);
						sticker_scroll.addView(beardlayout);
						beard_paternchange();
						break;

					case 1:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						hatsLayout = (LinearLayout) inflater.inflate(R.layout.hats_layout, 
								sticker_scroll, false);
						sticker_scroll.addView(hatsLayout);
						funnychange();
						break;

					case 2:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						hairlayout = (LinearLayout) inflater.inflate(R.layout.love, 
								sticker_scroll, false);
						sticker_scroll.addView(hairlayout);
						hairchange();
						break;
					case 3:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						heartLayout = (LinearLayout) inflater.inflate(R.layout.heart, 
								sticker_scroll, false);
						sticker_scroll.addView(heartLayout);
						heartchange();
						break;
					case 4:
						sticker_scroll.setVisibility(View.VISIBLE);
						sticker_scroll.removeAllViews();
						lovelayout = (LinearLayout) inflater.inflate(R.layout.insects, 
								sticker_scroll, false);
						sticker_scroll.addView(lovelayout);
						lovechange();
						break;

					}
				}
			});
		}

	}


	/**
	 * The resize runs in onPreExecute, on the main thread. doInBackground returns at once, so
	 * onPostExecute follows straight after.
	 */
	public class ImageConvertTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Intent i = new Intent(Edit_Image.this, CropActivity.class);
			i.putExtra("editImage","editImage");
			// 111 is the request code the crop result returns under. The dialog is dismissed after
			// the launch.
			startActivityForResult(i, 111);		
			dlg.dismiss();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// dlg must already hold a ProgressDialog before execute() is called.
			dlg.setMessage("Processing Image...");
			dlg.setCancelable(false);
			dlg.setIndeterminate(true);
			dlg.show();	

			ResizeImage rImage = new ResizeImage();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;

			// The bitmap is stored in the static resizeimage before onPostExecute starts
			// CropActivity. It is sized from the screen width only.
			resizeimage = rImage.getBitmap(selectedImagePath, width);

		}

	}


}
