/*
 * Lists the states a doctor entry can be in, from loading to error.
 */
package com.calnovex.patient.profile.doctor;

public enum DoctorState {
    EXISTING_DOCTOR,
    ADDED_DOCTOR,
    CONFIRMED_DOCTOR,
    LOADING_DOCTOR,
    ERROR_DOCTOR
}
