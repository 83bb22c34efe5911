/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), whose served versions need
 * a Firebase project this build does not have. It keeps the members the app calls: the instance id
 * task completes at once with a token made once per process; nothing is registered anywhere.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final InstanceIdResult result = new InstanceIdResult(UUID.randomUUID().toString());

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forResult(result);
    }
}
