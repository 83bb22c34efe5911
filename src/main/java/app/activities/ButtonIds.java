package app.activities;

/**
 * Resource ids used by this module.
 */
public final class ButtonIds {
    /**
     * Button ids share values with SmallIds, so the two copies must change together.
     */
    public static final int button4 = 2131296260;

    public static final int button5 = 2131296261;
}
