/*
 * Gives body-part names to the body-map view ids, which PainIndicatorFront and Back and
 * BodyPartSelectorLayout read. Each field points at one R.id.boardImageView entry, and the numbers
 * follow no body order.
 */
package resources;

import com.calnovex.patient.R;

/**
 * View ids of the body-map parts, as PainIndicatorFront/Back and BodyPartSelectorLayout read them.
 */
public final class BodyViewIds {
    /** The topmost part (the head); its tooltip goes below it. */
    public static final int TOP = R.id.boardImageView1;
    /**
     * This is the same id as TOP, so the head carries both names.
     */
    public static final int headIv = R.id.boardImageView1;
    public static final int leftButtock = R.id.boardImageView11;
    public static final int leftElbowIv = R.id.boardImageView3;
    public static final int leftFootIv = R.id.boardImageView21;
    /**
     * A part's left and right views have unrelated numbers. For example, leftGroin is
     * boardImageView20 while rightGroin is boardImageView29.
     */
    public static final int leftGroin = R.id.boardImageView20;
    public static final int leftHandIv = R.id.boardImageView12;
    public static final int leftKneeIv = R.id.boardImageView18;
    public static final int leftLowerArmIv = R.id.boardImageView10;
    public static final int leftLowerBodyIv = R.id.boardImageView26;
    public static final int leftLowerLegIv = R.id.boardImageView17;
    public static final int leftNeckIv = R.id.boardImageView16;
    public static final int leftUpperArmIv = R.id.boardImageView9;
    public static final int leftUpperBodyIv = R.id.boardImageView23;
    public static final int leftUpperLegIv = R.id.boardImageView14;
    public static final int rightButtock = R.id.boardImageView15;
    public static final int rightElbowIv = R.id.boardImageView2;
    public static final int rightFootIv = R.id.boardImageView22;
    public static final int rightGroin = R.id.boardImageView29;
    public static final int rightHandIv = R.id.boardImageView8;
    public static final int rightKneeIv = R.id.boardImageView7;
    public static final int rightLowerArmIv = R.id.boardImageView6;
    public static final int rightLowerBodyIv = R.id.boardImageView27;
    public static final int rightLowerLegIv = R.id.boardImageView19;
    public static final int rightNeckIv = R.id.boardImageView24;
    public static final int rightUpperArmIv = R.id.boardImageView4;
    public static final int rightUpperBodyIv = R.id.boardImageView25;
    public static final int rightUpperLegIv = R.id.boardImageView13;
    /**
     * res.BodyViewIds lists the same ids under their resource names, where boardImageView28 is the
     * only id with no name in this class.
     */
    public static final int throatIv = R.id.boardImageView5;
}
