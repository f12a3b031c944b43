/*
 * Makes a downscaled JPEG copy of an image file in the app's cache. compress first writes an
 * upright copy when the EXIF orientation asks for a 90, 180 or 270 degree turn. It then decodes
 * that file with power-of-two sampling, scales it to fit maxWidth by maxHeight, saves it at the
 * set quality and deletes the rotated copy. The limits are static, so a setter call changes every
 * later compress call. decodeForScreen stands apart from this chain and sizes its decode against
 * the display.
 */
package com.telrobex.platform.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public class ImageCompressor {

    /**
     * Output bounds in pixels; scaling keeps the aspect ratio, so both sides end within them.
     */
    private static int maxWidth = 800;
    private static int maxHeight = 800;
    private static int quality = 100;

    /**
     * Doubles the sample while both halved sides still reach the request, so sampling never takes
     * a side below it. For 4000x3000 and 800x800, the halves 2000x1500 pass at 1, giving 2; at 2,
     * 750 < 800 stops the loop, so the decode is 2000x1500.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The rotated copy must outlive the decode. It is deleted only when it is not srcPath, so the
     * caller's source file is never removed.
     */
    public static File compress(Context context, String srcPath) throws IOException {
        File rotateFile = rotateImageIfRequired(context, srcPath);
        Bitmap bitmap = decodeSampledBitmap(rotateFile.getAbsolutePath());
        File compressedFile = compressBitmap(context, bitmap);
        if (!new File(srcPath).getAbsolutePath().equals(rotateFile.getAbsolutePath())) {
            // 如果存在旋转后的文件，尝试删除缓存文件
            rotateFile.delete();
        }
        return compressedFile;
    }

    private static File createCacheFile(Context context, String prefix) throws IOException {
        // If getExternalCacheDir returns null, File.createTempFile uses the system temporary
        // directory.
        return File.createTempFile(prefix, ".jpg", context.getExternalCacheDir());
    }

    private static Bitmap decodeSampledBitmap(String filePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only outWidth and outHeight without allocating pixels; the sample size
        // taken from them drives the real decode below.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        options.inSampleSize = computeSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + filePath);
        }
        // Sampling stops at powers of two, so the 2000x1500 decode from the example above is
        // scaled by min(0.4, 0.533) = 0.4 to 800x600.
        if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            float scale = Math.min(
                    (float) maxWidth / bitmap.getWidth(),
                    (float) maxHeight / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = scaledBitmap;
        }
        return bitmap;
    }

    /**
     * Decodes the image sampled down by powers of two so that its longer side stays near the
     * screen's. Null when the file cannot be decoded.
     */
    public static Bitmap decodeForScreen(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        options.inSampleSize = 1;
        // Keeps the decoded longer side at or above the screen's longer side. On a 1080x2340
        // screen an 8000x6000 image gets 2, since 8000/4 = 2000 < 2340, and decodes at 4000x3000.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
    }

    private static File rotateImageIfRequired(Context context, String srcPath) throws IOException {
        ExifInterface exif = new ExifInterface(srcPath);
        // Mirrored orientations and a missing tag leave rotation at 0, and the source is returned
        // as is.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotation = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }
        // 处理旋转
        if (rotation != 0) {
            Bitmap original = NBSBitmapFactoryInstrumentation.decodeFile(srcPath);
            if (original == null) {
                throw new IOException("Cannot decode " + srcPath);
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0,
                    original.getWidth(), original.getHeight(), matrix, true);
            // 创建旋转后的缓存文件
            File rotatedFile = createCacheFile(context, "rotated_");
            // Saved at quality 100 to add little loss before the final encode. The new file has no
            // orientation tag, so later decodes are upright.
            saveBitmap(rotatedBitmap, rotatedFile, Bitmap.CompressFormat.JPEG, 100);
            original.recycle();
            rotatedBitmap.recycle();
            return rotatedFile;
        } else {
            return new File(srcPath);
        }
    }

    private static void saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        }
    }
    private static File compressBitmap(Context context, Bitmap bitmap) throws IOException {
        File bitmapFile = createCacheFile(context, "compressed_");
        saveBitmap(bitmap, bitmapFile, Bitmap.CompressFormat.JPEG, quality);
        // Recycled here, so the caller hands the bitmap over and must not use it afterwards.
        bitmap.recycle();
        return bitmapFile;
    }

    public static void setMaxHeight(int maxHeight) {
        ImageCompressor.maxHeight = maxHeight;
    }

    public static void setMaxWidth(int maxWidth) {
        ImageCompressor.maxWidth = maxWidth;
    }

    public static void setQuality(int quality) {
        ImageCompressor.quality = quality;
    }
}
