package k4

// The questionnaire validation base under a short name.
typealias Validation = app.resources3.Validation
