package app.res.ids2;

/**
 * Resource ids used by this module.
 */
public final class ViewIds {
    /**
     * These values must match the ids in the generated resource table, so edit them only alongside
     * it.
     */
    public static final int mAdLayout = 2131361973;

    public static final int rootView = 2131362015;

    public static final int bottomNavigation = 2131362067;

    public static final int start = 2131363241;
}
