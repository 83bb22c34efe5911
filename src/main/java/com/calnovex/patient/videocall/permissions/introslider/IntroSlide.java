/*
 * Four intro slides, declared in the order LEARN, SYMPTOM, PROGRESS, VITALS.
 */
package com.calnovex.patient.videocall.permissions.introslider;

public enum IntroSlide {
    LEARN, SYMPTOM, PROGRESS, VITALS
}
