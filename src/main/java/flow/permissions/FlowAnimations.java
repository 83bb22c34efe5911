/*
 * Exposes the app's enter and exit animation resource ids under flow-specific names.
 */
package flow.permissions;

import com.calnovex.patient.R;

public final class FlowAnimations {
  public static final int enterAnim =
      R.anim.enter;

  public static final int exitAnim =
      R.anim.exit;
}
