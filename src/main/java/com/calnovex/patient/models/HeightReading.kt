package com.calnovex.patient.models

/** The height unit under the name the height model uses. */
typealias HeightReading = HeightUnit
