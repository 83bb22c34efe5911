/*
 * Lists the view ids that the symptom screens and their bindings look up, each a static int copied
 * from R when the class loads. Keeping them here lets screen code find views through one class. An
 * id only finds a view in a layout that declares it, and a lookup in any other layout comes back
 * empty.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * View ids of the app.symptoms2 screens and their bindings.
 */
public final class ViewIds {
    public static final int barrier = R.id.barrier;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int icon = R.id.icon;
    public static final int card_content = R.id.card_content;
    public static final int apply_button = R.id.apply_button;
    public static final int date_time_picker = R.id.date_time_picker;
    public static final int submit_button = R.id.submit_button;
    public static final int progress_bar = R.id.progress_bar;
    public static final int view_pager = R.id.view_pager;
    /**
     * endless_list and recycler_view are separate ids, so a lookup by one will not find a view
     * that a layout declares under the other.
     */
    public static final int endless_list = R.id.endless_list;
    public static final int title_text = R.id.title_text;
    public static final int loader_button = R.id.loader_button;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int footer_text = R.id.footer_text;
    public static final int item_icon = R.id.item_icon;
    public static final int item_label = R.id.item_label;
    public static final int row_label = R.id.row_label;
    public static final int section_text = R.id.section_text;
    public static final int item_title = R.id.item_title;
    public static final int item_value = R.id.item_value;
    public static final int message = R.id.message;
    public static final int number_picker = R.id.number_picker;
    /**
     * The back and front groups mirror each other: pain_back, back_label and back_flow here, and
     * pain_front, front_label and front_flow after segmented_control. Keep both sides in step when
     * adding one.
     */
    public static final int pain_back = R.id.pain_back;
    public static final int back_label = R.id.back_label;
    public static final int back_flow = R.id.back_flow;
    public static final int segmented_control = R.id.segmented_control;
    public static final int pain_front = R.id.pain_front;
    public static final int front_label = R.id.front_label;
    public static final int front_flow = R.id.front_flow;
    public static final int view_switcher = R.id.view_switcher;
    public static final int recycler_view = R.id.recycler_view;
    public static final int content_layout = R.id.content_layout;
    public static final int symptomType = R.id.symptomType;
    public static final int date = R.id.date;
    public static final int fragment_container = R.id.fragment_container;

    private ViewIds() {
    }
}
