package com.telrivex.artproject.utility;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user typed.
 */
public class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * True for a well-formed e-mail address such as "name@example.com"; false for null, blank or
     * malformed text. Surrounding spaces are not accepted.
     */
    public static boolean validateEmailAddress(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
