package app.res.ids

import android.graphics.BitmapFactory

object SampleSizeCalculator {
    /**
     * The largest power of two that, as BitmapFactory's inSampleSize, still leaves the decoded
     * image at least [reqWidth] by [reqHeight], from the bounds in [options].
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var sampleSize = 1
        // Example: a 4000x3000 image asked at 1000x750 gives 4; 8 would leave 500x375, too small.
        // Smaller images stay at 1.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        return sampleSize
    }
}
