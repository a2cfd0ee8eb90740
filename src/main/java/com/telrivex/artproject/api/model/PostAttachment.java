/*
 * Pairs a type string with a Uri so an attachment can be handed between components as a
 * Parcelable. The type is stored as given and is not checked against the Uri. The Uri is nested as
 * its own Parcelable, so reading it back needs a class loader that can find Uri.
 */
package com.telrivex.artproject.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PostAttachment implements Parcelable {

    String type;
    Uri uri;

    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel in) {
            return new PostAttachment(in);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };

    public PostAttachment() {
    }

    public PostAttachment(String type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    /**
     * Uri.class.getClassLoader() lets readParcelable locate Uri's creator, and a null Uri written
     * by writeParcelable comes back as null.
     */
    protected PostAttachment(Parcel in) {
        type = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(uri, flags);
    }
}
