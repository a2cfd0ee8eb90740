/*
 * Holds one tagged user's id, full name and image string and makes them Parcelable, so tags can be
 * passed between Android components. The three strings are stored untouched. The Parcel
 * constructor reads them in the order writeToParcel writes them: id, full name, image.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaggedPeople implements Parcelable {

    String tag_user_id;
    String tag_user_fullname;
    String tag_user_image;

    /**
     * All three fields stay null until set.
     */
    public TaggedPeople() {
    }

    public TaggedPeople(String tag_user_id, String tag_user_fullname, String tag_user_image) {
        this.tag_user_id = tag_user_id;
        this.tag_user_fullname = tag_user_fullname;
        this.tag_user_image = tag_user_image;
    }

    /**
     * Order-sensitive read: writing or reading one extra field on only one side shifts every later
     * value.
     */
    protected TaggedPeople(Parcel in) {
        tag_user_id = in.readString();
        tag_user_fullname = in.readString();
        tag_user_image = in.readString();
    }

    /**
     * Lets Parcel helpers such as createTypedArrayList rebuild instances; newArray returns an
     * array of nulls.
     */
    public static final Creator<TaggedPeople> CREATOR = new Creator<TaggedPeople>() {
        @Override
        public TaggedPeople createFromParcel(Parcel in) {
            return new TaggedPeople(in);
        }

        @Override
        public TaggedPeople[] newArray(int size) {
            return new TaggedPeople[size];
        }
    };

    public String getTag_user_id() {
        return tag_user_id;
    }

    public void setTag_user_id(String tag_user_id) {
        this.tag_user_id = tag_user_id;
    }

    public String getTag_user_fullname() {
        return tag_user_fullname;
    }

    public void setTag_user_fullname(String tag_user_fullname) {
        this.tag_user_fullname = tag_user_fullname;
    }

    public String getTag_user_image() {
        return tag_user_image;
    }

    public void setTag_user_image(String tag_user_image) {
        this.tag_user_image = tag_user_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag_user_id);
        dest.writeString(tag_user_fullname);
        dest.writeString(tag_user_image);
    }
}
