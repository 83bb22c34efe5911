/*
 * Builds an OkHttp disk cache in a named folder under the app cache directory, and deletes that
 * folder on request.
 */
package app.network

import android.content.Context
import okhttp3.Cache
import java.io.File

class HttpCacheProvider(private val cacheDirName: String, private val context: Context) {

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, the fixed size limit of each cache.
         */
        const val MIN_CACHE_SIZE = (10 * 1024 * 1024).toLong()
    }

    fun createCache(): Cache {
        val cacheSize: Long = MIN_CACHE_SIZE
        val cacheDir = File(context.cacheDir, cacheDirName)
        return Cache(cacheDir, cacheSize)
    }

    fun clearCache() {
        File(context.cacheDir, cacheDirName).deleteRecursively()
    }
}
