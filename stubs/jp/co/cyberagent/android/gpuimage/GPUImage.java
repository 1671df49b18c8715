// CPU stand-in for GPUImage's GL renderer, which cannot run here: the filter is computed on the image's pixels.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final Context context;
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;
    // Kept as the renderer keeps them; they only matter for drawing on screen, which is not done here.
    private ScaleType scaleType;
    private GLSurfaceView surfaceView;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        surfaceView = view;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setImage(Uri uri) {
        if (Uri.EMPTY.equals(uri)) {
            image = null;
            return;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            image = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(image);
    }
}
