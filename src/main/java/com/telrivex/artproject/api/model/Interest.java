/*
 * Wraps a single interest title as a Parcelable so it can be passed between Android components;
 * the Parcel constructor and writeToParcel carry just that one string, and CREATOR is the hook the
 * platform uses to rebuild an instance.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Interest implements Parcelable {

    String title;

    public Interest() {
    }

    public Interest(String title) {
        this.title = title;
    }

    /**
     * Reads back the one string that writeToParcel wrote, so a null title comes back as null.
     */
    protected Interest(Parcel in) {
        title = in.readString();
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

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
        dest.writeString(title);
    }
}
