/*
 * Holds an attribute value of zero and a one-element styleable attribute array.
 */
package flow.permissions;

public final class AttrIds {
  public static final int noneValue =
      0;

  public static final int[] styleable =
      new int[]{2130969082};
}
