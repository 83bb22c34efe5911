/*
 * Holds one question for Moshi JSON mapping. Only question and extra have no default, so JSON
 * lacking either is rejected on read, and value is the one mutable property.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import symptomlist.QuestionType

@JsonClass(generateAdapter = true)
class PhysicalActivityQuestion(
    val question: Int,

    @Json(name = "altername_question")
    val alternameQuestion: Int = 0,

    val description: Int = 0,

    val multiple: Boolean = false,

    val id: String? = null,

    val type: QuestionType = QuestionType.DEFAULT,

    val title: String? = null,

    val option: List<Int> = ArrayList(),

    var value: Int? = null,

    val min: Int? = null,

    val max: Int? = null,

    val extra: Extra
)
