/*
 * Runs an erase screen for the bitmap found in CropActivity.image, shown in a ScaleImageView
 * inside a ContainerLayout. Four mode buttons switch touch handling between the container (pan and
 * zoom) and the view's erase controls, and a seek bar sets brush size or offset distance. It opens
 * in zoom mode and SaveImage writes a first snapshot. On confirm, GoToEditImage reads the edited
 * bitmap on the UI thread and saves it as image.png in the background. It then returns RESULT_OK,
 * or starts Edit_Image with request 110 and finishes once that returns.
 */
package com.telrania.backgroundChanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telrania.backgroundChanger.view.ContainerLayout;
import com.telrania.backgroundChanger.view.MultiTouchListener;
import com.telrania.backgroundChanger.view.ScaleImageView;

import java.util.ArrayList;
import java.util.Collections;

public class EraseActivity extends Activity {

	/**
	 * Source bitmap, copied from CropActivity.image in onCreate and handed to the ScaleImageView.
	 */
	public static Bitmap eraseResult;

	private ProgressDialog progressDialog;

	ScaleImageView scaleImageView;
	ContainerLayout containerLayout;

	/**
	 * Full path of the saved image.png, set by GoToEditImage.doInBackground.
	 */
	static String newpath;
	/**
	 * Full path of the last snapshot written by SaveImage.
	 */
	String path;

	LinearLayout ln1;
	SeekBar strokeWidth;

	Button setstroke, erase, zoom,setoffset;

	/**
	 * Mode flags. Each mode button clears flag_zoom and Auto_Erase, and only the erase button sets
	 * flag_erase to true and passes it to the view.
	 */
	public static boolean Auto_Erase = false;
	public  static  boolean  flag = true;
	public static boolean flag_erase = true;
	public static boolean flag_zoom = true;

	ImageView ok_button, back, Undo, redo;
	Canvas destCanvas;
	Bitmap bp;
	Canvas bitmapCanvas;
	/**
	 * Starts as the same bitmap as eraseResult and is replaced with the edited bitmap when the
	 * user confirms.
	 */
	public static Bitmap resultedEraseBitmap;

	String first;
	int index;
	/**
	 * itsStroke and itsOffSet choose which view setter the seek bar drives. The stroke and offset
	 * buttons each set exactly one of them, and both start false, so the seek bar does nothing
	 * until one of those buttons is pressed.
	 */
	boolean itsStroke, itsOffSet, crop;



