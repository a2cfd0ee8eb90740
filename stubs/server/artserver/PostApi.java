package artserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Posts and what hangs off them: saving (text or multipart with files), feed, timelines,
 * achievements, saved posts, deleting, likes, saves, comments (public and personal), comment
 * likes, likers, gallery and documents. Every record is computed for the asking user.
 */
final class PostApi {

    private PostApi() {
    }

    static void register(ApiServer s) {
        s.on("saveUsersPostApi", PostApi::savePost);
        s.on("getUserFeedsDetailsApi", PostApi::feed, "getUserFeedDetails");
        s.on("getUserTimelineDetailsApi", PostApi::timeline, "getUserTimelineDetails");
        s.on("getSearchUserTimelineDetailsApi", PostApi::otherTimeline, "getSearchUserTimelineDetails");
        s.on("getUserAchievementApi", PostApi::achievements, "getUserAchievements");
        s.on("getUserSavedPostApi", PostApi::savedPosts, "getUserFeedDetails");
        s.on("deletePostApi", PostApi::deletePost);
        s.on("setPostLikeApi", PostApi::toggleLike);
        s.on("savePostForLaterApi", PostApi::toggleSave);
        s.on("setLikesToCommentApi", PostApi::toggleCommentLike);
        s.on("setPostCommentApi", PostApi::comment);
        s.on("getUserPostCommentApi", PostApi::comments, "commentData");
        s.on("getPersonalPostCommentListApi", PostApi::personalCommenters, "getUserPostCommentDetails");
        s.on("getUserPostLikeApi", PostApi::likers, "getUserPostLikeDetails");
        s.on("getUserGalleryApi", PostApi::gallery, "getUserGalleryDetails");
        s.on("getUserDocumentApi", PostApi::documents, "getUserDocumentDetails");
    }

    /** Media type from the multipart part name, else from the file extension. */
    private static String mediaType(String field, String fileName) {
        String f = field.toLowerCase(Locale.ROOT);
        if (f.startsWith("post_image")) {
            return "image";
        }
        if (f.startsWith("post_video")) {
            return "video";
        }
        if (f.startsWith("post_audio")) {
            return "audio";
        }
        if (f.startsWith("post_ducument") || f.startsWith("post_document")) {
            return "document";
        }
        String type = ApiServer.contentType(fileName);
        if (type.startsWith("image/")) {
            return "image";
        }
        if (type.startsWith("video/")) {
            return "video";
        }
        if (type.startsWith("audio/")) {
            return "audio";
        }
        return "document";
    }

    // The answer is always a JSON object, for the multipart call too.
    static Map<String, Object> savePost(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        String content = c.text("content");
        List<Http.Upload> uploads = c.request.uploads;
        if (content.isEmpty() && uploads.isEmpty()) {
            throw new Call.ApiError("Please write something or attach a file.");
        }
        String categoryParam = c.text("post_category");
        String[] category = c.store.postCategory(categoryParam.isEmpty() ? "Normal Post" : categoryParam);
        if (category == null) {
            throw new Call.ApiError("Unknown post category.");
        }
        Store.Post p = new Store.Post();
        p.id = c.store.nextId("post");
        p.userId = me.id;
        p.title = c.text("title");
        p.content = content;
        p.postType = c.text("post_type").isEmpty() ? "1" : c.text("post_type");
        p.category = category[1];
        String interest = c.text("user_interest_id");
        p.interestId = c.store.category(interest) != null ? interest : "";
        p.hashtag = c.text("tags");
        p.location = c.text("post_location");
        p.lat = c.text("post_lat");
        p.lng = c.text("post_long");
        p.createdAt = System.currentTimeMillis();
        for (String value : c.request.params("tag_people")) {
            for (String piece : value.split(",")) {
                String id = piece.trim();
                Store.User tagged = c.store.user(id);
                if (tagged != null && !tagged.id.equals(me.id) && !p.tagged.contains(id)
                        && !c.store.blockedEither(me.id, id)) {
                    p.tagged.add(id);
                }
            }
        }
        try {
            for (Http.Upload upload : uploads) {
                Store.Media m = new Store.Media();
                m.id = c.store.nextId("media");
                m.postId = p.id;
                m.type = mediaType(upload.field, upload.fileName);
                m.url = c.server.saveFile("posts/" + p.id + "/" + m.id, upload.fileName, upload.data);
                m.file = c.server.fileForUrl(m.url);
                p.media.add(m);
            }
        } catch (IOException e) {
            for (Store.Media m : p.media) {
                m.file.delete();
            }
            throw new Call.ApiError("The attachments could not be saved.");
        }
        c.store.posts.put(p.id, p);
        for (String id : p.tagged) {
            c.store.notify(id, me.id, "tag", me.fullname + " tagged you in a post.", p.id);
        }
        return Call.ok("Post saved successfully", "post_id", p.id, "post", Views.post(c.store, p, me));
    }

