/*
 * Holds three strings, request_user_id, fullname and profile_img_pic, and passes them through an
 * Android Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, use that same
 * order. Unlike the similar three-field classes, the identifier field here is named
 * request_user_id, so its accessors are getRequest_user_id and setRequest_user_id.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowRequestList implements Parcelable {
    String request_user_id, fullname, profile_img_pic;

    /**
     * All three fields stay null until the setters run.
     */
    public FollowRequestList() {
    }

    public FollowRequestList(String request_user_id, String fullname, String profile_img_pic) {
        this.request_user_id = request_user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads the three strings in write order; a null that was written is read back as null.
     */
    protected FollowRequestList(Parcel in) {
        request_user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
    }

    /**
     * This static CREATOR is how Android turns a Parcel back into a FollowRequestList.
     */
    public static final Creator<FollowRequestList> CREATOR = new Creator<FollowRequestList>() {
        @Override
        public FollowRequestList createFromParcel(Parcel in) {
            return new FollowRequestList(in);
        }

        @Override
        public FollowRequestList[] newArray(int size) {
            return new FollowRequestList[size];
        }
    };

    public String getRequest_user_id() {
        return request_user_id;
    }

    public void setRequest_user_id(String request_user_id) {
        this.request_user_id = request_user_id;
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
        dest.writeString(request_user_id);
        dest.writeString(fullname);
        dest.writeString(profile_img_pic);
    }
}
