/*
 * Holds thirteen String values and moves them through Android Parcels. The values cover account
 * identifiers, an error message, status flags, a token, Gmail-related values and an email
 * verification flag. Objects are built by the full constructor, by setters on a blank instance, or
 * by CREATOR from a Parcel. writeToParcel and the Parcel constructor share one sequence, and that
 * sequence differs from the order in which the fields are declared. Every flag, including
 * is_blocked and is_email_verified, is a String, so callers compare it as text.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmailVerificationModel implements Parcelable {
    /**
     * errormessage is declared third here but is passed and parcelled tenth, after fullname. The
     * Parcel round trip depends only on the read and write sequences, never on this declaration
     * order.
     */
    String email_id, user_id, errormessage, phone, is_blocked, is_reported, first_time_login, token, username, fullname;
    /**
     * These three are also Strings. gmail_access_token travels in the Parcel as plain text along
     * with every other field.
     */
    String is_gmail_login, gmail_access_token, is_email_verified;


    /**
     * Leaves all thirteen fields null until the setters fill them.
     */
    public EmailVerificationModel() {
    }

    /**
     * Parameters follow the Parcel order, not the field declaration order: email_id, user_id,
     * phone and so on through fullname, then errormessage, is_gmail_login, gmail_access_token and
     * is_email_verified. Passing arguments in declaration order would put the errormessage value
     * into phone.
     */
    public EmailVerificationModel(String email_id, String user_id, String phone, String is_blocked, String is_reported, String first_time_login, String token, String username, String fullname, String errormessage, String is_gmail_login, String gmail_access_token, String is_email_verified) {
        this.email_id = email_id;
        this.user_id = user_id;
        this.phone = phone;
        this.is_blocked = is_blocked;
        this.is_reported = is_reported;
        this.first_time_login = first_time_login;
        this.token = token;
        this.username = username;
        this.fullname = fullname;
        this.errormessage = errormessage;
        this.is_gmail_login = is_gmail_login;
        this.gmail_access_token = gmail_access_token;
        this.is_email_verified = is_email_verified;
    }

    /**
     * Reads the thirteen strings in the same order writeToParcel writes them, beginning with
     * email_id, user_id and phone and ending with is_email_verified. Any change to one side must
     * be made to the other, or later values shift silently into the wrong fields.
     */
    protected EmailVerificationModel(Parcel in) {
        email_id = in.readString();
        user_id = in.readString();
        phone = in.readString();
        is_blocked = in.readString();
        is_reported = in.readString();
        first_time_login = in.readString();
        token = in.readString();
        username = in.readString();
        fullname = in.readString();
        errormessage = in.readString();
        is_gmail_login = in.readString();
        gmail_access_token = in.readString();
        is_email_verified = in.readString();
    }

    /**
     * Android rebuilds instances through this static CREATOR, which delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<EmailVerificationModel> CREATOR = new Creator<EmailVerificationModel>() {
        @Override
        public EmailVerificationModel createFromParcel(Parcel in) {
            return new EmailVerificationModel(in);
        }

        @Override
        public EmailVerificationModel[] newArray(int size) {
            return new EmailVerificationModel[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(String is_blocked) {
        this.is_blocked = is_blocked;
    }

    public String getIs_reported() {
        return is_reported;
    }

    public void setIs_reported(String is_reported) {
        this.is_reported = is_reported;
    }

    public String getFirst_time_login() {
        return first_time_login;
    }

    public void setFirst_time_login(String first_time_login) {
        this.first_time_login = first_time_login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIs_gmail_login() {
        return is_gmail_login;
    }

    public void setIs_gmail_login(String is_gmail_login) {
        this.is_gmail_login = is_gmail_login;
    }

    public String getGmail_access_token() {
        return gmail_access_token;
    }

    public void setGmail_access_token(String gmail_access_token) {
        this.gmail_access_token = gmail_access_token;
    }

    public String getIs_email_verified() {
        return is_email_verified;
    }

    public void setIs_email_verified(String is_email_verified) {
        this.is_email_verified = is_email_verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email_id);
        dest.writeString(user_id);
        dest.writeString(phone);
        dest.writeString(is_blocked);
        dest.writeString(is_reported);
        dest.writeString(first_time_login);
        dest.writeString(token);
        dest.writeString(username);
        dest.writeString(fullname);
        dest.writeString(errormessage);
        dest.writeString(is_gmail_login);
        dest.writeString(gmail_access_token);
        dest.writeString(is_email_verified);
    }
}
