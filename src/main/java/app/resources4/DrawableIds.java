/*
 * Holds four named int constants, which callers' compiled code inlines.
 */
package app.resources4;

public final class DrawableIds {
  public static final int drawableRes1 = 2130837505;
  public static final int drawableRes2 = 2130837506;
  public static final int drawableRes3 = 2130837523;
  public static final int drawableRes4 = 2130837524;
}
