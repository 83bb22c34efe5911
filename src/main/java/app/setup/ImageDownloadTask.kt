/*
 * Downloads one image through a Glide download-only request and blocks until it ends. It returns
 * true on success and false when the load fails with an ExecutionException, which is logged; an
 * interruption is passed on to the caller.
 */
package app.setup

import android.content.Context
import com.bumptech.glide.Glide
import logging.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

class ImageDownloadTask(private val imageUrl: String, private val context: Context) : Callable<Boolean> {

    @Throws(InterruptedException::class)
    override fun call(): Boolean {
        return try {
            Logger.debug("Downloading Image ${imageUrl}")
            // get() blocks the current thread, so call() belongs on a worker thread, such as those
            // in ImagePrefetcher's pool.
            Glide.with(context).downloadOnly().load(imageUrl).submit().get()
            Logger.debug("Downloading Done ${imageUrl}")
            true
        } catch (e: ExecutionException) {
            Logger.error(e)
            false
        }
    }
}
