/*
 * Stand-in for Luban (top.zibin:Luban, which no registry serves): writes a smaller JPEG copy of
 * each image into the target folder, scaled down by a power of two until its longer side is at
 * most 1280 px and turned upright by its EXIF orientation, and reports each result in input
 * order. Files at or below ignoreBy KB, and files the filter refuses, are reported unchanged.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final List<File> sources = new ArrayList<>();
    private String targetDir;
    private int ignoreSizeKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    public Luban load(List<File> files) {
        sources.addAll(files);
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int sizeKb) {
        this.ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on a worker thread and reports to the listener on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (File source : sources) {
            WORKER.execute(() -> {
                if (listener != null) {
                    main.post(listener::onStart);
                }
                try {
                    File result = compress(source);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            });
        }
    }

    /** Compresses on the calling thread. */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File source : sources) {
            results.add(compress(source));
        }
        return results;
    }

    private File compress(File source) throws IOException {
        String path = source.getAbsolutePath();
        if (predicate != null && !predicate.apply(path)) {
            return source;
        }
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int degrees = rotationOf(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotated;
        }
        // Without a target folder, the copy goes straight into the app's internal cache folder;
        // Luban itself uses a luban_disk_cache folder under the external cache folder.
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = File.createTempFile("luban_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
