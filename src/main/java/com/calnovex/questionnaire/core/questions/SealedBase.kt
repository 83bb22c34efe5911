package com.calnovex.questionnaire.core.questions

/**
 * Declares no subclasses or members here.
 */
sealed class SealedBase
