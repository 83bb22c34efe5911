package com.calnovex.questionnaire.core.questions

// The upload view model's names for the upload states and its repository; the question views
// switch on the SealedBase kinds these stand for.
typealias QuestionSource = SealedBase
typealias ImageUploadRepository = S3FileUploader
/**
 * A typealias is only another name: a PreviewState value is a FilePathSource wherever one is
 * expected.
 */
typealias PreviewState = FilePathSource
typealias SuccessState = UrlSource
typealias ErrorState = FilePathQuestionView

/** Nothing picked or uploaded. */
val IdleState: SealedBase get() = OpenEndedQuestion.INSTANCE
