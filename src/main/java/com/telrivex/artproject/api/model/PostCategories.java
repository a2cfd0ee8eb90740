/*
 * Represents a category as an id and a category string and makes the pair Parcelable. Both values
 * are written and read in the same order, id first, so the Parcel constructor and writeToParcel
 * must change together.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCategories implements Parcelable {

    String id;
    String category;

    public PostCategories() {
    }

    public PostCategories(String id, String category) {
        this.id = id;
        this.category = category;
    }

    /**
     * Reads id, then category; null values come back as null because writeString and readString
     * preserve null.
     */
    protected PostCategories(Parcel in) {
        id = in.readString();
        category = in.readString();
    }

    public static final Creator<PostCategories> CREATOR = new Creator<PostCategories>() {
        @Override
        public PostCategories createFromParcel(Parcel in) {
            return new PostCategories(in);
        }

        @Override
        public PostCategories[] newArray(int size) {
            return new PostCategories[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(category);
    }
}
