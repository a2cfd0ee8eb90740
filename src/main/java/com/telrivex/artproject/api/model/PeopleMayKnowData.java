/*
 * Carries one suggested-user record between Android components as a Parcelable: an id, a name, a
 * profile image, three relationship markers and an occupation. Every value, including
 * is_following, is_follower and is_request_sent, is stored as an untyped string. Callers decide
 * how to read those markers, since this class neither parses nor validates them. Serialization is
 * purely positional: the Parcel constructor rebuilds an object by reading seven strings in the
 * same order writeToParcel emits them.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PeopleMayKnowData implements Parcelable {

    String konwn_user_id;
    String konwn_user_name;
    String known_user_profile;
    /**
     * The three relationship markers are Strings rather than booleans, so any test against them is
     * a string comparison done by the caller.
     */
    String is_following;
    String is_follower;
    String is_request_sent;
    String known_user_occupation;

    /**
     * Leaves every field null; getters return null until the matching setter is called.
     */
    public PeopleMayKnowData() {

    }

    public PeopleMayKnowData(String konwn_user_id, String konwn_user_name, String known_user_profile, String is_following, String is_follower, String is_request_sent, String known_user_occupation) {
        this.konwn_user_id = konwn_user_id;
        this.konwn_user_name = konwn_user_name;
        this.known_user_profile = known_user_profile;
        this.is_following = is_following;
        this.is_follower = is_follower;
        this.is_request_sent = is_request_sent;
        this.known_user_occupation = known_user_occupation;
    }

    /**
     * Field order here mirrors writeToParcel one to one. Swapping two lines would silently put,
     * say, the name into the id field rather than fail.
     */
    protected PeopleMayKnowData(Parcel in) {
        konwn_user_id = in.readString();
        konwn_user_name = in.readString();
        known_user_profile = in.readString();
        is_following = in.readString();
        is_follower = in.readString();
        is_request_sent = in.readString();
        known_user_occupation = in.readString();
    }

    public static final Creator<PeopleMayKnowData> CREATOR = new Creator<PeopleMayKnowData>() {
        @Override
        public PeopleMayKnowData createFromParcel(Parcel in) {
            return new PeopleMayKnowData(in);
        }

        @Override
        public PeopleMayKnowData[] newArray(int size) {
            return new PeopleMayKnowData[size];
        }
    };

    /**
     * Writes the seven fields in declaration order; flags goes unused because every value is a
     * plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(konwn_user_id);
        dest.writeString(konwn_user_name);
        dest.writeString(known_user_profile);
        dest.writeString(is_following);
        dest.writeString(is_follower);
        dest.writeString(is_request_sent);
        dest.writeString(known_user_occupation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKonwn_user_id() {
        return konwn_user_id;
    }

    public void setKonwn_user_id(String konwn_user_id) {
        this.konwn_user_id = konwn_user_id;
    }

    public String getKonwn_user_name() {
        return konwn_user_name;
    }

    public void setKonwn_user_name(String konwn_user_name) {
        this.konwn_user_name = konwn_user_name;
    }

    public String getKnown_user_profile() {
        return known_user_profile;
    }

    public void setKnown_user_profile(String known_user_profile) {
        this.known_user_profile = known_user_profile;
    }

    public String getIs_following() {
        return is_following;
    }

    public void setIs_following(String is_following) {
        this.is_following = is_following;
    }

    public String getIs_follower() {
        return is_follower;
    }

    public void setIs_follower(String is_follower) {
        this.is_follower = is_follower;
    }

    public String getIs_request_sent() {
        return is_request_sent;
    }

    public void setIs_request_sent(String is_request_sent) {
        this.is_request_sent = is_request_sent;
    }

    public String getKnown_user_occupation() {
        return known_user_occupation;
    }

    public void setKnown_user_occupation(String known_user_occupation) {
        this.known_user_occupation = known_user_occupation;
    }
}
