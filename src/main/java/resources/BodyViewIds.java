package resources;

import com.calnovex.patient.R;

/**
 * View resource ids of the resources screens.
 */
public final class BodyViewIds {
    public static final int headIv = R.id.headIv;
    public static final int rightUpperArmIv = R.id.rightUpperArmIv;
    public static final int rightLowerArmIv = R.id.rightLowerArmIv;
    public static final int rightHandIv = R.id.rightHandIv;
    public static final int leftUpperArmIv = R.id.leftUpperArmIv;
    public static final int leftLowerArmIv = R.id.leftLowerArmIv;
    public static final int leftHandIv = R.id.leftHandIv;
    public static final int rightUpperLegIv = R.id.rightUpperLegIv;
    public static final int leftUpperLegIv = R.id.leftUpperLegIv;
    public static final int rightKneeIv = R.id.rightKneeIv;
    public static final int leftKneeIv = R.id.leftKneeIv;
    public static final int leftLowerLegIv = R.id.leftLowerLegIv;
    public static final int rightLowerLegIv = R.id.rightLowerLegIv;
    public static final int leftFootIv = R.id.leftFootIv;
    public static final int rightFootIv = R.id.rightFootIv;
    public static final int leftUpperBodyIv = R.id.leftUpperBodyIv;
    public static final int rightUpperBodyIv = R.id.rightUpperBodyIv;
    public static final int leftLowerBodyIv = R.id.leftLowerBodyIv;
    public static final int rightLowerBodyIv = R.id.rightLowerBodyIv;
    public static final int leftGroin = R.id.leftGroin;
    public static final int rightGroin = R.id.rightGroin;
    public static final int throatIv = R.id.throatIv;
    public static final int rightElbowIv = R.id.rightElbowIv;
    public static final int leftElbowIv = R.id.leftElbowIv;
    public static final int leftButtock = R.id.leftButtock;
    public static final int rightButtock = R.id.rightButtock;
    public static final int leftNeckIv = R.id.leftNeckIv;
    public static final int rightNeckIv = R.id.rightNeckIv;
    public static final int TOP = R.id.TOP;

    private BodyViewIds() {
    }
}
