package resources;

import com.calnovex.patient.R;

/**
 * View ids of the body-map parts, as PainIndicatorFront/Back and BodyPartSelectorLayout read them.
 */
public final class BodyViewIds {
    /** The topmost part (the head); its tooltip goes below it. */
    public static final int TOP = R.id.head_iv;
    public static final int headIv = R.id.head_iv;
    public static final int leftButtock = R.id.left_buttock;
    public static final int leftElbowIv = R.id.left_elbow_iv;
    public static final int leftFootIv = R.id.left_foot_iv;
    public static final int leftGroin = R.id.left_groin;
    public static final int leftHandIv = R.id.left_hand_iv;
    public static final int leftKneeIv = R.id.left_knee_iv;
    public static final int leftLowerArmIv = R.id.left_lower_arm_iv;
    public static final int leftLowerBodyIv = R.id.left_lower_body_iv;
    public static final int leftLowerLegIv = R.id.left_lower_leg_iv;
    public static final int leftNeckIv = R.id.left_neck_iv;
    public static final int leftUpperArmIv = R.id.left_upper_arm_iv;
    public static final int leftUpperBodyIv = R.id.left_upper_body_iv;
    public static final int leftUpperLegIv = R.id.left_upper_leg_iv;
    public static final int rightButtock = R.id.right_buttock;
    public static final int rightElbowIv = R.id.right_elbow_iv;
    public static final int rightFootIv = R.id.right_foot_iv;
    public static final int rightGroin = R.id.right_groin;
    public static final int rightHandIv = R.id.right_hand_iv;
    public static final int rightKneeIv = R.id.right_knee_iv;
    public static final int rightLowerArmIv = R.id.right_lower_arm_iv;
    public static final int rightLowerBodyIv = R.id.right_lower_body_iv;
    public static final int rightLowerLegIv = R.id.right_lower_leg_iv;
    public static final int rightNeckIv = R.id.right_neck_iv;
    public static final int rightUpperArmIv = R.id.right_upper_arm_iv;
    public static final int rightUpperBodyIv = R.id.right_upper_body_iv;
    public static final int rightUpperLegIv = R.id.right_upper_leg_iv;
    public static final int throatIv = R.id.throat_iv;
}
