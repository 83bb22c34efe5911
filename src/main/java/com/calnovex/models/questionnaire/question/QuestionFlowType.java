package com.calnovex.models.questionnaire.question;

/**
 * Different flow types for questions.
 */
public enum QuestionFlowType {
    /**
     * If question belongs to branched logic.
     */
    BRANCHED,
    /**
     * If question belongs to a category and is sub question of any other question.
     */
    SUB,
    /**
     * If a question belongs to the questionnaire directly.
     */
    ORIGINAL,
}
