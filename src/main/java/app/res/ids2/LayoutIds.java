package app.res.ids2;

/**
 * Resource ids used by this module.
 */
public final class LayoutIds {
    /**
     * Layout ids; each value must stay equal to the generated id it mirrors.
     */
    public static final int layout_ai_cv_guide = 2131558433;

    public static final int layout_ai_no_ads = 2131558440;
}
