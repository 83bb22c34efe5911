package com.calnovex.patient.models.food

/** The event kind of food, water and bowel entries, under the name the water and bowel models use. */
typealias LifestyleType = IntakeType
