/*
 * Holds one record of ten String values and carries it across Android Parcels. The full
 * constructor and the setters fill it in memory. writeToParcel flattens the ten values in
 * declaration order, and CREATOR rebuilds them through the protected Parcel constructor in that
 * same order. The flags is_liked and is_personal are plain Strings, so callers compare them as
 * text rather than as booleans.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentData implements Parcelable {

    /**
     * The declaration order, the constructor's parameter order, the read order and the write order
     * are all the same here, which keeps the Parcel round trip aligned. A new field has to be
     * added at the same position in the read and in the write.
     */
    String comment_id, comment_by_user_id, comment_by_user_name, profile_img_pic, comment, is_liked, is_personal, post_created_at, comment_to_user_id, comment_to_user_name;

    /**
     * All ten fields start null.
     */
    public CommentData() {
    }

    /**
     * Assigns each argument to the field of the same name without validating it, so null or empty
     * strings are stored as given.
     */
    public CommentData(String comment_id, String comment_by_user_id, String comment_by_user_name, String profile_img_pic, String comment, String is_liked, String is_personal, String post_created_at, String comment_to_user_id, String comment_to_user_name) {
        this.comment_id = comment_id;
        this.comment_by_user_id = comment_by_user_id;
        this.comment_by_user_name = comment_by_user_name;
        this.profile_img_pic = profile_img_pic;
        this.comment = comment;
        this.is_liked = is_liked;
        this.is_personal = is_personal;
        this.post_created_at = post_created_at;
        this.comment_to_user_id = comment_to_user_id;
        this.comment_to_user_name = comment_to_user_name;
    }

    /**
     * Each readString takes the next value in the Parcel, so this sequence is the contract with
     * writeToParcel. If the two sequences differ, nothing throws; values simply land in the wrong
     * fields, for example a user id read into a name field.
     */
    protected CommentData(Parcel in) {
        comment_id = in.readString();
        comment_by_user_id = in.readString();
        comment_by_user_name = in.readString();
        profile_img_pic = in.readString();
        comment = in.readString();
        is_liked = in.readString();
        is_personal = in.readString();
        post_created_at = in.readString();
        comment_to_user_id = in.readString();
        comment_to_user_name = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a CommentData from a Parcel; it calls the
     * protected Parcel constructor.
     */
    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel in) {
            return new CommentData(in);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_by_user_id() {
        return comment_by_user_id;
    }

    public void setComment_by_user_id(String comment_by_user_id) {
        this.comment_by_user_id = comment_by_user_id;
    }

    public String getComment_by_user_name() {
        return comment_by_user_name;
    }

    public void setComment_by_user_name(String comment_by_user_name) {
        this.comment_by_user_name = comment_by_user_name;
    }

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }

    public String getIs_personal() {
        return is_personal;
    }

    public void setIs_personal(String is_personal) {
        this.is_personal = is_personal;
    }

    public String getPost_created_at() {
        return post_created_at;
    }

    public void setPost_created_at(String post_created_at) {
        this.post_created_at = post_created_at;
    }

    public String getComment_to_user_id() {
        return comment_to_user_id;
    }

    public void setComment_to_user_id(String comment_to_user_id) {
        this.comment_to_user_id = comment_to_user_id;
    }

    public String getComment_to_user_name() {
        return comment_to_user_name;
    }

    public void setComment_to_user_name(String comment_to_user_name) {
        this.comment_to_user_name = comment_to_user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(comment_by_user_id);
        dest.writeString(comment_by_user_name);
        dest.writeString(profile_img_pic);
        dest.writeString(comment);
        dest.writeString(is_liked);
        dest.writeString(is_personal);
        dest.writeString(post_created_at);
        dest.writeString(comment_to_user_id);
        dest.writeString(comment_to_user_name);
    }
}
