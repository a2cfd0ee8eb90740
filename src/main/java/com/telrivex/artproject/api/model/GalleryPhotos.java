/*
 * Holds four strings, media_id, media_url, media_type and post_id, and carries them through an
 * Android Parcel. writeToParcel writes them in that order and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. media_type is kept as text, so callers tell
 * media kinds apart by comparing strings.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryPhotos implements Parcelable {
    /**
     * The four fields are package-private Strings that may be null.
     */
    String media_id,media_url,media_type,post_id;

    public GalleryPhotos() {
    }

    /**
     * Stores the four arguments as given, without validation.
     */
    public GalleryPhotos(String media_id, String media_url, String media_type, String post_id) {
        this.media_id = media_id;
        this.media_url = media_url;
        this.media_type = media_type;
        this.post_id = post_id;
    }

    /**
     * Reads media_id, media_url, media_type and post_id in write order; swapping two reads would
     * silently exchange their values.
     */
    protected GalleryPhotos(Parcel in) {
        media_id = in.readString();
        media_url = in.readString();
        media_type = in.readString();
        post_id = in.readString();
    }

    /**
     * Android rebuilds a GalleryPhotos from a Parcel through this static CREATOR.
     */
    public static final Creator<GalleryPhotos> CREATOR = new Creator<GalleryPhotos>() {
        @Override
        public GalleryPhotos createFromParcel(Parcel in) {
            return new GalleryPhotos(in);
        }

        @Override
        public GalleryPhotos[] newArray(int size) {
            return new GalleryPhotos[size];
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
