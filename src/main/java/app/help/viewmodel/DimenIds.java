/*
 * Holds integer constants, two literals and one taken from R.dimen.listSpacing.
 */
package app.help.viewmodel;

import com.calnovex.patient.R;

public final class DimenIds {
    public static final int resIdPrimary = 2131165609;
    public static final int resIdSecondary = 2131165623;
    public static final int listSpacing = R.dimen.listSpacing;
}
