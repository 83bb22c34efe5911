package adapters

import com.calnovex.utils.moshi.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Lists marked @SingleToArray: the backend sends either an array or one bare element, which is
 * read as a list of one. Lists are always written as arrays.
 */
object CollectionAdapters {
    @JvmField
    val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
        val rest = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return@Factory null
        val listAdapter = moshi.adapter<List<Any?>>(type, rest)
        val elementAdapter = moshi.adapter<Any?>(Types.collectionElementType(type, List::class.java))
        object : JsonAdapter<List<Any?>>() {
            // A bare JSON object becomes a one-element list, e.g. {"id":1} reads as [{"id":1}].
            // Anything else goes to the plain list adapter.
            override fun fromJson(reader: JsonReader): List<Any?>? =
                if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) listOf(elementAdapter.fromJson(reader))
                else listAdapter.fromJson(reader)

            override fun toJson(writer: JsonWriter, value: List<Any?>?) = listAdapter.toJson(writer, value)
        }
    }
}
