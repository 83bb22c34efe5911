/*
 * Names five activity layout ids of the deeplink screens. Each field is spelled exactly as its
 * R.layout resource, so the same name finds it in both XML and code.
 */
package app.deeplink;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.deeplink screens and their bindings.
 */
public final class LayoutIds {
    public static final int activity_signup_city = R.layout.activity_signup_city;
    public static final int activity_set_password = R.layout.activity_set_password;
    public static final int activity_switch_specialization = R.layout.activity_switch_specialization;
    public static final int activity_sign_fb = R.layout.activity_sign_fb;
    public static final int activity_sign_scroll = R.layout.activity_sign_scroll;

    private LayoutIds() {
    }
}
