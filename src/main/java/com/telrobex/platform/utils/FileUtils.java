/*
 * Static file helpers: they pick a cache root that exists, build FileProvider uris, format byte
 * sizes, measure and empty both cache folders recursively, and turn picked uris into local paths,
 * copying content uris into the fetch folder under a timestamp-prefixed display name. The size and
 * cleanup helpers accept a null external cache folder.
 */
package com.telrobex.platform.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's cache folders, their size and cleaning, and the names, sizes and paths of files.
 */
public class FileUtils {

    /**
     * The external cache, or the internal one on a device without external storage.
     */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the fallback
        // spares callers a null check.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * A content uri for a file, through the app's FileProvider ("<package>.fileprovider").
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a provider declared in the manifest, and the file must lie in a
        // path it exposes, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The last path segment of an address, without its query.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getLastPathSegment();
        // If the parsed address has no path segment, the whole string comes back.
        return path != null ? path : url;
    }

    /**
     * A size in bytes as text: "512B", "1.5K", "2.0M", "1.2G".
     */
    public static String formatByteSize(long size) {
        if (size < 1024) {
            // Negative sizes print as "0B".
            return String.format(Locale.US, "%dB", Math.max(size, 0));
        }
        if (size < 1024 * 1024) {
            // Examples: 1536 gives "1.5K", and 5,242,880 gives "5.0M".
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fG", size / (1024f * 1024 * 1024));
    }

    /**
     * The size of both cache folders, as formatByteSize writes it.
     */
    public static String getCacheSizeText(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatByteSize(size);
    }

    /**
     * Deletes what both cache folders hold; the folders stay.
     */
    public static void clearCacheDirs(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * A path on this device for a picked uri: the file itself for a file uri, else a copy of its
     * content in the cache's "fetch" folder.
     */
    public static String resolveUriPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getExternalCacheDir(context), "fetch");
        dir.mkdirs();
        // The millisecond prefix keeps two picks of files with the same name from overwriting each
        // other.
        File copy = new File(dir, System.currentTimeMillis() + "_" + displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null for some providers; that case and any read or write
            // failure give null, which makes the picker deliver nothing.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getPath();
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String last = uri.getLastPathSegment();
        // A slash in the last segment would add a folder to the copy's path, so it becomes an
        // underscore: "primary:Download/a.pdf" gives "primary:Download_a.pdf".
        return last != null ? last.replace('/', '_') : "file";
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Folders are summed recursively; listFiles returns null on an I/O error, which counts as
        // 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Contents go first because File.delete fails on a folder that is not empty.
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
