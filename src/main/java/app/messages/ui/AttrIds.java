package app.messages.ui;

/**
 * Resource IDs.
 */
public final class AttrIds {

    /**
     * Only the start and end attribute IDs are held here.
     */
    public static final int startAttr = 2130772015;

    public static final int endAttr = 2130772017;

    /** Animations of the messages screen when it closes. */
    public static final int enterAnim = com.calnovex.patient.R.anim.back_enter;
    public static final int exitAnim = com.calnovex.patient.R.anim.back_exit;
}
