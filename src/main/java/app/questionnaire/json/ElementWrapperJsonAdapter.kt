package app.questionnaire.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.questionnaire.Answer
import java.lang.reflect.Type

/**
 * Simple wrapper that will delegate the actual serialization and
 * deserialization to the underlying [JsonAdapter].
 */
class ElementWrapperJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    /**
     * Decoding gives the plain JSON value (a map for an object).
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

            // Answers are written by their runtime class and read as plain JSON values, which
            // QuestionnaireMapper types by question. An adapter asked for Answer itself would be
            // this one again, and writing would recurse without end.
            val delegate: JsonAdapter<Any?> = moshi.adapter(Any::class.java)
            return ElementWrapperJsonAdapter(delegate).nullSafe()
        }

    }
}
