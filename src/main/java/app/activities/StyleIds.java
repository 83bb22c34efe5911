package app.activities;

/**
 * Resource ids used by this module.
 */
public final class StyleIds {
    /**
     * Style id; must match the generated resource table.
     */
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132148224;
}
