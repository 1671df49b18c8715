package com.telrania.backgroundChanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is view class extends ImageView. That class used for cutting the cutoff the particular part of the selected object.
 */
public class SomeView extends ImageView implements View.OnTouchListener {
    int DIST = 2;
    /**
     * Static and shared by every SomeView. Each constructor replaces it with a new empty list, so
     * creating another instance drops the path of the one before.
     */
    static public List<Point> points;
    Context mContext;
    boolean flgPathDraw = true;
    private Paint paint;
    Point mfirstpoint = null;
    boolean bfirstpoint = false;
    Point mlastpoint = null;
    Bitmap bitmap;
    public MainActivity activity;

    public SomeView(Context context) {
        super(context);
        mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 units long with 20-unit gaps, and the pattern starts at the beginning of a
        // dash.
        this.paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        this.paint.setStrokeWidth(5f);
        this.paint.setColor(Color.WHITE);
        setOnTouchListener(this);
        points = new ArrayList<>();
        bfirstpoint = false;
    }

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        // A view inflated from XML draws its outline at 10, twice the width used when it is built
        // from code.
        this.paint.setStrokeWidth(10f);
        this.paint.setColor(Color.WHITE);
        setOnTouchListener(this);
        points = new ArrayList<>();
        bfirstpoint = false;
    }

    /**
     * This function will compare user draw origin point to current pointed point.
     * If the origin point lies within 3 pixels of the current point and at least 10 points
     * have been drawn, it will return true otherwise false.
     */
    private boolean comparepoint(Point firstPoint, Point currentPoint) {
        // The bounds are strict, so the first point may be up to 2 px away on each axis; at 3 px
        // it fails. The size check stops the first touches, which all sit near the start, from
        // closing the path at once.
        int ixmin = currentPoint.x - 3;
        int ixmax = currentPoint.x + 3;
        int iymin = currentPoint.y - 3;
        int iymax = currentPoint.y + 3;
        if ((ixmin < firstPoint.x && firstPoint.x < ixmax) && (iymin < firstPoint.y && firstPoint.y < iymax) && (points.size() >= 10))
            return true;
        else
            return false;
    }

    /* This function adds a copy of the first point to the path to close it.*/
    public void fillinPartofPath() {

        // Throws when no point has been drawn yet. The copy keeps the closing point a separate
        // object from points.get(0).
        Point tempPoint = new Point();
        tempPoint.x = points.get(0).x;
        tempPoint.y = points.get(0).y;
        points.add(tempPoint);
        invalidate();
    }

    /**
     * In this method we will draw the selected part with the help of the user path.
     */
    public void onDraw(Canvas canvas) {
        // The bitmap is read again on every draw, so a new CropActivity.image appears after
        // the next invalidate.
        bitmap = CropActivity.image;

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        Path path = new Path();
        boolean bFirsttime = true;
        Point realpoint;

        // Steps by two. The first point starts the path, each later pair (i, i+1) is the control
        // and end of a quadratic curve, and a lone last point gets a straight line. With five
        // points: moveTo p0, curve p2/p3, line to p4; p1 is not drawn.
        for (int i = 0; i < points.size(); i = i + 2) {
            realpoint = points.get(i);
            if (bFirsttime) {
                path.moveTo(realpoint.x, realpoint.y);
                bFirsttime = false;
            } else if (i < points.size() - 1) {
                Point next = points.get(i + 1);
                path.quadTo(realpoint.x, realpoint.y, next.x, next.y);
            } else {
                mlastpoint = points.get(i);
                path.lineTo(realpoint.x, realpoint.y);
            }
        }
        canvas.drawPath(path, this.paint);
    }

    /**
     * This method will set user touch point on particular view(Imageview) and this point will stored in the list. This point will use for drawing path on image.
     */
    public boolean onTouch(View v, MotionEvent event) {
        CropActivity.check = true;
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        // Once the path is closed, touches still redraw and log but add no points until resetView.
        if (flgPathDraw) {
            if (bfirstpoint) {
                if (comparepoint(mfirstpoint, point)) {
                    points.add(mfirstpoint);
                    flgPathDraw = false;
                } else {
                    points.add(point);
                }
            } else {
                points.add(point);
            }
            // Runs after the add, so the first touch is both stored and kept as the start point.
            if (!bfirstpoint) {
                mfirstpoint = point;
                bfirstpoint = true;
            }
        }
        invalidate();
        Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d("Action up*******~~>>>>", "called");
            mlastpoint = point;
            // On lift, a path with more than 12 points that ends away from the start is closed by
            // appending the start point.
            if (flgPathDraw && (points.size() > 12) && (!comparepoint(mfirstpoint, mlastpoint))) {
                flgPathDraw = false;
                points.add(mfirstpoint);
            }
        }
        // Returning true consumes the event so that move and up events keep arriving.
        return true;
    }

    /**
     * This function will reset the canvas means it will erase all point drawn by the user on drawing state.
     */
    public void resetView() {
        points.clear();
        bfirstpoint = false;
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        flgPathDraw = true;
        invalidate();
    }
}
