package resources;

import com.calnovex.patient.R;

/**
 * View resource ids of the resources screens.
 */
public final class BodyPartIds {
    public static final int head_f = R.id.head_f;
    public static final int throat = R.id.throat;
    public static final int upper_body = R.id.upper_body;
    public static final int right_upper_body = R.id.right_upper_body;
    public static final int left_upper_body = R.id.left_upper_body;
    public static final int lower_body = R.id.lower_body;
    public static final int right_lower_body = R.id.right_lower_body;
    public static final int left_lower_body = R.id.left_lower_body;
    public static final int right_groin = R.id.right_groin;
    public static final int left_groin = R.id.left_groin;
    public static final int right_upper_arm_f = R.id.right_upper_arm_f;
    public static final int left_upper_arm_f = R.id.left_upper_arm_f;
    public static final int right_lower_arm_f = R.id.right_lower_arm_f;
    public static final int left_lower_arm_f = R.id.left_lower_arm_f;
    public static final int right_hand_f = R.id.right_hand_f;
    public static final int left_hand_f = R.id.left_hand_f;
    public static final int right_upper_leg_f = R.id.right_upper_leg_f;
    public static final int left_upper_leg_f = R.id.left_upper_leg_f;
    public static final int right_knee = R.id.right_knee;
    public static final int left_knee = R.id.left_knee;
    public static final int right_lower_leg_f = R.id.right_lower_leg_f;
    public static final int left_lower_leg_f = R.id.left_lower_leg_f;
    public static final int right_foot_f = R.id.right_foot_f;
    public static final int left_foot_f = R.id.left_foot_f;
    public static final int head_b = R.id.head_b;
    public static final int neck = R.id.neck;
    public static final int right_neck = R.id.right_neck;
    public static final int left_neck = R.id.left_neck;
    public static final int upper_back = R.id.upper_back;
    public static final int right_upper_back = R.id.right_upper_back;
    public static final int left_upper_back = R.id.left_upper_back;
    public static final int lower_back = R.id.lower_back;
    public static final int right_lower_back = R.id.right_lower_back;
    public static final int left_lower_back = R.id.left_lower_back;
    public static final int right_upper_arm_b = R.id.right_upper_arm_b;
    public static final int left_upper_arm_b = R.id.left_upper_arm_b;
    public static final int right_elbow = R.id.right_elbow;
    public static final int left_elbow = R.id.left_elbow;
    public static final int right_lower_arm_b = R.id.right_lower_arm_b;
    public static final int left_lower_arm_b = R.id.left_lower_arm_b;
    public static final int right_hand_b = R.id.right_hand_b;
    public static final int left_hand_b = R.id.left_hand_b;
    public static final int right_buttock = R.id.right_buttock;
    public static final int left_buttock = R.id.left_buttock;
    public static final int right_upper_leg_b = R.id.right_upper_leg_b;
    public static final int left_upper_leg_b = R.id.left_upper_leg_b;
    public static final int right_lower_leg_b = R.id.right_lower_leg_b;
    public static final int left_lower_leg_b = R.id.left_lower_leg_b;
    public static final int right_foot_b = R.id.right_foot_b;
    public static final int left_foot_b = R.id.left_foot_b;

    private BodyPartIds() {
    }
}
