package res;

import com.calnovex.patient.R;

/**
 * View ids of the body-map layouts (body_map_front, body_map_back) that app.ui.binding2 binds.
 */
public final class BodyViewIds {
    public static final int boardImageView1 = R.id.head_iv;
    public static final int boardImageView2 = R.id.right_elbow_iv;
    public static final int boardImageView3 = R.id.left_elbow_iv;
    public static final int boardImageView4 = R.id.right_upper_arm_iv;
    public static final int boardImageView5 = R.id.throat_iv;
    public static final int boardImageView6 = R.id.right_lower_arm_iv;
    public static final int boardImageView7 = R.id.right_knee_iv;
    public static final int boardImageView8 = R.id.right_hand_iv;
    public static final int boardImageView9 = R.id.left_upper_arm_iv;
    public static final int boardImageView10 = R.id.left_lower_arm_iv;
    public static final int boardImageView11 = R.id.left_buttock;
    public static final int boardImageView12 = R.id.left_hand_iv;
    public static final int boardImageView13 = R.id.right_upper_leg_iv;
    public static final int boardImageView14 = R.id.left_upper_leg_iv;
    public static final int boardImageView15 = R.id.right_buttock;
    public static final int boardImageView16 = R.id.left_neck_iv;
    public static final int boardImageView17 = R.id.left_lower_leg_iv;
    public static final int boardImageView18 = R.id.left_knee_iv;
    public static final int boardImageView19 = R.id.right_lower_leg_iv;
    public static final int boardImageView20 = R.id.left_groin;
    public static final int boardImageView21 = R.id.left_foot_iv;
    public static final int boardImageView22 = R.id.right_foot_iv;
    public static final int boardImageView23 = R.id.left_upper_body_iv;
    public static final int boardImageView24 = R.id.right_neck_iv;
    public static final int boardImageView25 = R.id.right_upper_body_iv;
    public static final int boardImageView26 = R.id.left_lower_body_iv;
    public static final int boardImageView27 = R.id.right_lower_body_iv;
    public static final int boardImageView28 = R.id.body_board_28;
    public static final int boardImageView29 = R.id.right_groin;
    public static final int textView1 = R.id.body_side_label_1;
    public static final int textView2 = R.id.body_side_label_2;
    public static final int textView3 = R.id.body_side_label_3;
}
