package questions

// Short name under which the question models use their base class.
typealias Question2 = app.questionnaire.Question2
