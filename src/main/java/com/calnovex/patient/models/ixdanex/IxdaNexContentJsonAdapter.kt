/*
 * Reads and writes IxdaNexContent as a JSON object with up to three keys, symptom, checklist and
 * questionnaire. Each key holds a JSON object whose values go to the Moshi adapter for
 * SymptomContent, ChecklistContent or QuestionnaireV2. fromJson accepts the keys in any order and
 * skips any others. A key that never appears leaves its map null, and a repeated key keeps its
 * last value. toJson always names all three keys in that fixed order.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.models.checklist.ChecklistContent
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.patient.models.response.SymptomContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IxdaNexContentJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexContent>() {

        /**
         * selectName returns 0, 1 or 2 for these keys in this order, which is the numbering the
         * when in fromJson relies on.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("symptom", "checklist", "questionnaire")

        private val symptomAdapter: JsonAdapter<Map<String, SymptomContent>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                SymptomContent::class.java), emptySet(), "symptom")

        private val checklistAdapter: JsonAdapter<Map<String, ChecklistContent>?> =
                moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ChecklistContent::class.java),
                emptySet(), "checklist")

        private val questionnaireAdapter: JsonAdapter<Map<String, QuestionnaireV2>?> =
                moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, QuestionnaireV2::class.java),
                emptySet(), "questionnaire")

        override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("IxdaNexContent").append(')').toString()

        override fun fromJson(reader: JsonReader): IxdaNexContent {
                reader.beginObject()

                var symptom: Map<String, SymptomContent>? = null
                var checklist: Map<String, ChecklistContent>? = null
                var questionnaire: Map<String, QuestionnaireV2>? = null

                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                -1 -> {
                                        // Skipping both the name and its value, however deeply
                                        // nested, leaves the reader at the next key.
                                        reader.skipName()
                                        reader.skipValue()
                                        continue
                                }
                                // symptom
                                0 -> symptom = symptomAdapter.fromJson(reader)
                                // checklist
                                1 -> checklist = checklistAdapter.fromJson(reader)
                                //questionnaire
                                2 -> questionnaire = questionnaireAdapter.fromJson(reader)
                                else -> continue
                        }
                }

                // Consumes the closing brace, so the caller's reader continues after this object.
                reader.endObject()
                return IxdaNexContent(symptom, checklist, questionnaire)
        }

        override fun toJson(writer: JsonWriter, value: IxdaNexContent?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                // For a null map, whether the key appears with a JSON null or is dropped depends
                // on the writer's serializeNulls setting.
                writer.name("symptom")
                symptomAdapter.toJson(writer, value.symptom)
                writer.name("checklist")
                checklistAdapter.toJson(writer, value.checklist)
                writer.name("questionnaire")
                questionnaireAdapter.toJson(writer, value.questionnaire)
                writer.endObject()
        }
}
