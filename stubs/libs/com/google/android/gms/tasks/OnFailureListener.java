/* Stand-in for play-services-tasks' OnFailureListener (see Task.java). */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
