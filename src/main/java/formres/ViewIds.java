/*
 * Static constants re-export R.id values of the formres screens under snake_case names identical
 * to their resources; the private constructor blocks instances, so the class serves only as a
 * namespace.
 */
package formres;

import com.calnovex.patient.R;

/**
 * View ids of the formres screens and their bindings.
 */
public final class ViewIds {
    public static final int detail_title = R.id.detail_title;
    public static final int detail_value = R.id.detail_value;
    public static final int detail_icon = R.id.detail_icon;
    public static final int detail_highlight = R.id.detail_highlight;
    public static final int footer_icon = R.id.footer_icon;
    public static final int footer_text = R.id.footer_text;
    public static final int toggle_icon = R.id.toggle_icon;
    public static final int helper_text = R.id.helper_text;
    public static final int submit_button = R.id.submit_button;
    public static final int title_text = R.id.title_text;
    /**
     * email_input and email_layout, like password_input and password_layout, are distinct ids and
     * do not resolve to the same view.
     */
    public static final int email_input = R.id.email_input;
    public static final int email_layout = R.id.email_layout;
    public static final int password_input = R.id.password_input;
    public static final int password_layout = R.id.password_layout;
    public static final int content_layout = R.id.content_layout;
    /**
     * first_text, second_text and third_text are three distinct ids, ordered only by name.
     */
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    public static final int third_text = R.id.third_text;

    private ViewIds() {
    }
}