	/**
	 * imageIndex both names the snapshot file and picks its slot in arrayimage.
	 */
	int imageIndex = 0, step = 1;
	/**
	 * arrayimage holds one snapshot path per index. It is filled with 50 nulls so that set() can
	 * be used.
	 */
	ArrayList<String> arrayimage, backupImage;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// 110 is the request code used to start Edit_Image, so returning from it with any result
		// closes this screen too.
		if(requestCode==110){
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		strokeWidth.setVisibility(View.GONE);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Exit");
		builder.setIcon(R.mipmap.ic_launcher);
		// setCancelable(false) means only the two buttons can close the dialog.
		builder.setMessage("You may loss the change u have done").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Yes discards the edits and reports RESULT_CANCELED. No only closes the
						// dialog.
						setResult(RESULT_CANCELED);
						EraseActivity.this.finish();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				dialog.cancel();
			}
		});
		AlertDialog d = builder.create();
		d.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_erase);

		ok_button = (ImageView) findViewById(R.id.ok_erase);
		back = (ImageView) findViewById(R.id.go_back);
		Undo = (ImageView) findViewById(R.id.undo);
		redo = (ImageView)findViewById(R.id.redo);

		MultiTouchListener touchListener = new MultiTouchListener();

		containerLayout = (ContainerLayout) findViewById(R.id.linearlayout);

		strokeWidth = (SeekBar) findViewById(R.id.seekBarStroke);

		// CropActivity.image must already hold the image when this screen starts.
		eraseResult = CropActivity.image;

		setstroke = (Button) findViewById(R.id.button1);
		erase = (Button) findViewById(R.id.button2);
		zoom = (Button) findViewById(R.id.button3);
		setoffset = (Button)findViewById(R.id.button4);

		setstroke.setBackgroundColor(Color.TRANSPARENT);
		erase.setBackgroundColor(Color.TRANSPARENT);
		zoom.setBackgroundColor(Color.CYAN);
		setoffset.setBackgroundColor(Color.TRANSPARENT);

		// Starts in zoom mode: zoom is highlighted, the container takes touches and the erase
		// controls are hidden.
		flag_zoom = false;
		flag_erase = false;
		Auto_Erase = false;



		scaleImageView = new ScaleImageView(this, eraseResult);

		containerLayout.setOnTouchListener(touchListener);
		containerLayout.addView(scaleImageView);
		scaleImageView.hideErasebutton();
		containerLayout.enableTouch(true);

		
		// Collections.nCopies gives a fixed list of size 50 that the ArrayList copies, so the size
		// stays 50 and any index from 0 to 49 can be set.
		arrayimage = new ArrayList<String>(
				Collections.nCopies(50, null));
		resultedEraseBitmap = eraseResult;

		// Runs after resultedEraseBitmap is assigned, so the first snapshot is the unedited image.
		new SaveImage().execute();

		setstroke.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setColor(1);
				itsStroke = true;
				itsOffSet = false;
				flag_zoom = false;
				flag_erase = false;
				Auto_Erase = false;
				strokeWidth.setVisibility(View.VISIBLE);
				// itsStroke is set first so that, if the progress actually changes, the listener
				// applies it as brush size: 40 gives 50.
				strokeWidth.setProgress(40);
				containerLayout.enableTouch(false);
				scaleImageView.showErasebutton();


			}
		});

		erase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setColor(2);
				flag_zoom = false;
				flag_erase = true;
				Auto_Erase = false;

				containerLayout.enableTouch(false);
				// Only this mode hands flag_erase=true to the view before resizing its circles and
				// offset.
				scaleImageView.setbooleanflag_erase(flag_erase);
				scaleImageView.resizePontCircle_OffsetCircle();
				scaleImageView.ResizeDustanceOffset();
				scaleImageView.showErasebutton();
				if (strokeWidth.getVisibility() == View.VISIBLE) {
					strokeWidth.setVisibility(View.GONE);
				}

			}
		});

		zoom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setColor(3);
				if (strokeWidth.getVisibility() == View.VISIBLE)
					strokeWidth.setVisibility(View.GONE);

				// Hands touches back to the container's MultiTouchListener.
				scaleImageView.hideErasebutton();
				containerLayout.enableTouch(true);
				flag_zoom = false;
				flag_erase = false;
				Auto_Erase = false;

			}
		});

		setoffset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag_zoom = false;
				flag_erase=false;
				Auto_Erase = false;
				setColor(4);
				itsStroke = false;
				itsOffSet = true;
				strokeWidth.setVisibility(View.VISIBLE);
				// In offset mode the listener maps 40 to an offset distance of 90.
				strokeWidth.setProgress(40);
				containerLayout.enableTouch(false);
				scaleImageView.showErasebutton();
			}
		});

		ok_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					strokeWidth.setVisibility(View.GONE);
					new GoToEditImage().execute();

			}
		});

		Undo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Undo and redo are handled entirely by the view.
				scaleImageView.reDrawUndo();

			}
		});

		redo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				scaleImageView.reDrawRedo();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		strokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				if (itsStroke){

					// The brush size is progress plus 10, so progress 0 still gives size 10.
					scaleImageView.setBrushSize(progress + 10);

				}
				if (itsOffSet) {

					// The offset distance is progress plus 50, so 0 gives 50.
					scaleImageView.setOffsetDistanceSize(progress+50);
				}


			}
		});

	}

	public void setColor(int button){

		// Highlights one button cyan and clears the other three: 1 is stroke, 2 erase, 3 zoom and
		// 4 offset. Any other value changes nothing.
		switch(button){
			case 1:
				setstroke.setBackgroundColor(Color.CYAN);
				erase.setBackgroundColor(Color.TRANSPARENT);
				zoom.setBackgroundColor(Color.TRANSPARENT);
				setoffset.setBackgroundColor(Color.TRANSPARENT);

				break;

			case 2:
				setstroke.setBackgroundColor(Color.TRANSPARENT);
				erase.setBackgroundColor(Color.CYAN);
				zoom.setBackgroundColor(Color.TRANSPARENT);
				setoffset.setBackgroundColor(Color.TRANSPARENT);

				break;

			case 3:
				setstroke.setBackgroundColor(Color.TRANSPARENT);
				erase.setBackgroundColor(Color.TRANSPARENT);
				zoom.setBackgroundColor(Color.CYAN);
				setoffset.setBackgroundColor(Color.TRANSPARENT);

				break;

			case 4:
				setstroke.setBackgroundColor(Color.TRANSPARENT);
				erase.setBackgroundColor(Color.TRANSPARENT);
				zoom.setBackgroundColor(Color.TRANSPARENT);
				setoffset.setBackgroundColor(Color.CYAN);

				break;
		}
	}



	/**
	 * Runs in order: onPreExecute on the UI thread shows a progress dialog and captures the
	 * bitmap, doInBackground writes it to storage, and onPostExecute dismisses the dialog and
	 * routes onward.
	 */
	public class GoToEditImage extends AsyncTask<Void, Void, Void> {
		Intent in;
		@Override
		protected Void doInBackground(Void... params) {
			newpath = PixtorUtils.saveToInternalStorage(
					EraseActivity.this, "image", resultedEraseBitmap);
			// saveToInternalStorage returns the directory, so the file name it wrote is appended.
			newpath = newpath + "/image.png";
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
				// If the extra is present but holds a different value, the dialog closes and this
				// screen stays open.
				if(getIntent().hasExtra("editImage")) {
					if(getIntent().getStringExtra("editImage").equals("editImage")) {
						setResult(RESULT_OK);
						finish();
					}
				}else{
					in = new Intent(EraseActivity.this, Edit_Image.class);
					// Started for result so that onActivityResult can finish this screen when
					// Edit_Image returns.
					startActivityForResult(in,110);
				}

		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(EraseActivity.this, "",
					"Saving Image...", true);
			// Runs on the UI thread, so the edited bitmap is read from the view before
			// doInBackground writes it. If getErasedBitmap gives null, the drawing cache of the
			// container's first child is used instead.
			resultedEraseBitmap = scaleImageView.getErasedBitmap();
			if (resultedEraseBitmap == null) {
				View view1 = containerLayout.getChildAt(0);
				view1.setDrawingCacheEnabled(true);
				resultedEraseBitmap = view1.getDrawingCache();
			}
		}

	}

	public class SaveImage extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {

			// The file name carries the index, for example erasedimage0 when imageIndex is 0, so
			// each snapshot gets its own file.
			path = PixtorUtils.saveToInternalStorage(
					EraseActivity.this, "erasedimage"
							+ imageIndex, resultedEraseBitmap);
			path = path + "/erasedimage" + imageIndex + ".png";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Keeps the write within the 50 preallocated slots.
			if (imageIndex < 50) {

				arrayimage.set(imageIndex, path);

			}

			// Debug output: the size printed is always 50, followed by every slot, including null
			// ones.
			System.out.println("SIZEEEEEEE" + arrayimage.size());
			for (int k = 0; k < arrayimage.size(); k++) {
				System.out.println(arrayimage.get(k));
			}

		}
	}

}
