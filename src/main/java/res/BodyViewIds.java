/*
 * Gives the view ids of the body-map layout to other code, one field per R.id entry, each under
 * its resource's own name.
 */
package res;

import com.calnovex.patient.R;

/**
 * View ids of the res screens and their bindings.
 */
public final class BodyViewIds {
    /**
     * Each of the twenty-nine ids boardImageView1 to boardImageView29 appears exactly once here,
     * though not in numeric order, with three textView ids among them. resources.BodyViewIds names
     * the same ids by body part, for example boardImageView1 as headIv and TOP, and
     * boardImageView5 as throatIv. boardImageView28 is the only one that has no such name there.
     */
    public static final int boardImageView1 = R.id.boardImageView1;
    public static final int textView1 = R.id.textView1;
    public static final int boardImageView2 = R.id.boardImageView2;
    public static final int boardImageView3 = R.id.boardImageView3;
    public static final int boardImageView4 = R.id.boardImageView4;
    public static final int boardImageView6 = R.id.boardImageView6;
    public static final int boardImageView8 = R.id.boardImageView8;
    public static final int boardImageView9 = R.id.boardImageView9;
    public static final int boardImageView10 = R.id.boardImageView10;
    public static final int boardImageView11 = R.id.boardImageView11;
    public static final int boardImageView12 = R.id.boardImageView12;
    public static final int boardImageView13 = R.id.boardImageView13;
    public static final int boardImageView14 = R.id.boardImageView14;
    public static final int boardImageView15 = R.id.boardImageView15;
    public static final int boardImageView16 = R.id.boardImageView16;
    public static final int boardImageView17 = R.id.boardImageView17;
    public static final int boardImageView19 = R.id.boardImageView19;
    public static final int boardImageView21 = R.id.boardImageView21;
    public static final int boardImageView22 = R.id.boardImageView22;
    public static final int boardImageView23 = R.id.boardImageView23;
    public static final int boardImageView24 = R.id.boardImageView24;
    public static final int textView3 = R.id.textView3;
    public static final int boardImageView25 = R.id.boardImageView25;
    public static final int boardImageView26 = R.id.boardImageView26;
    public static final int boardImageView27 = R.id.boardImageView27;
    public static final int boardImageView28 = R.id.boardImageView28;
    public static final int boardImageView5 = R.id.boardImageView5;
    public static final int boardImageView7 = R.id.boardImageView7;
    public static final int textView2 = R.id.textView2;
    public static final int boardImageView18 = R.id.boardImageView18;
    public static final int boardImageView20 = R.id.boardImageView20;
    public static final int boardImageView29 = R.id.boardImageView29;

    /**
     * The private constructor leaves the class as a holder of static ids only.
     */
    private BodyViewIds() {
    }
}
