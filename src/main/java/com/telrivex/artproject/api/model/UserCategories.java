package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A main category the user is interested in, offered as the interest of a new post. The id is
 * sent back as user_interest_id.
 */
public class UserCategories implements Parcelable {

    String id, title;

    public UserCategories() {
    }

    public UserCategories(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected UserCategories(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    public static final Creator<UserCategories> CREATOR = new Creator<UserCategories>() {
        @Override
        public UserCategories createFromParcel(Parcel in) {
            return new UserCategories(in);
        }

        @Override
        public UserCategories[] newArray(int size) {
            return new UserCategories[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }
}
