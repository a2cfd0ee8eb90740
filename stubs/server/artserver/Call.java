package artserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API request as the endpoint handlers see it: its merged parameters, the store, the asking
 * user (from access_token) and helpers to build the answer's responseData.
 */
final class Call {

    /** An endpoint: returns the responseData of a successful answer, or throws ApiError. */
    interface Endpoint {
        Map<String, Object> handle(Call call) throws ApiError;
    }

    /** A refusal: becomes responseStatus false with the message in msg/errorMessage/errormessage. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;

        ApiError(String message) {
            super(message);
        }
    }

    final ApiServer server;
    final Store store;
    final Http.Request request;
    private Store.User caller;

    Call(ApiServer server, Store store, Http.Request request) {
        this.server = server;
        this.store = store;
        this.request = request;
    }

    /** The decoded parameter, or null. */
    String p(String name) {
        return request.param(name);
    }

    /** The parameter trimmed, "" when absent. */
    String text(String name) {
        String v = request.param(name);
        return v == null ? "" : v.trim();
    }

    /** The parameter trimmed; refuses when it is absent or blank. */
    String need(String name, String what) throws ApiError {
        String v = text(name);
        if (v.isEmpty()) {
            throw new ApiError("Please provide " + what + ".");
        }
        return v;
    }

    /** Calls made before login carry the app's fixed key: any non-empty value is accepted. */
    void appKey() throws ApiError {
        if (text("access_token").isEmpty()) {
            throw new ApiError("Access token is missing.");
        }
    }

    /** The user the access_token belongs to. */
    Store.User caller() throws ApiError {
        if (caller == null) {
            caller = store.userByToken(text("access_token"));
            if (caller == null) {
                throw new ApiError("Invalid access token. Please login again.");
            }
        }
        return caller;
    }

    /** The caller, who must also be the user named by the given parameter (if sent). */
    Store.User self(String param) throws ApiError {
        Store.User me = caller();
        String id = text(param);
        if (!id.isEmpty() && !id.equals(me.id)) {
            throw new ApiError("You are not allowed to do this for another user.");
        }
        return me;
    }

    /** A user named by a parameter, who must exist. */
    Store.User other(String param) throws ApiError {
        Store.User u = store.user(text(param));
        if (u == null) {
            throw new ApiError("User not found.");
        }
        return u;
    }

    /** responseData of a success: msg plus the given key/value pairs. */
    static Map<String, Object> ok(String msg, Object... keyValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msg", msg);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        return data;
    }
}
