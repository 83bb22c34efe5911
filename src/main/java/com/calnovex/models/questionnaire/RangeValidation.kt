package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass
import validation.Validation

/**
 * Extends Validation with the bound an answer must come before, e.g. "tomorrow" for a date that
 * may not lie in the future.
 */
@JsonClass(generateAdapter = true)
class RangeValidation(
    type: String,
    val before: String?,
) : Validation(type)
