/*
 * Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth), which is not served
 * here; only the members this app calls. No SMS is sent: each request makes a random 6-digit code,
 * logs it (tag "PhoneAuthStandIn", "code for <number>: <code>") and keeps it in an in-memory
 * "outbox" that lastCodeSentTo reads, so a person (from the log) or a test (from the outbox) can
 * type the code that a real SMS would have carried.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Starts phone-number verification and builds credentials from the typed code.
 */
public final class PhoneAuthProvider {

    static final String LOG_TAG = "PhoneAuthStandIn";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Object LOCK = new Object();

    /**
     * Code of each verification id still open.
     */
    private static final Map<String, String> codesByVerificationId = new HashMap<>();
    /**
     * The outbox: every code "sent", oldest first, with the number it went to.
     */
    private static final List<String[]> outbox = new ArrayList<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a new code to the number: onCodeSent(verificationId, token) follows on the main
     * thread, and onCodeAutoRetrievalTimeOut(verificationId) once the timeout has passed (no
     * code is ever retrieved automatically). A number with fewer than 4 digits gets
     * onVerificationFailed instead. Callbacks are skipped once the activity is finishing.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * As above; the token of an earlier request (may be null) makes this a resend, which here
     * simply sends a new code under a new verification id.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        Handler main = new Handler(Looper.getMainLooper());
        String digits = digitsOf(phoneNumber);
        if (digits.length() < 4) {
            main.post(() -> {
                if (isActive(activity)) {
                    callbacks.onVerificationFailed(new FirebaseException(
                            "The format of the phone number provided is incorrect: " + phoneNumber));
                }
            });
            return;
        }

        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (LOCK) {
            codesByVerificationId.put(verificationId, code);
            outbox.add(new String[]{normalise(phoneNumber), code});
        }
        Log.i(LOG_TAG, "code for " + phoneNumber + ": " + code);

        ForceResendingToken token = new ForceResendingToken();
        main.post(() -> {
            if (isActive(activity)) {
                callbacks.onCodeSent(verificationId, token);
            }
        });
        long timeoutMillis = unit == null ? 0L : Math.max(0L, unit.toMillis(timeout));
        main.postDelayed(() -> {
            if (isActive(activity)) {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, timeoutMillis);
    }

    /**
     * Pairs the verification id from onCodeSent with the code the user typed.
     */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The stand-in's outbox: the last code sent to the number, or null when none was. The number
     * matches whatever way it is written ("+91 98765-43210", "+919876543210"), and a number
     * without country code ("9876543210") matches the sent number that ends with it.
     */
    public static String lastCodeSentTo(String phoneNumber) {
        String wanted = normalise(phoneNumber);
        if (wanted.isEmpty()) {
            return null;
        }
        String wantedDigits = wanted.startsWith("+") ? wanted.substring(1) : wanted;
        synchronized (LOCK) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String sentTo = outbox.get(i)[0];
                if (sentTo.equals(wanted)) {
                    return outbox.get(i)[1];
                }
            }
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String sentTo = outbox.get(i)[0];
                if (!wanted.startsWith("+") && sentTo.endsWith(wantedDigits)) {
                    return outbox.get(i)[1];
                }
            }
        }
        return null;
    }

    static String codeFor(String verificationId) {
        if (verificationId == null) {
            return null;
        }
        synchronized (LOCK) {
            return codesByVerificationId.get(verificationId);
        }
    }

    static void consume(String verificationId) {
        synchronized (LOCK) {
            codesByVerificationId.remove(verificationId);
        }
    }

    private static boolean isActive(Activity activity) {
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    private static String digitsOf(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * "+91 98765-43210" -> "+919876543210"; the plus is kept only when it leads.
     */
    private static String normalise(String phoneNumber) {
        String digits = digitsOf(phoneNumber);
        if (digits.isEmpty()) {
            return "";
        }
        return phoneNumber.trim().startsWith("+") ? "+" + digits : digits;
    }

    /**
     * Handed to onCodeSent; passing it back to verifyPhoneNumber asks for a resend.
     */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * What happens to a verification request, reported on the main thread.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
