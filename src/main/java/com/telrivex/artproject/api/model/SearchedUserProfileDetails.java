/*
 * Bundles the profile of a looked-up user into one Parcelable that can be passed between Android
 * components: contact details, personal fields, counts, privacy and relationship flags, and a list
 * of Interest objects. Every scalar is held as a String, including the follower, following and
 * post counts and the status flags. No conversion or range check happens here. Parceling writes
 * the twenty strings in a fixed order and then the interest list, and the Parcel constructor reads
 * them back in that same order. Interest must itself be Parcelable, because the list is written
 * with writeTypedList and rebuilt through Interest.CREATOR.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchedUserProfileDetails implements Parcelable {

    String fullname;            // user full name
    String phone;               // user phone
    String email;               // user email
    String username;            // user nick name
    String profile_img_pic;     // user profile pic
    /**
     * dob and user_created_at are kept as raw strings; this class applies no date parsing or
     * format rule.
     */
    String dob;
    String gender;
    String occupation;
    String about_me;
    String is_verified;         // account_is_verified
    String is_blocked_by_client;
    /**
     * Counts arrive and stay as strings, so arithmetic or sorting by them needs a parse on the
     * caller's side, and that parse can fail on non-numeric text.
     */
    String count_of_user_followers;
    String count_of_user_following;
    String post_count;
    String loged_in_user_is_blocked; //Login User Is Blocked
    String is_follwed;
    /**
     * Declared among the strings but parceled last, after request_is_sent. The read side depends
     * on its place in the parcel, not its place in this list.
     */
    List<Interest> userInterest;
    String account_is_private;
    String is_contact_private;
    String user_created_at;
    String request_is_sent;

    /**
     * Leaves every field null, including userInterest, so callers of getUserInterest must handle
     * null.
     */
    public SearchedUserProfileDetails() {
    }

    /**
     * Takes the twenty strings and the list in declaration order, which differs from parcel order.
     * The list reference is stored as passed, so later changes to the caller's list show through
     * here.
     */
    public SearchedUserProfileDetails(String fullname, String phone, String email, String username, String profile_img_pic, String dob, String gender, String occupation, String about_me, String is_verified, String is_blocked_by_client, String count_of_user_followers, String count_of_user_following, String post_count, String logged_in_user_is_blocked, String is_follwed, List<Interest> userInterest, String account_is_private, String is_contact_private, String user_created_at, String request_is_sent) {
        this.fullname = fullname;
        this.phone = phone;
        this.email = email;
        this.username = username;
        this.profile_img_pic = profile_img_pic;
        this.dob = dob;
        this.gender = gender;
        this.occupation = occupation;
        this.about_me = about_me;
        this.is_verified = is_verified;
        this.is_blocked_by_client = is_blocked_by_client;
        this.count_of_user_followers = count_of_user_followers;
        this.count_of_user_following = count_of_user_following;
        this.post_count = post_count;
        // The parameter logged_in_user_is_blocked feeds the field loged_in_user_is_blocked. The
        // two spellings differ, and the getter and setter use the field's spelling.
        this.loged_in_user_is_blocked = logged_in_user_is_blocked;
        this.is_follwed = is_follwed;
        this.userInterest = userInterest;
        this.account_is_private = account_is_private;
        this.is_contact_private = is_contact_private;
        this.user_created_at = user_created_at;
        this.request_is_sent = request_is_sent;
    }

    /**
     * Reads the twenty strings in the same order writeToParcel writes them, then the list. For
     * example, moving email before phone in only one of the two methods would swap those values
     * after a round trip without any error.
     */
    protected SearchedUserProfileDetails(Parcel in) {
        fullname = in.readString();
        phone = in.readString();
        email = in.readString();
        username = in.readString();
        profile_img_pic = in.readString();
        dob = in.readString();
        gender = in.readString();
        occupation = in.readString();
        about_me = in.readString();
        is_verified = in.readString();
        is_blocked_by_client = in.readString();
        count_of_user_followers = in.readString();
        count_of_user_following = in.readString();
        post_count = in.readString();
        loged_in_user_is_blocked = in.readString();
        is_follwed = in.readString();
        account_is_private = in.readString();
        is_contact_private = in.readString();
        user_created_at = in.readString();
        request_is_sent = in.readString();
        // Reads the length written by writeTypedList, then one Interest per element through
        // Interest.CREATOR. A null list, written as length -1, comes back as null rather than as
        // an empty list.
        userInterest = in.createTypedArrayList(Interest.CREATOR);
    }

    /**
     * Platform hook for rebuilding the object and for allocating typed arrays of it.
     */
    public static final Creator<SearchedUserProfileDetails> CREATOR = new Creator<SearchedUserProfileDetails>() {
        @Override
        public SearchedUserProfileDetails createFromParcel(Parcel in) {
            return new SearchedUserProfileDetails(in);
        }

        @Override
        public SearchedUserProfileDetails[] newArray(int size) {
            return new SearchedUserProfileDetails[size];
        }
    };

    public String getIs_follwed() {
        return is_follwed;
    }

    public void setIs_follwed(String is_follwed) {
        this.is_follwed = is_follwed;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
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

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getIs_blocked_by_client() {
        return is_blocked_by_client;
    }

    public void setIs_blocked_by_client(String is_blocked) {
        this.is_blocked_by_client = is_blocked;
    }

    public String getCount_of_user_followers() {
        return count_of_user_followers;
    }

    public void setCount_of_user_followers(String count_of_user_followers) {
        this.count_of_user_followers = count_of_user_followers;
    }

    public String getCount_of_user_following() {
        return count_of_user_following;
    }

    public void setCount_of_user_following(String count_of_user_following) {
        this.count_of_user_following = count_of_user_following;
    }

    public String getPost_count() {
        return post_count;
    }

    public void setPost_count(String post_count) {
        this.post_count = post_count;
    }

    public String getLoged_in_user_is_blocked() { return loged_in_user_is_blocked; }

    public void setLoged_in_user_is_blocked(String loged_in_user_is_blocked) { this.loged_in_user_is_blocked = loged_in_user_is_blocked; }

    public String getAccount_is_private() {
        return account_is_private;
    }

    public void setAccount_is_private(String account_is_private) {
        this.account_is_private = account_is_private;
    }

    public String getIs_contact_private() {
        return is_contact_private;
    }

    public void setIs_contact_private(String is_contact_private) {
        this.is_contact_private = is_contact_private;
    }

    public String getUser_created_at() {
        return user_created_at;
    }

    public void setUser_created_at(String user_created_at) {
        this.user_created_at = user_created_at;
    }

    public String getRequest_is_sent() {
        return request_is_sent;
    }

    public void setRequest_is_sent(String request_is_sent) {
        this.request_is_sent = request_is_sent;
    }

    /**
     * Returns the stored list reference itself, so modifying it changes this object's state.
     */
    public List<Interest> getUserInterest() {
        return userInterest;
    }

    public void setUserInterest(List<Interest> userInterest) {
        this.userInterest = userInterest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The userInterest list must stay the final write, to match the constructor, which reads it
     * after the twenty strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullname);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(profile_img_pic);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(occupation);
        dest.writeString(about_me);
        dest.writeString(is_verified);
        dest.writeString(is_blocked_by_client);
        dest.writeString(count_of_user_followers);
        dest.writeString(count_of_user_following);
        dest.writeString(post_count);
        dest.writeString(loged_in_user_is_blocked);
        dest.writeString(is_follwed);
        dest.writeString(account_is_private);
        dest.writeString(is_contact_private);
        dest.writeString(user_created_at);
        dest.writeString(request_is_sent);
        // Writes the list size, or -1 for null, and then each Interest through its own
        // writeToParcel.
        dest.writeTypedList(userInterest);
    }
}
