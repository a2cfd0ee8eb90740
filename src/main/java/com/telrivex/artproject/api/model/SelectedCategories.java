package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One main category the user has chosen. sub_cat_id holds the chosen subcategory ids of that
 * category joined by commas ("7,9"), or "" when none is chosen.
 */
public class SelectedCategories implements Parcelable {

    String main_cat_id, sub_cat_id;

    public SelectedCategories() {
    }

    public SelectedCategories(String main_cat_id, String sub_cat_id) {
        this.main_cat_id = main_cat_id;
        this.sub_cat_id = sub_cat_id;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected SelectedCategories(Parcel in) {
        main_cat_id = in.readString();
        sub_cat_id = in.readString();
    }

    public static final Creator<SelectedCategories> CREATOR = new Creator<SelectedCategories>() {
        @Override
        public SelectedCategories createFromParcel(Parcel in) {
            return new SelectedCategories(in);
        }

        @Override
        public SelectedCategories[] newArray(int size) {
            return new SelectedCategories[size];
        }
    };

    public String getMain_cat_id() {
        return main_cat_id;
    }

    public void setMain_cat_id(String main_cat_id) {
        this.main_cat_id = main_cat_id;
    }

    public String getSub_cat_id() {
        return sub_cat_id;
    }

    public void setSub_cat_id(String sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(main_cat_id);
        dest.writeString(sub_cat_id);
    }
}
