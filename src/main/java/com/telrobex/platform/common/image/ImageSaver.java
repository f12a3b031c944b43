/*
 * Writes a Bitmap as a full-quality JPEG into the shared image MediaStore collection and returns
 * the new content Uri, or null on failure. On Android Q and later, the row is placed under
 * Pictures/<package name> and kept pending while bytes are written. On older versions, a media
 * scan broadcast is sent instead.
 */
package com.telrobex.platform.common.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * 保存图片到相册
     *
     * @param bmp      图片
     * @param fileName 文件名
     */
    public static Uri saveToGallery(Context context, Bitmap bmp, String fileName) {

        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.getPackageName());
            // IS_PENDING=1 hides the row from other apps until it is cleared after writing.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }

        Uri insertUri = null;
        OutputStream outputStream;

        try {
            insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // The insert can return null, in which case nothing is written.
            if (insertUri == null) {
                return null;
            }

            outputStream = resolver.openOutputStream(insertUri);

            if (outputStream != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                // Clearing IS_PENDING makes the finished image visible in the gallery.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
            }

            return insertUri;

        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the half-created MediaStore row so a failed save does not leave an empty
            // entry behind.
            if (insertUri != null) {
                resolver.delete(insertUri, null, null);
                return null;
            }
        }

        return null;
    }

}
