/*
 * Converts GenericActivity to and from a JSON object through Moshi, handing each field to an
 * adapter built once in the constructor. fromJson matches each key against the options table,
 * stores the value in a nullable local, and only after the object closes checks that id, image,
 * title and type were present before building the model. toJson writes all thirteen keys in one
 * fixed order, passing null values to the same adapters. Neither direction accepts a null
 * top-level value.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.calnovex.patient.models.activities.ActivityIntensity as Intensity
import com.calnovex.patient.models.activities.ActivityKind as GenericActivityType
import com.calnovex.patient.models.activities.MuscleGroup as Location
import com.calnovex.patient.models.activities.Posture as Position
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericActivity>() {
    /**
     * Position in this list is the index that selectName returns and that the when branches in
     * fromJson rely on: 0 is description and 12 is preview. Inserting a name anywhere but the end
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
        "id", "image", "intensity", "length", "location", "position", "title", "type", "video",
        "audio", "author", "preview")

    /**
     * Both String adapters are built for the same type; the optional fields go through this one,
     * while stringAdapter reads the required ones, which are then null-checked.
     */
    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intensityAdapter: JsonAdapter<Intensity> =
        moshi.adapter(Intensity::class.java, emptySet(), "intensity")

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val positionAdapter: JsonAdapter<Position> =
        moshi.adapter(Position::class.java, emptySet(), "position")

    private val typeAdapter: JsonAdapter<GenericActivityType> =
        moshi.adapter(GenericActivityType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): GenericActivity {
        var description: String? = null
        var id: String? = null
        var image: String? = null
        var intensity: Intensity? = null
        var length: String? = null
        var location: Location? = null
        var position: Position? = null
        var title: String? = null
        var type: GenericActivityType? = null
        var video: String? = null
        var audio: String? = null
        var author: String? = null
        var preview: String? = null

        reader.beginObject()
        // Loops until the object has no more names; a key given twice keeps its last value, and
        // absent optional keys stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                // A JSON null for a required key fails here with unexpectedNull at the reader's
                // path, rather than later as a missing property.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                3 -> intensity = intensityAdapter.fromJson(reader)
                // length is kept as a string, not parsed into a number.
                4 -> length = descriptionAdapter.fromJson(reader)
                5 -> location = locationAdapter.fromJson(reader)
                6 -> position = positionAdapter.fromJson(reader)
                7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                8 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                9 -> video = descriptionAdapter.fromJson(reader)
                10 -> audio = descriptionAdapter.fromJson(reader)
                11 -> author = descriptionAdapter.fromJson(reader)
                12 -> preview = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, name then value, so the next selectName starts at
                    // a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject, so a missing one is reported once the
        // whole object has been consumed.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (image == null) throw Util.missingProperty("image", "image", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)

        return GenericActivity(
            description = description,
            id = id,
            image = image,
            intensity = intensity,
            length = length,
            location = location,
            position = position,
            title = title,
            type = type,
            video = video,
            audio = audio,
            author = author,
            preview = preview)
    }

    override fun toJson(writer: JsonWriter, activity: GenericActivity?) {
        if (activity == null) {
            // Null cannot be written directly; a caller must wrap this adapter with nullSafe() to
            // emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null; whether such pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("description")
        descriptionAdapter.toJson(writer, activity.description)
        writer.name("id")
        stringAdapter.toJson(writer, activity.id)
        writer.name("image")
        stringAdapter.toJson(writer, activity.image)
        writer.name("intensity")
        intensityAdapter.toJson(writer, activity.intensity)
        writer.name("length")
        descriptionAdapter.toJson(writer, activity.length)
        writer.name("location")
        locationAdapter.toJson(writer, activity.location)
        writer.name("position")
        positionAdapter.toJson(writer, activity.position)
        writer.name("title")
        stringAdapter.toJson(writer, activity.title)
        writer.name("type")
        typeAdapter.toJson(writer, activity.type)
        writer.name("video")
        descriptionAdapter.toJson(writer, activity.video)
        writer.name("audio")
        descriptionAdapter.toJson(writer, activity.audio)
        writer.name("author")
        descriptionAdapter.toJson(writer, activity.author)
        writer.name("preview")
        descriptionAdapter.toJson(writer, activity.preview)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact result length: 21 characters for the prefix and its opening
        // parenthesis, 15 for the class name and 1 for the closing one.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("GenericActivity").append(')')
        }
    }
}
