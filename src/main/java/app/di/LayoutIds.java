/*
 * Names sixteen layout ids of the app.di screens. Some fields are camelCase aliases such as
 * textPairRow for R.layout.text_pair_row, and the others are spelled exactly as their resources.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.di screens and their bindings.
 */
public final class LayoutIds {
    public static final int actionStripFrame = R.layout.action_strip_frame;
    public static final int actionStripLinear = R.layout.action_strip_linear;
    public static final int actionStripRecycler = R.layout.action_strip_recycler;
    public static final int medication_detail = R.layout.medication_detail;
    public static final int medication_header = R.layout.medication_header;
    public static final int textPairRow = R.layout.text_pair_row;
    public static final int twoTextRow = R.layout.two_text_row;
    public static final int item_symptoms = R.layout.item_symptoms;
    public static final int sectionHeader = R.layout.section_header;
    public static final int symptomItem = R.layout.symptom_item;
    public static final int vitalItem = R.layout.vital_item;
    /**
     * checklistItem points to R.layout.care_checklist_item, a different layout from
     * ChecklistLayouts.checklistItem of the same name. divider below is the same R.layout.divider
     * that ChecklistLayouts uses.
     */
    public static final int checklistItem = R.layout.care_checklist_item;
    public static final int surveyItem = R.layout.survey_item;
    public static final int divider = R.layout.divider;
    public static final int fragment_quick_action_card = R.layout.fragment_quick_action_card;
    public static final int ixdaNexHomeCard = R.layout.ixda_nex_home_card;

    private LayoutIds() {
    }
}
