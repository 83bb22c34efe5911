/*
 * Reads and writes ExtraOptionItem as a JSON object with six snake_case keys, sending each value
 * to one of five nested Moshi adapters, with the string adapter serving both name and id. While
 * reading, a bit mask records which optional keys appeared. If all did, the primary constructor is
 * called; otherwise a cached reflective default-arguments constructor receives the mask so absent
 * fields keep their declared defaults.
 */
package com.calnovex.patient.models

import com.calnovex.patient.models.response.SymptomContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraOptionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraOptionItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "id",
        "icon_resource",
        "icon_url",
        "is_selected",
        "symptom_data"
    )
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Boxed Integer type, so a JSON null for icon_resource is accepted and stored as null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "iconResource")
    private val iconUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    private val symptomContentAdapter: JsonAdapter<SymptomContent?> =
        moshi.adapter(SymptomContent::class.java, emptySet(), "symptomContent")

    @Volatile
    private var constructorRef: Constructor<ExtraOptionItem>? = null

    override fun fromJson(reader: JsonReader): ExtraOptionItem {
        // Bits 1 to 5 stand for id, icon_resource, icon_url, is_selected and symptom_data in that
        // order; each is cleared when its key is read.
        var mask = -1
        reader.beginObject()
        var name: String? = null
        var id: String? = null
        var iconResource: Int? = null
        var iconUrl: String? = null
        var isSelected = false
        var symptomContent: SymptomContent? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    // id shares the non-null string adapter, so a JSON null id throws rather than
                    // falling back to the empty default.
                    id = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    iconResource = intAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    iconUrl = iconUrlAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "is_selected", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    symptomContent = symptomContentAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 5 from -1 removes 62, giving -63, so every optional key was present
        // and id cannot be null here. If only name and id arrive, the mask is -3 and the else
        // branch uses the defaults for the icons, isSelected and symptom data.
        return if (mask == -63) {
            ExtraOptionItem(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id as String,
                iconResource = iconResource,
                iconUrl = iconUrl,
                isSelected = isSelected,
                symptomContent = symptomContent
            )
        } else {
            // Some optional properties were absent: use the synthetic default-arguments constructor.
            var ctor = this.constructorRef
            if (ctor == null) {
                // The parameter list mirrors the six properties, followed by the int mask and the
                // marker, which is passed as null.
                ctor = ExtraOptionItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    SymptomContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // Values passed in positions whose mask bit is set are ignored in favour of the
            // declared defaults.
            ctor!!.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                id,
                iconResource,
                iconUrl,
                isSelected,
                symptomContent,
                mask,
                null
            )
        }
    }

    /**
     * Null is rejected; wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ExtraOptionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in declaration order.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("id")
        nameAdapter.toJson(writer, value_.id)
        writer.name("icon_resource")
        intAdapter.toJson(writer, value_.iconResource)
        writer.name("icon_url")
        iconUrlAdapter.toJson(writer, value_.iconUrl)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("symptom_data")
        symptomContentAdapter.toJson(writer, value_.symptomContent)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("ExtraOptionItem").append(')').toString()
}
