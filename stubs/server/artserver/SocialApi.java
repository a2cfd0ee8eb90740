package artserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The follow graph (follows of public accounts, requests to private ones), blocks, user search,
 * other users' profiles, "people you may know", and notifications.
 */
final class SocialApi {

    private SocialApi() {
    }

    static void register(ApiServer s) {
        s.on("sendFollowRequestApi", SocialApi::follow);
        s.on("setFollowRequestApi", SocialApi::answerRequest);
        s.on("deleteSendFollowRequestApi", SocialApi::withdrawRequest);
        s.on("unfollowUserApi", SocialApi::unfollow);
        s.on("getFollowRequestApi", SocialApi::requests, "getFollowRequestUser");
        s.on("getUserFollowersListApi", SocialApi::followers, "userFollowerDetails");
        s.on("getUserFollowingListApi", SocialApi::following, "userFollowerDetails");
        s.on("getKnownPeopleListApi", SocialApi::peopleYouMayKnow, "youMayKnowUser");
        s.on("searchUserApi", SocialApi::search, "userProfileDetails");
        s.on("getSearchUserDetailsApi", SocialApi::otherProfile, "userProfileDetails");
        s.on("blockUserProfileApi", SocialApi::toggleBlock);
        s.on("getBlockedUserListApi", SocialApi::blockedUsers, "blockedUserProfileDetails");
        s.on("getUserNotificationListApi", SocialApi::notifications, "userNotificationList");
        s.on("readNotificationApi", SocialApi::readNotification);
    }

    /**
     * A public account is followed at once; a private one gets a pending request (sending it
     * again changes nothing). Both notify the target.
     */
    static Map<String, Object> follow(Call c) throws Call.ApiError {
        Store.User me = c.self("from_request");
        Store.User target = c.other("to_request");
        if (target.id.equals(me.id)) {
            throw new Call.ApiError("You can not follow yourself.");
        }
        if (c.store.blockedEither(me.id, target.id)) {
            throw new Call.ApiError("You can not follow this user.");
        }
        if (c.store.follows(me.id, target.id)) {
            throw new Call.ApiError("You already follow " + target.fullname + ".");
        }
        if (!target.isPrivate) {
            c.store.follows.add(Store.key(me.id, target.id));
            c.store.notify(target.id, me.id, "follow", me.fullname + " started following you.", me.id);
            return Call.ok("You are following " + target.fullname + " now.", "is_follwed", "1", "request_is_sent", "0");
        }
        if (!c.store.requested(me.id, target.id)) {
            Store.Request r = new Store.Request();
            r.from = me.id;
            r.to = target.id;
            String desc = c.text("notification_desc");
            r.description = desc.isEmpty() ? me.fullname + " sent you a follow request." : desc;
            r.createdAt = System.currentTimeMillis();
            c.store.requests.put(Store.key(me.id, target.id), r);
            c.store.notify(target.id, me.id, "follow_request", r.description, me.id);
        }
        return Call.ok("Follow request sent.", "is_follwed", "0", "request_is_sent", "1");
    }

    /**
     * With user_id = who received the request and to_request_user_id = who sent it: is_confirm "1"
     * accepts it; is_delete "1" deletes the request and also removes that user as a follower.
     */
    static Map<String, Object> answerRequest(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User requester = c.other("to_request_user_id");
        String pair = Store.key(requester.id, me.id);
        if ("1".equals(c.text("is_confirm"))) {
            if (c.store.requests.remove(pair) == null) {
                throw new Call.ApiError("There is no follow request from " + requester.fullname + ".");
            }
            c.store.follows.add(pair);
            c.store.dropNotifications(me.id, requester.id, "follow_request");
            String desc = c.text("notification_desc");
            c.store.notify(requester.id, me.id, "follow_accept",
                    desc.isEmpty() ? me.fullname + " accepted your follow request." : desc, me.id);
            return Call.ok("Follow request confirmed.");
        }
        if ("1".equals(c.text("is_delete"))) {
            boolean hadRequest = c.store.requests.remove(pair) != null;
            boolean wasFollower = c.store.follows.remove(pair);
            if (!hadRequest && !wasFollower) {
                throw new Call.ApiError("There is no follow request from " + requester.fullname + ".");
            }
            c.store.dropNotifications(me.id, requester.id, "follow_request");
            return Call.ok(hadRequest ? "Follow request deleted." : "Follower removed.");
        }
        throw new Call.ApiError("Please confirm or delete the request.");
    }

