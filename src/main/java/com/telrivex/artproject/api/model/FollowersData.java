/*
 * Holds three strings, user_id, fullname and profile_img_pic, and moves them through an Android
 * Parcel. writeToParcel writes them in that order and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The fields match BlockUnblockData and
 * FollowingListData, but each class keeps its own CREATOR, so a Parcel must be read back with the
 * CREATOR of the class that wrote it.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowersData implements Parcelable {
    String user_id, fullname, profile_img_pic;

    /**
     * Leaves every field null until the setters fill them.
     */
    public FollowersData() {
    }

    public FollowersData(String user_id, String fullname, String profile_img_pic) {
        this.user_id = user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads user_id, fullname and profile_img_pic in the order writeToParcel emitted them.
     */
    protected FollowersData(Parcel in) {
        user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
    }

    public static final Creator<FollowersData> CREATOR = new Creator<FollowersData>() {
        @Override
        public FollowersData createFromParcel(Parcel in) {
            return new FollowersData(in);
        }

        @Override
        public FollowersData[] newArray(int size) {
            return new FollowersData[size];
        }
    };

    /**
     * Returns user_id.
     */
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
