/*
 * Loads an image source of any object type into an ImageView for a position, and resolves the
 * cached file for that source.
 */
package app.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface ImageLoader {

    void loadImage(int pos, @NonNull Object url, @NonNull ImageView imageView);

    File getCacheFile(@NonNull Context context, @NonNull Object url);
}
