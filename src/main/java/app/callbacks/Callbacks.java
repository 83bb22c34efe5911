/*
 * Declares listener methods that each receive an array: one takes VolumeUpdate values, one takes
 * SignalUpdate values, and the other five take AttendeeInfo values, so an implementer must handle
 * all seven.
 */
package app.callbacks;

import audiovideo.AttendeeInfo;
import audiovideo.SignalUpdate;
import audiovideo.VolumeUpdate;

public interface Callbacks {

    void onDataChanged(VolumeUpdate[] buttons);

    void onHeadersBound(AttendeeInfo[] buttons);

    void onOptionsChanged(AttendeeInfo[] buttons);

    void onFilesAdded(AttendeeInfo[] buttons);

    void onQueued(AttendeeInfo[] buttons);

    void onAttached(AttendeeInfo[] buttons);

    void onEntriesRemoved(SignalUpdate[] buttons);
}
