package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media file of a post, as listed in a post's postImages array. media_type is "image",
 * "video", "audio" or "document"; media_url is the absolute URL of the file, whose last path
 * segment is the original file name.
 */
public class PostImages implements Parcelable {

    String media_id, media_url, media_type, post_id;

    public PostImages() {
    }

    public PostImages(String media_id, String media_url, String media_type, String post_id) {
        this.media_id = media_id;
        this.media_url = media_url;
        this.media_type = media_type;
        this.post_id = post_id;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected PostImages(Parcel in) {
        media_id = in.readString();
        media_url = in.readString();
        media_type = in.readString();
        post_id = in.readString();
    }

    public static final Creator<PostImages> CREATOR = new Creator<PostImages>() {
        @Override
        public PostImages createFromParcel(Parcel in) {
            return new PostImages(in);
        }

        @Override
        public PostImages[] newArray(int size) {
            return new PostImages[size];
        }
    };

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_id);
        dest.writeString(media_url);
        dest.writeString(media_type);
        dest.writeString(post_id);
    }
}
