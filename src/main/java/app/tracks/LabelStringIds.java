/*
 * Collects the string resource ids used by the track label code as static int constants from R: an
 * unknown fallback, four flag labels, resolution and bitrate labels, channel layout names and a
 * join separator.
 */
package app.tracks;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.tracks screens.
 */
public final class LabelStringIds {
    public static final int unknownRes = R.string.unknownRes;
    public static final int flagOneRes = R.string.flagOneRes;
    public static final int flagTwoRes = R.string.flagTwoRes;
    public static final int flagThreeRes = R.string.flagThreeRes;
    public static final int flagFourRes = R.string.flagFourRes;
    public static final int resolutionRes = R.string.resolutionRes;
    public static final int bitrateRes = R.string.bitrateRes;
    public static final int monoRes = R.string.monoRes;
    public static final int stereoRes = R.string.stereoRes;
    public static final int surround51Res = R.string.surround51Res;
    public static final int surround71Res = R.string.surround71Res;
    public static final int channelsUnknownRes = R.string.channelsUnknownRes;
    /**
     * The separator is a string resource rather than a literal, so its text can differ per locale
     * without a code change.
     */
    public static final int joinSeparatorRes = R.string.joinSeparatorRes;

    private LabelStringIds() {
    }
}
