package com.mivalio.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks an image to fit maxWidth x maxHeight (keeping its proportions) and writes it in
 * compressFormat to destinationDirectoryPath under the source's name. Blocking; run off the main
 * thread.
 */
class ImageCompressor(
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val compressFormat: Bitmap.CompressFormat,
    private val quality: Int,
    private val destinationDirectoryPath: String
) {

    /** The compressed file, or null when the source is not a readable image. */
    fun compress(file: File): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val scale = minOf(1f, maxWidth / bounds.outWidth, maxHeight / bounds.outHeight)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= bounds.outWidth * scale && bounds.outHeight / (sample * 2) >= bounds.outHeight * scale) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val width = maxOf(1, (bounds.outWidth * scale).toInt())
        val height = maxOf(1, (bounds.outHeight * scale).toInt())
        val bitmap = if (decoded.width == width && decoded.height == height) decoded
        else Bitmap.createScaledBitmap(decoded, width, height, true)
        val directory = File(destinationDirectoryPath)
        if (!directory.exists() && !directory.mkdirs()) return null
        val extension = when (compressFormat) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val target = File(directory, "${file.nameWithoutExtension}.$extension")
        FileOutputStream(target).use { bitmap.compress(compressFormat, quality, it) }
        return target
    }
}
