// Stands in for Google Play services' Task: here every task is already complete, failed when it holds an exception.
package com.google.android.gms.tasks;

public class Task<T> {

    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener at once on the caller's thread, not later on the main thread.
        listener.onComplete(this);
        return this;
    }
}
