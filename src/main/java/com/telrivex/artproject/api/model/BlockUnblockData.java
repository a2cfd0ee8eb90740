/*
 * Holds three strings, user_id, fullname and profile_img_pic, and moves them through an Android
 * Parcel. writeToParcel writes them in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order; that matching order is what keeps each value in its
 * own field.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockUnblockData implements Parcelable {
    String user_id, fullname, profile_img_pic;

    /**
     * Leaves all three fields null until the setters run.
     */
    public BlockUnblockData() {
    }

    public BlockUnblockData(String user_id, String fullname, String profile_img_pic) {
        this.user_id = user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads the three strings in the order they were written; a null that was written comes back
     * as null.
     */
    protected BlockUnblockData(Parcel in) {
        user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
    }

    public static final Creator<BlockUnblockData> CREATOR = new Creator<BlockUnblockData>() {
        @Override
        public BlockUnblockData createFromParcel(Parcel in) {
            return new BlockUnblockData(in);
        }

        @Override
        public BlockUnblockData[] newArray(int size) {
            return new BlockUnblockData[size];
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
