package answers

// Short name under which the questionnaire code uses its answer type.
typealias Answer = app.questionnaire.Answer
