package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An interest category with its subcategories, plus an int selection marker that only the app
 * sets. Also stored as JSON in the preferences, so the field names are the JSON keys.
 */
public class Categories implements Parcelable {

    String id;
    String title;
    String description;
    String cat_image;
    String created_at;
    String updated_at;
    /**
     * "1" for a real category, "0" for the invisible fillers the picker adds.
     */
    String is_active;
    List<SubCategories> subCat;
    int isSelected = 0; // For checking the category is selected or not.

    public Categories() {
    }

    public Categories(String id, String title, String description, String cat_image, String created_at, String updated_at, String is_active, List<SubCategories> subCat, int isSelected) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.cat_image = cat_image;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.is_active = is_active;
        this.subCat = subCat;
        this.isSelected = isSelected;
    }

    /**
     * Seven strings, the subcategory list, then the int, in the order writeToParcel writes them.
     */
    protected Categories(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        cat_image = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        is_active = in.readString();
        subCat = in.createTypedArrayList(SubCategories.CREATOR);
        isSelected = in.readInt();
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCat_image() {
        return cat_image;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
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

    /**
     * Never null: a category sent without subcategories gets an empty list, because the callers
     * iterate it without a check.
     */
    public List<SubCategories> getSubCat() {
        if (subCat == null) {
            subCat = new ArrayList<>();
        }
        return subCat;
    }

    public void setSubCat(List<SubCategories> subCat) {
        this.subCat = subCat;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(cat_image);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(is_active);
        dest.writeTypedList(subCat);
        dest.writeInt(isSelected);
    }
}
