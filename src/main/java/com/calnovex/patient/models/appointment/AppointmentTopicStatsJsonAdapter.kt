/*
 * Reads and writes AppointmentTopicStats by delegating each of its ten topic keys to a nested
 * adapter. Four adapters serve the ModuleTopic and Topic slots, and the food, medication and water
 * slots each have their own. No key is required and no branch checks for null, so an absent key or
 * a JSON null leaves that topic null and reading never fails on a missing topic. toJson writes all
 * ten keys in a fixed order; unknown keys are skipped when reading.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentTopicStatsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentTopicStats>() {

    /**
     * Indices follow this order: activity 0 through water 9. The when branches in fromJson use
     * these numbers, so both lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activity",
        "mindfulness",
        "excretion",
        "exercise",
        "food",
        "medication",
        "symptom",
        "vital",
        "walk",
        "water"
    )

    /**
     * Shared by the four ModuleTopic slots: activity, exercise, symptom and vital.
     */
    private val nullableModuleTopicAdapter: JsonAdapter<ModuleTopic> =
        moshi.adapter(
            ModuleTopic::class.java, emptySet(),
            "activity"
        )

    /**
     * Shared by the three plain Topic slots: mindfulness, excretion and walk.
     */
    private val nullableTopicAdapter: JsonAdapter<Topic> =
        moshi.adapter(
            Topic::class.java, emptySet(),
            "mindfulness"
        )

    /**
     * food, medication and water each need their own adapter because their declared types differ.
     */
    private val foodTopicAdapter: JsonAdapter<FoodTopic> = moshi.adapter(
        FoodTopic::class.java, emptySet(),
        "food"
    )

    private val medicationTopicAdapter: JsonAdapter<MedicationTopic> =
        moshi.adapter(
            MedicationTopic::class.java,
            emptySet(), "medication"
        )

    private val waterTopicAdapter: JsonAdapter<WaterTopic> =
        moshi.adapter(
            WaterTopic::class.java, emptySet(),
            "water"
        )

    override fun fromJson(reader: JsonReader): AppointmentTopicStats {
        var activity: ModuleTopic? = null
        var mindfulness: Topic? = null
        var excretion: Topic? = null
        var exercise: ModuleTopic? = null
        var food: FoodTopic? = null
        var medication: MedicationTopic? = null
        var symptom: ModuleTopic? = null
        var vital: ModuleTopic? = null
        var walk: Topic? = null
        var water: WaterTopic? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch stores whatever the nested adapter returns, including null. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> activity = this.nullableModuleTopicAdapter.fromJson(reader)
                1 -> mindfulness = this.nullableTopicAdapter.fromJson(reader)
                2 -> excretion = this.nullableTopicAdapter.fromJson(reader)
                3 -> exercise = this.nullableModuleTopicAdapter.fromJson(reader)
                4 -> food = this.foodTopicAdapter.fromJson(reader)
                5 -> medication = this.medicationTopicAdapter.fromJson(reader)
                6 -> symptom = this.nullableModuleTopicAdapter.fromJson(reader)
                7 -> vital = this.nullableModuleTopicAdapter.fromJson(reader)
                8 -> walk = this.nullableTopicAdapter.fromJson(reader)
                9 -> water = this.waterTopicAdapter.fromJson(reader)
                -1 -> {
                    // Discards an unrecognised key together with its value, however deeply nested.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()


        // No missingProperty checks are needed because every constructor parameter is nullable.
        return AppointmentTopicStats(
            activity, mindfulness, excretion, exercise, food, medication, symptom, vital, walk, water
        )
    }

    /**
     * A null AppointmentTopicStats is rejected, but null topics inside it are passed on to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentTopicStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("activity")
        this.nullableModuleTopicAdapter.toJson(writer, value_.activity)

        writer.name("mindfulness")
        this.nullableTopicAdapter.toJson(writer, value_.mindfulness)

        writer.name("excretion")
        this.nullableTopicAdapter.toJson(writer, value_.excretion)

        writer.name("exercise")
        this.nullableModuleTopicAdapter.toJson(writer, value_.exercise)

        writer.name("food")
        this.foodTopicAdapter.toJson(writer, value_.food)

        writer.name("medication")
        this.medicationTopicAdapter.toJson(writer, value_.medication)

        writer.name("symptom")
        this.nullableModuleTopicAdapter.toJson(writer, value_.symptom)

        writer.name("vital")
        this.nullableModuleTopicAdapter.toJson(writer, value_.vital)

        writer.name("walk")
        this.nullableTopicAdapter.toJson(writer, value_.walk)

        writer.name("water")
        this.waterTopicAdapter.toJson(writer, value_.water)

        writer.endObject()
    }

    /**
     * 43 = 21 ("GeneratedJsonAdapter(") + 21 ("AppointmentTopicStats") + 1 (")").
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AppointmentTopicStats")
            .append(')')
    }

}
