package app.questionnaire.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.questionnaire.Answer
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Simple wrapper that will delegate the actual serialization and
 * deserialization to the underlying [JsonAdapter].
 */
class ElementWrapperJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    /**
     * Decoding goes straight to the adapter for the Answer element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): T? {
        return delegate.fromJson(reader)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }


    /**
     * Handles only Answer types; returning null lets Moshi move on to the next registered factory.
     */
    object ElementWrapperFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {

            val rawType: Class<*> = Types.getRawType(type)
            if (rawType != Answer::class.java) return null

            // The first upper bound of the wildcard is taken as the element type, so the
            // serialised form is that element's own JSON.
            val answerType: WildcardType = Types.subtypeOf(rawType)
            val elementType: Type = answerType.upperBounds[0]
            val delegate: JsonAdapter<Any?> = moshi.adapter(elementType)
            return ElementWrapperJsonAdapter(delegate).nullSafe()
        }

    }
}
