/*
 * Converts ScheduledCompliance to and from a JSON object with the keys medication, type, time,
 * interval and status, handing each value to a per-type adapter taken from the Moshi instance at
 * construction. Reading collects the five values and tracks in a bit mask which of type and
 * interval were seen. It builds the object with the plain constructor when both were seen, and
 * otherwise through the defaults constructor, which is looked up once and cached. Writing emits
 * all five keys in one fixed order.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduledComplianceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduledCompliance>() {
    /**
     * The index of each name here is what selectName returns in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("medication", "type", "time",
        "interval", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "medication")

    private val complianceTypeAdapter: JsonAdapter<ComplianceType> =
        moshi.adapter(ComplianceType::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "time")

    private val complianceIntervalAdapter: JsonAdapter<ComplianceInterval> =
        moshi.adapter(ComplianceInterval::class.java, emptySet(), "interval")

    private val medicationComplianceLevelAdapter: JsonAdapter<MedicationComplianceLevel> =
        moshi.adapter(MedicationComplianceLevel::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ScheduledCompliance>? = null

    override fun fromJson(reader: JsonReader): ScheduledCompliance {
        var medication: String? = null
        var type: ComplianceType? = null
        var time: Long? = null
        var interval: ComplianceInterval? = null
        var status: MedicationComplianceLevel? = null
        // Bits of parameters with default values that were present in the JSON are cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice overwrites the earlier value; an explicit JSON null for any key
            // throws at once, while an absent required key is reported only after the object
            // closes.
            when (reader.selectName(options)) {
                0 -> medication = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medication", "medication", reader)
                1 -> {
                    type = complianceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                3 -> {
                    interval = complianceIntervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> status = medicationComplianceLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 1 (value 2) stands for type and bit 3 (value 8) for interval, matching their
        // constructor positions; 10.inv() means both were cleared, e.g. reading only type leaves
        // 2.inv() and takes the else branch; the casts hold because bits are cleared only after a
        // non-null value is assigned.
        if (mask0 == 10.inv()) {
            // All parameters with defaults were present.
            return ScheduledCompliance(
                medication = medication ?: throw Util.missingProperty("medication", "medication", reader),
                type = type as ComplianceType,
                time = time ?: throw Util.missingProperty("time", "time", reader),
                interval = interval as ComplianceInterval,
                status = status ?: throw Util.missingProperty("status", "status", reader)
            )
        } else {
            // Use the synthetic constructor so that missing parameters get their default values.
            val localConstructor: Constructor<ScheduledCompliance> = this.constructorRef
                ?: ScheduledCompliance::class.java.getDeclaredConstructor(String::class.java,
                    ComplianceType::class.java, Long::class.javaPrimitiveType, ComplianceInterval::class.java,
                    MedicationComplianceLevel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 make the constructor substitute defaults, so a null type or
            // interval passed here is ignored; medication, time and status must still be present.
            return localConstructor.newInstance(
                medication ?: throw Util.missingProperty("medication", "medication", reader),
                type,
                time ?: throw Util.missingProperty("time", "time", reader),
                interval,
                status ?: throw Util.missingProperty("status", "status", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every property is written under its key; a null root value throws, so callers needing null
     * must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ScheduledCompliance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medication")
        stringAdapter.toJson(writer, value.medication)
        writer.name("type")
        complianceTypeAdapter.toJson(writer, value.type)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("interval")
        complianceIntervalAdapter.toJson(writer, value.interval)
        writer.name("status")
        medicationComplianceLevelAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 prefix characters, 19 of the class name and the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ScheduledCompliance").append(')')
    }
}
