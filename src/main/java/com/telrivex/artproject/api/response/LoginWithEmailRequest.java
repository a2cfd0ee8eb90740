package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.BaseRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * E-mail and password of an e-mail login. makeLogin declares both values (the e-mail in the
 * query, the password in the form body) as already encoded, so OkHttp passes '+' and "%XX"
 * through unchanged and the server would decode them into a different password. The getters
 * therefore hand out the values percent-encoded (UTF-8, space as %20), which the server decodes
 * back to exactly what was typed.
 */
public class LoginWithEmailRequest extends BaseRequest {

    String email_id;
    String password;

    public LoginWithEmailRequest(String email_id, String password) {
        this.email_id = email_id;
        this.password = password;
    }

    /**
     * The e-mail, encoded for the query string; null stays null (Retrofit then omits it).
     */
    public String getEmail_id() {
        return encode(email_id);
    }

    /**
     * The password, encoded for the form body; null stays null (Retrofit then omits it).
     */
    public String getPassword() {
        return encode(password);
    }

    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            return value;
        }
    }
}
