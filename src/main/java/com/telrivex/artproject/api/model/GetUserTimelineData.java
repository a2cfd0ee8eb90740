/*
 * Holds one post from a user timeline as sixteen String fields, including both occupation and
 * post_location, plus lists of tagged people and images, with getters and setters for each, and
 * parcels it for Android. writeToParcel places occupation right after profile_img_pic and
 * post_location last among the strings, then writes the two lists. The Parcel constructor, used by
 * CREATOR, reads the same order back, so any change to one method needs the identical change in
 * the other. Values are kept as given; none are parsed, defaulted or validated, so any field may
 * be null.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * As a Parcelable, instances can be put into a Bundle or Intent extra and rebuilt through CREATOR.
 */
public class GetUserTimelineData implements Parcelable {

    /**
     * Package-private: classes in the same package can change these without calling the setters.
     */
    String post_id;
    String post_user_id;
    String fullname;
    String profile_img_pic;
    /**
     * occupation is the fifth value in both the write and the read sequence, ahead of title.
     */
    String occupation;
    String title;
    String content;
    String post_category;
    String type;
    String hashtag;
    /**
     * Counts are kept as text; nothing in this class turns them into numbers.
     */
    String post_like_count;
    String post_comment_count;
    String is_liked;
    String post_created_at;
    String is_savedPost;
    /**
     * post_location is the final string in the Parcel sequence, written and read just before the
     * tagged-people list.
     */
    String post_location;
    List<TaggedPeople> tagPeolpeList;
    /**
     * Either list may be null; null is written as a negative size marker and read back as null,
     * not as an empty list.
     */
    List<PostImages> postImages;


    /**
     * Produces an instance with every field null.
     */
    public GetUserTimelineData() {
    }

    /**
     * Argument order follows the parcel order, occupation fifth and post_location sixteenth. Lists
     * are stored by reference, so changes made by the caller afterwards show up here.
     */
    public GetUserTimelineData(String post_id, String post_user_id, String fullname, String profile_img_pic, String occupation, String title, String content, String post_category, String type, String hashtag, String post_like_count, String post_comment_count, String is_liked, String post_created_at, String is_savedPost, String post_location, List<TaggedPeople> tagPeolpeList, List<PostImages> postImages) {
        this.post_id = post_id;
        this.post_user_id = post_user_id;
        this.fullname = fullname;
        this.profile_img_pic = profile_img_pic;
        this.occupation = occupation;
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
        this.post_location = post_location;
        this.tagPeolpeList = tagPeolpeList;
        this.postImages = postImages;
    }

    /**
     * Reads values in the order writeToParcel wrote them. If occupation were read after title, for
     * example, the title text would land in occupation and every later string would shift by one.
     * Both lists are rebuilt as fresh ArrayLists using the element types' creators.
     */
    protected GetUserTimelineData(Parcel in) {
        post_id = in.readString();
        post_user_id = in.readString();
        fullname = in.readString();
        profile_img_pic = in.readString();
        occupation = in.readString();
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
        post_location = in.readString();
        // Returns null if the writer recorded a null list; otherwise each element is recreated
        // through TaggedPeople.CREATOR.
        tagPeolpeList = in.createTypedArrayList(TaggedPeople.CREATOR);
        postImages = in.createTypedArrayList(PostImages.CREATOR);
    }

    /**
     * The framework resolves this field by the name CREATOR, so it must stay public, static and
     * final under that name.
     */
    public static final Creator<GetUserTimelineData> CREATOR = new Creator<GetUserTimelineData>() {
        @Override
        public GetUserTimelineData createFromParcel(Parcel in) {
            return new GetUserTimelineData(in);
        }

        @Override
        public GetUserTimelineData[] newArray(int size) {
            // Only allocates; each slot stays null.
            return new GetUserTimelineData[size];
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

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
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

    public String getPost_location() {
        return post_location;
    }

    public void setPost_location(String post_location) {
        this.post_location = post_location;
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
     * 0 means the parcel contents carry no file descriptors.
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
        dest.writeString(occupation);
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
        dest.writeString(post_location);
        dest.writeTypedList(tagPeolpeList);
        // Each image is written by its own writeToParcel after the list size; a null list writes
        // only the null marker.
        dest.writeTypedList(postImages);
    }
}
