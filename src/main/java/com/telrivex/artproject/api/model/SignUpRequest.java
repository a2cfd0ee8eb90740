/*
 * Plain mutable holder of six sign-up strings on top of whatever BaseRequest adds. Each getter
 * returns exactly what its setter stored, with no trimming, checks or formatting, so any field not
 * yet set reads as null.
 */
package com.telrivex.artproject.api.model;

/**
 * Values of the sign-up form, filled field by field while the form is validated. The names follow
 * the query keys of userSignUpApi.php.
 */
public class SignUpRequest extends BaseRequest {

    String fullname;
    String username;
    String emailid;
    String password;
    /**
     * dob and gender are free strings, and their format is whatever the caller passes in.
     */
    String dob;
    String gender;

    public SignUpRequest() {
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
