package surveyhistory

// The answered-questionnaire list's types under the names its screen uses.
typealias HistoryViewModel = history.QuestionnaireHistoryViewModel
/**
 * Aliases only; the types live in the history package.
 */
typealias HistoryItem = history.HistoryItem
typealias HistoryState = history.HistoryState
typealias HistoryContent = history.HistoryContent
