package app.res;

/** String resource ID. */
public final class StringIds {
  /**
   * This single ID must match the string entry in the resource table.
   */
  public static final int stringA = 2131623950;
}
