/*
 * Wraps a Paint that withGrayscale gives a zero-saturation color filter; useHardwareLayer puts a
 * view on a hardware layer with that paint, so it draws in gray or unchanged.
 */
package com.telrobex.langya.main;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ViewGrayer {

    private Paint paint;

    public static ViewGrayer withGrayscale(boolean grayscale) {
        ViewGrayer grayer = new ViewGrayer();
        if (grayscale) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            grayer.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        return grayer;
    }

    public ViewGrayer() {
        paint = new Paint();
    }

    public void useHardwareLayer(View view) {
        if (view != null) {
            // Null views are ignored.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
