/*
 * Holds a full user profile as a Parcelable: identity and contact strings, account flags and
 * timestamps kept as strings, counts kept as strings, a list of Interest items and two int block
 * fields. writeToParcel writes twenty-nine strings, then the interest list, then the two ints as
 * boxed values. The Parcel constructor, reached through CREATOR, reads them back in that exact
 * sequence. Besides the empty constructor, two constructors fill a subset of fields: a
 * six-argument one for summary data, and a thirty-argument one that sets everything except the two
 * int fields, which stay 0.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserProfile implements Parcelable {
    /**
     * Fields have package access, so classes in this package can assign them directly without
     * going through the setters.
     */
    String user_id;
    String fullname;
    String phone;
    String email;
    String username;
    String password;
    String profile_img_pic;
    String dob;
    String gender;
    String occupation;
    String about_me;
    String is_verified;
    String is_active;
    String is_blocked;
    String is_reported;
    String password_reset_token;
    String first_time_login;
    String is_gmail_login;
    String user_col;
    String user_token;
    String gmail_access_token;
    String is_email_verified;
    String created_at;
    String modified_at;
    /**
     * Counts are held as strings, so any arithmetic on them needs a parse by the caller, and a
     * null here means the count was never set.
     */
    String count_of_user_followers;
    String count_of_user_following;
    String post_count;
    /**
     * Stays null unless set. Because Interest items go through writeTypedList and
     * createTypedArrayList, Interest must itself be Parcelable with a CREATOR.
     */
    List<Interest> userInterest;
    String is_private;
    String is_contact_private;
    /**
     * These two primitives default to 0. Only their setters and the Parcel constructor assign
     * them; neither multi-argument constructor touches them.
     */
    int search_user_is_blocked;
    int loged_in_user_is_blocked;


    /**
     * Leaves every reference field null and both int fields 0.
     */
    public UserProfile(){

    }

    /**
     * Fills only these six fields; phone, password, the flags, the counts and userInterest stay
     * null, and the two int fields stay 0.
     */
    public UserProfile(String user_id, String fullname, String email, String username, String profile_img_pic, String occupation) {
        this.user_id = user_id;
        this.fullname = fullname;
        this.email = email;
        this.username = username;
        this.profile_img_pic = profile_img_pic;
        this.occupation = occupation;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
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

    public String getPassword_reset_token() {
        return password_reset_token;
    }

    public void setPassword_reset_token(String password_reset_token) {
        this.password_reset_token = password_reset_token;
    }

    public String getFirst_time_login() {
        return first_time_login;
    }

    public void setFirst_time_login(String first_time_login) {
        this.first_time_login = first_time_login;
    }

    public String getIs_gmail_login() {
        return is_gmail_login;
    }

    public void setIs_gmail_login(String is_gmail_login) {
        this.is_gmail_login = is_gmail_login;
    }

    public String getUser_col() {
        return user_col;
    }

    public void setUser_col(String user_col) {
        this.user_col = user_col;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getcount_of_user_followers() {
        return count_of_user_followers;
    }

    public void setcount_of_user_followers(String count_of_user_followers) {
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

    public List<Interest> getUserInterest() {
        return userInterest;
    }

    public void setUserInterest(List<Interest> userInterest) {
        this.userInterest = userInterest;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getIs_contact_private() {
        return is_contact_private;
    }

    public void setIs_contact_private(String is_contact_private) {
        this.is_contact_private = is_contact_private;
    }

    /**
     * Returns the stored int unchanged; no conversion to boolean happens here despite the
     * accessor's prefix.
     */
    public int isSearch_user_is_blocked() {
        return search_user_is_blocked;
    }

    public void setSearch_user_is_blocked(int search_user_is_blocked) {
        this.search_user_is_blocked = search_user_is_blocked;
    }

    public int isLoged_in_user_is_blocked() {
        return loged_in_user_is_blocked;
    }

    public void setLoged_in_user_is_blocked(int loged_in_user_is_blocked) {
        this.loged_in_user_is_blocked = loged_in_user_is_blocked;
    }

    /**
     * Reads fields in the fixed order writeToParcel writes them. A mismatch raises no error: if
     * one string were skipped, every later string would shift into the wrong field and the list
     * read would start at the wrong position.
     */
    protected UserProfile(Parcel in) {
        user_id = in.readString();
        fullname = in.readString();
        phone = in.readString();
        email = in.readString();
        username = in.readString();
        password = in.readString();
        profile_img_pic = in.readString();
        dob = in.readString();
        gender = in.readString();
        occupation = in.readString();
        about_me = in.readString();
        is_verified = in.readString();
        is_active = in.readString();
        is_blocked = in.readString();
        is_reported = in.readString();
        password_reset_token = in.readString();
        first_time_login = in.readString();
        is_gmail_login = in.readString();
        user_col = in.readString();
        user_token = in.readString();
        gmail_access_token = in.readString();
        is_email_verified = in.readString();
        created_at = in.readString();
        modified_at = in.readString();
        count_of_user_followers = in.readString();
        count_of_user_following = in.readString();
        post_count = in.readString();
        // is_private and is_contact_private come before the interest list in the parcel, even
        // though userInterest is declared ahead of them, so follow writeToParcel, not the
        // declaration order.
        is_private = in.readString();
        is_contact_private = in.readString();
        // Builds a new ArrayList by running Interest.CREATOR once per stored item; a list written
        // as null reads back as null and an empty one as an empty list.
        userInterest = in.createTypedArrayList(Interest.CREATOR);
        // read in the same order as writeToParcel writes them
        loged_in_user_is_blocked = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue returns the Integer that writeValue stored from the int field, so the cast and
        // unboxing see a non-null value when both methods stay paired.
        search_user_is_blocked = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a UserProfile from a parcel; it only delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns size slots, all null, as the Creator contract requires for unmarshalling
            // arrays.
            return new UserProfile[size];
        }
    };

    /**
     * Stores the given list reference as is rather than copying it, so later changes the caller
     * makes to that list show up here. The two int block fields are not parameters and remain 0.
     */
    public UserProfile(String user_id, String fullname, String phone, String email, String username, String password, String profile_img_pic, String dob, String gender, String occupation, String about_me, String is_verified, String is_active, String is_blocked, String is_reported, String password_reset_token, String first_time_login, String is_gmail_login, String user_col, String user_token, String gmail_access_token, String is_email_verified, String created_at, String modified_at, String count_of_user_followers, String count_of_user_following, String post_count, List<Interest> userInterest, String is_private, String is_contact_private) {
        this.user_id = user_id;
        this.fullname = fullname;
        this.phone = phone;
        this.email = email;
        this.username = username;
        this.password = password;
        this.profile_img_pic = profile_img_pic;
        this.dob = dob;
        this.gender = gender;
        this.occupation = occupation;
        this.about_me = about_me;
        this.is_verified = is_verified;
        this.is_active = is_active;
        this.is_blocked = is_blocked;
        this.is_reported = is_reported;
        this.password_reset_token = password_reset_token;
        this.first_time_login = first_time_login;
        this.is_gmail_login = is_gmail_login;
        this.user_col = user_col;
        this.user_token = user_token;
        this.gmail_access_token = gmail_access_token;
        this.is_email_verified = is_email_verified;
        this.created_at = created_at;
        this.modified_at = modified_at;
        this.count_of_user_followers = count_of_user_followers;
        this.count_of_user_following = count_of_user_following;
        this.post_count = post_count;
        this.userInterest = userInterest;
        this.is_private = is_private;
        this.is_contact_private = is_contact_private;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written; every field is a string, a typed list
        // or a boxed int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes below is the parcel layout; the Parcel constructor must read the
        // same types in the same positions, and a new field has to be inserted at matching points
        // in both.
        dest.writeString(user_id);
        dest.writeString(fullname);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(profile_img_pic);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(occupation);
        dest.writeString(about_me);
        dest.writeString(is_verified);
        dest.writeString(is_active);
        dest.writeString(is_blocked);
        dest.writeString(is_reported);
        dest.writeString(password_reset_token);
        dest.writeString(first_time_login);
        dest.writeString(is_gmail_login);
        dest.writeString(user_col);
        dest.writeString(user_token);
        dest.writeString(gmail_access_token);
        dest.writeString(is_email_verified);
        dest.writeString(created_at);
        dest.writeString(modified_at);
        dest.writeString(count_of_user_followers);
        dest.writeString(count_of_user_following);
        dest.writeString(post_count);
        // The two privacy strings are written here, after post_count and before the list, matching
        // the read order in the Parcel constructor.
        dest.writeString(is_private);
        dest.writeString(is_contact_private);
        // Writes the item count and then each Interest through its own writeToParcel; a null list
        // writes a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(userInterest);
        // writeValue boxes each int into an Integer and tags its type so readValue can rebuild it.
        // loged_in_user_is_blocked goes first and search_user_is_blocked second, and swapping
        // either side alone would exchange the two values on the receiving end.
        dest.writeValue(loged_in_user_is_blocked);
        dest.writeValue(search_user_is_blocked);
    }
}
