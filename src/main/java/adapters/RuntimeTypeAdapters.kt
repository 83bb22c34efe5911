package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The last resort for Kotlin classes that no other factory serves: an adapter built by reflection
 * at run time (a class that has a <Class>JsonAdapter still gets that one).
 */
object RuntimeTypeAdapters {
    /**
     * A new factory on each call. It declines non-Kotlin classes, leaving them to other adapters.
     */
    fun factory(): JsonAdapter.Factory = KotlinJsonAdapterFactory()
}
