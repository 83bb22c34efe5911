/*
 * Tells apart API, validation and unknown failures when adding a doctor.
 */
package com.calnovex.patient.profile.doctor.add;

public enum AddDoctorError {
    API,
    VALIDATION,
    UNKNOWN
}
