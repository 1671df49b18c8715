/*
 * Downloads every sticker URL selected in StickerSubGridAdapter on a background thread and saves
 * each image as a PNG in a per-category folder on external storage. It then reloads every file in
 * that folder and shows the bitmaps in a grid. onPreExecute shows a progress dialog,
 * doInBackground downloads and saves, and onPostExecute dismisses the dialog and calls
 * showServerSticker on the UI thread. URLs and names come from two static lists in
 * StickerSubGridAdapter, read by the same index. The folder name comes from the static
 * StrickerGridViewAdapter.filenameSticker.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.telrania.backgroundChanger.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadImage extends AsyncTask<String,String,Bitmap>
{
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    Bitmap bitmap;
    ProgressDialogWithNativeAd progressDialogWithNativeAd;
    ProgressDialog progressDialog;
    Context pcontext;
    String path;
    Uri yourUri;
    File imageFile;
    String shareImageFileName;
    String[] fileNames;
    GridView subGridView;
    ImageButton hideButton;
    SharedPreferences sp;

    /**
     * The dialog is created here so that onPreExecute can show it. The grid and button are kept
     * for showServerSticker and settingAdapter after the downloads.
     */
    public DownloadImage(Context pContext, GridView subGridView, ImageButton hideButton)
    {
        this.pcontext = pContext;
        this.subGridView = subGridView;
        this.hideButton=hideButton;
        this.progressDialogWithNativeAd = new ProgressDialogWithNativeAd(pcontext);
    }

    /**
     * Opens an HTTP connection and decodes the response body with BitmapFactory. Returns null on
     * any IOException, and decodeStream also gives null when the body is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String strURL)
    {
        Bitmap bitmap=null;
        try
        {
            URL url=new URL(strURL);
            HttpURLConnection myHttp=(HttpURLConnection)url.openConnection();
            myHttp.setDoInput(true);
            myHttp.connect();
            InputStream is=myHttp.getInputStream();
            bitmap=BitmapFactory.decodeStream(is);
            is.close();
            myHttp.disconnect();
        } catch(IOException e)
        {
            return null;
        }
        return bitmap;
    }
    /**
     * The varargs params are not read; the work list is StickerSubGridAdapter.selectedUrls. A
     * download that yields null is skipped without saving. An exception, such as a names list
     * shorter than the URL list, ends the loop at that index. Stickers already saved are kept.
     */
    @Override
    protected Bitmap doInBackground(String... params)
    {
        try
        {
            for(int i=0;i<StickerSubGridAdapter.selectedUrls.size();i++)
            {
                bitmap=getBitmapFromURL(StickerSubGridAdapter.selectedUrls.get(i));
                if(bitmap != null)
                {
                    saveImage(StickerSubGridAdapter.selectedNames.get(i),100,bitmap, StrickerGridViewAdapter.filenameSticker);
                }
                System.out.println("BITMAP ="+bitmap);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // This is the bitmap of the last URL processed, or null if that download failed.
        return bitmap;
    }

    /**
     * Runs after the whole loop. It rebuilds the grid from disk, so it shows files saved in
     * earlier runs as well as this one.
     */
    @Override
    protected void onPostExecute(Bitmap s)
    {
        super.onPostExecute(s);
        progressDialogWithNativeAd.dismiss();
        showServerSticker(StrickerGridViewAdapter.filenameSticker,subGridView, hideButton);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Made non-cancelable so the user cannot dismiss the dialog while downloads are still
        // running.
        progressDialogWithNativeAd.show();
        progressDialogWithNativeAd.setCancelable(false);
    }

    /**
     * On success the path, yourUri and shareImageFileName fields describe the last file written.
     * For example, fileName "star" becomes star.png inside the sticker folder. Returns false when
     * the file cannot be opened or written.
     */
    public boolean saveImage(String fileName, int quality, Bitmap image, String folderNameFinal)
    {

        String folder = Environment.getExternalStorageDirectory().toString() + "/.PixelBackgroundSticker/" +StrickerGridViewAdapter.filenameSticker;
        File filePath = new File(folder);
        filePath.mkdirs();
        try {
            shareImageFileName = (folder + fileName + ".png");
            imageFile = new File(folder, fileName + ".png");
            // Rejects names such as "../x" that resolve outside the sticker folder. That, and a
            // file that can't be written, return false.
            if (!isInsideFolder(filePath, imageFile)) {
                return false;
            }
            yourUri = Uri.fromFile(imageFile);
            FileOutputStream fOutStream = new FileOutputStream(imageFile);
            BufferedOutputStream bos = new BufferedOutputStream(fOutStream);

            try {
                // PNG is lossless, so the quality value does not change the output.
                image.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            } finally {
                bos.close();
            }

            path = imageFile.getPath();
            // Tells the media scanner about the new file so that it becomes visible to the media
            // store. The completion callback does nothing.
            MediaScannerConnection.scanFile(pcontext, new String[]{imageFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the compare. The trailing separator
     * stops a sibling folder from matching. For example, with folder /s/abc, the file
     * /s/abc2/x.png canonicalizes to a path that does not start with "/s/abc/", so the check
     * fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException
    {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Replaces the field with the given list and binds a new StickerGridAdapter to subGrid.
     */
    public void settingAdapter(ArrayList<Bitmap> stickerGridData,GridView subGrid)
    {
        this.stickerGridData=stickerGridData;
        StickerGridAdapter adapter = new StickerGridAdapter(pcontext, R.layout.sub_banner_row_layout,this.stickerGridData);
        adapter.setGridData(this.stickerGridData, subGridView, hideButton);
        subGrid.setAdapter(adapter);
    }

    /**
     * Files are decoded in the order File.list returns them, and that order is not defined. A
     * missing folder or a null listing gives an empty list. A file that cannot be decoded adds a
     * null entry. The grid is made visible even when the list is empty.
     */
    public void showServerSticker(String folderName, GridView gridview, ImageButton hideButton)
    {
        ArrayList<Bitmap> stickerGridData=new ArrayList<Bitmap>();
        if(!stickerGridData.isEmpty())
        {
            stickerGridData.clear();
        }
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/.PixelBackgroundSticker/" + folderName);
        if (file.exists())
        {
            fileNames = file.list();
            if (fileNames != null)
            {
                for (int j = 0; j <= fileNames.length - 1; j++)
                {
                    stickerGridData.add(BitmapFactory.decodeFile(file.getPath() + "/" + fileNames[j]));
                }
            }
        }
            gridview.setVisibility(View.VISIBLE);
            settingAdapter(stickerGridData,gridview);
    }
}
