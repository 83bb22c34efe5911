/*
 * Names five dialog states: default, loading, cancel, success and failure.
 */
package com.calnovex.patient.dialogs;

public enum DialogState {
    DEFAULT,
    LOADING,
    CANCEL,
    SUCCESS,
    FAILURE;
}
