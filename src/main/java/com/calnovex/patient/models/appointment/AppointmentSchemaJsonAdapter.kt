/*
 * Converts AppointmentSchema to and from JSON with Moshi's streaming reader and writer, mapping
 * snake_case keys onto the model's fields. fromJson accepts keys in any order and stores each
 * value in a local variable, matched by its index in the options table. It builds the object only
 * after the closing brace, so a required key can arrive last. id and title are required, so a JSON
 * null or an absent key throws, while each of the nine question lists may be null or absent and
 * stays null; unknown keys are skipped. toJson writes all eleven keys in a fixed order.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppointmentSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppointmentSchema>() {

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it: "title" is 1 and "diagnosis_treatment_question" is 10. Inserting or reordering
     * a name without renumbering the branches stores values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "vital_question", "symptom_question", "medication_question", "lifestyle_question",
        "activity_question", "other_question", "cause_risk_question", "coping_living_question",
        "diagnosis_treatment_question")

    /**
     * One String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * One List<String> adapter, built from the parameterized type List<String>, is shared by all
     * nine question fields.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "vitalQuestion")

    override fun fromJson(reader: JsonReader): AppointmentSchema {
        var id: String? = null
        var title: String? = null
        var vitalQuestion: List<String>? = null
        var symptomQuestion: List<String>? = null
        var medicationQuestion: List<String>? = null
        var lifestyleQuestion: List<String>? = null
        var activityQuestion: List<String>? = null
        var otherQuestion: List<String>? = null
        var causeRiskQuestion: List<String>? = null
        var copingLivingQuestion: List<String>? = null
        var diagnosisTreatmentQuestion: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1; any other result is an index from 0 to 10.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id throws here rather than leaving it unset; the
                // missing-key case is caught later in the constructor call.
                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // List fields have no null check, so "vital_question": null leaves the list null.
                // A repeated key overwrites the earlier value.
                2 -> vitalQuestion = this.listAdapter.fromJson(reader)
                3 -> symptomQuestion = this.listAdapter.fromJson(reader)
                4 -> medicationQuestion = this.listAdapter.fromJson(reader)
                5 -> lifestyleQuestion = this.listAdapter.fromJson(reader)
                6 -> activityQuestion = this.listAdapter.fromJson(reader)
                7 -> otherQuestion = this.listAdapter.fromJson(reader)
                8 -> causeRiskQuestion = this.listAdapter.fromJson(reader)
                9 -> copingLivingQuestion = this.listAdapter.fromJson(reader)
                10 -> diagnosisTreatmentQuestion = this.listAdapter.fromJson(reader)
                -1 -> {
                    // The name and then its whole value, nested arrays or objects included, are
                    // discarded so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missingProperty checks run only after endObject, so they fire only when the key
        // never appeared. A JSON null was already rejected above.
        return AppointmentSchema(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            vitalQuestion,
            symptomQuestion,
            medicationQuestion,
            lifestyleQuestion,
            activityQuestion,
            otherQuestion,
            causeRiskQuestion,
            copingLivingQuestion,
            diagnosisTreatmentQuestion
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentSchema?) {
        // The adapter is not null-tolerant itself; callers who need to write a null value must
        // wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)

        // Every question key is written even when its list is null; the shared list adapter
        // decides what is emitted for null.
        writer.name("vital_question")
        this.listAdapter.toJson(writer, value_.vitalQuestion)

        writer.name("symptom_question")
        this.listAdapter.toJson(writer, value_.symptomQuestion)

        writer.name("medication_question")
        this.listAdapter.toJson(writer, value_.medicationQuestion)

        writer.name("lifestyle_question")
        this.listAdapter.toJson(writer, value_.lifestyleQuestion)

        writer.name("activity_question")
        this.listAdapter.toJson(writer, value_.activityQuestion)

        writer.name("other_question")
        this.listAdapter.toJson(writer, value_.otherQuestion)

        writer.name("cause_risk_question")
        this.listAdapter.toJson(writer, value_.causeRiskQuestion)

        writer.name("coping_living_question")
        this.listAdapter.toJson(writer, value_.copingLivingQuestion)

        writer.name("diagnosis_treatment_question")
        this.listAdapter.toJson(writer, value_.diagnosisTreatmentQuestion)

        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
        // "AppointmentSchema" and 1 for ")".
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("AppointmentSchema").append(')')
        return sb.toString()
    }
}
