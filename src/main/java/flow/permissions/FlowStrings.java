/*
 * Static constants give the permission screens' string ids a package-local name; the private
 * constructor blocks instances.
 */
package flow.permissions;

import com.calnovex.patient.R;

/**
 * String resource ids of the flow.permissions screens.
 */
public final class FlowStrings {
    public static final int cameraPermission = R.string.cameraPermission;
    public static final int microphonePermission = R.string.microphonePermission;
    public static final int microphoneDescription = R.string.microphoneDescription;
    /**
     * Named exactly as its resource, like every constant here, which is why its case differs.
     */
    public static final int YOU_NEED_PERMISSION = R.string.YOU_NEED_PERMISSION;

    private FlowStrings() {
    }
}
