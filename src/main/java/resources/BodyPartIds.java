/*
 * Maps each body part to the string id of its label. Every field holds R.string.body_part_
 * followed by the field's own name, so a field and its resource share a name. The constants come
 * in two groups of 24 and 26, with 50 fields in all.
 */
package resources;

import com.calnovex.patient.R;

/**
 * Label string ids of the body parts (com.calnovex.view.humanmap.BodyPart).
 */
public final class BodyPartIds {
    /**
     * The first group begins here. Parts that both groups name, such as head, arms, hands, legs
     * and feet, end in _f here, which keeps their ids apart from the other group's.
     */
    public static final int head_f = R.string.body_part_head_f;
    public static final int throat = R.string.body_part_throat;
    public static final int upper_body = R.string.body_part_upper_body;
    public static final int right_upper_body = R.string.body_part_right_upper_body;
    public static final int left_upper_body = R.string.body_part_left_upper_body;
    public static final int lower_body = R.string.body_part_lower_body;
    public static final int right_lower_body = R.string.body_part_right_lower_body;
    public static final int left_lower_body = R.string.body_part_left_lower_body;
    public static final int right_groin = R.string.body_part_right_groin;
    public static final int left_groin = R.string.body_part_left_groin;
    public static final int right_upper_arm_f = R.string.body_part_right_upper_arm_f;
    public static final int left_upper_arm_f = R.string.body_part_left_upper_arm_f;
    public static final int right_lower_arm_f = R.string.body_part_right_lower_arm_f;
    public static final int left_lower_arm_f = R.string.body_part_left_lower_arm_f;
    public static final int right_hand_f = R.string.body_part_right_hand_f;
    public static final int left_hand_f = R.string.body_part_left_hand_f;
    public static final int right_upper_leg_f = R.string.body_part_right_upper_leg_f;
    public static final int left_upper_leg_f = R.string.body_part_left_upper_leg_f;
    /**
     * Knees, groin, throat and the body parts are named only in this group, so they carry no
     * suffix.
     */
    public static final int right_knee = R.string.body_part_right_knee;
    public static final int left_knee = R.string.body_part_left_knee;
    public static final int right_lower_leg_f = R.string.body_part_right_lower_leg_f;
    public static final int left_lower_leg_f = R.string.body_part_left_lower_leg_f;
    public static final int right_foot_f = R.string.body_part_right_foot_f;
    public static final int left_foot_f = R.string.body_part_left_foot_f;
    /**
     * The second group begins here. Its shared parts end in _b, and it starts with the head, as
     * the first group does.
     */
    public static final int head_b = R.string.body_part_head_b;
    public static final int neck = R.string.body_part_neck;
    public static final int right_neck = R.string.body_part_right_neck;
    public static final int left_neck = R.string.body_part_left_neck;
    public static final int upper_back = R.string.body_part_upper_back;
    public static final int right_upper_back = R.string.body_part_right_upper_back;
    public static final int left_upper_back = R.string.body_part_left_upper_back;
    public static final int lower_back = R.string.body_part_lower_back;
    public static final int right_lower_back = R.string.body_part_right_lower_back;
    public static final int left_lower_back = R.string.body_part_left_lower_back;
    public static final int right_upper_arm_b = R.string.body_part_right_upper_arm_b;
    public static final int left_upper_arm_b = R.string.body_part_left_upper_arm_b;
    /**
     * Elbows, neck, back and buttocks are named only in this group, so they carry no suffix.
     */
    public static final int right_elbow = R.string.body_part_right_elbow;
    public static final int left_elbow = R.string.body_part_left_elbow;
    public static final int right_lower_arm_b = R.string.body_part_right_lower_arm_b;
    public static final int left_lower_arm_b = R.string.body_part_left_lower_arm_b;
    public static final int right_hand_b = R.string.body_part_right_hand_b;
    public static final int left_hand_b = R.string.body_part_left_hand_b;
    public static final int right_buttock = R.string.body_part_right_buttock;
    public static final int left_buttock = R.string.body_part_left_buttock;
    public static final int right_upper_leg_b = R.string.body_part_right_upper_leg_b;
    public static final int left_upper_leg_b = R.string.body_part_left_upper_leg_b;
    public static final int right_lower_leg_b = R.string.body_part_right_lower_leg_b;
    public static final int left_lower_leg_b = R.string.body_part_left_lower_leg_b;
    public static final int right_foot_b = R.string.body_part_right_foot_b;
    public static final int left_foot_b = R.string.body_part_left_foot_b;
}
