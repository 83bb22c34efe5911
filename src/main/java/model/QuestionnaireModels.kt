package model

// Short names under which the questionnaire code uses its question model types.
typealias Answer = app.questionnaire.Answer
/**
 * Question, Question2, BaseQuestion and SubQuestion are all the same type.
 */
typealias Question = app.questionnaire.Question2
typealias Question2 = app.questionnaire.Question2
typealias QuestionItem = app.questionnaire.QuestionItem
typealias BaseQuestion = app.questionnaire.Question2
typealias SubQuestion = app.questionnaire.Question2
