/*
 * Holds one record of fifteen String values plus two nested lists, and carries it between Android
 * components through a Parcel. Values enter through the full constructor, the setters, or the
 * protected Parcel constructor that CREATOR calls. writeToParcel emits them in one fixed sequence,
 * and the Parcel constructor must read them back in exactly that sequence, because a Parcel stores
 * values by position, not by name. The two lists hold TaggedPeople and PostImages elements, which
 * are written and rebuilt through their own CREATOR objects.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AchivementListData implements Parcelable {
    /**
     * Every value here is a String, including the is_ flags and the two count fields. Nothing in
     * this class parses them, so a like count arrives as text such as "12" and a flag as whatever
     * text the sender used. The fields are package-private, so code in the same package can read
     * or change them without going through the setters.
     */
    String post_id, post_user_id, fullname, profile_img_pic, title, content,
            post_category, type, hashtag, is_liked, is_savedPost, post_location, achievement_created_at, post_like_count, post_comment_count;
    /**
     * TaggedPeople must be Parcelable, because its CREATOR is used to rebuild this list from a
     * Parcel; the list itself may be null.
     */
    List<TaggedPeople> tagPeolpeList;
    /**
     * Rebuilt with PostImages.CREATOR in the same way as tagPeolpeList, and it may also be null.
     */
    List<PostImages> postImages;

    /**
     * Leaves every field null, both lists included, until the setters fill them; such an object
     * can still be written to a Parcel and read back with its nulls intact.
     */
    public AchivementListData() {
    }

    /**
     * Stores each argument exactly as given, without checking it; list references are kept rather
     * than copied, so later changes to a passed-in list show through the getters.
     */
    public AchivementListData(String post_id, String post_user_id, String fullname, String profile_img_pic, String title, String content, String post_category, String type, String hashtag, String is_liked, String is_savedPost, String post_location, String achievement_created_at, String post_like_count, String post_comment_count, List<TaggedPeople> tagPeolpeList, List<PostImages> postImages) {
        this.post_id = post_id;
        this.post_user_id = post_user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
        this.title = title;
        this.content = content;
        this.post_category = post_category;
        this.type = type;
        this.hashtag = hashtag;
        this.is_liked = is_liked;
        this.is_savedPost = is_savedPost;
        this.post_location = post_location;
        this.achievement_created_at = achievement_created_at;
        this.post_like_count = post_like_count;
        this.post_comment_count = post_comment_count;
        this.tagPeolpeList = tagPeolpeList;
        this.postImages = postImages;
    }

    /**
     * Reads the fifteen strings and then the two lists, in the same order writeToParcel writes
     * them. Moving, adding or dropping one read without the matching write does not fail; every
     * later value silently shifts into the wrong field.
     */
    protected AchivementListData(Parcel in) {
        post_id = in.readString();
        post_user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
        title = in.readString();
        content = in.readString();
        post_category = in.readString();
        type = in.readString();
        hashtag = in.readString();
        is_liked = in.readString();
        is_savedPost = in.readString();
        post_location = in.readString();
        achievement_created_at = in.readString();
        post_like_count = in.readString();
        post_comment_count = in.readString();
        // If writeToParcel wrote a null list, createTypedArrayList returns null here, so a missing
        // list stays null rather than becoming empty.
        tagPeolpeList = in.createTypedArrayList(TaggedPeople.CREATOR);
        postImages = in.createTypedArrayList(PostImages.CREATOR);
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; it delegates straight
     * to the protected Parcel constructor.
     */
    public static final Creator<AchivementListData> CREATOR = new Creator<AchivementListData>() {
        @Override
        public AchivementListData createFromParcel(Parcel in) {
            return new AchivementListData(in);
        }

        @Override
        public AchivementListData[] newArray(int size) {
            return new AchivementListData[size];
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

    public String getPost_location() {
        return post_location;
    }

    public void setPost_location(String post_location) {
        this.post_location = post_location;
    }

    public String getAchievement_created_at() {
        return achievement_created_at;
    }

    public void setAchievement_created_at(String achievement_created_at) {
        this.achievement_created_at = achievement_created_at;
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
        dest.writeString(is_liked);
        dest.writeString(is_savedPost);
        dest.writeString(post_location);
        dest.writeString(achievement_created_at);
        dest.writeString(post_like_count);
        dest.writeString(post_comment_count);
        dest.writeTypedList(tagPeolpeList);
        dest.writeTypedList(postImages);
    }
}
