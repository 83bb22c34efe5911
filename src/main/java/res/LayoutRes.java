/*
 * Holds layout ids for the res screens, named in camel case after their snake-case resource names.
 */
package res;

import com.calnovex.patient.R;

/**
 * Layout ids of the res screens and their bindings.
 */
public final class LayoutRes {
    public static final int itemCard = R.layout.item_card;
    public static final int listFragment = R.layout.list_fragment;
    public static final int profileCard = R.layout.profile_card;
    public static final int radioPair = R.layout.radio_pair;
    public static final int rootOnly = R.layout.root_only;
    public static final int iconRow = R.layout.icon_row;

    private LayoutRes() {
    }
}
