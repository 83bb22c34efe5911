/*
 * Declares a SealedBase subtype whose constructor takes a file path.
 */
package com.calnovex.questionnaire.core.questions

class FilePathQuestionView(
    filePath: String,
) : SealedBase()
