/*
 * Symptom patch body: a nullable question list and a nullable experienced flag.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatchSymptomBody(val question: List<Question>?, val experienced:Boolean?)
