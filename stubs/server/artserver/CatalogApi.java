package artserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed catalogue and what hangs off it: interest categories and the user's selection, post
 * categories and types, app settings (logo, versions), FAQ, support-ticket categories and tickets.
 */
final class CatalogApi {

    private static final long SEEDED_AT = System.currentTimeMillis();

    private CatalogApi() {
    }

    static void register(ApiServer s) {
        s.on("getUserInterestCategoryApi", CatalogApi::categories, "cat");
        s.on("getUserSelectedCatApi", CatalogApi::selectedCategories, "userSelectedCat");
        s.on("setUserInterestApi", CatalogApi::setInterests);
        s.on("getUserInterestMainCategoryApi", CatalogApi::mainCategories, "data");
        s.on("getPostCategoryApi", CatalogApi::postCategories, "postCategories");
        s.on("getPostTypeApi", CatalogApi::postTypes, "postTypes");
        s.on("getAppLogoApi", CatalogApi::appLogo);
        s.on("getFaqsApi", CatalogApi::faqs, "data");
        s.on("getSupportTicketCategoryApi", CatalogApi::ticketCategories, "supportTicketCategories");
        s.on("saveSupportTicketApi", CatalogApi::saveTicket);
    }

    // The whole catalogue; the caller's selection is flagged (isSelected / isSubCategorySelected).
    static Map<String, Object> categories(Call c) throws Call.ApiError {
        c.appKey();
        Store.User me = c.store.userByToken(c.text("access_token"));
        Map<String, List<String>> selection = me == null ? null : c.store.interests.get(me.id);
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Store.Category cat : c.store.categories) {
            List<String> selectedSubs = selection == null ? null : selection.get(cat.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", cat.id);
            m.put("title", cat.title);
            m.put("description", cat.description);
            m.put("cat_image", cat.image);
            m.put("created_at", Views.time(SEEDED_AT));
            m.put("updated_at", Views.time(SEEDED_AT));
            m.put("is_active", "1");
            m.put("isSelected", selectedSubs != null ? 1 : 0);
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Store.Category sub : cat.subs) {
                Map<String, Object> sm = new LinkedHashMap<>();
                sm.put("id", sub.id);
                sm.put("interest_category_id", cat.id);
                sm.put("title", sub.title);
                sm.put("description", sub.description);
                sm.put("sub_cat_image", sub.image);
                sm.put("created_at", Views.time(SEEDED_AT));
                sm.put("updated_at", Views.time(SEEDED_AT));
                sm.put("is_active", "1");
                sm.put("isSubCategorySelected", selectedSubs != null && selectedSubs.contains(sub.id) ? 1 : 0);
                subs.add(sm);
            }
            m.put("subCat", subs);
            cats.add(m);
        }
        return Call.ok("Categories.", "cat", cats);
    }

    // Fails while the user has chosen nothing (the app then opens the category picker).
    static Map<String, Object> selectedCategories(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Map<String, List<String>> selection = c.store.interests.get(me.id);
        if (selection == null || selection.isEmpty()) {
            throw new Call.ApiError("Please choose the categories you are interested in.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : selection.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("main_cat_id", e.getKey());
            m.put("sub_cat_id", String.join(",", e.getValue()));
            list.add(m);
        }
        return Call.ok("Selected categories.", "userSelectedCat", list);
    }

    /**
     * user_interest_cat_subcat is a JSON array of {cat_id, sub_cat_id}; sub_cat_id is a JSON
     * array of sub-category ids.
     * The user's whole selection is replaced; unknown ids are ignored.
     */
    static Map<String, Object> setInterests(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        String value = c.need("user_interest_cat_subcat", "your interests");
        JsonElement parsed;
        try {
            JsonReader reader = new JsonReader(new StringReader(value));
            reader.setLenient(true);
            parsed = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            throw new Call.ApiError("Interests could not be read.");
        }
        JsonArray items;
        if (parsed.isJsonArray()) {
            items = parsed.getAsJsonArray();
        } else if (parsed.isJsonObject()) {
            items = new JsonArray();
            items.add(parsed);
        } else {
            throw new Call.ApiError("Interests could not be read.");
        }
        LinkedHashMap<String, List<String>> selection = new LinkedHashMap<>();
        for (JsonElement item : items) {
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject o = item.getAsJsonObject();
            if (!o.has("cat_id") || o.get("cat_id").isJsonNull()) {
                continue;
            }
            Store.Category cat = c.store.category(o.get("cat_id").getAsString().trim());
            if (cat == null) {
                continue;
            }
            List<String> subs = selection.computeIfAbsent(cat.id, k -> new ArrayList<>());
            for (String id : ids(o.get("sub_cat_id"))) {
                for (Store.Category sub : cat.subs) {
                    if (sub.id.equals(id) && !subs.contains(id)) {
                        subs.add(id);
                    }
                }
            }
        }
        if (selection.isEmpty()) {
            throw new Call.ApiError("Please select at least one interest.");
        }
        c.store.interests.put(me.id, selection);
        return Call.ok("Interests saved successfully.");
    }

    private static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsString().trim());
                }
            }
        }
        return out;
    }

    // The user's main categories (all of them while nothing is selected).
    static Map<String, Object> mainCategories(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        Map<String, List<String>> selection = c.store.interests.get(me.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Category cat : c.store.categories) {
            if (selection == null || selection.isEmpty() || selection.containsKey(cat.id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", cat.id);
                m.put("title", cat.title);
                list.add(m);
            }
        }
        return Call.ok("User categories.", "data", list);
    }

    static Map<String, Object> postCategories(Call c) throws Call.ApiError {
        c.caller();
        return Call.ok("Post categories.", "postCategories", rows(c.store.postCategories, "id", "category"));
    }

    static Map<String, Object> postTypes(Call c) throws Call.ApiError {
        c.caller();
        return Call.ok("Post types.", "postTypes", rows(c.store.postTypes, "id", "type"));
    }

    // No parameters at all.
    static Map<String, Object> appLogo(Call c) {
        Map<String, Object> data = Call.ok("App settings.");
        data.putAll(c.store.settings);
        return data;
    }

    static Map<String, Object> faqs(Call c) throws Call.ApiError {
        c.caller();
        return Call.ok("FAQ.", "data", rows(c.store.faqs, "id", "question", "answer"));
    }

    static Map<String, Object> ticketCategories(Call c) throws Call.ApiError {
        c.caller();
        return Call.ok("Support ticket categories.", "supportTicketCategories",
                rows(c.store.ticketCategories, "id", "name"));
    }

    static Map<String, Object> saveTicket(Call c) throws Call.ApiError {
        Store.User me = c.self("user_id");
        String categoryId = c.need("category_id", "a category");
        boolean known = false;
        for (String[] row : c.store.ticketCategories) {
            known |= row[0].equals(categoryId);
        }
        if (!known) {
            throw new Call.ApiError("Unknown support ticket category.");
        }
        String content = c.need("content", "a description of your problem");
        Store.Ticket t = new Store.Ticket();
        t.id = c.store.nextId("ticket");
        t.userId = me.id;
        t.categoryId = categoryId;
        t.userName = c.text("user_name").isEmpty() ? me.fullname : c.text("user_name");
        t.title = c.text("title");
        t.content = content;
        t.createdAt = System.currentTimeMillis();
        c.store.tickets.add(t);
        return Call.ok("Ticket submitted successfully.", "ticket_id", t.id);
    }

    private static List<Map<String, Object>> rows(List<String[]> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                m.put(keys[i], row[i]);
            }
            out.add(m);
        }
        return out;
    }
}
