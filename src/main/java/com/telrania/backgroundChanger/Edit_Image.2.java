package com.telrania.backgroundChanger;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import com.telrania.backgroundChanger.view.StickerView;
import com.telrania.backgroundChanger.view.StickerViewAlpha;
import java.util.ArrayList;

public class Edit_Image extends  Activity implements View.OnClickListener {
	
	Button size;
	
	boolean sticker_set = false;

	
	


	 /**
     * Adds a watermark to the specified bitmap. The watermark
     * is added in the lower left corner of the bitmap.
     * 
     * @param resources The resources to load the watermark from.
     * @param bitmap The bitmap to watermark.
     * 
     * @return A copy of the specified bitmap, with a watermark in its lower left corner.
     */
    public static Bitmap addWatermark(Resources resources, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int bxt = h-h/8;

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, p);

        Bitmap marked = BitmapFactory.decodeResource(resources,R.drawable.watermark);

        // Watermark height becomes 5% of the bitmap height; e.g. h=2000 and a 200px watermark give
        // scale 0.5, so it is drawn 100px tall.
        float scale = (float)(((double)h * 0.05d)/(double)marked.getHeight());
        
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        
        RectF r = new RectF(0, 0, marked.getWidth(), marked.getHeight());
        matrix.mapRect(r);
        // mapRect gives the scaled size, so this puts the watermark's bottom edge on the bitmap's
        // bottom edge, 60px from the left; the translate comes after the scale, so the offset is
        // not scaled.
        matrix.postTranslate(60, h - r.height());
        canvas.drawBitmap(marked, matrix, p);
        // Only the decoded watermark is recycled; the caller's bitmap stays usable.
        marked.recycle();

        return result;
    }
	
    
    private final void focusOnView(final HorizontalScrollView scrollView) {
		// Posted to run after the scroll view's pending layout.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				// Over one second, ticking about every 5ms, the scroll x runs from near 0 up to
				// about 1000px.
				new CountDownTimer(1000, 5) {

				    public void onTick(long millisUntilFinished) {
				    	scrollView.scrollTo((int)(1000-millisUntilFinished), 0);
				    }

				    public void onFinish() {
				    }
				}.start();
			}
		});
	}
	
	private boolean isPanelShown() {
		return imageScroll.getVisibility() == View.VISIBLE;
	}
	
	private ArrayList<View> mViews;
    private StickerView mCurrentView;
    private StickerViewAlpha mCurrentViewAlpha;
    private RelativeLayout mContentRootView;
    private View imageScroll;

  

	/**
	 * Keeps only one sticker in edit mode at a time.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
		
	}
	private void setCurrentEditAlpha(StickerViewAlpha stickerView) {
		if (mCurrentViewAlpha != null) {
			mCurrentViewAlpha.setInEdit(false);
		}
		mCurrentViewAlpha = stickerView;
		stickerView.setInEdit(true);
	}


	public void addStickerViewBitmap(Bitmap b) {
		sticker_set=true;
		final StickerView stickerView = new StickerView(this);
    	stickerView.setImageBitmap(b);
    	stickerView.setOperationListener(new StickerView.OperationListener() {

			@Override
			public void onDeleteClick() {
				mViews.remove(stickerView);
				mContentRootView.removeView(stickerView);
			}

			@Override
			public void onEdit(StickerView stickerView) {
				// Relies on mCurrentView already being set, which setCurrentEdit does when each
				// sticker is added.
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerView stickerView) {
				// Moves the sticker to the end of mViews; the layout's child order is left
				// unchanged.
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
	}


    
    
	
}
