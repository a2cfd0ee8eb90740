/*
 * Stand-in for com.google.firebase.auth.AuthResult (firebase-auth), which is not served here; only
 * the members this app calls. The app uses it only as the result type of signInWithCredential.
 */
package com.google.firebase.auth;

/**
 * Result of a successful sign-in.
 */
public interface AuthResult {
}
