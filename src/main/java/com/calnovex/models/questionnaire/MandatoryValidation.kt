/*
 * Holds a validation rule saying whether an answer is required, with optional error text.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
class MandatoryValidation(
    type: String,
    val mandatory: Boolean = false,
    val error: String?
) : Validation(type)
