/*
 * Lists three meeting states, with ordinals in the order INITIALIZED, STARTED, STOPPED.
 */
package app.meeting;

public enum MeetingState {
    INITIALIZED(0),STARTED(1),STOPPED(2);

    MeetingState(int value) {}
}
