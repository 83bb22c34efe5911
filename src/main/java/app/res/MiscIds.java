package app.res;

/** Miscellaneous resource IDs. */
public final class MiscIds {
  /**
   * Fixed IDs that must match the entries in the resource table.
   */
  public static final int miscA = 2131296257;
  public static final int miscB = 2131296260;
  public static final int miscC = 2131296261;
}
