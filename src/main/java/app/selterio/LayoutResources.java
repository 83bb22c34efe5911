/*
 * Holds the layout ids of the app.selterio screens' form, category, spacer and doctor-listing
 * views as R.layout values.
 */
package app.selterio;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.selterio screens and their bindings.
 */
public final class LayoutResources {
    /**
     * form_footer and form_root keep snake_case names, and callers reference them by exactly these
     * names.
     */
    public static final int form_footer = R.layout.form_footer;
    public static final int form_root = R.layout.form_root;
    public static final int formDetail = R.layout.form_detail;
    public static final int selteRioCategory = R.layout.selte_rio_category;
    public static final int spacerItem = R.layout.spacer_item;
    public static final int selteRioDoctorListing = R.layout.selte_rio_doctor_listing;

    private LayoutResources() {
    }
}
