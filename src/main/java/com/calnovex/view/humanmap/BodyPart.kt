/*
 * Enumerates the selectable body regions of a front and a back body map, each tied to a view id
 * from BodyPartIds, a string key and the side it belongs to. The two indicator layouts translate
 * between their image views and these constants: a view id resolves to a constant when the layout
 * is built, and a constant maps back to a bound view when a selection is set. findByKey turns a
 * stored key back into a constant and yields null when nothing matches.
 */
package com.calnovex.view.humanmap

import resources.BodyPartIds

/**
 * viewId comes from BodyPartIds, key is the text findByKey matches against, and side tells which
 * map, FRONT or BACK, the region belongs to. All fifty keys are distinct, so a key identifies at
 * most one constant.
 */
enum class BodyPart(val viewId: Int, val key: String, val side: BodySide) {
    // FRONT
    HEAD_FRONT(BodyPartIds.head_f, "head_f", BodySide.FRONT),
    THROAT(BodyPartIds.throat, "throat", BodySide.FRONT),
    /**
     * UPPER_BODY and LOWER_BODY are never produced by PainIndicatorFront's id lookup; its
     * setSelection draws them on the same views as LEFT_UPPER_BODY and RIGHT_LOWER_BODY.
     */
    UPPER_BODY(BodyPartIds.upper_body, "upper_body", BodySide.FRONT),
    RIGHT_UPPER_BODY(BodyPartIds.right_upper_body, "right_upper_body", BodySide.FRONT),
    LEFT_UPPER_BODY(BodyPartIds.left_upper_body, "left_upper_body", BodySide.FRONT),
    LOWER_BODY(BodyPartIds.lower_body, "lower_body", BodySide.FRONT),
    RIGHT_LOWER_BODY(BodyPartIds.right_lower_body, "right_lower_body", BodySide.FRONT),
    LEFT_LOWER_BODY(BodyPartIds.left_lower_body, "left_lower_body", BodySide.FRONT),
    RIGHT_GROIN(BodyPartIds.right_groin, "right_groin", BodySide.FRONT),
    LEFT_GROIN(BodyPartIds.left_groin, "left_groin", BodySide.FRONT),
    RIGHT_UPPER_ARM(BodyPartIds.right_upper_arm_f, "right_upper_arm_f", BodySide.FRONT),
    LEFT_UPPER_ARM(BodyPartIds.left_upper_arm_f, "left_upper_arm_f", BodySide.FRONT),
    RIGHT_LOWER_ARM(BodyPartIds.right_lower_arm_f, "right_lower_arm_f", BodySide.FRONT),
    LEFT_LOWER_ARM(BodyPartIds.left_lower_arm_f, "left_lower_arm_f", BodySide.FRONT),
    RIGHT_HAND(BodyPartIds.right_hand_f, "right_hand_f", BodySide.FRONT),
    LEFT_HAND(BodyPartIds.left_hand_f, "left_hand_f", BodySide.FRONT),
    RIGHT_UPPER_LEG(BodyPartIds.right_upper_leg_f, "right_upper_leg_f", BodySide.FRONT),
    LEFT_UPPER_LEG(BodyPartIds.left_upper_leg_f, "left_upper_leg_f", BodySide.FRONT),
    RIGHT_KNEE(BodyPartIds.right_knee, "right_knee", BodySide.FRONT),
    LEFT_KNEE(BodyPartIds.left_knee, "left_knee", BodySide.FRONT),
    RIGHT_LOWER_LEG(BodyPartIds.right_lower_leg_f, "right_lower_leg_f", BodySide.FRONT),
    LEFT_LOWER_LEG(BodyPartIds.left_lower_leg_f, "left_lower_leg_f", BodySide.FRONT),
    RIGHT_FOOT(BodyPartIds.right_foot_f, "right_foot_f", BodySide.FRONT),
    LEFT_FOOT(BodyPartIds.left_foot_f, "left_foot_f", BodySide.FRONT),
    // BACK
    HEAD_BACK(BodyPartIds.head_b, "head_b", BodySide.BACK),
    NECK(BodyPartIds.neck, "neck", BodySide.BACK),
    RIGHT_NECK(BodyPartIds.right_neck, "right_neck", BodySide.BACK),
    LEFT_NECK(BodyPartIds.left_neck, "left_neck", BodySide.BACK),
    UPPER_BACK(BodyPartIds.upper_back, "upper_back", BodySide.BACK),
    RIGHT_UPPER_BACK(BodyPartIds.right_upper_back, "right_upper_back", BodySide.BACK),
    LEFT_UPPER_BACK(BodyPartIds.left_upper_back, "left_upper_back", BodySide.BACK),
    LOWER_BACK(BodyPartIds.lower_back, "lower_back", BodySide.BACK),
    RIGHT_LOWER_BACK(BodyPartIds.right_lower_back, "right_lower_back", BodySide.BACK),
    LEFT_LOWER_BACK(BodyPartIds.left_lower_back, "left_lower_back", BodySide.BACK),
    RIGHT_UPPER_ARM_BACK(BodyPartIds.right_upper_arm_b, "right_upper_arm_b", BodySide.BACK),
    LEFT_UPPER_ARM_BACK(BodyPartIds.left_upper_arm_b, "left_upper_arm_b", BodySide.BACK),
    RIGHT_ELBOW(BodyPartIds.right_elbow, "right_elbow", BodySide.BACK),
    LEFT_ELBOW(BodyPartIds.left_elbow, "left_elbow", BodySide.BACK),
    RIGHT_LOWER_ARM_BACK(BodyPartIds.right_lower_arm_b, "right_lower_arm_b", BodySide.BACK),
    LEFT_LOWER_ARM_BACK(BodyPartIds.left_lower_arm_b, "left_lower_arm_b", BodySide.BACK),
    RIGHT_HAND_BACK(BodyPartIds.right_hand_b, "right_hand_b", BodySide.BACK),
    LEFT_HAND_BACK(BodyPartIds.left_hand_b, "left_hand_b", BodySide.BACK),
    RIGHT_BUTTOCK(BodyPartIds.right_buttock, "right_buttock", BodySide.BACK),
    LEFT_BUTTOCK(BodyPartIds.left_buttock, "left_buttock", BodySide.BACK),
    RIGHT_UPPER_LEG_BACK(BodyPartIds.right_upper_leg_b, "right_upper_leg_b", BodySide.BACK),
    LEFT_UPPER_LEG_BACK(BodyPartIds.left_upper_leg_b, "left_upper_leg_b", BodySide.BACK),
    RIGHT_LOWER_LEG_BACK(BodyPartIds.right_lower_leg_b, "right_lower_leg_b", BodySide.BACK),
    LEFT_LOWER_LEG_BACK(BodyPartIds.left_lower_leg_b, "left_lower_leg_b", BodySide.BACK),
    RIGHT_FOOT_BACK(BodyPartIds.right_foot_b, "right_foot_b", BodySide.BACK),
    LEFT_FOOT_BACK(BodyPartIds.left_foot_b, "left_foot_b", BodySide.BACK);

    /**
     * Named companion, so the lookup is called as BodyPart.findByKey.
     */
    companion object Finder {
        /**
         * Scans values() in declaration order and returns the first constant whose key equals id
         * exactly. For example, "left_knee" gives LEFT_KNEE, while "Left_Knee" gives null because
         * the comparison is case-sensitive. values() builds a fresh array on each call, so every
         * lookup is a linear pass over the fifty constants.
         */
        fun findByKey(id: String): BodyPart? =
            BodyPart.values().find { it.key == id }
    }
}
