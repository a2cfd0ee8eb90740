/*
 * Holds one post as fourteen plain String fields plus two nested lists (tagged people and images),
 * with a getter and setter for each, and converts the whole object to and from an Android Parcel.
 * writeToParcel emits the strings and then the two lists in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two methods
 * must always change together. No value is parsed or checked: counters and flags stay as the
 * strings they were given, and any field may be null.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implementing Parcelable means the framework locates CREATOR by its name and calls writeToParcel
 * whenever it flattens an instance.
 */
public class GetPostData implements Parcelable {

    /**
     * Fields are package-private, so code in this package can read or assign them directly without
     * going through the setters.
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
    /**
     * Counts are kept as text and nothing here converts them, so a caller doing arithmetic must
     * parse them and cope with null or non-numeric values.
     */
    String post_like_count;
    String post_comment_count;
    String is_liked;
    String post_created_at;
    String is_savedPost;
    /**
     * A null list survives parceling as null rather than as an empty list, because writeTypedList
     * writes a negative length for null and createTypedArrayList returns null when it reads that
     * length.
     */
    List<TaggedPeople> tagPeolpeList;
    List<PostImages> postImages;


    /**
     * Leaves every field null until setters or direct assignment fill it in.
     */
    public GetPostData() {
    }

    /**
     * Assigns each argument as given; the two lists are stored by reference, so later changes to a
     * list passed in are visible through this object.
     */
    public GetPostData(String post_id, String post_user_id, String fullname, String profile_img_pic, String title, String content, String post_category, String type, String hashtag, String post_like_count, String post_comment_count, String is_liked, String post_created_at, String is_savedPost, List<TaggedPeople> tagPeolpeList, List<PostImages> postImages) {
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
        this.post_created_at = post_created_at;
        this.is_savedPost = is_savedPost;
        this.tagPeolpeList = tagPeolpeList;
        this.postImages = postImages;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving, adding or dropping one read without
     * the matching write shifts every later value into the wrong field. The lists come back as new
     * ArrayList instances built with the element types' CREATOR objects.
     */
    protected GetPostData(Parcel in) {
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
        post_created_at = in.readString();
        is_savedPost = in.readString();
        tagPeolpeList = in.createTypedArrayList(TaggedPeople.CREATOR);
        postImages = in.createTypedArrayList(PostImages.CREATOR);
    }

    /**
     * Must stay public, static and named CREATOR, since the framework looks it up by that name to
     * rebuild instances from a Parcel.
     */
    public static final Creator<GetPostData> CREATOR = new Creator<GetPostData>() {
        @Override
        public GetPostData createFromParcel(Parcel in) {
            return new GetPostData(in);
        }

        @Override
        public GetPostData[] newArray(int size) {
            return new GetPostData[size];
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

    public List<PostImages> getPostImages() {
        return postImages;
    }

    public void setPostImages(List<PostImages> postImages) {
        this.postImages = postImages;
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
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
        dest.writeString(post_created_at);
        dest.writeString(is_savedPost);
        dest.writeTypedList(tagPeolpeList);
        dest.writeTypedList(postImages);
    }
}
