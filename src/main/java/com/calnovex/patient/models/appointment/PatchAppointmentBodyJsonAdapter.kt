/*
 * Reads and writes PatchAppointmentBody as a flat JSON object of nine nullable string lists and a
 * long "last_updated". Each recognized key stores its value in a local and clears one bit of
 * mask1, which records the constructor parameters that were supplied. When all ten are supplied,
 * the constructor is called directly. Otherwise the default-argument constructor is found once by
 * reflection, cached, and given the mask so that missing parameters take their defaults. toJson
 * writes all ten keys in a fixed order.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PatchAppointmentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PatchAppointmentBody>() {
    /**
     * A name's index here is both its selectName result and the bit it clears in mask1, so
     * reordering names means reordering the when branches and their bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vital_question",
        "symptom_question", "medication_question", "lifestyle_question", "activity_question",
        "other_question", "cause_risk_question", "coping_living_question",
        "diagnosis_treatment_question", "last_updated")

    /**
     * A single adapter instance is shared by all nine list fields, since they have the same type.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "vitalQuestion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastUpdated")

    @Volatile
    private var constructorRef: Constructor<PatchAppointmentBody>? = null

    override fun fromJson(reader: JsonReader): PatchAppointmentBody {
        var result0: List<String>? = null
        var result1: List<String>? = null
        var result2: List<String>? = null
        var result3: List<String>? = null
        var result4: List<String>? = null
        var result5: List<String>? = null
        var result6: List<String>? = null
        var result7: List<String>? = null
        var result8: List<String>? = null
        // 0L is a placeholder: when last_updated is absent, bit 9 stays set and the constructor
        // uses its default instead of this value.
        var result9: Long? = 0L
        // All 32 bits start set, and each key read clears its own bit; for example, vital_question
        // clears bit 0, giving -2.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1u.toInt().inv())
                }
                1 -> {
                    result1 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (2u.toInt().inv())
                }
                2 -> {
                    result2 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (4u.toInt().inv())
                }
                3 -> {
                    result3 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (8u.toInt().inv())
                }
                4 -> {
                    result4 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (16u.toInt().inv())
                }
                5 -> {
                    result5 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (32u.toInt().inv())
                }
                6 -> {
                    result6 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (64u.toInt().inv())
                }
                7 -> {
                    result7 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (128u.toInt().inv())
                }
                8 -> {
                    result8 = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (256u.toInt().inv())
                }
                9 -> {
                    result9 = longAdapter.fromJson(reader)
                    // An explicit null is rejected because lastUpdated is a non-null Long; an
                    // absent key is allowed and falls back to the default.
                    if (result9 == null) {
                        throw Util.unexpectedNull("lastUpdated", "last_updated", reader)
                    }
                    mask1 = mask1 and (512u.toInt().inv())
                }
                -1 -> reader.let { it.skipName(); it.skipValue() }
            }
        }
        reader.endObject()
        // 4294966272u has every bit set except the low ten, so this matches only when all ten keys
        // were read.
        if (mask1 == 4294966272u.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PatchAppointmentBody(result0, result1, result2, result3, result4, result5, result6,
            result7, result8, result9!!)
        }
        // The synthetic constructor takes the ten values, then the mask and a
        // DefaultConstructorMarker. Each set bit marks a parameter that is replaced by its
        // default.
        val localConstructor: Constructor<PatchAppointmentBody> = this.constructorRef ?:
            PatchAppointmentBody::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java,List::class.java,
            List::class.java, List::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
        // Example: the input {"vital_question":["a"]} gives mask1 = -2, so lists 1 to 8 become
        // null and lastUpdated gets System.currentTimeMillis() at this moment. The trailing null
        // fills the marker slot.
        return localConstructor.newInstance(result0, result1, result2, result3, result4,
                result5, result6, result7, result8, result9, mask1, null)
    }

    override fun toJson(writer: JsonWriter, value: PatchAppointmentBody?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("vital_question")
        listOfStringAdapter.toJson(writer, value.vitalQuestion)

        writer.name("symptom_question")
        listOfStringAdapter.toJson(writer, value.symptomQuestion)

        writer.name("medication_question")
        listOfStringAdapter.toJson(writer, value.medicationQuestion)

        writer.name("lifestyle_question")
        listOfStringAdapter.toJson(writer, value.lifestyleQuestion)

        writer.name("activity_question")
        listOfStringAdapter.toJson(writer, value.activityQuestion)

        writer.name("other_question")
        listOfStringAdapter.toJson(writer, value.otherQuestion)

        writer.name("cause_risk_question")
        listOfStringAdapter.toJson(writer, value.causeRiskQuestion)

        writer.name("coping_living_question")
        listOfStringAdapter.toJson(writer, value.copingLivingQuestion)

        writer.name("diagnosis_treatment_question")
        listOfStringAdapter.toJson(writer, value.diagnosisTreatmentQuestion)

        // lastUpdated is always written, so a body passed through toJson and fromJson keeps its
        // timestamp instead of getting a new default.
        writer.name("last_updated")
        longAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PatchAppointmentBody").append(')')
    }
}
