/*
 * Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth), which is not served
 * here; only the members this app calls.
 */
package com.google.firebase.auth;

/**
 * A verification id paired with the code the user typed, made by PhoneAuthProvider.getCredential
 * and checked by FirebaseAuth.signInWithCredential.
 */
public final class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String verificationId() {
        return verificationId;
    }

    String smsCode() {
        return smsCode;
    }
}
