package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification of the user: its id (sent back when it is read), the text shown, and the
 * picture URL of the user who caused it (may be empty).
 */
public class NotificationData implements Parcelable {

    String id, description, profile_img_pic;

    public NotificationData() {
    }

    public NotificationData(String id, String description, String profile_img_pic) {
        this.id = id;
        this.description = description;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected NotificationData(Parcel in) {
        id = in.readString();
        description = in.readString();
        profile_img_pic = in.readString();
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(profile_img_pic);
    }
}
