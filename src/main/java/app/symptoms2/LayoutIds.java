/*
 * Collects the layout resource ids used by the symptom screens and their bindings as static int
 * constants taken from R. Callers can pass these ints to an inflater without naming R. The values
 * are fixed when the class loads, and no instance can be made.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.symptoms2 screens and their bindings.
 */
public final class LayoutIds {
    public static final int date_picker_form = R.layout.date_picker_form;
    public static final int item_loader = R.layout.item_loader;
    public static final int linear_image = R.layout.linear_image;
    public static final int linear_two_text = R.layout.linear_two_text;
    public static final int pain_indicator = R.layout.pain_indicator;
    public static final int simple_frame = R.layout.simple_frame;
    /**
     * From here on the constant names are camel case while the layout resource names stay snake
     * case, so search for a layout by the R name on the right, not by the constant.
     */
    public static final int otherItem = R.layout.other_item;
    public static final int cardinalItem = R.layout.cardinal_item;
    public static final int emptyItem = R.layout.empty_item;
    public static final int defaultItem = R.layout.default_item;
    public static final int symptomEventItem = R.layout.symptom_event_item;
    public static final int solteTixGroup = R.layout.solte_tix_group;
    public static final int fragment_symptom_history_home = R.layout.fragment_symptom_history_home;
    public static final int selectionQuestion = R.layout.selection_question;
    public static final int fragmentSelectionQuestion = R.layout.fragment_selection_question;
    public static final int fragmentSliderQuestion = R.layout.fragment_slider_question;

    private LayoutIds() {
    }
}
