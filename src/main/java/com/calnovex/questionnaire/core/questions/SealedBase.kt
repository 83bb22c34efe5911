/*
 * Declares an abstract base class whose constructor accepts and ignores an optional marker.
 */
package com.calnovex.questionnaire.core.questions

abstract class SealedBase(marker: Any? = null)
