/*
 * Holds integer constants, two literals and one read from R.drawable.placeholder.
 */
package app.help.viewmodel;

import com.calnovex.patient.R;

public final class DrawableIds {
    public static final int resIdPrimary = 2131231094;
    public static final int resIdSecondary = 2131231447;
    public static final int videoPlaceholder = R.drawable.placeholder;
}
