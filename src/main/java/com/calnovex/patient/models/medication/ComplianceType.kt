package com.calnovex.patient.models.medication

/** The compliance kind and interval under the names the compliance models use. */
typealias ComplianceType = MedicationReminderType
/**
 * These are aliases only, so each pair of names is the same type.
 */
typealias ComplianceInterval = MedicationFrequency
