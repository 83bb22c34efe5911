package m4

// Short names under which the questionnaire code uses its question model types.
typealias Answer = app.questionnaire.Answer
/**
 * Question names Question2, so both names are the same type.
 */
typealias Question = app.questionnaire.Question2
