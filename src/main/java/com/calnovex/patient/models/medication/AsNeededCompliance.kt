/*
 * Records as-needed use of one medication at a given time, with an optional record map from
 * Medication.TimeOfDay to Int. type and interval default to AS_NEEDED_DAILY and DAILY when
 * omitted. equals and hashCode cover all five properties, so two instances match only when their
 * maps are equal too.
 */
package com.calnovex.patient.models.medication

import app.adherence.Compliance
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AsNeededCompliance(
	override val medication: String,
	override val type: ComplianceType = ComplianceType.AS_NEEDED_DAILY,
	override val time: Long,
	override val interval: ComplianceInterval = ComplianceInterval.DAILY,
	val record: Map<Medication.TimeOfDay, Int>?
) : Compliance() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AsNeededCompliance) return false

		if (medication != other.medication) return false
		if (type != other.type) return false
		if (time != other.time) return false
		if (interval != other.interval) return false
		if (record != other.record) return false

		return true
	}

	/**
	 * Folds each property in declaration order with the multiplier 31. A null record adds 0, so
	 * equal instances hash alike, including two that both have null records.
	 */
	override fun hashCode() = 31 * (31 * (31 * (31 * medication.hashCode() + type.hashCode()) + time.hashCode()) + interval.hashCode()) + (record?.hashCode() ?: 0)

	override fun toString(): String {
		return "AsNeededCompliance(medication=$medication, type=$type, time=$time, interval=$interval, record=$record)"
	}
}
