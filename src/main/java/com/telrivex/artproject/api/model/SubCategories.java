/*
 * Describes one subcategory record as a Parcelable: ids, title, description, image string,
 * timestamps and an active flag, all held as strings. It also carries a local integer selection
 * marker. The marker is the only non-string field and the only one written with writeInt, so it
 * survives a parcel round trip along with the record. writeToParcel and the Parcel constructor
 * must agree on the order of all nine values.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategories implements Parcelable {

    String id;
    String interest_category_id;
    String title;
    String description;
    String sub_cat_image;
    String created_at;
    String updated_at;
    String is_active;
    /**
     * Defaults to 0. The full constructor and the setter accept any int, and nothing here limits
     * it to 0 and 1, so whatever a caller stores is kept and parceled.
     */
    int isSubCategorySelected = 0; // For checking the subcategory is selected or not.

    /**
     * Leaves the strings null and the selection marker at its initial value 0.
     */
    public SubCategories() {
    }

    /**
     * Reads eight strings and then the int, matching writeToParcel. Reading the int at any other
     * position would consume string data and corrupt both fields.
     */
    protected SubCategories(Parcel in) {
        id = in.readString();
        interest_category_id = in.readString();
        title = in.readString();
        description = in.readString();
        sub_cat_image = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        is_active = in.readString();
        isSubCategorySelected = in.readInt();
    }

    public static final Creator<SubCategories> CREATOR = new Creator<SubCategories>() {
        @Override
        public SubCategories createFromParcel(Parcel in) {
            return new SubCategories(in);
        }

        @Override
        public SubCategories[] newArray(int size) {
            return new SubCategories[size];
        }
    };

    /**
     * Takes every field, including the selection int, in the same order the fields are declared
     * and parceled.
     */
    public SubCategories(String id, String interest_category_id, String title, String description, String sub_cat_image, String created_at, String updated_at, String is_active, int isSubCategorySelected) {
        this.id = id;
        this.interest_category_id = interest_category_id;
        this.title = title;
        this.description = description;
        this.sub_cat_image = sub_cat_image;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.is_active = is_active;
        this.isSubCategorySelected = isSubCategorySelected;
    }

    public int getIsSubCategorySelected() {
        return isSubCategorySelected;
    }

    public void setIsSubCategorySelected(int isSubCategorySelected) {
        this.isSubCategorySelected = isSubCategorySelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterest_category_id() {
        return interest_category_id;
    }

    public void setInterest_category_id(String interest_category_id) {
        this.interest_category_id = interest_category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSub_cat_image() {
        return sub_cat_image;
    }

    public void setSub_cat_image(String sub_cat_image) {
        this.sub_cat_image = sub_cat_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isSubCategorySelected last with writeInt, so a copy rebuilt from the parcel keeps
     * whatever selection value the original held.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(interest_category_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(sub_cat_image);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(is_active);
        dest.writeInt(isSubCategorySelected);
    }
}
