/*
 * The private constructor leaves INSTANCE as the only OpenEndedQuestion object.
 */
package com.calnovex.questionnaire.core.questions;

public final class OpenEndedQuestion extends SealedBase {
    public static final OpenEndedQuestion INSTANCE = new OpenEndedQuestion();

    private OpenEndedQuestion() {
        super(null);
    }
}
