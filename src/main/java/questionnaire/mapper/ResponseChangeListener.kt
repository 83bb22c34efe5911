package questionnaire.mapper

import model.Answer

/** Receives a question view's current answers; null or empty means no answer. */
fun interface ResponseChangeListener {
    /**
     * Each call carries the view's full current answer set.
     */
    fun onResponseChanged(answers: Collection<Answer>?)
}
