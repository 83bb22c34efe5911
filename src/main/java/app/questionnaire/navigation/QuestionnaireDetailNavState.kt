package app.questionnaire.navigation

/** The states that belong to one questionnaire, named by its id. */
abstract class QuestionnaireDetailNavState : QuestionnaireNavState() {
    /**
     * Every detail state carries the questionnaire's id; subclasses must supply it, never null.
     */
    abstract val questionnaireId: String
}
