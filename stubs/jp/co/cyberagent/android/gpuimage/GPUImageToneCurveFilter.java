// CPU stand-in for GPUImage's GL renderer, which cannot run here: maps every pixel through the curves of a
// Photoshop .acv file, linear between the points; each channel's own curve first, then the composite one.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    // composite (RGB), red, green, blue: output value for each input 0..255
    final int[][] curves = new int[4][256];

    public GPUImageToneCurveFilter() {
        for (int[] curve : curves) {
            for (int x = 0; x < 256; x++) {
                curve[x] = x;
            }
        }
    }

    public void setFromCurveFileInputStream(InputStream input) {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort(); // version
            int count = Math.min(in.readShort(), 4);
            for (int c = 0; c < count; c++) {
                int n = in.readShort();
                int[] xs = new int[n];
                int[] ys = new int[n];
                for (int i = 0; i < n; i++) {
                    ys[i] = in.readShort();
                    xs[i] = in.readShort();
                }
                for (int x = 0; x < 256; x++) {
                    int i = 1;
                    while (i < n - 1 && xs[i] < x) {
                        i++;
                    }
                    int x0 = xs[i - 1], x1 = xs[i];
                    curves[c][x] = x <= x0 ? ys[i - 1] : x >= x1 ? ys[i]
                            : Math.round(ys[i - 1] + (ys[i] - ys[i - 1]) * (float) (x - x0) / (x1 - x0));
                }
            }
            input.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    Bitmap apply(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rgb = curves[0];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xff000000) | rgb[curves[1][p >> 16 & 255]] << 16
                    | rgb[curves[2][p >> 8 & 255]] << 8 | rgb[curves[3][p & 255]];
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
