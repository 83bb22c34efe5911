/*
 * Holds the view ids that the help screens' view models and bindings look up, each copied from the
 * generated R class. The class is final and its constructor private, so it only serves as a
 * namespace of constants.
 */
package app.help.viewmodel;

import com.calnovex.patient.R;

/**
 * View ids of the app.help.viewmodel screens and their bindings.
 */
public final class ViewIds {
    public static final int icon = R.id.icon;
    public static final int label = R.id.label;
    public static final int progressBar = R.id.progressBar;
    public static final int progressRecyclerView = R.id.progressRecyclerView;
    public static final int container = R.id.container;
    public static final int title = R.id.title;
    public static final int secondaryIcon = R.id.secondaryIcon;
    public static final int frame = R.id.frame;
    public static final int recyclerView = R.id.recyclerView;
    public static final int subtitle = R.id.subtitle;
    public static final int heading = R.id.heading;

    private ViewIds() {
    }
}
