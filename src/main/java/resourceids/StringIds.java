/*
 * Two int constants: one a literal, the other copied from R.string.logout_confirmation.
 */
package resourceids;

import com.calnovex.patient.R;

public final class StringIds {
    public static final int messageStringId = 2131952188;
    public static final int logout_confirmation = R.string.logout_confirmation;
}
