/*
 * Carries one saved-post record: fifteen String fields, among them post_location, plus lists of
 * tagged people and images, with a getter and setter for each and conversion to and from an
 * Android Parcel. writeToParcel writes the strings and then the two lists in a fixed sequence in
 * which post_location sits between is_liked and post_created_at. The Parcel constructor, invoked
 * through CREATOR, must read that identical sequence. A static getCREATOR accessor hands out the
 * same CREATOR instance, and values are stored exactly as given, with no parsing or validation, so
 * any of them may be null.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetSavedPostData implements Parcelable {

    /**
     * Package-private fields: classes in this package may set them directly, skipping the setters
     * entirely.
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
    /**
     * post_location is the thirteenth string in both the write and the read sequence; its position
     * there matters more than its position among these declarations.
     */
    String post_location;
    String post_created_at;
    String is_savedPost;
    List<TaggedPeople> tagPeolpeList;
    /**
     * Both lists may be null, and null is preserved through a Parcel round trip instead of turning
     * into an empty list.
     */
    List<PostImages> postImages;


    /**
     * Every field starts null with this constructor.
     */
    public GetSavedPostData() {
    }

    /**
     * Copies no data: each String and both list references are kept as passed, so the caller and
     * this object share the same list instances.
     */
    public GetSavedPostData(String post_id, String post_user_id, String fullname, String profile_img_pic, String title, String content, String post_category, String type, String hashtag, String post_like_count, String post_comment_count, String is_liked, String post_location, String post_created_at, String is_savedPost, List<TaggedPeople> tagPeolpeList, List<PostImages> postImages) {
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
        this.post_location = post_location;
        this.post_created_at = post_created_at;
        this.is_savedPost = is_savedPost;
        this.tagPeolpeList = tagPeolpeList;
        this.postImages = postImages;
    }

    /**
     * Each read consumes the next value in the Parcel, so this sequence must match writeToParcel
     * entry for entry; for example, reading post_created_at before post_location would swap those
     * two values silently. The lists are rebuilt through the TaggedPeople and PostImages creators.
     */
    protected GetSavedPostData(Parcel in) {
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
        post_location = in.readString();
        post_created_at = in.readString();
        is_savedPost = in.readString();
        tagPeolpeList = in.createTypedArrayList(TaggedPeople.CREATOR);
        postImages = in.createTypedArrayList(PostImages.CREATOR);
    }

    /**
     * The framework finds this field by the exact name CREATOR through reflection, so renaming it
     * or making it non-static breaks unparceling.
     */
    public static final Creator<GetSavedPostData> CREATOR = new Creator<GetSavedPostData>() {
        @Override
        public GetSavedPostData createFromParcel(Parcel in) {
            return new GetSavedPostData(in);
        }

        @Override
        public GetSavedPostData[] newArray(int size) {
            // Allocates an array whose slots are all null.
            return new GetSavedPostData[size];
        }
    };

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
     * Returned as the raw stored text; callers needing a number must parse it and handle null.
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

    public String getPost_location() {
        return post_location;
    }

    public void setPost_location(String post_location) {
        this.post_location = post_location;
    }

    public String getPost_created_at() {
        return post_created_at;
    }

    public void setPost_created_at(String post_created_at) {
        this.post_created_at = post_created_at;
    }

    public String getIs_savedPost() {
        return is_savedPost;
    }

    public void setIs_savedPost(String is_savedPost) {
        this.is_savedPost = is_savedPost;
    }

    public List<TaggedPeople> getTagPeolpeList() {
        return tagPeolpeList;
    }

    public void setTagPeolpeList(List<TaggedPeople> tagPeolpeList) {
        this.tagPeolpeList = tagPeolpeList;
    }

    /**
     * Returns the same object held in CREATOR; it adds no separate construction path.
     */
    public static Creator<GetSavedPostData> getCREATOR() {
        return CREATOR;
    }

    public List<PostImages> getPostImages() {
        return postImages;
    }

    public void setPostImages(List<PostImages> postImages) {
        this.postImages = postImages;
    }

    /**
     * Zero signals that the parcel contents include no file descriptors.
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
        dest.writeString(post_location);
        dest.writeString(post_created_at);
        dest.writeString(is_savedPost);
        // writeTypedList records the list size and then calls each element's own writeToParcel;
        // for a null list it writes only a negative size marker.
        dest.writeTypedList(tagPeolpeList);
        dest.writeTypedList(postImages);
    }
}
