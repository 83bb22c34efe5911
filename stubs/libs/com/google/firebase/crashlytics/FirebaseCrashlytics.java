/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose served
 * versions need a Firebase project and a dependency tree this build cannot resolve. It keeps the
 * members the app calls: while collection is on, log lines and non-fatal exceptions go to the
 * device log; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Starts off here; real Crashlytics starts on unless the manifest disables it.
     */
    private volatile boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "Non-fatal exception", throwable);
    }
}
