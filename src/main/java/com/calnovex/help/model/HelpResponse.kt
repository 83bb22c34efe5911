package com.calnovex.help.model

import com.squareup.moshi.JsonClass

/** The help page's sections. */
@JsonClass(generateAdapter = true)
data class HelpResponse(val help: List<Help>)
