package app.questionnaire

/**
 * One answer to a question: a chosen option, typed text, a date, an upload or a signature.
 */
interface Answer {
    /**
     * Every answer kind carries an id, whatever its content.
     */
    val id: String
}
