/*
 * Holds one like-list entry as Parcelable strings: the like's id plus the liking user's id, name
 * and profile image string. All four values are kept as plain strings, and nothing here parses or
 * checks them. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the fields in the same sequence.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeListData implements Parcelable {

    String like_id;
    String liked_by_user_id;
    String liked_by_user_name;
    String profile_img_pic;

    public LikeListData() {

    }

    public LikeListData(String like_id, String liked_by_user_id, String liked_by_user_name, String profile_img_pic) {
        this.like_id = like_id;
        this.liked_by_user_id = liked_by_user_id;
        this.liked_by_user_name = liked_by_user_name;
        this.profile_img_pic = profile_img_pic;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them: like_id,
     * liked_by_user_id, liked_by_user_name, profile_img_pic. Adding a field means adding it at the
     * same position in both places.
     */
    protected LikeListData(Parcel in) {
        like_id = in.readString();
        liked_by_user_id = in.readString();
        liked_by_user_name = in.readString();
        profile_img_pic = in.readString();
    }

    /**
     * Platform entry point for unparcelling; newArray only allocates a null-filled array of the
     * requested size.
     */
    public static final Creator<LikeListData> CREATOR = new Creator<LikeListData>() {
        @Override
        public LikeListData createFromParcel(Parcel in) {
            return new LikeListData(in);
        }

        @Override
        public LikeListData[] newArray(int size) {
            return new LikeListData[size];
        }
    };

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public String getLiked_by_user_id() {
        return liked_by_user_id;
    }

    public void setLiked_by_user_id(String liked_by_user_id) {
        this.liked_by_user_id = liked_by_user_id;
    }

    public String getLiked_by_user_name() {
        return liked_by_user_name;
    }

    public void setLiked_by_user_name(String liked_by_user_name) {
        this.liked_by_user_name = liked_by_user_name;
    }

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(like_id);
        dest.writeString(liked_by_user_id);
        dest.writeString(liked_by_user_name);
        dest.writeString(profile_img_pic);
    }
}
