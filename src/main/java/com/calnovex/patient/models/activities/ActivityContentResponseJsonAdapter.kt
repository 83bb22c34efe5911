/*
 * Reads and writes ActivityContentResponse as a JSON object with four optional list fields. Each
 * field has its own list adapter, built once in the constructor from the given Moshi instance.
 * fromJson walks the object key by key and dispatches each known key by its index in options. It
 * discards any other key, so an absent key leaves its field null. toJson writes all four keys in a
 * fixed order.
 */
package com.calnovex.patient.models.activities

import com.calnovex.patient.models.learn.ArticleCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivityContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityContentResponse>() {
    /**
     * The order of these strings fixes the indices that selectName returns and that fromJson's
     * when branches match, so reordering them means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("article", "exercise", "yoga", "mindfulness")

    private val articleAdapter: JsonAdapter<List<ArticleCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCategory::class.java),
            emptySet(), "article")
    private val exerciseAdapter: JsonAdapter<List<ExerciseCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExerciseCategory::class.java),
            emptySet(), "exercise")
    private val yogaAdapter: JsonAdapter<List<YogaCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            YogaCategory::class.java),
            emptySet(), "yoga")
    private val mindfulnessAdapter: JsonAdapter<List<MindfulnessCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MindfulnessCategory::class.java),
            emptySet(), "mindfulness")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ActivityContentResponse").append(')')
    }

    /**
     * No presence or null checks are made, so a missing key and an explicit JSON null both give a
     * null list, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): ActivityContentResponse {
        var article: List<ArticleCategory>? = null
        var exercise: List<ExerciseCategory>? = null
        var yoga: List<YogaCategory>? = null
        var mindfulness: List<MindfulnessCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> article = articleAdapter.fromJson(reader)
                1 -> exercise = exerciseAdapter.fromJson(reader)
                2 -> yoga = yogaAdapter.fromJson(reader)
                3 -> mindfulness = mindfulnessAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value leaves the reader at the next key,
                    // ready for hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivityContentResponse(article, exercise, yoga, mindfulness)
    }

    /**
     * A null response is rejected with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ActivityContentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value.exercise)
        writer.name("yoga")
        yogaAdapter.toJson(writer, value.yoga)
        writer.name("mindfulness")
        mindfulnessAdapter.toJson(writer, value.mindfulness)
        writer.endObject()
    }
}
