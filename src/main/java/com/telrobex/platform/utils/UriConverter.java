/*
 * Turns a Uri into a File, either by resolving a file system path or by copying the content into
 * the app's external cache. getFileFromUri picks the route by scheme, then by document authority,
 * and each route falls back to copyUriToCache or returns null when nothing fits. On older
 * releases, paths come from the media _data column through queryDataColumn. Cache copies are new
 * files the caller owns.
 */
package com.telrobex.platform.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public class UriConverter {
    private static final String TAG = "UriConverter";

    // 核心转换方法
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The content check runs before the document check, so any content-scheme URI, document or
        // not, is handled by getFileFromContentUri.
        if (isContentUri(uri)) {
            return getFileFromContentUri(context, uri);
        } else if (isFileUri(uri)) {
            return new File(uri.getPath());
        } else if (isDocumentUri(context, uri)) {
            return getFileFromDocumentUri(context, uri);
        } else {
            // 回退到复制到缓存
            return copyUriToCache(context, uri);
        }
    }

    // 通用复制方法
    public static File copyUriToCache(Context context, Uri uri) {
        // Streams the content in 4 KB chunks. Any failure, including a null stream or a failing
        // name query, is logged and gives null.
        try (InputStream in = context.getContentResolver()
                .openInputStream(uri)) {
            // createTempFile puts a generated number between prefix and suffix, e.g.
            // cache_123_photo.png for a display name of photo.png.
            File file = File.createTempFile("cache_",
                    getDisplayNameSuffix(context, uri),
                    context.getExternalCacheDir()
            );
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;

        } catch (Exception e) {
            Log.e(TAG, "copyUriToCache error: " + e.getMessage());
            return null;
        }
    }

    // 以下为私有辅助方法
    private static boolean isContentUri(Uri uri) {
        return "content".equalsIgnoreCase(uri.getScheme());
    }

    private static boolean isFileUri(Uri uri) {
        return "file".equalsIgnoreCase(uri.getScheme());
    }

    private static boolean isDocumentUri(Context context, Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    private static File getFileFromContentUri(Context context, Uri uri) {
        // From API 29 the content is always copied rather than looked up by path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return copyUriToCache(context, uri);
        } else {
            // 兼容旧版本
            String path = queryDataColumn(context, uri, null, null);
            // On older releases the _data path is used when the provider has one; otherwise the
            // content is copied.
            return path != null ? new File(path) : copyUriToCache(context, uri);
        }
    }

    private static String getDisplayNameSuffix(Context context, Uri uri) {
        String result = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) result = cursor.getString(index);
            }
        }
        if (result != null) {
            // getName keeps only the last path segment, so the suffix holds no directory
            // separators. A name that reduces to empty uses the default.
            result = new File(result).getName();
            if (result.isEmpty()) {
                result = null;
            }
        }
        // The leading underscore separates the name from the generated number. With no usable
        // name, the file ends in _temp.jpg.
        return result != null ? "_" + result : "_temp.jpg";
    }

    private static File getFileFromDocumentUri(Context context, Uri uri) {
        // 处理Document类型URI（如ExternalStorageProvider等）
        final String docId = DocumentsContract.getDocumentId(uri);
        // Each provider's docId format is handled by its own helper; other authorities are copied.
        if (isExternalStorageDocument(uri)) {
            return getFileFromExternalStorage(docId);
        } else if (isDownloadsDocument(uri)) {
            return getFileFromDownloads(context, docId);
        } else if (isMediaDocument(uri)) {
            return getFileFromMediaDocument(context, docId);
        }
        return copyUriToCache(context, uri);
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static File getFileFromExternalStorage(String docId) {
        // 解析外部存储路径（如：primary:Android/data/...）
        String[] split = docId.split(":");
        // For primary:DCIM/a.jpg, the part after the colon is appended to the external storage
        // directory. A docId without a colon gives null.
        if (split.length > 1) {
            String type = split[0];
            String path = Environment.getExternalStorageDirectory() + "/" + split[1];
            return new File(path);
        }
        return null;
    }

    private static File getFileFromDownloads(Context context, String docId) {
        // 处理下载目录URI
        Uri contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"),
                Long.parseLong(docId));
        // The docId must be a numeric row id. When the provider returns no path, requireNonNull
        // throws NullPointerException to the caller.
        return new File(Objects.requireNonNull(queryDataColumn(context, contentUri, null, null)));
    }

    private static File getFileFromMediaDocument(Context context, String docId) {
        // 处理媒体库URI（图片/视频/音频）
        String[] split = docId.split(":");
        // For image:42, type image selects the images table and 42 becomes the _id argument; other
        // types give null.
        String type = split[0];
        Uri contentUri = null;

        switch (type) {
            case "image":
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case "video":
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case "audio":
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
        }

        if (contentUri == null) {
            return null;
        }
        String[] selectionArgs = new String[]{split[1]};
        return new File(Objects.requireNonNull(queryDataColumn(
                context, contentUri, "_id=?", selectionArgs)));
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the first row's _data value. No row, or any query error (which is logged), gives
        // null.
        final String[] projection = {MediaStore.Files.FileColumns.DATA};
        try (Cursor cursor = context.getContentResolver()
                .query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Log.e(TAG, "getDataColumn error: " + e.getMessage());
        }
        return null;
    }
}
