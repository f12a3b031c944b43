/*
 * Glide transformation that crops a source bitmap around its centre to the output aspect ratio and
 * then paints it with rounded corners. setCorners picks corners to draw square instead of rounded.
 * The corner radius is given in output pixels and rescaled to source pixels on every call. The
 * result is drawn into a bitmap from Glide's shared pool, and that pool also receives it back when
 * Glide releases the resource.
 */
package com.telrobex.course.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CornerTransform implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private float radius;
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;

    /**
     * The bitmap pool comes from the Glide singleton for this context. All four corner flags start
     * false, so all corners stay rounded until setCorners is called.
     */
    public CornerTransform(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * A true flag makes that corner square, because transform paints a square patch over the
     * rounded corner.
     */
    public void setCorners(boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomLeft, boolean cornerBottomRight) {
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        //生成合适比例的bitmap，防止拉伸变形
        int dx = 0;
        int dy = 0;
        // The crop keeps one full source dimension. For example, a 200x100 output over a 300x300
        // source gives dx=300 and dy=150. A 300x100 source overflows its height, so dy becomes 100
        // and dx becomes 200.
        if (outWidth > outHeight) {
            float v = outHeight / (float) outWidth;
            dx = bitmap.getWidth();
            dy = (int) (bitmap.getWidth() * v);
            if (dy > bitmap.getHeight()) {
                dy = bitmap.getHeight();
                dx = (int) (bitmap.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float v = outWidth / (float) outHeight;
            dx = (int) (bitmap.getHeight() * v);
            dy = bitmap.getHeight();
            if (dx > bitmap.getWidth()) {
                dx = bitmap.getWidth();
                dy = (int) (bitmap.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // In the square case the side is the smaller of width and height.
            dx = Math.min(bitmap.getWidth(), bitmap.getHeight());
            dy = dx;
        }

        // Scales the radius from output pixels to source pixels. A 100-pixel-high output with
        // dy=200 doubles it. The field is left as given, so each transform scales it afresh.
        float radius = this.radius * (dy / (float) outHeight);

        // A pooled bitmap of the exact size is reused when one is available, and otherwise a new
        // one is allocated. ARGB_8888 keeps the area outside the rounded rectangle transparent.
        Bitmap newBitmap = bitmapPool.get(dx, dy, Bitmap.Config.ARGB_8888);
        if (newBitmap == null) {
            newBitmap = Bitmap.createBitmap(dx, dy, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        // These offsets centre the crop. A 300-wide source with dx=200 gives tx=50, so the shader
        // shifts left by 50 and the middle 200 columns are drawn.
        int tx = (bitmap.getWidth() - dx) / 2;
        int ty = (bitmap.getHeight() - dy) / 2;

        if (tx != 0 || ty != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-tx, -ty);
            bitmapShader.setLocalMatrix(matrix);
        }

        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each set flag repaints a radius-sized square from the same shader over its corner, which
        // covers the rounding there.
        if (cornerTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (cornerBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping the bitmap with the pool lets Glide return it to the pool when the resource is
        // released.
        return BitmapResource.obtain(newBitmap, bitmapPool);
    }
}
