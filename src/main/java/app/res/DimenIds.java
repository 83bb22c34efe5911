package app.res;

/** Dimension resource IDs. */
public final class DimenIds {
  /**
   * Fixed IDs that must match the dimension entries in the resource table.
   */
  public static final int dimenA = 2131165607;
  public static final int dimenB = 2131165622;
  public static final int dimenC = 2131165626;
  public static final int dimenD = 2131165660;
}