    static Map<String, Object> withdrawRequest(Call c) throws Call.ApiError {
        Store.User me = c.self("from_request");
        Store.User target = c.other("to_request");
        if (c.store.requests.remove(Store.key(me.id, target.id)) == null) {
            throw new Call.ApiError("There is no pending follow request to " + target.fullname + ".");
        }
        c.store.dropNotifications(target.id, me.id, "follow_request");
        return Call.ok("Follow request withdrawn.");
    }

    // Stops following, or withdraws a pending request.
    static Map<String, Object> unfollow(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User target = c.other("unfollow_user_id");
        String pair = Store.key(me.id, target.id);
        boolean followed = c.store.follows.remove(pair);
        boolean requested = c.store.requests.remove(pair) != null;
        if (!followed && !requested) {
            throw new Call.ApiError("You do not follow " + target.fullname + ".");
        }
        if (requested) {
            c.store.dropNotifications(target.id, me.id, "follow_request");
        }
        return Call.ok(followed ? "You unfollowed " + target.fullname + "." : "Follow request withdrawn.");
    }

    // Requests received, newest first.
    static Map<String, Object> requests(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Request r : c.store.requests.values()) {
            Store.User from = c.store.user(r.from);
            if (r.to.equals(me.id) && from != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("request_user_id", from.id);
                m.put("fullname", from.fullname);
                m.put("profile_img_pic", from.profilePic);
                m.put("notification_desc", r.description);
                m.put("created_at", Views.time(r.createdAt));
                list.add(0, m);
            }
        }
        return Call.ok("Follow requests.", "getFollowRequestUser", list);
    }

    /** The list's subject (user_id, any user the caller may see), or null. */
    private static Store.User listSubject(Call c, Store.User me) throws Call.ApiError {
        Store.User subject = c.text("user_id").isEmpty() ? me : c.other("user_id");
        return c.store.canSee(me, subject) ? subject : null;
    }

    private static List<Map<String, Object>> briefs(Call c, Store.User me, List<Store.User> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : users) {
            if (u.id.equals(me.id) || !c.store.blockedEither(me.id, u.id)) {
                list.add(Views.brief(u));
            }
        }
        return list;
    }

    // user_id is whose followers (not necessarily the caller).
    static Map<String, Object> followers(Call c) throws Call.ApiError {
        Store.User me = c.caller();
        Store.User subject = listSubject(c, me);
        return Call.ok("Followers.", "userFollowerDetails",
                subject == null ? new ArrayList<>() : briefs(c, me, c.store.followersOf(subject.id)));
    }

    // The following list travels under the followers key.
    static Map<String, Object> following(Call c) throws Call.ApiError {
        Store.User me = c.caller();
        Store.User subject = listSubject(c, me);
        return Call.ok("Following.", "userFollowerDetails",
                subject == null ? new ArrayList<>() : briefs(c, me, c.store.followingOf(subject.id)));
    }

    /**
     * Users the caller does not follow and has no block with; those followed by more of the
     * people the caller follows come first, then those sharing more interest categories, then
     * those following the caller, then by follower count.
     */
    static Map<String, Object> peopleYouMayKnow(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Map<String, List<String>> mine = c.store.interests.get(me.id);
        List<Store.User> candidates = new ArrayList<>();
        Map<String, int[]> score = new LinkedHashMap<>();
        for (Store.User u : c.store.users.values()) {
            if (u.id.equals(me.id) || c.store.follows(me.id, u.id) || c.store.blockedEither(me.id, u.id)) {
                continue;
            }
            int shared = 0;
            Map<String, List<String>> theirs = c.store.interests.get(u.id);
            if (mine != null && theirs != null) {
                for (String cat : theirs.keySet()) {
                    if (mine.containsKey(cat)) {
                        shared++;
                    }
                }
            }
            int mutual = 0;
            for (Store.User f : c.store.followingOf(me.id)) {
                if (c.store.follows(f.id, u.id)) {
                    mutual++;
                }
            }
            candidates.add(u);
            score.put(u.id, new int[]{mutual, shared, c.store.follows(u.id, me.id) ? 1 : 0, c.store.followerCount(u.id)});
        }
        candidates.sort((a, b) -> {
            int[] x = score.get(a.id);
            int[] y = score.get(b.id);
            for (int i = 0; i < x.length; i++) {
                if (x[i] != y[i]) {
                    return Integer.compare(y[i], x[i]);
                }
            }
            return Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id));
        });
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : candidates.subList(0, Math.min(30, candidates.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("konwn_user_id", u.id);
            m.put("konwn_user_name", u.fullname);
            m.put("known_user_profile", u.profilePic);
            m.put("is_following", "0");
            m.put("is_follower", Views.flag(c.store.follows(u.id, me.id)));
            m.put("is_request_sent", Views.flag(c.store.requested(me.id, u.id)));
            m.put("known_user_occupation", u.occupation);
            list.add(m);
        }
        return Call.ok("People you may know.", "youMayKnowUser", list);
    }

    /**
     * The key is spelt serach_keywords on the wire. Case-insensitive match on full name,
     * username or (visible) e-mail; the caller too (the app opens the own profile for that hit).
     * Users who blocked the caller are left out; users the caller blocked come with
     * search_user_is_blocked = 1.
     */
    static Map<String, Object> search(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        String keyword = c.text("serach_keywords");
        if (keyword.isEmpty()) {
            keyword = c.text("search_keywords");
        }
        if (keyword.isEmpty()) {
            throw new Call.ApiError("Please enter a name to search.");
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : c.store.users.values()) {
            if (c.store.blocked(u.id, me.id)) {
                continue;
            }
            boolean match = u.fullname.toLowerCase(Locale.ROOT).contains(k)
                    || u.username.toLowerCase(Locale.ROOT).contains(k)
                    || (!u.contactPrivate && u.email.toLowerCase(Locale.ROOT).contains(k));
            if (match) {
                list.add(Views.userProfile(c.store, u, me));
            }
        }
        return Call.ok(list.isEmpty() ? "No user found." : "Search result.", "userProfileDetails", list);
    }

    static Map<String, Object> otherProfile(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User u = c.other("search_user_id");
        return Call.ok("User profile details.", "userProfileDetails",
                Collections.singletonList(Views.searchedProfile(c.store, u, me)));
    }

    // Toggles; blocking also ends follows and pending requests both ways.
    static Map<String, Object> toggleBlock(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Store.User target = c.other("block_user_id");
        if (target.id.equals(me.id)) {
            throw new Call.ApiError("You can not block yourself.");
        }
        String pair = Store.key(me.id, target.id);
        if (c.store.blocks.remove(pair)) {
            return Call.ok("User unblocked", "is_blocked", "0");
        }
        c.store.blocks.add(pair);
        String back = Store.key(target.id, me.id);
        c.store.follows.remove(pair);
        c.store.follows.remove(back);
        c.store.requests.remove(pair);
        c.store.requests.remove(back);
        c.store.notifications.removeIf(n -> (n.toUser.equals(me.id) && target.id.equals(n.fromUser))
                || (n.toUser.equals(target.id) && me.id.equals(n.fromUser)));
        return Call.ok("User blocked", "is_blocked", "1");
    }

    static Map<String, Object> blockedUsers(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : c.store.blocks) {
            String[] k = key.split("\\|");
            Store.User u = c.store.user(k[1]);
            if (k[0].equals(me.id) && u != null) {
                list.add(Views.brief(u));
            }
        }
        return Call.ok("Blocked users.", "blockedUserProfileDetails", list);
    }

    /** The caller's unread notifications, newest first (the app's badges count this list). */
    static Map<String, Object> notifications(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Notification n : c.store.notifications) {
            if (n.toUser.equals(me.id) && !n.read) {
                list.add(0, Views.notification(c.store, n));
            }
        }
        return Call.ok("Notifications.", "userNotificationList", list);
    }

    static Map<String, Object> readNotification(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        String id = c.need("notification_id", "a notification");
        String isRead = c.text("is_read").isEmpty() ? "1" : c.text("is_read");
        for (Store.Notification n : c.store.notifications) {
            if (n.id.equals(id) && n.toUser.equals(me.id)) {
                n.read = !isRead.equals("0");
                return Call.ok(n.read ? "Notification marked as read." : "Notification marked as unread.");
            }
        }
        throw new Call.ApiError("Notification not found.");
    }
}
