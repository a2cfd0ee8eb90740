/*
 * Holds the commenter details for one comment entry (name, user id and profile image string) and
 * lets them cross Android component boundaries as a Parcelable. Nothing is computed; getters and
 * setters expose the three strings directly. The Parcel constructor must read in the order
 * writeToParcel writes: name, then id, then image.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCommListData implements Parcelable {

    String comment_by_user_name;
    String comment_by_user_id;
    String profile_img_pic;

    /**
     * The no-argument constructor leaves all three strings null.
     */
    public PersonalCommListData() {
    }

    public PersonalCommListData(String comment_by_user_name, String comment_by_user_id, String profile_img_pic) {
        this.comment_by_user_name = comment_by_user_name;
        this.comment_by_user_id = comment_by_user_id;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Positional read. The name comes before the id here, unlike LikeListData and TaggedPeople, so
     * copying field order from those classes would misalign the data.
     */
    protected PersonalCommListData(Parcel in) {
        comment_by_user_name = in.readString();
        comment_by_user_id = in.readString();
        profile_img_pic = in.readString();
    }

    public static final Creator<PersonalCommListData> CREATOR = new Creator<PersonalCommListData>() {
        @Override
        public PersonalCommListData createFromParcel(Parcel in) {
            return new PersonalCommListData(in);
        }

        @Override
        public PersonalCommListData[] newArray(int size) {
            return new PersonalCommListData[size];
        }
    };

    public String getComment_by_user_name() {
        return comment_by_user_name;
    }

    public void setComment_by_user_name(String comment_by_user_name) {
        this.comment_by_user_name = comment_by_user_name;
    }

    public String getComment_by_user_id() {
        return comment_by_user_id;
    }

    public void setComment_by_user_id(String comment_by_user_id) {
        this.comment_by_user_id = comment_by_user_id;
    }

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not needed, since only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_by_user_name);
        dest.writeString(comment_by_user_id);
        dest.writeString(profile_img_pic);
    }
}
