/*
 * Starts background downloads by submitting one ImageDownloadTask per URL to a pool with one
 * thread per processor; the futures are discarded, so no result or failure is seen here.
 */
package app.setup

import android.content.Context
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ImagePrefetcher(private val context: Context) {
    /**
     * The queue is unbounded, so extra URLs wait their turn. Because core threads may time out,
     * idle threads exit after 1000 ms and the pool empties when unused.
     */
    private val executor = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors(),
        Runtime.getRuntime().availableProcessors(),
        1000,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue<Runnable>()
    ).apply {
        allowCoreThreadTimeOut(true)
    }


    fun prefetchImages(imageUrls: List<String>) {
        imageUrls.map { imageUrl ->
            executor.submit(ImageDownloadTask(imageUrl, context))
        }
    }
}
