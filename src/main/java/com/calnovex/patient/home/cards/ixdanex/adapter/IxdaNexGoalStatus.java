/*
 * Names three goal progress states: not started, in progress and target achieved.
 */
package com.calnovex.patient.home.cards.ixdanex.adapter;

public enum IxdaNexGoalStatus {
    NOT_STARTED,
    IN_PROGRESS,
    TARGET_ACHIEVED
}
