package auth;

/**
 * Font resources of the sign-in screens.
 */
public final class FontResource {
    /**
     * With no import, R resolves to the auth package's own R class.
     */
    public static final int regular = R.font.regular;

    private FontResource() {
    }
}
