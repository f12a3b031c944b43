/*
 * Notified with the image viewer popup and its new index when the page changes.
 */
package app.popup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface ImageViewerListener {
    void onPageChanged(@NonNull ImageViewerPopupView popupView, int pos);
}
