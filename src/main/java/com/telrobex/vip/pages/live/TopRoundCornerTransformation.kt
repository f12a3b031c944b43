/*
 * A Glide bitmap transformation that draws the source through a clamped shader into a pooled
 * bitmap of the source's own size, ignoring outWidth and outHeight. It first draws a rounded
 * rectangle and then paints a plain rectangle over the bottom strip, squaring those corners again.
 * The disk-cache key, equals and hashCode all depend on radius, so Glide keeps results for
 * different radii apart.
 */
package com.telrobex.vip.pages.live

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the two top corners of an image by the radius in pixels; the bottom stays square.
 */
class TopRoundCornerTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(result)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        // Repaints the bottom strip as tall as the radius. For example, radius 12 on an image 100
        // px high repaints rows 88 to 100. coerceAtMost keeps the strip inside the image when the
        // radius exceeds the height.
        canvas.drawRect(0f, height - r.coerceAtMost(height.toFloat()), width.toFloat(), height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is TopRoundCornerTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius

    companion object {
        private const val ID = "com.telrobex.vip.pages.live.TopRoundCornerTransformation"
    }
}
