/*
 * Gathers the layout resource ids of the help screens' view models and bindings into constants, so
 * they reach them through one class that cannot be instantiated.
 */
package app.help.viewmodel;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.help.viewmodel screens and their bindings.
 */
public final class LayoutIds {
    public static final int iconText = R.layout.icon_text;
    public static final int progressList = R.layout.progress_list;
    public static final int scrollLayout = R.layout.scroll_layout;
    public static final int titleList = R.layout.title_list;
    public static final int twoText = R.layout.two_text;

    private LayoutIds() {
    }
}
