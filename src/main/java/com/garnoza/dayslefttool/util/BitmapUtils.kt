/*
 * Produces new bitmaps from drawables and bitmaps by gradient rendering, center cropping, scaling
 * and clipping to rounded rectangles, each done by drawing onto a Canvas over a freshly created
 * bitmap. cropScaleRounded chains scaleBitmap, cropCenter and toRoundedCorners in that order, and
 * the other methods stand alone.
 */
package com.garnoza.dayslefttool.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

object BitmapUtils {

    /**
     * setBounds changes the caller's drawable, which keeps these bounds after the call.
     */
    fun drawableToBitmap(gradientDrawable: GradientDrawable, width: Int, height: Int): Bitmap? {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        gradientDrawable.setBounds(0, 0, width, height)
        gradientDrawable.draw(canvas)
        return bitmap
    }

    /**
     * For a 300x200 source and a 200x200 target, left = 50 and top = 0. A target larger than the
     * source gives offsets or extents outside it, and Bitmap.createBitmap throws.
     */
    fun cropCenter(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val left = (width - targetWidth) / 2
        val top = (height - targetHeight) / 2
        return Bitmap.createBitmap(bitmap, left, top, targetWidth, targetHeight)
    }

    fun createRoundedBitmap(
        source: Bitmap,
        finalWidth: Float,
        finalHeight: Float,
        radius: Float
    ): Bitmap {
        // Float sizes are truncated, so 100.7 becomes 100, and the RectF below uses the same
        // truncated values. ARGB_4444 keeps 4 bits per channel, so colours are coarser than in the
        // source.
        val output = Bitmap.createBitmap(finalWidth.toInt(), finalHeight.toInt(), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(output)

        val paint = Paint().apply {
            // The source is not scaled. It is drawn from the top-left corner, CLAMP repeats its
            // edge pixels where the output is larger, and anything beyond the output size is cut
            // off.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }

        val rect = RectF(0f, 0f, finalWidth.toInt().toFloat(), finalHeight.toInt().toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        return output
    }

    fun getBitmapCornerRadius(bitmap: Bitmap): Float {
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        // A fresh shader has no local matrix, so this yields the identity and both scale values
        // below are 1.
        shader.getLocalMatrix(matrix)

        val values = FloatArray(9)
        matrix.getValues(values)

        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]
        // With unit scales the result is half the shorter side: a 200x100 bitmap gives min(100,
        // 50) = 50.
        val cornerRadius = minOf(
            scaleX * (bitmap.width  / 2f),
            scaleY * (bitmap.height / 2f)
        )
        return cornerRadius
    }

    fun toRoundedCorners(bitmap: Bitmap, radius: Float): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)

        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // SRC_IN keeps bitmap pixels only where the rounded rectangle drawn above has alpha, so
        // the corners outside it stay transparent and anti-aliased edges fade out.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    fun cropScaleRounded(originalBitmap: Bitmap, targetWidth: Int, targetHeight: Int, radius: Float): Bitmap {
        val scaledBitmap = scaleBitmap(originalBitmap, targetWidth, targetHeight)

        val croppedBitmap = cropCenter(scaledBitmap, targetWidth, targetHeight)

        return toRoundedCorners(croppedBitmap, radius)
    }

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // X and Y scale independently, so the aspect ratio is not kept: 400x200 to 100x100 uses
        // factors 0.25 and 0.5.
        matrix.postScale(targetWidth.toFloat() / width, targetHeight.toFloat() / height)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    fun scaleAndRoundCorners(bitmap: Bitmap?, targetWidth: Int, targetHeight: Int, radius: Float): Bitmap? {
        if (bitmap == null) return null
        // 创建一个缩放后的图片
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        // 创建一个新的Bitmap用于绘制带有圆角的图片
        val roundedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundedBitmap)
        // The default paint colour is opaque, so the mask drawn next fully covers the rounded
        // area.
        val paint = Paint().apply {
            isAntiAlias = true
        }

        // 绘制圆角矩形背景
        canvas.drawRoundRect(RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()), radius, radius, paint)

        // 设置混合模式，保证缩放后的图片只在圆角矩形内绘制
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)

        return roundedBitmap
    }

}
