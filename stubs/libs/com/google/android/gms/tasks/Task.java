/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), as far as
 * the Firebase stand-ins need it: a task that has already succeeded, calling success listeners at
 * once and failure listeners never.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Run inline here; Play services posts it to the main thread.
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
