/*
 * Static helpers for images and connectivity. They convert bitmaps to and from PNG bytes, check
 * for an active network, and load or save bitmaps at quality 100 in the app-private imageDir as
 * PNG or JPEG. The save methods return the directory path, not the file path, so callers append
 * the file name themselves. The load methods print failures and return null.
 */
package com.telrania.backgroundChanger;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PixtorUtils {



    public static Bitmap getImage(byte[] image) {
        // BitmapFactory returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    // convert from bitmap to byte array
    public static byte[] getImageBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();

    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // Returns true only when there is an active network and it is connected.
        return activeNetwork != null && activeNetwork.isConnected();

    }

    public static Bitmap loadImageFromStorage(String path, String imagename) {

        Bitmap b = null;

        try {
            // path is a directory, such as the one returned by saveToInternalStorage. A missing
            // file throws FileNotFoundException, which is caught, so b stays null.
            File f = new File(path, imagename + ".png");
            FileInputStream in = new FileInputStream(f);
            b = BitmapFactory.decodeStream(in);
            in.close();
            System.out.println("IMAGE INTERNAL " + b);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;

    }

    public static Bitmap loadImageFromStorageJpg(String path, String imagename) {

        Bitmap b = null;

        try {
            File f = new File(path, imagename + ".jpg");
            FileInputStream in = new FileInputStream(f);
            b = BitmapFactory.decodeStream(in);
            in.close();
            System.out.println("IMAGE INTERNAL " + b);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;

    }

    public static String saveToInternalStorage(
            Context context, String imagename, Bitmap bmp) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the directory if it does not exist.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imagename + ".png");

        FileOutputStream fos = null;
        try {
            // An existing file with the same name is overwritten.
            fos = new FileOutputStream(mypath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The directory path is returned whether or not the write succeeded.
        return directory.getAbsolutePath();
    }

    public static  String saveToInternalStorageJpg(
            Context context, String imageName, Bitmap bmp) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName + ".jpg");

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mypath);
                // Unlike PNG, JPEG is lossy and has no alpha channel.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return directory.getAbsolutePath();

    }




}
