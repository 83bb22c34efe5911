/*
 * Names four string resource ids of the app.di screens. successfullyLogged is a separate resource
 * from the successfully_logged entry in ChecklistStrings.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.di screens.
 */
public final class StringRes {
    public static final int care_share_card_title = R.string.care_share_card_title;
    public static final int untitled_questionnaire = R.string.untitled_questionnaire;
    public static final int successfullyLogged = R.string.successfullyLogged;
    public static final int yourTopicsToDiscuss = R.string.yourTopicsToDiscuss;

    private StringRes() {
    }
}
