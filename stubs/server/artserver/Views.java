package artserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the JSON records the app reads (keys = the field names of its model classes), always
 * relative to the asking user. Ids, counts and flags are strings; lists are never null.
 */
final class Views {

    private Views() {
    }

    /** "yyyy-MM-dd HH:mm:ss" in the JVM's default time zone, as the app parses it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** UserInfo: the login payload. The token is left out when withToken is false. */
    static Map<String, Object> userInfo(Store.User u, boolean withToken) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("email_id", u.email);
        m.put("user_id", u.id);
        m.put("phone", u.phone);
        m.put("is_blocked", "0");
        m.put("is_reported", "0");
        m.put("first_time_login", flag(!u.loggedInOnce));
        m.put("token", withToken ? u.token : "");
        m.put("username", u.username);
        m.put("fullname", u.fullname);
        m.put("is_gmail_login", flag(u.gmail));
        m.put("gmail_access_token", "");
        m.put("is_email_verified", flag(u.emailVerified));
        return m;
    }

    static List<Map<String, Object>> interests(Store store, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String title : store.interestTitles(userId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", title);
            list.add(m);
        }
        return list;
    }

    /** UserProfile: own profile and search hits. */
    static Map<String, Object> userProfile(Store store, Store.User u, Store.User viewer) {
        boolean self = u.id.equals(viewer.id);
        boolean hideContact = !self && u.contactPrivate;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("fullname", u.fullname);
        m.put("phone", hideContact ? mask(u.phone) : u.phone);
        m.put("email", hideContact ? u.email.replaceAll(".", "*") : u.email);
        m.put("username", u.username);
        m.put("password", "");
        m.put("profile_img_pic", u.profilePic);
        m.put("dob", u.dob);
        m.put("gender", u.gender);
        m.put("occupation", u.occupation);
        m.put("about_me", u.aboutMe);
        m.put("is_verified", flag(u.emailVerified));
        m.put("is_active", "1");
        m.put("is_blocked", "0");
        m.put("is_reported", "0");
        m.put("password_reset_token", "");
        m.put("first_time_login", flag(!u.loggedInOnce));
        m.put("is_gmail_login", flag(u.gmail));
        m.put("user_col", "");
        m.put("user_token", "");
        m.put("gmail_access_token", "");
        m.put("is_email_verified", flag(u.emailVerified));
        m.put("created_at", time(u.createdAt));
        m.put("modified_at", time(u.modifiedAt));
        m.put("count_of_user_followers", String.valueOf(store.followerCount(u.id)));
        m.put("count_of_user_following", String.valueOf(store.followingCount(u.id)));
        m.put("post_count", String.valueOf(store.postCount(u.id)));
        m.put("userInterest", interests(store, u.id));
        m.put("is_private", flag(u.isPrivate));
        m.put("is_contact_private", flag(u.contactPrivate));
        m.put("search_user_is_blocked", store.blocked(viewer.id, u.id) ? 1 : 0);
        m.put("loged_in_user_is_blocked", store.blocked(u.id, viewer.id) ? 1 : 0);
        return m;
    }

    /** SearchedUserProfileDetails: another user's profile as the viewer may see it. */
    static Map<String, Object> searchedProfile(Store store, Store.User u, Store.User viewer) {
        boolean blockedByViewer = store.blocked(viewer.id, u.id);
        boolean blockedViewer = store.blocked(u.id, viewer.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("fullname", u.fullname);
        // The app shows a private contact as '*'s of the same length (and needs the e-mail then):
        // send it already masked, keeping the country code the app parses.
        boolean hide = u.contactPrivate && !u.id.equals(viewer.id);
        m.put("phone", hide ? mask(u.phone) : u.phone);
        m.put("email", hide ? u.email.replaceAll(".", "*") : u.email);
        m.put("username", u.username);
        m.put("profile_img_pic", u.profilePic);
        m.put("dob", u.dob);
        m.put("gender", u.gender);
        m.put("occupation", u.occupation);
        m.put("about_me", u.aboutMe);
        m.put("is_verified", flag(u.emailVerified));
        // A block in either direction hides the profile in the app.
        m.put("is_blocked_by_client", flag(blockedByViewer || blockedViewer));
        m.put("count_of_user_followers", String.valueOf(store.followerCount(u.id)));
        m.put("count_of_user_following", String.valueOf(store.followingCount(u.id)));
        m.put("post_count", String.valueOf(store.postCount(u.id)));
        m.put("loged_in_user_is_blocked", flag(blockedViewer));
        m.put("is_follwed", flag(store.follows(viewer.id, u.id)));
        m.put("userInterest", interests(store, u.id));
        m.put("account_is_private", flag(u.isPrivate));
        m.put("is_contact_private", flag(u.contactPrivate));
        m.put("user_created_at", time(u.createdAt));
        m.put("request_is_sent", flag(store.requested(viewer.id, u.id)));
        return m;
    }

    /** "+91-9876543210" → "+91-**********"; without a dash every character is masked. */
    static String mask(String phone) {
        int dash = phone.indexOf('-');
        String head = dash >= 0 ? phone.substring(0, dash + 1) : "";
        return head + phone.substring(head.length()).replaceAll(".", "*");
    }

    /** {user_id, fullname, profile_img_pic}: followers, following, blocked users. */
    static Map<String, Object> brief(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("fullname", u.fullname);
        m.put("profile_img_pic", u.profilePic);
        return m;
    }

    static Map<String, Object> media(Store.Media md) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("media_id", md.id);
        m.put("media_url", md.url);
        m.put("media_type", md.type);
        m.put("post_id", md.postId);
        return m;
    }

    /**
     * One record that fits GetUserTimelineData, GetSearchUserTimelineData, GetSavedPostData,
     * AchivementListData and GetPostData alike.
     */
    static Map<String, Object> post(Store store, Store.Post p, Store.User viewer) {
        Store.User owner = store.user(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("post_id", p.id);
        m.put("post_user_id", p.userId);
        m.put("fullname", owner == null ? "" : owner.fullname);
        m.put("profile_img_pic", owner == null ? "" : owner.profilePic);
        m.put("occupation", owner == null ? "" : owner.occupation);
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("post_category", p.category);
        m.put("type", p.postType);
        m.put("hashtag", p.hashtag);
        m.put("post_like_count", String.valueOf(store.likeCount(p.id)));
        m.put("post_comment_count", String.valueOf(store.publicCommentCount(p.id)));
        m.put("is_liked", flag(store.likes.contains(Store.key(p.id, viewer.id))));
        m.put("is_savedPost", flag(store.saves.contains(Store.key(p.id, viewer.id))));
        m.put("post_created_at", time(p.createdAt));
        m.put("achievement_created_at", time(p.createdAt));
        m.put("post_location", p.location);
        m.put("post_lat", p.lat);
        m.put("post_long", p.lng);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String id : p.tagged) {
            Store.User t = store.user(id);
            if (t == null) {
                continue;
            }
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tag_user_id", t.id);
            tag.put("tag_user_fullname", t.fullname);
            tag.put("tag_user_image", t.profilePic);
            tags.add(tag);
        }
        m.put("tagPeolpeList", tags);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Store.Media md : p.media) {
            images.add(media(md));
        }
        m.put("postImages", images);
        return m;
    }

    static Map<String, Object> comment(Store store, Store.Comment c, Store.User viewer) {
        Store.User by = store.user(c.byUser);
        Store.User to = store.user(c.toUser);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment_id", c.id);
        m.put("comment_by_user_id", c.byUser);
        m.put("comment_by_user_name", by == null ? "" : by.fullname);
        m.put("profile_img_pic", by == null ? "" : by.profilePic);
        m.put("comment", c.text);
        m.put("is_liked", flag(store.commentLikes.contains(Store.key(c.id, viewer.id))));
        m.put("comment_like_count", String.valueOf(countPrefix(store.commentLikes, c.id + "|")));
        m.put("is_personal", flag(c.personal));
        m.put("post_created_at", time(c.createdAt));
        m.put("comment_to_user_id", nz(c.toUser));
        m.put("comment_to_user_name", to == null ? "" : to.fullname);
        return m;
    }

    private static int countPrefix(Iterable<String> keys, String prefix) {
        int n = 0;
        for (String k : keys) {
            if (k.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> notification(Store store, Store.Notification n) {
        Store.User from = store.user(n.fromUser);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("description", n.description);
        m.put("profile_img_pic", from == null ? "" : from.profilePic);
        m.put("from_user_id", nz(n.fromUser));
        m.put("from_user_name", from == null ? "" : from.fullname);
        m.put("notification_type", n.type);
        m.put("reference_id", nz(n.refId));
        m.put("is_read", flag(n.read));
        m.put("created_at", time(n.createdAt));
        return m;
    }
}
