/*
 * Holds a ticket category as two strings and passes it between Android components as a Parcelable.
 * writeToParcel writes id, then name, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A support-ticket category: its id is sent with a ticket, its name fills the spinner.
 */
public class FAQCategoryData implements Parcelable {

    /**
     * Both stay null after the no-argument constructor until a setter fills them; Parcel
     * writeString and readString carry a null through unchanged.
     */
    String id, name;

    public FAQCategoryData() {
    }

    public FAQCategoryData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected FAQCategoryData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object from a Parcel;
     * newArray only sizes an array of nulls.
     */
    public static final Creator<FAQCategoryData> CREATOR = new Creator<FAQCategoryData>() {
        @Override
        public FAQCategoryData createFromParcel(Parcel in) {
            return new FAQCategoryData(in);
        }

        @Override
        public FAQCategoryData[] newArray(int size) {
            return new FAQCategoryData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would restore id as name and name
        // as id.
        dest.writeString(id);
        dest.writeString(name);
    }
}
