/*
 * Holds one city news entry as plain text fields: an ID, a date, a title, an image reference, a
 * short description, a long description and a read flag. Callers fill it either through the
 * seven-argument constructor or through the no-argument constructor followed by setters. Every
 * field is a String, so Java serialization can write and read a whole instance.
 */
package com.telrivex.artproject.utility.Category.Model;

import java.io.Serializable;

public class CityNewsItemList implements Serializable{

    private String CityListID;
    private String CityListTitle;
    private String CityListImage;

    /**
     * The read state is kept as a String rather than a boolean, so callers compare its text. It
     * stays null until it is set.
     */
    public String getIsRead() {
        return mIsRead;
    }

    public void setIsRead(String isread) {
        this.mIsRead = isread;
    }

    private String mIsRead;

    public String getCityListLongDesc() {
        return CityListLongDesc;
    }

    public void setCityListLongDesc(String cityListLongDesc) {
        CityListLongDesc = cityListLongDesc;
    }


    public String getCityListID() {
        return CityListID;
    }

    public void setCityListID(String cityListID) {
        CityListID = cityListID;
    }

    private String CityListLongDesc;

    public String getCityListTitle() {
        return CityListTitle;
    }

    public void setCityListTitle(String cityListTitle) {
        CityListTitle = cityListTitle;
    }

    public String getCityListImage() {
        return CityListImage;
    }

    public void setCityListImage(String cityListImage) {
        CityListImage = cityListImage;
    }

    public String getCityListShortDesc() {
        return CityListShortDesc;
    }

    public void setCityListShortDesc(String cityListShortDesc) {
        CityListShortDesc = cityListShortDesc;
    }

    public String getCityListDate() {
        return CityListDate;
    }

    public void setCityListDate(String cityListDate) {
        CityListDate = cityListDate;
    }

    private String CityListShortDesc;
    private String CityListDate;

    /**
     * Leaves every field null, so callers must use the setters before reading any value.
     */
    public CityNewsItemList(){
        super();
    }

    /**
     * Every argument is a String, so the compiler cannot catch swapped positions. Note that the
     * date comes second, before the title, which differs from the order the fields are declared
     * in.
     */
    public CityNewsItemList(String cityListID, String cityListDate, String cityListTitle,
                            String cityListImage, String cityListShortDesc, String cityListLongDesc, String isread) {

        this.CityListID = cityListID;
        this.CityListDate = cityListDate;
        this.CityListTitle= cityListTitle;
        this.CityListImage = cityListImage;
        this.CityListShortDesc = cityListShortDesc;
        this.CityListLongDesc = cityListLongDesc;
        this.mIsRead = isread;
    }


}
