/*
 * View state carrying an activity class name and whether that activity requires permissions; it
 * passes null to its parent's constructor.
 */
package flow.permissions;

public final class PermissionState extends ViewState {
    private final String text;
    private final boolean flag;

    public PermissionState(String text, boolean flag) {
        super(null);
        this.text = text;
        this.flag = flag;
    }

    public final String getActivityClassName() { return text; }
    public final boolean getRequiresPermissions() { return flag; }
}
