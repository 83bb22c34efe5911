/*
 * Names the eight row kinds, including headers, a divider and four item types.
 */
package com.calnovex.patient.home.cards.ixdanex.adapter;

public enum IxdaNexItemType {
    CARD_HEADER,
    CARD_DESCRIPTION,
    SECTION_HEADER,
    ONE_DP_DIVIDER,
    SYMPTOM_ITEM,
    VITAL_ITEM,
    SURVEY_ITEM,
    CHECKLIST_ITEM
}
