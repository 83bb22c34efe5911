/*
 * A SealedBase subtype that holds a URL and a nullable size.
 */
package com.calnovex.questionnaire.core.questions

class UrlSource(val url: String, val size: Long?) : SealedBase()
