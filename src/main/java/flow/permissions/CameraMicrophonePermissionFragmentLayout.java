/*
 * Static constants re-export the permission flow's layout ids under one name; the private
 * constructor blocks instances.
 */
package flow.permissions;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the permission flow's screens.
 */
public final class CameraMicrophonePermissionFragmentLayout {
    /**
     * Despite its generic name, this holds the router screen's layout, not a permission screen's.
     */
    public static final int layout = R.layout.fragment_router;
    public static final int LAYOUT_RES = R.layout.fragment_camera_microphone_permission;
    public static final int fragmentNotificationPermission = R.layout.fragment_notification_permission;

    private CameraMicrophonePermissionFragmentLayout() {
    }
}
