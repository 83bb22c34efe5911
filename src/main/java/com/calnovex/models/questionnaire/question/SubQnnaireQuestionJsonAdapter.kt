/*
 * Converts SubQnnaireQuestion to and from a JSON object with Moshi. fromJson reads the names in
 * any order into locals and skips unknown ones. It records in a bit mask which of the four
 * defaulted constructor parameters appeared, then calls either the plain constructor or a
 * reflectively found defaults-aware one. toJson writes all eight names in a fixed order. type, id
 * and questionnaire are required: a JSON null fails as soon as it is read, and an absent name
 * fails after the object closes.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import validation.Validation

class SubQnnaireQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubQnnaireQuestion>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * these positions. Reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "id",
            "question",
            "title",
            "subheader",
            "other",
            "validations",
            "questionnaire")

    private val questionTypeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by question, title and subheader. Unlike stringAdapter, its results are stored
     * without a null check, so a JSON null leaves the value null.
     */
    private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "question")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "other")

    private val nullableListOfNullableValidationAdapter: JsonAdapter<List<Validation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(),
                    "validations")

    @Volatile
    private var constructorRef: Constructor<SubQnnaireQuestion>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubQnnaireQuestion").append(')') }

    override fun fromJson(reader: JsonReader): SubQnnaireQuestion {
        reader.beginObject()
        var type: QuestionType? = null
        var id: String? = null
        var validations: List<Validation>? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null
        var contentId: String? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> type = questionTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                6 -> {
                    validations = nullableListOfNullableValidationAdapter.fromJson(reader)
                    // 0x40 is bit 6, the constructor position of validations. title, subheader and
                    // other clear bits 3, 4 and 5 in the same way.
                    mask0 = mask0 and 0x40.inv()
                }
                // question has no constructor default, so no mask bit is cleared for it.
                2 -> question = optionalStringAdapter.fromJson(reader)

                3 -> {
                    title = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    subheader = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    other = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                7 -> contentId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentId", "questionnaire", reader)

                -1 -> {
                    // Unknown names are discarded together with their values, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == -121) {
            // With bits 3 to 6 cleared, mask0 is -1 minus (8+16+32+64), which is -121. Required
            // values are checked only here, after the object has closed, so a missing one raises
            // missingProperty rather than unexpectedNull.
            return SubQnnaireQuestion(type ?: throw Util.missingProperty("type", "type", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                question,
                title,
                subheader,
                other,
                validations,
                contentId ?: throw Util.missingProperty("contentId", "questionnaire", reader)
            )
        }
        // Reaching this point means at least one of title, subheader, other or validations was
        // absent. For example, if only validations is absent, mask0 is -57 and bit 6 is still set.
        // The parameter types listed must match the declared constructor exactly, ending with the
        // int mask and the marker type.
        val localConstructor: Constructor<SubQnnaireQuestion> = this.constructorRef
            ?: SubQnnaireQuestion::class.java.getDeclaredConstructor(QuestionType::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Each bit still set in mask0 makes the
        // constructor use that parameter's default instead of the null passed here.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            question,
            title,
            subheader,
            other,
            validations,
            contentId ?: throw Util.missingProperty("contentId", "questionnaire", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SubQnnaireQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, each through the same adapter fromJson
        // uses for it. contentId goes out under "questionnaire", so fromJson maps it back to index
        // 7.
        writer.beginObject()
        writer.name("type")
        questionTypeAdapter.toJson(writer, value?.type)
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)
        writer.name("question")
        optionalStringAdapter.toJson(writer, value?.question)
        writer.name("title")
        optionalStringAdapter.toJson(writer, value?.title)
        writer.name("subheader")
        optionalStringAdapter.toJson(writer, value?.subheader)
        writer.name("other")
        booleanAdapter.toJson(writer, value?.other)
        writer.name("validations")
        nullableListOfNullableValidationAdapter.toJson(writer, value?.validations)
        writer.name("questionnaire")
        stringAdapter.toJson(writer, value?.contentId)
        writer.endObject()
    }
}
