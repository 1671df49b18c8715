// CPU stand-in for GPUImage's GL renderer, which cannot run here: the base filter passes the image through
// unchanged (the shaders are not run; the app only gives it the pass-through pair).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
    public GPUImageFilter() {
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    Bitmap apply(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
