/*
 * Converts ActivityDashboardResponse to and from a JSON object with six keys, mapping the key
 * event onto the data property. Adapters are resolved once in the constructor, and one
 * ActivityInfo<GenericActivity> adapter serves exercise, yoga and mindfulness. fromJson records in
 * a bit mask whether walking was supplied. It then calls the primary constructor, or a
 * reflectively found defaults constructor that fills in Walking() when walking is absent.
 */
package com.calnovex.patient.models.activities

import com.calnovex.patient.models.learn.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityDashboardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityDashboardResponse>() {
    /**
     * Positions in this list are the indices matched by fromJson's when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("walking", "article", "exercise", "yoga", "mindfulness", "event")

    private val walkingAdapter: JsonAdapter<Walking> = moshi.adapter(Walking::class.java,
        emptySet(), "walking")
    private val articleAdapter: JsonAdapter<ActivityInfo<Article>> =
        moshi.adapter(Types.newParameterizedType(ActivityInfo::class.java, Article::class.java),
            emptySet(), "article")
    /**
     * This adapter is shared by the three GenericActivity fields because they have the same type;
     * "exercise" here only labels this lookup.
     */
    private val infoAdapter: JsonAdapter<ActivityInfo<GenericActivity>> =
        moshi.adapter(Types.newParameterizedType(ActivityInfo::class.java,
            GenericActivity::class.java),
            emptySet(), "exercise")
    private val dataAdapter: JsonAdapter<List<PhysicalActivity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhysicalActivity::class.java),
            emptySet(), "data")

    /**
     * Caches the defaults constructor after its first reflective lookup. It is volatile so other
     * threads see the cached reference, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActivityDashboardResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ActivityDashboardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityDashboardResponse {
        var walking: Walking? = null
        var article: ActivityInfo<Article>? = null
        var exercise: ActivityInfo<GenericActivity>? = null
        var yoga: ActivityInfo<GenericActivity>? = null
        var mindfulness: ActivityInfo<GenericActivity>? = null
        var data: List<PhysicalActivity>? = null
        reader.beginObject()
        // Bit 0 stands for walking, and a set bit tells the defaults constructor to use that
        // parameter's default. Starting at -1 marks every parameter as defaulted until it is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    walking = walkingAdapter.fromJson(reader)
                    if (walking == null) {
                        // An explicit JSON null for a non-null property fails at once, unlike a
                        // missing key, which fails only when the result is built after the loop.
                        throw Util.unexpectedNull("walking", "walking", reader)
                    }
                    // Clearing bit 0 turns -1 into -2 (0xfffffffe), which records that walking
                    // came from JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    article = articleAdapter.fromJson(reader)
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }
                2 -> {
                    exercise = infoAdapter.fromJson(reader)
                    if (exercise == null) {
                        throw Util.unexpectedNull("exercise", "exercise", reader)
                    }
                }
                3 -> {
                    yoga = infoAdapter.fromJson(reader)
                    if (yoga == null) {
                        throw Util.unexpectedNull("yoga", "yoga", reader)
                    }
                }
                4 -> {
                    mindfulness = infoAdapter.fromJson(reader)
                    if (mindfulness == null) {
                        throw Util.unexpectedNull("mindfulness", "mindfulness", reader)
                    }
                }
                // data is nullable, so a JSON null or an absent key is accepted here.
                5 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ActivityDashboardResponse(
                walking!!,
                article ?: throw Util.missingProperty("article", "article", reader),
                exercise ?: throw Util.missingProperty("exercise", "exercise", reader),
                yoga ?: throw Util.missingProperty("yoga", "yoga", reader),
                mindfulness ?: throw Util.missingProperty("mindfulness", "mindfulness", reader),
                data)
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameter list matches Kotlin's defaults constructor: the six properties, then
            // the int mask, then a DefaultConstructorMarker.
            constructor = ActivityDashboardResponse::class.java
                .getDeclaredConstructor(Walking::class.java,
                    ActivityInfo::class.java,
                    ActivityInfo::class.java,
                    ActivityInfo::class.java,
                    ActivityInfo::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Passing null for walking with bit 0 still set makes the constructor substitute
        // Walking(). A missing required property still throws before the call.
        val result = constructor.newInstance(
            walking,
            article ?: throw Util.missingProperty("article", "article", reader),
            exercise ?: throw Util.missingProperty("exercise", "exercise", reader),
            yoga ?: throw Util.missingProperty("yoga", "yoga", reader),
            mindfulness
                ?: throw Util.missingProperty("mindfulness", "mindfulness", reader),
            data,
            mask0,
            /* DefaultConstructorMarker */ null)
        return result
    }

    /**
     * All six keys are always written, with data under event, so the output has the same shape as
     * the input.
     */
    override fun toJson(writer: JsonWriter, value: ActivityDashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("walking")
        walkingAdapter.toJson(writer, value.walking)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("exercise")
        infoAdapter.toJson(writer, value.exercise)
        writer.name("yoga")
        infoAdapter.toJson(writer, value.yoga)
        writer.name("mindfulness")
        infoAdapter.toJson(writer, value.mindfulness)
        writer.name("event")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
