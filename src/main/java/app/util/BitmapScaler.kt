/*
 * Shrinks an image file in place so that neither side exceeds maxSize, rewriting it as a JPEG at
 * quality 100. Files already within bounds are left untouched. It first reads only the bounds,
 * then decodes with a sample size and scales the result to exact dimensions.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.res.ids.SampleSizeCalculator
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

class BitmapScaler {
  fun scaleDown(bitmapFile: File, maxSize: Int) {
    val bis = BufferedInputStream(FileInputStream(bitmapFile), 32768)
    try {
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      bis.mark(32768)
      BitmapFactory.decodeFile(bitmapFile.path, options)
      bis.reset()
      val w = options.outWidth
      val h = options.outHeight
      // Example: a 4000x3000 image with maxSize 1000 gives a scale of 0.25, so the result is
      // 1000x750.
      if (w > maxSize || h > maxSize) {
        val scaleW = maxSize.toFloat() / w
        val scaleH = maxSize.toFloat() / h
        val scale = min(scaleW, scaleH)
        options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, maxSize, maxSize)

        options.inJustDecodeBounds = false
        // If decoding fails, the method returns without changing the file.
        var bitmap = BitmapFactory.decodeStream(bis, null, options) ?: return

        bis.close()
        val h2 = (h * scale).toInt()
        val w2 = (w * scale).toInt()

        bitmap = Bitmap.createScaledBitmap(bitmap, w2, h2, false)

        val bos = FileOutputStream(bitmapFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.close()
      } else {
        bis.close()
      }
    } catch (e: IOException) {
      // I/O failures are only logged, and the caller gets no signal.
      Log.e(BitmapScaler::class.java.simpleName, "Error trying to scale image down", e)
    } finally {
      bis.close()
    }
  }
}