    private static List<Map<String, Object>> records(Call c, List<Store.Post> posts, Store.User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Post p : posts) {
            out.add(Views.post(c.store, p, viewer));
        }
        return out;
    }

    // Own posts and those of followed users, newest first, blocks excluded.
    static Map<String, Object> feed(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        List<Store.Post> posts = c.store.postsWhere(p -> p.userId.equals(me.id)
                || (c.store.follows(me.id, p.userId) && !c.store.blockedEither(me.id, p.userId)));
        return Call.ok("Feed.", "getUserFeedDetails", records(c, posts, me));
    }

    static Map<String, Object> timeline(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        return Call.ok("Timeline.", "getUserTimelineDetails",
                records(c, c.store.postsWhere(p -> p.userId.equals(me.id)), me));
    }

    /** The user named by the parameter (the caller when absent); null when the caller may not see them. */
    private static Store.User visibleSubject(Call c, Store.User me, String param) throws Call.ApiError {
        Store.User subject = c.text(param).isEmpty() ? me : c.other(param);
        return c.store.canSee(me, subject) ? subject : null;
    }

    // Empty for a private account the caller does not follow, or when a block exists.
    static Map<String, Object> otherTimeline(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User subject = visibleSubject(c, me, "search_user_id");
        if (subject == null) {
            return Call.ok("This account is private.", "getSearchUserTimelineDetails", new ArrayList<>());
        }
        return Call.ok("Timeline.", "getSearchUserTimelineDetails",
                records(c, c.store.postsWhere(p -> p.userId.equals(subject.id)), me));
    }

    // Posts of the "Achievement " category, oldest first (the app draws them bottom-up).
    static Map<String, Object> achievements(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User subject = visibleSubject(c, me, "search_user_id");
        if (subject == null) {
            return Call.ok("This account is private.", "getUserAchievements", new ArrayList<>());
        }
        List<Store.Post> posts = c.store.postsWhere(p -> p.userId.equals(subject.id)
                && p.category.trim().equalsIgnoreCase("Achievement"));
        Collections.reverse(posts);
        return Call.ok("Achievements.", "getUserAchievements", records(c, posts, me));
    }

    // Newest save first; posts the caller may no longer see are left out.
    static Map<String, Object> savedPosts(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        List<Store.Post> posts = new ArrayList<>();
        for (String key : c.store.saves) {
            String[] k = key.split("\\|");
            Store.Post p = c.store.posts.get(k[0]);
            if (k[1].equals(me.id) && p != null && c.store.canSee(me, c.store.user(p.userId))) {
                posts.add(0, p);
            }
        }
        return Call.ok("Saved posts.", "getUserFeedDetails", records(c, posts, me));
    }

    /** A post the caller may see. */
    private static Store.Post post(Call c, Store.User me) throws Call.ApiError {
        Store.Post p = c.store.posts.get(c.need("post_id", "a post"));
        if (p == null || !c.store.canSee(me, c.store.user(p.userId))) {
            throw new Call.ApiError("Post not found.");
        }
        return p;
    }

    static Map<String, Object> deletePost(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        if (!p.userId.equals(me.id)) {
            throw new Call.ApiError("You can delete only your own posts.");
        }
        c.store.deletePost(p);
        return Call.ok("Post deleted successfully.");
    }

    static Map<String, Object> toggleLike(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        String key = Store.key(p.id, me.id);
        boolean liked = !c.store.likes.remove(key);
        if (liked) {
            c.store.likes.add(key);
            c.store.notify(p.userId, me.id, "like", me.fullname + " liked your post.", p.id);
        } else {
            c.store.notifications.removeIf(n -> n.type.equals("like") && !n.read
                    && me.id.equals(n.fromUser) && p.id.equals(n.refId));
        }
        return Call.ok(liked ? "Liked" : "Unliked", "is_liked", Views.flag(liked),
                "post_like_count", String.valueOf(c.store.likeCount(p.id)));
    }

    static Map<String, Object> toggleSave(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        String key = Store.key(p.id, me.id);
        boolean saved = !c.store.saves.remove(key);
        if (saved) {
            c.store.saves.add(key);
        }
        return Call.ok(saved ? "Post saved" : "Post removed from saved", "is_savedPost", Views.flag(saved));
    }

    /** A comment the caller may see (a personal one only by its two parties). */
    private static Store.Comment visibleComment(Call c, Store.User me, String id) throws Call.ApiError {
        Store.Comment cm = c.store.comments.get(id);
        Store.Post p = cm == null ? null : c.store.posts.get(cm.postId);
        if (cm == null || p == null || !c.store.canSee(me, c.store.user(p.userId))
                || (cm.personal && !me.id.equals(cm.byUser) && !me.id.equals(cm.toUser))) {
            throw new Call.ApiError("Comment not found.");
        }
        return cm;
    }

    static Map<String, Object> toggleCommentLike(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Comment cm = visibleComment(c, me, c.need("comment_id", "a comment"));
        String key = Store.key(cm.id, me.id);
        boolean liked = !c.store.commentLikes.remove(key);
        if (liked) {
            c.store.commentLikes.add(key);
        }
        return Call.ok(liked ? "Liked" : "Unliked", "is_liked", Views.flag(liked));
    }

    /**
     * Public comments go to the post owner unless comment_to names someone else. A personal
     * comment is between the owner and one other user: from a non-owner it always goes to the
     * owner, from the owner to the user named in comment_to.
     */
    static Map<String, Object> comment(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        String text = c.text("comment");
        if (text.isEmpty()) {
            throw new Call.ApiError("Please write a comment.");
        }
        boolean personal = "1".equals(c.text("is_personal"));
        Store.User to = c.store.user(c.text("comment_to"));
        if (personal) {
            if (!p.userId.equals(me.id)) {
                to = c.store.user(p.userId);
            } else if (to == null || to.id.equals(me.id)) {
                throw new Call.ApiError("Please choose whom the personal comment is for.");
            }
        } else if (to == null) {
            to = c.store.user(p.userId);
        }
        if (to != null && !to.id.equals(me.id) && c.store.blockedEither(me.id, to.id)) {
            throw new Call.ApiError("You can not comment to this user.");
        }
        Store.Comment cm = new Store.Comment();
        cm.id = c.store.nextId("comment");
        cm.postId = p.id;
        cm.byUser = me.id;
        cm.toUser = to == null ? "" : to.id;
        cm.text = text;
        cm.personal = personal;
        cm.createdAt = System.currentTimeMillis();
        c.store.comments.put(cm.id, cm);
        if (personal) {
            c.store.notify(cm.toUser, me.id, "personal_comment", me.fullname + " sent you a personal comment.", p.id);
        } else {
            c.store.notify(p.userId, me.id, "comment", me.fullname + " commented on your post.", p.id);
        }
        return Call.ok("Comment added successfully.", "comment_id", cm.id,
                "post_comment_count", String.valueOf(c.store.publicCommentCount(p.id)));
    }

    /**
     * Public comments newest first (the app lists them bottom-up); personal ones (only those
     * the caller wrote or received) oldest first, as a conversation.
     */
    static Map<String, Object> comments(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        boolean personal = "1".equals(c.text("is_personal"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Comment cm : c.store.comments.values()) {
            if (!cm.postId.equals(p.id) || cm.personal != personal) {
                continue;
            }
            if (personal && !me.id.equals(cm.byUser) && !me.id.equals(cm.toUser)) {
                continue;
            }
            if (!cm.byUser.equals(me.id) && c.store.blockedEither(me.id, cm.byUser)) {
                continue;
            }
            list.add(Views.comment(c.store, cm, me));
        }
        if (!personal) {
            Collections.reverse(list);
        }
        return Call.ok("Comments.", "commentData", list);
    }

    // The users who wrote personal comments to the caller on this post, latest first.
    static Map<String, Object> personalCommenters(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        LinkedHashMap<String, Store.User> authors = new LinkedHashMap<>();
        List<Store.Comment> all = new ArrayList<>(c.store.comments.values());
        Collections.reverse(all);
        for (Store.Comment cm : all) {
            if (cm.postId.equals(p.id) && cm.personal && me.id.equals(cm.toUser) && !cm.byUser.equals(me.id)) {
                Store.User by = c.store.user(cm.byUser);
                if (by != null && !c.store.blockedEither(me.id, by.id)) {
                    authors.putIfAbsent(by.id, by);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : authors.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("comment_by_user_name", u.fullname);
            m.put("comment_by_user_id", u.id);
            m.put("profile_img_pic", u.profilePic);
            list.add(m);
        }
        return Call.ok("Personal comment users.", "getUserPostCommentDetails", list);
    }

    static Map<String, Object> likers(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.Post p = post(c, me);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : c.store.likes) {
            String[] k = key.split("\\|");
            Store.User u = c.store.user(k[1]);
            if (k[0].equals(p.id) && u != null && (u.id.equals(me.id) || !c.store.blockedEither(me.id, u.id))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("like_id", p.id + "_" + u.id);
                m.put("liked_by_user_id", u.id);
                m.put("liked_by_user_name", u.fullname);
                m.put("profile_img_pic", u.profilePic);
                list.add(m);
            }
        }
        return Call.ok("Likes.", "getUserPostLikeDetails", list);
    }

    private static List<Map<String, Object>> media(Call c, Store.User subject, boolean documents) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post p : c.store.postsWhere(p -> p.userId.equals(subject.id))) {
            for (Store.Media m : p.media) {
                if (m.type.equals("document") == documents) {
                    list.add(Views.media(m));
                }
            }
        }
        return list;
    }

    // Images, videos and audio of the user's posts, newest first.
    static Map<String, Object> gallery(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User subject = visibleSubject(c, me, "gallery_user_id");
        return Call.ok("Gallery.", "getUserGalleryDetails",
                subject == null ? new ArrayList<>() : media(c, subject, false));
    }

    // Documents of the user's posts, newest first.
    static Map<String, Object> documents(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User subject = visibleSubject(c, me, "gallery_user_id");
        return Call.ok("Documents.", "getUserDocumentDetails",
                subject == null ? new ArrayList<>() : media(c, subject, true));
    }
}
