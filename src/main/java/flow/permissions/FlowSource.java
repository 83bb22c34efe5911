package flow.permissions;

import com.calnovex.patient.R;

/**
 * The screens that ask PermissionViewModel for the next state, by their navigation destination.
 */
public final class FlowSource {
    public static final int DEFAULT = R.id.permissionCheckFragment;
    /**
     * Holds the intro fragment's destination id, used as the notification source.
     */
    public static final int NOTIFICATION_PERMISSION = R.id.permissionIntroFragment;

    private FlowSource() {
    }
}
