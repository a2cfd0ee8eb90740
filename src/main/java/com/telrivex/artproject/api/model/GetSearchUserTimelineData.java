/*
 * Represents one post as returned for a searched user's timeline: fifteen String fields, ending
 * with occupation, and two lists of tagged people and images, each with a getter and setter. The
 * object can be written to and rebuilt from an Android Parcel. writeToParcel writes is_savedPost
 * before post_created_at and puts occupation last among the strings, and the Parcel constructor,
 * reached through the CREATOR field, reads in that same order. That order differs from similar
 * post classes, so a Parcel written by one of them cannot be read by this one. Nothing here
 * converts or checks values.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable support depends on writeToParcel, the Parcel constructor and CREATOR agreeing on
 * field order.
 */
public class GetSearchUserTimelineData implements Parcelable {
    /**
     * Package-private, so same-package code can bypass the setters and assign these directly.
     */
    String post_id;
    String post_user_id;
    String fullname;
    String profile_img_pic;
    String title;
    String content;
    String post_category;
    String type;
    String hashtag;
    String post_like_count;
    String post_comment_count;
    String is_liked;
    String is_savedPost;
    String post_created_at;
    /**
     * occupation is the last string written and read; any new string field must be placed in the
     * same position in both methods.
     */
    String occupation;
    List<TaggedPeople> tagPeolpeList;
    /**
     * A null list comes back null after unparceling, not empty, so readers of either list must
     * handle null.
     */
    List<PostImages> postImages;

    /**
     * Leaves every field null.
     */
    public GetSearchUserTimelineData() {
    }

    /**
     * Stores each argument unchanged; the lists are held by reference and are shared with the
     * caller.
     */
    public GetSearchUserTimelineData(String post_id, String post_user_id, String fullname, String profile_img_pic, String title, String content, String post_category, String type, String hashtag, String post_like_count, String post_comment_count, String is_liked, String is_savedPost, String post_created_at, String occupation, List<TaggedPeople> tagPeolpeList, List<PostImages> postImages) {
        this.post_id = post_id;
        this.post_user_id = post_user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
        this.title = title;
        this.content = content;
        this.post_category = post_category;
        this.type = type;
        this.hashtag = hashtag;
        this.post_like_count = post_like_count;
        this.post_comment_count = post_comment_count;
        this.is_liked = is_liked;
        this.is_savedPost = is_savedPost;
        this.post_created_at = post_created_at;
        this.occupation = occupation;
        this.tagPeolpeList = tagPeolpeList;
        this.postImages = postImages;
    }

    /**
     * Mirrors writeToParcel read for read. Here is_savedPost is read before post_created_at;
     * swapping those two calls would put the timestamp in the saved flag and vice versa without
     * any error. Lists are rebuilt as new ArrayLists through the element creators.
     */
    protected GetSearchUserTimelineData(Parcel in) {
        post_id = in.readString();
        post_user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
        title = in.readString();
        content = in.readString();
        post_category = in.readString();
        type = in.readString();
        hashtag = in.readString();
        post_like_count = in.readString();
        post_comment_count = in.readString();
        is_liked = in.readString();
        is_savedPost = in.readString();
        post_created_at = in.readString();
        occupation = in.readString();
        // createTypedArrayList reads the size written by writeTypedList, returning null for the
        // null marker and otherwise building each element with TaggedPeople.CREATOR.
        tagPeolpeList = in.createTypedArrayList(TaggedPeople.CREATOR);
        postImages = in.createTypedArrayList(PostImages.CREATOR);
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getProfile_img_pic() {
        return profile_img_pic;
    }

    public void setProfile_img_pic(String profile_img_pic) {
        this.profile_img_pic = profile_img_pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPost_category() {
        return post_category;
    }

    public void setPost_category(String post_category) {
        this.post_category = post_category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    /**
     * The count is returned as stored text, so parsing and any null or non-numeric case fall to
     * the caller.
     */
    public String getPost_like_count() {
        return post_like_count;
    }

    public void setPost_like_count(String post_like_count) {
        this.post_like_count = post_like_count;
    }

    public String getPost_comment_count() {
        return post_comment_count;
    }

    public void setPost_comment_count(String post_comment_count) {
        this.post_comment_count = post_comment_count;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }

    public String getIs_savedPost() {
        return is_savedPost;
    }

    public void setIs_savedPost(String is_savedPost) {
        this.is_savedPost = is_savedPost;
    }

    public String getPost_created_at() {
        return post_created_at;
    }

    public void setPost_created_at(String post_created_at) {
        this.post_created_at = post_created_at;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public List<TaggedPeople> getTagPeolpeList() {
        return tagPeolpeList;
    }

    public void setTagPeolpeList(List<TaggedPeople> tagPeolpeList) {
        this.tagPeolpeList = tagPeolpeList;
    }

    public List<PostImages> getPostImages() {
        return postImages;
    }

    public void setPostImages(List<PostImages> postImages) {
        this.postImages = postImages;
    }

    /**
     * Declared after the accessors, but as a static final field it is initialized when the class
     * loads, before any unparceling can use it. Its name must remain CREATOR for the framework's
     * lookup.
     */
    public static final Creator<GetSearchUserTimelineData> CREATOR = new Creator<GetSearchUserTimelineData>() {
        @Override
        public GetSearchUserTimelineData createFromParcel(Parcel in) {
            return new GetSearchUserTimelineData(in);
        }

        @Override
        public GetSearchUserTimelineData[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new GetSearchUserTimelineData[size];
        }
    };

    /**
     * 0 tells the framework no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post_id);
        dest.writeString(post_user_id);
        dest.writeString(fullname);
        dest.writeString(profile_img_pic);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(post_category);
        dest.writeString(type);
        dest.writeString(hashtag);
        dest.writeString(post_like_count);
        dest.writeString(post_comment_count);
        dest.writeString(is_liked);
        dest.writeString(is_savedPost);
        dest.writeString(post_created_at);
        // Written after is_savedPost and post_created_at, matching the constructor's read order.
        dest.writeString(occupation);
        dest.writeTypedList(tagPeolpeList);
        dest.writeTypedList(postImages);
    }
}
