/*
 * Carries one coupon's display data and state as Strings: title, background image, description,
 * location, expiry date, redeem URL, and the read and redeemed flags. Instances are built either
 * by the nine-argument constructor or by the empty constructor plus setters. Because every field
 * is a String, Java serialization can store the whole object.
 */
package com.telrivex.artproject.utility.Category.Model;

import java.io.Serializable;

public class CouponList implements Serializable {

    private String CouponID;
    private String CouponTitle;
    private String CouponBGImage;
    private String CouponLocation;

    /**
     * The expiry date is stored as raw text and is never parsed or compared here. Callers deciding
     * whether a coupon has lapsed must interpret its format themselves.
     */
    public String getCouponExpDate() {
        return CouponExpDate;
    }

    public void setCouponExpDate(String couponExpDate) {
        CouponExpDate = couponExpDate;
    }

    private String CouponExpDate;

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    private String IsRead;

    public String getCouponID() {
        return CouponID;
    }

    public void setCouponID(String couponID) {
        CouponID = couponID;
    }

    public String getCouponTitle() {
        return CouponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        CouponTitle = couponTitle;
    }

    public String getCouponBGImage() {
        return CouponBGImage;
    }

    public void setCouponBGImage(String couponBGImage) {
        CouponBGImage = couponBGImage;
    }

    public String getCouponLocation() {
        return CouponLocation;
    }

    public void setCouponLocation(String couponLocation) {
        CouponLocation = couponLocation;
    }

    /**
     * The redeemed state, like the read state, is a String, and it is held separately from IsRead.
     * Setting one never changes the other.
     */
    public String getIsRedeemed() {
        return isRedeemed;
    }

    public void setIsRedeemed(String isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    private String isRedeemed;

    public String getCouponRedeemURL() {
        return CouponRedeemURL;
    }

    public void setCouponRedeemURL(String couponRedeemURL) {
        CouponRedeemURL = couponRedeemURL;
    }

    private String CouponRedeemURL;

    public String getCouponDescription() {
        return CouponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        CouponDescription = couponDescription;
    }

    private String CouponDescription;

    public CouponList(){
        super();
    }

    /**
     * Order matters because all nine parameters are Strings. The description sits fourth, ahead of
     * the location, and isRead precedes isRedeemed. Swapped arguments still compile but store
     * values in the wrong fields.
     */
    public CouponList(String couponID, String couponTitle, String couponBGImage, String couponDescription,
                      String couponLocation,String couponExpDate, String couponRedeemURL, String isRead, String isRedeemed) {

        this.CouponID = couponID;
        this.CouponTitle = couponTitle;
        this.CouponBGImage = couponBGImage;
        this.CouponDescription = couponDescription;
        this.CouponLocation = couponLocation;
        this.CouponExpDate = couponExpDate;
        this.CouponRedeemURL = couponRedeemURL;
        this.IsRead = isRead;
        this.isRedeemed = isRedeemed;
    }
}
