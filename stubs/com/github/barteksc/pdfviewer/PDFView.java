/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc, which no registry serves):
 * renders every page of a PDF file with the platform's PdfRenderer into a vertical, scrolling
 * column of images fitted to the view's width, then reports the page count, or the error when
 * the file can't be opened (a password-protected one among them). The swipe, double-tap,
 * annotation and antialiasing settings are taken and have no effect.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void show(Configurator config) {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int count;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : config.spacingPx;
                    pages.addView(image, params);
                }
            }
        } catch (Exception | LinkageError e) {
            if (config.errorListener != null) {
                config.errorListener.onError(e);
            }
            return;
        }
        if (config.defaultPage > 0 && config.defaultPage < count) {
            post(() -> scrollTo(0, pages.getChildAt(config.defaultPage).getTop()));
        }
        // Fires inside load(), after every page is drawn; the library calls it later, once
        // background decoding finishes.
        if (config.loadListener != null) {
            config.loadListener.loadComplete(count);
        }
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private int spacingPx;
        private OnLoadCompleteListener loadListener;
        private OnErrorListener errorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        /**
         * The password is dropped, so a protected file goes to the error listener; the library
         * opens it with this password.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        /**
         * Renders every page at once on the calling thread before returning; android-pdf-viewer
         * decodes the document in the background and draws pages as they scroll into view.
         */
        public void load() {
            show(this);
        }
    }
}
