/*
 * Validation subtype that adds optional max, min and error values and passes type to its
 * superclass.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
class LengthValidation(
    type: String,
    val max: Int?,
    val min: Int?,
    val error: String?,
) : Validation(type)
