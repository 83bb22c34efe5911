package auth;

import com.calnovex.patient.R;

/**
 * String resource ids of the auth screens.
 */
public final class AuthStrings {
    public static final int defaultError = R.string.defaultError;

    private AuthStrings() {
    }
}
