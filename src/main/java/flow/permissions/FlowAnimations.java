package flow.permissions;

/**
 * Static final ints are inlined into callers; rebuild them after changes.
 */
public final class FlowAnimations {
  public static final int enterAnim =
      2130771997;

  public static final int exitAnim =
      2130771999;
}
