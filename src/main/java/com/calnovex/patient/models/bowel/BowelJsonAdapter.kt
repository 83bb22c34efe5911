/*
 * Converts Bowel objects to and from JSON objects keyed time, form, color, speed, volume, blood,
 * mucus, type, experience, pain and id, handing each value to an adapter taken from the given
 * Moshi instance. fromJson reads keys in any order into locals. It then builds a Bowel through the
 * primary constructor when "type" was read, or else through a reflected constructor that takes a
 * bit mask so that Bowel's own default fills "type". toJson writes all eleven keys in a fixed
 * order, taking "id" from Bowel.id.
 */
package com.calnovex.patient.models.bowel

import com.calnovex.patient.models.food.LifestyleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BowelJsonAdapter(moshi: Moshi) : JsonAdapter<Bowel>() {

    /**
     * Order matters: selectName returns the index of a matched key, so the when branches in
     * fromJson map 0 to "time" through 10 to "id". Reordering this list without renumbering those
     * branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "form", "color", "speed", "volume", "blood", "mucus", "type", "experience", "pain", "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "form")

    private val colorAdapter: JsonAdapter<BowelColor?> = moshi.adapter(BowelColor::class.java, emptySet(), "color")

    /**
     * One adapter serves the speed, volume and id values.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "speed")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "blood")

    private val typeAdapter: JsonAdapter<LifestyleType> = moshi.adapter(LifestyleType::class.java, emptySet(), "type")

    private val experienceAdapter: JsonAdapter<List<BowelUrgencySymptom?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BowelUrgencySymptom::class.java),
        emptySet(), "experience")

    private val painAdapter: JsonAdapter<List<AbdominalSymptom?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AbdominalSymptom::class.java),
        emptySet(), "pain")

    @Volatile
    private var constructorRef: Constructor<Bowel>? = null

    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(").append("Bowel").append(')').toString()

    override fun fromJson(reader: JsonReader): Bowel {
        reader.beginObject()
        // Starts with all bits set (-1). A set bit tells the defaults constructor to use Bowel's
        // default for the parameter at that position, and only bit 7, for "type", is ever cleared.
        var mask1 = -1
        var time: Long? = null
        var form: Int? = null
        var color: BowelColor? = null
        var speed: String? = null
        var volume: String? = null
        var blood: Boolean? = null
        var mucus: Boolean? = null
        var type: LifestyleType? = null
        var experience: List<BowelUrgencySymptom?>? = null
        var pain: List<AbdominalSymptom?>? = null
        var identifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested or not, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "time" fails here at once, but a missing "time" is only caught
                // when the object is built.
                0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                1 -> form = integerAdapter.fromJson(reader)
                2 -> color = colorAdapter.fromJson(reader)
                3 -> speed = stringAdapter.fromJson(reader)
                4 -> volume = stringAdapter.fromJson(reader)
                5 -> blood = booleanAdapter.fromJson(reader)
                6 -> mucus = booleanAdapter.fromJson(reader)
                7 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // "type" has a default value; clearing its bit marks it as read
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> experience = experienceAdapter.fromJson(reader)
                9 -> pain = painAdapter.fromJson(reader)
                10 -> identifier = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used
        return if (mask1 == 0xffffff7f.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Bowel(
                time ?: throw Util.missingProperty("time", "time", reader),
                form,
                color,
                speed,
                volume,
                blood,
                mucus,
                type as LifestyleType,
                experience,
                pain,
                identifier
            )
        } else {
            // The parameter list mirrors Bowel's eleven properties, followed by an Int for the
            // mask and the marker type Kotlin uses to tell its defaults constructor apart from the
            // others.
            val localConstructor: Constructor<Bowel> = this.constructorRef ?: Bowel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Integer::class.java, BowelColor::class.java, String::class.java, String::class.java, java.lang.Boolean::class.java, java.lang.Boolean::class.java, LifestyleType::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When "type" was not read it is passed as null here. The still-set bit 7 in mask1
            // makes the constructor substitute the default, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(time ?: throw Util.missingProperty("time", "time", reader), form, color, speed, volume, blood, mucus, type, experience, pain, identifier, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Bowel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("form")
        integerAdapter.toJson(writer, value.form)
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.name("speed")
        stringAdapter.toJson(writer, value.speed)
        writer.name("volume")
        stringAdapter.toJson(writer, value.volume)
        writer.name("blood")
        booleanAdapter.toJson(writer, value.blood)
        writer.name("mucus")
        booleanAdapter.toJson(writer, value.mucus)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("experience")
        experienceAdapter.toJson(writer, value.experience)
        writer.name("pain")
        painAdapter.toJson(writer, value.pain)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
