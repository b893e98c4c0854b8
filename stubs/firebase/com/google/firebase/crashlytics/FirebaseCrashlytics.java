// A stand-in for the Google Crashlytics client: the Crashlytics back end cannot be reached here, so
// nothing is sent anywhere; the lines and exceptions are kept in memory and written to android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayDeque;

public class FirebaseCrashlytics {
    private static final int LIMIT = 64;
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> lines = new ArrayDeque<>();
    private final ArrayDeque<Throwable> exceptions = new ArrayDeque<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        if (lines.size() == LIMIT) lines.removeFirst();
        lines.addLast(message);
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (exceptions.size() == LIMIT) exceptions.removeFirst();
        exceptions.addLast(throwable);
        Log.e(TAG, "Recorded exception", throwable);
    }
}
