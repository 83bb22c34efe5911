package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types

/**
 * Models marked @JsonClass(generateAdapter = true): their hand-written <Model>JsonAdapter, or,
 * for a model that has none, a reflective adapter. Other types are left to the next factory.
 */
object ModelAdapters {
    fun factory() = JsonAdapter.Factory { type, annotations, moshi ->
        val jsonClass = Types.getRawType(type).getAnnotation(JsonClass::class.java)
        if (jsonClass?.generateAdapter == true) RuntimeTypeAdapters.factory().create(type, annotations, moshi) else null
    }
}
