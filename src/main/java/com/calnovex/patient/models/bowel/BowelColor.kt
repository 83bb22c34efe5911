package com.calnovex.patient.models.bowel

/** The stool colour under the name the bowel adapter uses. */
typealias BowelColor = StoolColor
