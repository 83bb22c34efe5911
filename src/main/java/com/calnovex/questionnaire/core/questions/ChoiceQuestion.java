/*
 * The private constructor leaves INSTANCE as the only ChoiceQuestion object.
 */
package com.calnovex.questionnaire.core.questions;

public final class ChoiceQuestion extends SealedBase {
    public static final ChoiceQuestion INSTANCE = new ChoiceQuestion();

    private ChoiceQuestion() {
        super(null);
    }
}
