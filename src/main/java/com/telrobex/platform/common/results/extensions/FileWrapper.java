/*
 * Holds the uri and local file of one picked or created file; either may be null, and the picture
 * check prefers the type the uri reports.
 */
package com.telrobex.platform.common.results.extensions;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * A picked or made file: its uri for other apps and web pages, and its copy on this device.
 */
public class FileWrapper {

    public Uri uri;
    public File file;

    public FileWrapper() {
    }

    public FileWrapper(File file, Uri uri) {
        this.file = file;
        this.uri = uri;
    }

    /**
     * Whether it is a picture, by the type its uri reports or else by its file's extension.
     */
    public boolean isImage(Context context) {
        String type = uri != null ? context.getContentResolver().getType(uri) : null;
        if (type == null && file != null) {
            // The extension comes from a file uri, so a name like photo.JPG gives JPG, lowered to
            // jpg before the lookup.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return type != null && type.startsWith("image/");
    }
}
