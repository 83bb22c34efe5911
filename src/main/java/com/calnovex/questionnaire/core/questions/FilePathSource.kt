/*
 * A SealedBase subtype that takes a file path as a plain constructor parameter.
 */
package com.calnovex.questionnaire.core.questions

class FilePathSource(filePath: String) : SealedBase()
