/*
 * Describes one 360-degree city view. The ID, name, URL, description and read flag are Strings,
 * and the latitude and longitude are boxed Doubles. Values arrive through the seven-argument
 * constructor or through the empty constructor followed by setters. String and Double are both
 * serializable, so the object passes through Java serialization intact.
 */
package com.telrivex.artproject.utility.Category.Model;

import java.io.Serializable;

public class DegreeViewList implements Serializable {

    private String isRead;

    public String getCityView360Description() {
        return CityView360Description;
    }

    public void setCityView360Description(String cityView360Description) {
        CityView360Description = cityView360Description;
    }

    private String CityView360Description;


    public String getCityView360ID() {
        return CityView360ID;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setCityView360ID(String cityView360ID) {
        CityView360ID = cityView360ID;
    }

    private String CityView360ID;

    public String getCityView360Name() {
        return CityView360Name;
    }

    public void setCityView360Name(String cityView360Name) {
        CityView360Name = cityView360Name;
    }

    private String CityView360Name;
    /**
     * The coordinates are boxed Double rather than double, so each can be null. Unboxing a null
     * value into a primitive double throws NullPointerException.
     */
    private Double CityView360Latitude;

    public Double getCityView360Latitude() {
        return CityView360Latitude;
    }

    public void setCityView360Latitude(Double cityView360Latitude) {
        CityView360Latitude = cityView360Latitude;
    }

    public Double getCityView360Longitude() {
        return CityView360Longitude;
    }

    public void setCityView360Longitude(Double cityView360Longitude) {
        CityView360Longitude = cityView360Longitude;
    }

    public String getCityView360URLl() {
        return CityView360URLl;
    }

    public void setCityView360URLl(String cityView360URLl) {
        CityView360URLl = cityView360URLl;
    }

    private Double CityView360Longitude;
    private String CityView360URLl;

    /**
     * Leaves the coordinates null as well as the Strings, so code that reads them as numbers must
     * set both first.
     */
    public DegreeViewList(){
        super();
    }

    /**
     * The five Strings come first, in the order ID, name, URL, description, read flag, followed by
     * latitude and then longitude. Swapping the two Doubles compiles and silently transposes the
     * position.
     */
    public DegreeViewList(String cityView360ID, String cityView360Name, String cityView360URLl,
                          String cityView360Description, String isRead,
                          Double cityView360Latitude, Double cityView360Longitude) {

        this.CityView360ID = cityView360ID;
        this.CityView360Name = cityView360Name;
        this.CityView360URLl = cityView360URLl;
        this.CityView360Description = cityView360Description;
        this.isRead = isRead;
        this.CityView360Latitude = cityView360Latitude;
        this.CityView360Longitude = cityView360Longitude;
    }
}
