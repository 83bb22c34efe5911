/*
 * Converts ProfileData to and from a JSON object with the keys symptom, other_symptom and id,
 * using one Moshi adapter per field, all built once in init. Reading matches each key by its
 * position in options, skips unknown keys, and fails when symptom or id is null or absent, while
 * other_symptom may be null or missing. Writing emits all three keys in a fixed order and rejects
 * a null ProfileData.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class ProfileDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileData?>() {
    private val options: JsonReader.Options
    private val symptomAdapter: JsonAdapter<List<String>>
    private val otherSymptomsAdapter: JsonAdapter<List<String>>
    private val idAdapter: JsonAdapter<String?>

    override fun fromJson(reader: JsonReader): ProfileData? {
        var symptom: List<String>? = null
        var otherSymptoms: List<String>? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; both the name and its value are
            // skipped so the reader stays positioned at the next key.
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            // Branch numbers are the positions given to JsonReader.Options.of in init: symptom 0,
            // other_symptom 1, id 2.
            when (index) {
                0 -> {
                    symptom = symptomAdapter.fromJson(reader)
                    if (symptom == null) {
                        throw Util.unexpectedNull("symptom", "symptom", reader)
                    }
                }
                1 -> {
                    otherSymptoms = otherSymptomsAdapter.fromJson(reader)
                }
                2 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so absence is reported here rather than
        // in the loop; for example {"id":"a"} fails on symptom.
        if (symptom == null) {
            throw Util.missingProperty("symptom", "symptom", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return ProfileData(
            symptom,
            otherSymptoms,
            id
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileData?) {
        // The value!! below relies on this check having thrown for null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("symptom")
        symptomAdapter.toJson(writer, value!!.symptom)
        // Written even when otherSymptoms is null, so the key is always present in the output.
        writer.name("other_symptom")
        otherSymptomsAdapter.toJson(writer, value.otherSymptoms)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ProfileData" + ')')
    }

    init {
        val symptom = "symptom"
        val otherSymptoms = "other_symptom"
        val id = "id"
        options = JsonReader.Options.of(symptom, otherSymptoms, id)
        // Both list fields share this List<String> type; the last argument to each adapter call
        // only names the field in lookup errors.
        val type = Types.newParameterizedType(
            MutableList::class.java, String::class.java
        )
        symptomAdapter = moshi.adapter<List<String>>(
            type, emptySet(), "symptom"
        )
        otherSymptomsAdapter = moshi.adapter(
            type, emptySet(), "otherSymptoms"
        )
        idAdapter = moshi.adapter(
            String::class.java, emptySet(), "id"
        )
    }
}
