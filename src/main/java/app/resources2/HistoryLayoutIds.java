/*
 * Holds the layout ids of the appointment screens, their list rows and their bindings as R.layout
 * values, for adapters and bindings to inflate.
 */
package app.resources2;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.resources2 screens and their bindings.
 */
public final class HistoryLayoutIds {
    public static final int imageRow = R.layout.image_row;
    public static final int recyclerButton = R.layout.recycler_button;
    public static final int recyclerProgress = R.layout.recycler_progress;
    public static final int textImageRow = R.layout.text_image_row;
    public static final int viewText = R.layout.view_text;
    public static final int tagListItem = R.layout.tag_list_item;
    public static final int appointmentItem = R.layout.appointment_item;
    public static final int fragmentAppointmentSummary = R.layout.fragment_appointment_summary;
    /**
     * dividerItem, moduleDivider and divider are three separate layouts. Check which one a list
     * inflates before changing any of them.
     */
    public static final int dividerItem = R.layout.divider_item;
    public static final int fragmentAppointmentModuleSelection = R.layout.fragment_appointment_module_selection;
    public static final int moduleDivider = R.layout.module_divider;
    public static final int detail = R.layout.detail;
    /**
     * appointmentHistoryItem is a separate row layout from appointmentItem above.
     */
    public static final int appointmentHistoryItem = R.layout.appointment_history_item;
    public static final int divider = R.layout.divider;

    private HistoryLayoutIds() {
    }
}
