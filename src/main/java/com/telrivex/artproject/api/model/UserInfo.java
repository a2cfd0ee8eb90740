/*
 * Holds one user's account data as thirteen string fields with plain getters and setters, and
 * carries it between Android components as a Parcelable. writeToParcel writes every field as a
 * string in a fixed order. The Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order, so the two lists must stay aligned. Objects are built through the
 * all-fields constructor, whose parameters follow the parcel order, or through the empty
 * constructor plus setters.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {


    /**
     * Fields have package access, so other classes in this package can read or assign them
     * directly without going through the setters.
     */
    String email_id;
    String user_id;
    String phone;
    String is_blocked;
    String is_reported;
    String first_time_login;

    /**
     * These accessors use three fields declared further down; Java resolves field references
     * regardless of where in the class the field appears.
     */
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

    String token;
    String username;
    String fullname;
    String errormessage;

    String is_gmail_login;
    String gmail_access_token;
    String is_email_verified;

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

    /**
     * Parameters follow the parcel layout in writeToParcel, so a field added at the end of one
     * list belongs at the end of the others too.
     */
    public UserInfo(String email_id, String user_id, String phone, String is_blocked, String is_reported, String first_time_login, String token, String username, String fullname, String errormessage, String is_gmail_login, String gmail_access_token, String is_email_verified) {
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
     * Leaves every field null until setters fill it; parcelling an object in this state writes
     * thirteen nulls, and readString returns each as null.
     */
    public UserInfo() {

    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel writes them. If, say, phone
     * were written before user_id but still read after it, user_id would silently receive the
     * phone value.
     */
    protected UserInfo(Parcel in) {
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

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of size entries, all null, as the Creator contract requires for
            // unmarshalling UserInfo arrays.
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since every field is a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back; a null field is written as a
        // null string and comes back as null.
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
