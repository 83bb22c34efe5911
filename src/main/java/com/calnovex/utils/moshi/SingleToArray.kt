/*
 * Marks fields, kept at runtime, for Moshi to match against a qualified adapter.
 */
package com.calnovex.utils.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SingleToArray
