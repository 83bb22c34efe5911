package app.res;

/** Style resource ID. */
public final class StyleIds {
  /**
   * This single ID must match the style entry in the resource table.
   */
  public static final int styleA = 2131820554;
}
