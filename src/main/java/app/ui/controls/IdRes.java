/*
 * Collects the view ids that the core widgets' layouts use, so widget code can look views up
 * through one class. Every value comes straight from the app's R.id, and several constants share
 * one id, which makes those names interchangeable in lookups.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * View ids of the core widgets' layouts.
 */
public final class IdRes {
    public static final int action_button = R.id.action_button;
    public static final int button = R.id.button;
    public static final int button_input = R.id.button_input;
    public static final int button_label = R.id.button_label;
    public static final int container = R.id.container;
    public static final int divider = R.id.divider;
    public static final int edit_icon = R.id.edit_icon;
    public static final int edit_label = R.id.edit_label;
    public static final int edit_title = R.id.edit_title;
    /**
     * The month, day and year date fields reuse the first, second and third input ids, so edtMonth
     * equals first_input, edtDay equals second_input and edtYear equals third_input, and
     * findViewById with either name returns the same view.
     */
    public static final int edtMonth = R.id.first_input;
    public static final int edtDay = R.id.second_input;
    public static final int edtYear = R.id.third_input;
    public static final int end_icon = R.id.end_icon;
    /**
     * There are four option ids here but five text ids below; the two sets are numbered
     * separately.
     */
    public static final int firstOption = R.id.first_option;
    public static final int secondOption = R.id.second_option;
    public static final int thirdOption = R.id.third_option;
    public static final int fourthOption = R.id.fourth_option;
    public static final int firstText = R.id.first_text;
    public static final int secondText = R.id.second_text;
    public static final int thirdText = R.id.third_text;
    public static final int fourthText = R.id.fourth_text;
    public static final int fifthText = R.id.fifth_text;
    /**
     * Also reached through edtMonth, edtDay and edtYear above.
     */
    public static final int first_input = R.id.first_input;
    public static final int second_input = R.id.second_input;
    public static final int third_input = R.id.third_input;
    public static final int first_label = R.id.first_label;
    public static final int second_label = R.id.second_label;
    public static final int third_label = R.id.third_label;
    public static final int first_row = R.id.first_row;
    public static final int second_row = R.id.second_row;
    public static final int form_subtitle = R.id.form_subtitle;
    public static final int form_title = R.id.form_title;
    public static final int header_text = R.id.header_text;
    public static final int icon = R.id.icon;
    public static final int icon_label = R.id.icon_label;
    public static final int input = R.id.input;
    public static final int label = R.id.label;
    public static final int left_icon = R.id.left_icon;
    public static final int right_icon = R.id.right_icon;
    public static final int left_label = R.id.left_label;
    public static final int right_label = R.id.right_label;
    public static final int list = R.id.list;
    public static final int primary_button = R.id.primary_button;
    public static final int secondary_button = R.id.secondary_button;
    public static final int progress = R.id.progress;
    /**
     * Same id as progress, so both names find the same view.
     */
    public static final int progressBar = R.id.progress;
    /**
     * LayoutIds also has a segmented_control, but that one is a layout resource and this one is a
     * view id.
     */
    public static final int segmented_control = R.id.segmented_control;
    public static final int start_icon = R.id.start_icon;
    public static final int submit_button = R.id.submit_button;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int switch_subtitle = R.id.switch_subtitle;
    public static final int switch_title = R.id.switch_title;
    public static final int switcher = R.id.switcher;
    public static final int switcher_icon = R.id.switcher_icon;
    public static final int switcher_label = R.id.switcher_label;
    public static final int title = R.id.title;
    public static final int title_text = R.id.title_text;
    public static final int toggle = R.id.toggle;
}
