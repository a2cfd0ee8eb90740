/*
 * Pairs one category id with an array of sub-category ids and carries them between Android
 * components as a Parcelable. writeToParcel writes the id and then the array, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInterestedCategory implements Parcelable {


    String cat_id;
    String[] sub_cat_id;

    public UserInterestedCategory() {
    }

    public UserInterestedCategory(String cat_id, String[] sub_cat_id) {
        this.cat_id = cat_id;
        this.sub_cat_id = sub_cat_id;
    }


    protected UserInterestedCategory(Parcel in) {
        cat_id = in.readString();
        // createStringArray returns null when a null array was written and a zero-length array for
        // an empty one, so both cases round-trip unchanged.
        sub_cat_id = in.createStringArray();
    }

    public static final Creator<UserInterestedCategory> CREATOR = new Creator<UserInterestedCategory>() {
        @Override
        public UserInterestedCategory createFromParcel(Parcel in) {
            return new UserInterestedCategory(in);
        }

        @Override
        public UserInterestedCategory[] newArray(int size) {
            return new UserInterestedCategory[size];
        }
    };

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String[] getSub_cat_id() {
        return sub_cat_id;
    }

    public void setSub_cat_id(String[] sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cat_id);
        dest.writeStringArray(sub_cat_id);
    }
}
