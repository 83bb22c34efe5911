/*
 * Tells apart the row kinds a survey list can show, separators included.
 */
package com.calnovex.questionnaire.core.thankyou;

public enum SurveyListItemType {
    ITEM_SURVEY,
    ITEM_PENDING_SURVEY,
    ITEM_THANK_YOU,
    ROW_SEPARATOR
}
