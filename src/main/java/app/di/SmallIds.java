/*
 * Holds small id constants: four button literals, where button4 and button5 equal those in
 * ButtonIds, plus a font and two style ids copied from the app's R.
 */
package app.di;

/**
 * Resource ids used by this module.
 */
public final class SmallIds {
    public static final int button1 = 2131296257;

    public static final int button3 = 2131296259;

    public static final int button4 = 2131296260;

    public static final int button5 = 2131296261;

    public static final int quick_action_font = com.calnovex.patient.R.font.quick_action_font;

    public static final int SUBTITLE_STYLE = com.calnovex.patient.R.style.CareShareSubtitle;

    public static final int bodyTextStyle = com.calnovex.patient.R.style.CareShareBodyText;
}
