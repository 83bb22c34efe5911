package auth;

/**
 * String resources of the sign-in screens.
 */
public final class AuthStrings {
    /**
     * With no import, R resolves to the auth package's own R class.
     */
    public static final int defaultError = R.string.error_generic;

    private AuthStrings() {
    }
}
