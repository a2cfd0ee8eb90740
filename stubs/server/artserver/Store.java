package artserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The server's whole state, in memory: users, posts and everything hanging off them, the follow
 * graph, notifications, tickets, and the seed catalogue read from /seed.json. Callers hold the
 * Store's monitor while they read or change it (ApiServer does that for every request).
 */
final class Store {

    static final class User {
        String id;
        String username = "";
        String fullname = "";
        String email = "";
        String passwordHash;
        String phone = "";
        String dob = "";
        String gender = "";
        String occupation = "";
        String aboutMe = "";
        String profilePic = "";
        boolean isPrivate;
        boolean contactPrivate;
        boolean gmail;
        String gmailToken = "";
        boolean emailVerified;
        String verifyCode;
        String token;
        String deviceToken = "";
        long createdAt;
        long modifiedAt;
        boolean loggedInOnce;
        int pictureCount;
    }

    static final class Media {
        String id;
        String postId;
        String type;
        String url;
        File file;
    }

    static final class Post {
        String id;
        String userId;
        String title = "";
        String content = "";
        String postType = "";
        String category = "";
        String interestId = "";
        String hashtag = "";
        String location = "";
        String lat = "";
        String lng = "";
        long createdAt;
        final List<String> tagged = new ArrayList<>();
        final List<Media> media = new ArrayList<>();
    }

    static final class Comment {
        String id;
        String postId;
        String byUser;
        String toUser;
        String text;
        boolean personal;
        long createdAt;
    }

    static final class Request {
        String from;
        String to;
        String description;
        long createdAt;
    }

    static final class Notification {
        String id;
        String toUser;
        String fromUser;
        String type;
        String description;
        String refId;
        boolean read;
        long createdAt;
    }

    static final class Ticket {
        String id;
        String userId;
        String categoryId;
        String userName;
        String title;
        String content;
        long createdAt;
    }

    static final class Category {
        String id;
        String title;
        String description;
        String image;
        final List<Category> subs = new ArrayList<>();
    }

    // ---- state ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Set<String> likes = new LinkedHashSet<>();          // postId|userId
    final Set<String> saves = new LinkedHashSet<>();          // postId|userId
    final Set<String> commentLikes = new LinkedHashSet<>();   // commentId|userId
    final Set<String> follows = new LinkedHashSet<>();        // follower|followee
    final Map<String, Request> requests = new LinkedHashMap<>(); // from|to
    final Set<String> blocks = new LinkedHashSet<>();         // blocker|blocked
    final List<Notification> notifications = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    /** user id → (main category id → selected sub-category ids), in the order they were sent. */
    final Map<String, LinkedHashMap<String, List<String>>> interests = new LinkedHashMap<>();

    // ---- seed ----
    final Map<String, String> settings = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final List<String[]> postCategories = new ArrayList<>(); // {id, name}
    final List<String[]> postTypes = new ArrayList<>();      // {id, type}
    final List<String[]> faqs = new ArrayList<>();           // {id, question, answer}
    final List<String[]> ticketCategories = new ArrayList<>(); // {id, name}

