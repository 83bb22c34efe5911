/*
 * Converts a Question to and from a JSON object with Moshi. Each property is handed to a Moshi
 * adapter that is built once in the constructor, and properties of the same type share an adapter.
 * fromJson matches keys against the options table and records in a bit mask which properties with
 * defaults arrived. It then builds the Question through its primary constructor, or, when some of
 * those properties were absent, through a reflectively found constructor that takes the mask.
 * toJson writes all sixteen keys in a fixed order, and the reflective constructor is cached after
 * its first lookup.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import symptomlist.QuestionType
import java.lang.reflect.Constructor

@Suppress("unused")
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * Key order here sets the index that selectName returns, and the when branches in fromJson
     * depend on it: index 0 is other and 15 is answer. Reordering or inserting a key means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of("other",
        "question",
        "single",
        "id",
        "type",
        "option",
        "value",
        "min",
        "max",
        "label",
        "select",
        "active_image",
        "inactive_image",
        "start",
        "end",
        "answer")

    /**
     * Shared by both other and single.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "other")

    private val questionAdapter = moshi.adapter<String>(String::class.java, emptySet(), "question")

    /**
     * Serves id, start and end, all of which may be null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val typeAdapter = moshi.adapter<QuestionType>(QuestionType::class.java,
        emptySet(),
        "type")

    private val optionAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "option")

    /**
     * Uses the boxed Int type so that value, min and max can each be JSON null; all three share
     * this adapter.
     */
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "value")

    /**
     * Reused for label, select, active_image and inactive_image, which are all string-to-string
     * maps.
     */
    private val labelAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java), emptySet(), "label")

    private val answerAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java), emptySet(), "answer")


    override fun toString(): String = "GeneratedJsonAdapter(" + "Question" + ")"


    override fun fromJson(reader: JsonReader): Question {
        var other: Boolean? = false
        var question: String? = null
        var single: Boolean? = false
        var id: String? = null
        var type: QuestionType? = null
        var option: List<String>? = null
        var value: Int? = null
        var min: Int? = null
        var max: Int? = null
        var label: Map<String, String>? = null
        var select: Map<String, String>? = null
        var active_image: Map<String, String>? = null
        var inactive_image: Map<String, String>? = null
        var start: String? = null
        var end: String? = null
        var answer: Map<String, String>? = null
        // All bits start set. Each branch for a property with a default clears that property's
        // bit: other is bit 0, single bit 2, id bit 3, and so on up to end at bit 14. A bit that
        // is still set means the property never appeared. The branches for question and answer
        // never touch the mask.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and clearing its bit a second time
            // changes nothing.
            when (reader.selectName(this.options)) {
                0 -> {
                    // other, single and type reject an explicit JSON null with an error that names
                    // the property, while the optional properties accept null.
                    other = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other",
                        "other",
                        reader)
                    mask = mask and 1.inv()
                }
               // A JSON null for question throws here; an absent question key is caught after the
               // loop instead.
               1 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                    "question",
                    reader)
                2 -> {
                    single = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("single",
                        "single",
                        reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
               4 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type",
                        reader)
                    mask = mask and 16.inv()
                }
               5 -> {
                    option = optionAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
               6 -> {
                    value = intAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
               7 -> {
                    min = intAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
               8 -> {
                    max = intAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
               9 -> {
                    label = labelAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
               10 -> {
                    select = labelAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
               11 -> {
                    active_image = labelAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
               12 -> {
                    inactive_image = labelAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
               13 -> {
                    start = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
               14 -> {
                    end = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> answer = answerAdapter.fromJson(reader)
               -1 -> {
                    // Unknown keys are skipped together with their whole value, including any
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask == -32766) {
            // Worked number: with all fourteen defaulted keys read, bits 0 and 2 to 14 are clear,
            // leaving bit 1 (value 2) plus every bit from 15 upward (-32768), which gives -32766.
            // Here other, single and type are non-null, because their bits are cleared only after
            // a non-null read.
            return Question(other!!,
                question ?: throw Util.missingProperty("question", "question", reader),
                single!!,
                id,
                type as QuestionType,
                option,
                value,
                min,
                max,
                label,
                select,
                active_image,
                inactive_image,
                start,
                end,
                answer)
        }

        // Kotlin generates this constructor for default parameters; it takes an extra int mask and
        // a marker argument. The lookup result is stored in constructorRef and reused by later
        // calls.
        val constructor = this.constructorRef
         ?: Question::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                QuestionType::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // This check keeps the defaulted path raising the same missingProperty error as the direct
        // path.
        if (question == null) throw Util.missingProperty("question", "question", reader)

        // The trailing null fills the marker parameter. Positions whose mask bit is set receive
        // Question's default rather than the value passed. For example, JSON without min still
        // sends null for min, but with bit 7 (128) set.
        return constructor.newInstance(other,
            question,
            single,
            id,
            type,
            option,
            value,
            min,
            max,
            label,
            select,
            active_image,
            inactive_image,
            start,
            end,
            answer,
            mask,
            null)
    }

    @Volatile private var constructorRef: Constructor<Question>? = null



    override fun toJson(writer: JsonWriter, question: Question?) {
        // A null Question is rejected instead of being written as JSON null.
        question ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written even when its value is null; whether those nulls appear in the
        // output depends on the writer's own null-serialisation setting.
        writer.beginObject()
        writer.name("other")
        booleanAdapter.toJson(writer, question.other)
        writer.name("question")
        questionAdapter.toJson(writer, question.question)
        writer.name("single")
        booleanAdapter.toJson(writer, question.single)
        writer.name("id")
        stringAdapter.toJson(writer, question.id)
        writer.name("type")
        typeAdapter.toJson(writer, question.type)
        writer.name("option")
        optionAdapter.toJson(writer, question.option)
        writer.name("value")
        intAdapter.toJson(writer, question.value)
        writer.name("min")
        intAdapter.toJson(writer, question.min)
        writer.name("max")
        intAdapter.toJson(writer, question.max)
        writer.name("label")
        labelAdapter.toJson(writer, question.label)
        writer.name("select")
        labelAdapter.toJson(writer, question.select)
        writer.name("active_image")
        // The Kotlin properties activeImage and inactiveImage are written under the snake_case
        // keys that fromJson reads, so the output can be read back.
        labelAdapter.toJson(writer, question.activeImage)
        writer.name("inactive_image")
        labelAdapter.toJson(writer, question.inactiveImage)
        writer.name("start")
        stringAdapter.toJson(writer, question.start)
        writer.name("end")
        stringAdapter.toJson(writer, question.end)
        writer.name("answer")
        answerAdapter.toJson(writer, question.answer)
        writer.endObject()
    }
}
