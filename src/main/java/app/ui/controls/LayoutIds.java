/*
 * Gathers the layout resources of the core widgets, one constant per layout, for the widgets and
 * their bindings to inflate. Each value is a layout id from the app's R.layout; every layout name
 * carries the controls_ prefix, which the constant names drop.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Layouts of the core widgets and their bindings.
 */
public final class LayoutIds {
    public static final int back_event_edit = R.layout.controls_back_event_edit;
    public static final int button_text_edit = R.layout.controls_button_text_edit;
    public static final int form = R.layout.controls_form;
    public static final int image_text = R.layout.controls_image_text;
    public static final int image_text_constraint = R.layout.controls_image_text_constraint;
    public static final int image_two_text = R.layout.controls_image_two_text;
    /**
     * The camelCase constants itemLayout, loaderButton, optionsLayout and statsLayout name layouts
     * whose resource names are snake_case.
     */
    public static final int itemLayout = R.layout.controls_item_layout;
    public static final int loaderButton = R.layout.controls_loader_button;
    public static final int material_text_switch = R.layout.controls_material_text_switch;
    public static final int optionsLayout = R.layout.controls_options_layout;
    public static final int recycler_progress = R.layout.controls_recycler_progress;
    public static final int segmented_control = R.layout.controls_segmented_control;
    public static final int statsLayout = R.layout.controls_stats_layout;
    public static final int text_image_edit = R.layout.controls_text_image_edit;
    public static final int two_linear_text = R.layout.controls_two_linear_text;
    public static final int view_switcher = R.layout.controls_view_switcher;
}
