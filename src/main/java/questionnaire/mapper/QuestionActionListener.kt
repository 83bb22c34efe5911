package questionnaire.mapper

/** Receives what a question view asks its page to do. */
fun interface QuestionActionListener {
    /**
     * Each action's subtype tells the page what to do; see QuestionActions.
     */
    fun onAction(action: QuestionAction)
}
