/*
 * Routes Moshi requests for the bare QuestionResponse class to the adapter Moshi builds for
 * QuestionResponse<Any>, wrapped null-safe; the wrapper adds nothing of its own and forwards each
 * read and write to that delegate.
 */
package app.questionnaire.json

import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Simple wrapper that will delegate the actual serialization and
 * deserialization to the underlying [JsonAdapter].
 */
class QuestionResponseJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }

    object QuestionResponseFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Requests that carry qualifier annotations are left to other factories.
            if (annotations.isNotEmpty()) return null
            // This is an identity test on the Type, so a parameterized QuestionResponse<...> is a
            // different Type object and is not handled here.
            if (type !== QuestionResponse::class.java) {
                return null
            }

            val parameterizedType = Types.newParameterizedType(type, Any::class.java)
            val delegate: JsonAdapter<Any?> = moshi.adapter(parameterizedType)
            return QuestionResponseJsonAdapter<Any?>(delegate).nullSafe()
        }
    }
}
