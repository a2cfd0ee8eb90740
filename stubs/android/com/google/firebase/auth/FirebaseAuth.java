/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth), which is not served here;
 * only the members this app calls. Sign-in checks the code against the one PhoneAuthProvider
 * "sent" for the verification id; no server is asked.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Signs in with a phone credential: it succeeds only when the credential's code equals the code
 * sent for its verification id. A code is used up by a successful sign-in.
 */
public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * @return a completed task: successful with an AuthResult for the right code; failed with a
     * FirebaseException for a wrong code, or for an unknown or already used verification id
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new FirebaseException("The credential is missing."));
        }
        String expected = PhoneAuthProvider.codeFor(credential.verificationId());
        if (expected == null) {
            return Tasks.forException(new FirebaseException(
                    "The verification ID is invalid or has already been used."));
        }
        if (!expected.equals(credential.smsCode())) {
            return Tasks.forException(new FirebaseException(
                    "The SMS verification code used to create the phone auth credential is invalid."));
        }
        PhoneAuthProvider.consume(credential.verificationId());
        AuthResult result = new AuthResult() {
        };
        return Tasks.forResult(result);
    }
}