    private final Map<String, Integer> counters = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Loads /seed.json from the class path; "{static}" in its strings becomes staticBase. */
    Store(String staticBase) {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found on the class path (stubs/data)");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        JsonObject s = seed.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            settings.put(e.getKey(), e.getValue().getAsString().replace("{static}", staticBase));
        }
        for (JsonElement el : seed.getAsJsonArray("categories")) {
            JsonObject o = el.getAsJsonObject();
            Category c = category(o, staticBase);
            for (JsonElement subEl : o.getAsJsonArray("subCategories")) {
                c.subs.add(category(subEl.getAsJsonObject(), staticBase));
            }
            categories.add(c);
        }
        rows(seed.getAsJsonArray("postCategories"), postCategories, "id", "category");
        rows(seed.getAsJsonArray("postTypes"), postTypes, "id", "type");
        rows(seed.getAsJsonArray("faqs"), faqs, "id", "question", "answer");
        rows(seed.getAsJsonArray("supportTicketCategories"), ticketCategories, "id", "name");
    }

    private static Category category(JsonObject o, String staticBase) {
        Category c = new Category();
        c.id = o.get("id").getAsString();
        c.title = o.get("title").getAsString();
        c.description = o.has("description") ? o.get("description").getAsString() : "";
        c.image = o.has("image") ? o.get("image").getAsString().replace("{static}", staticBase) : "";
        return c;
    }

    private static void rows(JsonArray array, List<String[]> into, String... keys) {
        for (JsonElement el : array) {
            JsonObject o = el.getAsJsonObject();
            String[] row = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                row[i] = o.get(keys[i]).getAsString();
            }
            into.add(row);
        }
    }

    // ---- ids, secrets ----

    String nextId(String kind) {
        int n = counters.merge(kind, 1, Integer::sum);
        return String.valueOf(n);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** A new password of 10 characters that the app's password rule accepts. */
    String randomPassword() {
        String lower = "abcdefghijkmnpqrstuvwxyz";
        String upper = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        String digits = "23456789";
        StringBuilder sb = new StringBuilder();
        sb.append(upper.charAt(random.nextInt(upper.length())));
        for (int i = 0; i < 6; i++) {
            sb.append(lower.charAt(random.nextInt(lower.length())));
        }
        sb.append(digits.charAt(random.nextInt(digits.length())));
        sb.append(digits.charAt(random.nextInt(digits.length())));
        sb.append('@');
        return sb.toString();
    }

    String hashPassword(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return toHex(salt) + ":" + toHex(pbkdf2(password, salt));
    }

    static boolean checkPassword(String password, String stored) {
        if (password == null || stored == null) {
            return false;
        }
        int colon = stored.indexOf(':');
        byte[] salt = fromHex(stored.substring(0, colon));
        byte[] expected = fromHex(stored.substring(colon + 1));
        return java.security.MessageDigest.isEqual(expected, pbkdf2(password, salt));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    // ---- users ----

    User newUser() {
        User u = new User();
        u.id = nextId("user");
        u.token = randomHex(20);
        u.createdAt = System.currentTimeMillis();
        u.modifiedAt = u.createdAt;
        users.put(u.id, u);
        return u;
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User userByUsername(String username) {
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(username.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Matches the digits the app sends (no country code) against the number part of stored phones. */
    User userByMobile(String mobile) {
        String wanted = digits(mobile);
        if (wanted.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            String phone = u.phone;
            int dash = phone.lastIndexOf('-');
            String number = digits(dash >= 0 ? phone.substring(dash + 1) : phone);
            if (!number.isEmpty() && (number.equals(wanted) || number.endsWith(wanted) || wanted.endsWith(number))) {
                return u;
            }
        }
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // ---- graph ----

    static String key(String a, String b) {
        return a + "|" + b;
    }

    boolean follows(String follower, String followee) {
        return follows.contains(key(follower, followee));
    }

    boolean requested(String from, String to) {
        return requests.containsKey(key(from, to));
    }

    boolean blocked(String blocker, String blockedUser) {
        return blocks.contains(key(blocker, blockedUser));
    }

    boolean blockedEither(String a, String b) {
        return blocked(a, b) || blocked(b, a);
    }

    /** Whether viewer may see owner's posts, gallery and lists. */
    boolean canSee(User viewer, User owner) {
        if (owner == null) {
            return false;
        }
        if (viewer.id.equals(owner.id)) {
            return true;
        }
        if (blockedEither(viewer.id, owner.id)) {
            return false;
        }
        return !owner.isPrivate || follows(viewer.id, owner.id);
    }

    int followerCount(String userId) {
        int n = 0;
        for (String f : follows) {
            if (f.endsWith("|" + userId)) {
                n++;
            }
        }
        return n;
    }

    int followingCount(String userId) {
        int n = 0;
        for (String f : follows) {
            if (f.startsWith(userId + "|")) {
                n++;
            }
        }
        return n;
    }

    List<User> followersOf(String userId) {
        List<User> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split("\\|");
            if (p[1].equals(userId) && users.containsKey(p[0])) {
                out.add(users.get(p[0]));
            }
        }
        return out;
    }

    List<User> followingOf(String userId) {
        List<User> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split("\\|");
            if (p[0].equals(userId) && users.containsKey(p[1])) {
                out.add(users.get(p[1]));
            }
        }
        return out;
    }

    // ---- posts ----

    int postCount(String userId) {
        int n = 0;
        for (Post p : posts.values()) {
            if (p.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Posts matching the filter, newest first. */
    List<Post> postsWhere(java.util.function.Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (filter.test(p)) {
                out.add(p);
            }
        }
        out.sort((a, b) -> Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
        return out;
    }

    int likeCount(String postId) {
        int n = 0;
        for (String l : likes) {
            if (l.startsWith(postId + "|")) {
                n++;
            }
        }
        return n;
    }

    int publicCommentCount(String postId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.postId.equals(postId) && !c.personal) {
                n++;
            }
        }
        return n;
    }

    void deletePost(Post p) {
        posts.remove(p.id);
        likes.removeIf(k -> k.startsWith(p.id + "|"));
        saves.removeIf(k -> k.startsWith(p.id + "|"));
        Iterator<Comment> it = comments.values().iterator();
        while (it.hasNext()) {
            Comment c = it.next();
            if (c.postId.equals(p.id)) {
                commentLikes.removeIf(k -> k.startsWith(c.id + "|"));
                it.remove();
            }
        }
        notifications.removeIf(n -> p.id.equals(n.refId) && isPostNotification(n.type));
        for (Media m : p.media) {
            if (m.file != null) {
                m.file.delete();
            }
        }
    }

    private static boolean isPostNotification(String type) {
        return type.equals("like") || type.equals("comment") || type.equals("personal_comment") || type.equals("tag");
    }

    /** Removes the user and everything that refers to them. */
    void deleteUser(User u) {
        for (Post p : new ArrayList<>(posts.values())) {
            if (p.userId.equals(u.id)) {
                deletePost(p);
            }
        }
        for (Post p : posts.values()) {
            p.tagged.remove(u.id);
        }
        likes.removeIf(k -> k.endsWith("|" + u.id));
        saves.removeIf(k -> k.endsWith("|" + u.id));
        commentLikes.removeIf(k -> k.endsWith("|" + u.id));
        Iterator<Comment> it = comments.values().iterator();
        while (it.hasNext()) {
            Comment c = it.next();
            if (c.byUser.equals(u.id) || u.id.equals(c.toUser)) {
                commentLikes.removeIf(k -> k.startsWith(c.id + "|"));
                it.remove();
            }
        }
        follows.removeIf(k -> involves(k, u.id));
        requests.keySet().removeIf(k -> involves(k, u.id));
        blocks.removeIf(k -> involves(k, u.id));
        notifications.removeIf(n -> n.toUser.equals(u.id) || u.id.equals(n.fromUser));
        tickets.removeIf(t -> t.userId.equals(u.id));
        interests.remove(u.id);
        users.remove(u.id);
    }

    private static boolean involves(String pairKey, String userId) {
        String[] p = pairKey.split("\\|");
        return p[0].equals(userId) || p[1].equals(userId);
    }

    // ---- notifications ----

    void notify(String to, String from, String type, String description, String refId) {
        if (to == null || to.equals(from) || !users.containsKey(to)) {
            return;
        }
        Notification n = new Notification();
        n.id = nextId("notification");
        n.toUser = to;
        n.fromUser = from;
        n.type = type;
        n.description = description;
        n.refId = refId;
        n.createdAt = System.currentTimeMillis();
        notifications.add(n);
    }

    /** Drops notifications of a type between two users (e.g. a request that was answered). */
    void dropNotifications(String to, String from, String type) {
        notifications.removeIf(n -> n.toUser.equals(to) && from.equals(n.fromUser) && n.type.equals(type));
    }

    // ---- catalogue ----

    Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Titles of the user's interests: selected sub-categories, or the main category if none. */
    List<String> interestTitles(String userId) {
        List<String> titles = new ArrayList<>();
        Map<String, List<String>> selection = interests.get(userId);
        if (selection == null) {
            return titles;
        }
        for (Map.Entry<String, List<String>> e : selection.entrySet()) {
            Category c = category(e.getKey());
            if (c == null) {
                continue;
            }
            if (e.getValue().isEmpty()) {
                titles.add(c.title);
            }
            for (Category sub : c.subs) {
                if (e.getValue().contains(sub.id)) {
                    titles.add(sub.title);
                }
            }
        }
        return titles;
    }

    /** Finds a post category by id or by name (exact, then ignoring case and outer spaces). */
    String[] postCategory(String idOrName) {
        if (idOrName == null) {
            return null;
        }
        for (String[] row : postCategories) {
            if (row[0].equals(idOrName) || row[1].equals(idOrName)) {
                return row;
            }
        }
        String wanted = idOrName.trim().toLowerCase(Locale.ROOT);
        for (String[] row : postCategories) {
            if (row[1].trim().toLowerCase(Locale.ROOT).equals(wanted)) {
                return row;
            }
        }
        return null;
    }
}
