/*
 * Holds three strings, user_id, fullname and profile_img_pic, and sends them through an Android
 * Parcel. writeToParcel and the Parcel constructor share that one order, and CREATOR connects the
 * Parcel back to the constructor. Besides the usual field CREATOR, getCREATOR offers a static
 * method that returns the same object.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowingListData implements Parcelable {
    String user_id, fullname, profile_img_pic;

    /**
     * All three fields start null.
     */
    public FollowingListData() {
    }

    public FollowingListData(String user_id, String fullname, String profile_img_pic) {
        this.user_id = user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    protected FollowingListData(Parcel in) {
        user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
    }

    public static final Creator<FollowingListData> CREATOR = new Creator<FollowingListData>() {
        @Override
        public FollowingListData createFromParcel(Parcel in) {
            return new FollowingListData(in);
        }

        @Override
        public FollowingListData[] newArray(int size) {
            return new FollowingListData[size];
        }
    };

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

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Returns the same static CREATOR instance on every call, so callers can reach it through a
     * method instead of the field.
     */
    public static Creator<FollowingListData> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(fullname);
        dest.writeString(profile_img_pic);
    }
}
