package artserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Accounts: sign-up (e-mail with a verification link, or Google), login by e-mail or phone
 * number, logout, passwords, profile details and picture, privacy switches, account deletion.
 */
final class AccountApi {

    private static final String EMAIL_PATTERN = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.on("userLoginApi", AccountApi::login);
        s.on("userSignUpApi", AccountApi::signUp);
        s.on("verifiedUserEmailApi", AccountApi::verifyEmail);
        s.on("verifiedUserMobileNumberApi", AccountApi::verifyMobile);
        s.on("userLogoutApi", AccountApi::logout);
        s.on("changePasswordApi", AccountApi::changePassword);
        s.on("deleteAccountApi", AccountApi::deleteAccount);
        s.on("forgetPasswordApi", AccountApi::forgotPassword);
        s.on("getUserProfileDetailsApi", AccountApi::profile, "userProfileDetails");
        s.on("updateUserProfileApi", AccountApi::updateProfile);
        s.on("getUsersProfilePicApi", AccountApi::profilePicture);
        s.on("setUserPrivacyPolicyApi", AccountApi::setPrivacy);
        s.on("setContactPrivatePolicyApi", AccountApi::setContactPrivacy);
    }

    /**
     * The app sends e-mail and password unescaped (encoded = true), so a '+' may stand for itself
     * and a %XX may be literal: every reading of the raw value is tried.
     */
    private static List<String> readings(Call c, String name) {
        List<String> out = new ArrayList<>();
        String decoded = c.p(name);
        String raw = c.request.rawParam(name);
        if (decoded != null) {
            out.add(decoded);
        }
        if (raw != null) {
            String keepPlus = Http.percentDecode(raw, false);
            if (!out.contains(keepPlus)) {
                out.add(keepPlus);
            }
            if (!out.contains(raw)) {
                out.add(raw);
            }
        }
        return out;
    }

    static Map<String, Object> login(Call c) throws Call.ApiError {
        c.appKey();
        c.need("email_id", "your e-mail");
        Store.User u = null;
        for (String email : readings(c, "email_id")) {
            u = c.store.userByEmail(email);
            if (u != null) {
                break;
            }
        }
        if (u == null) {
            throw new Call.ApiError("Email id is not registered.");
        }
        if (u.passwordHash == null) {
            throw new Call.ApiError(u.gmail
                    ? "This account uses Google sign-in. Please continue with Google."
                    : "No password is set for this account. Please use \"Forgot password\".");
        }
        boolean match = false;
        for (String password : readings(c, "password")) {
            if (Store.checkPassword(password.trim(), u.passwordHash) || Store.checkPassword(password, u.passwordHash)) {
                match = true;
                break;
            }
        }
        if (!match) {
            throw new Call.ApiError("Invalid email id or password.");
        }
        if (!u.emailVerified) {
            sendVerification(c, u);
            throw new Call.ApiError("Please verify your e-mail first. A verification link has been sent to " + u.email + ".");
        }
        String deviceToken = c.text("device_token");
        if (!deviceToken.isEmpty()) {
            u.deviceToken = deviceToken;
        }
        Map<String, Object> data = Call.ok("Login successful.", "userInfo", Views.userInfo(u, true));
        u.loggedInOnce = true;
        return data;
    }

    static Map<String, Object> signUp(Call c) throws Call.ApiError {
        c.appKey();
        boolean google = "1".equals(c.text("is_gmail_sign_up"));
        String email = c.need("emailid", "your e-mail").toLowerCase(java.util.Locale.ROOT);
        if (!email.matches(EMAIL_PATTERN)) {
            throw new Call.ApiError("Please enter a valid e-mail.");
        }
        String username = google && c.text("username").isEmpty() ? email : c.need("username", "a username");
        String fullname = c.text("fullname");
        if (fullname.isEmpty()) {
            if (!google) {
                throw new Call.ApiError("Please provide your full name.");
            }
            fullname = email.substring(0, email.indexOf('@'));
        }
        if (c.store.userByEmail(email) != null) {
            throw new Call.ApiError("This e-mail is already registered.");
        }
        if (c.store.userByUsername(username) != null) {
            throw new Call.ApiError("This username is already taken.");
        }
        String password = c.p("password");
        if (!google && (password == null || password.trim().isEmpty())) {
            throw new Call.ApiError("Please provide a password.");
        }
        Store.User u = c.store.newUser();
        u.username = username;
        u.fullname = fullname;
        u.email = email;
        u.dob = c.text("dob");
        u.gender = c.text("gender");
        if (google) {
            u.gmail = true;
            u.emailVerified = true;
            u.gmailToken = c.text("gmail_access_token");
            u.profilePic = pictureUrlFromBase64(c.text("user_profile_pic"));
            return Call.ok("Registration successful.");
        }
        u.passwordHash = c.store.hashPassword(password.trim());
        sendVerification(c, u);
        return Call.ok("Registration successful. A verification link has been sent to " + email
                + ", please verify your e-mail before logging in.");
    }

    /** Google sign-up sends the Google photo URL Base64-encoded; anything else is ignored. */
    private static String pictureUrlFromBase64(String value) {
        if (value.isEmpty()) {
            return "";
        }
        try {
            String url = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8).trim();
            return url.startsWith("http://") || url.startsWith("https://") ? url : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static void sendVerification(Call c, Store.User u) {
        if (u.verifyCode == null) {
            u.verifyCode = c.store.randomHex(16);
        }
        c.server.mail(u.email, "Verify your e-mail",
                "Hello " + u.fullname + ",\n\nplease open this link to verify your e-mail:\n"
                        + c.server.verifyUrl(u.verifyCode) + "\n");
    }

    static Map<String, Object> verifyEmail(Call c) throws Call.ApiError {
        c.appKey();
        String email = c.need("email_id", "your e-mail");
        Store.User u = c.store.userByEmail(email);
        if (u == null) {
            throw new Call.ApiError("Email id is not registered.");
        }
        if (!u.emailVerified) {
            sendVerification(c, u);
            return Call.ok("Verification link has been sent to " + u.email + ".", "userInfo", Views.userInfo(u, false));
        }
        // The Google path logs in straight from this answer, so a verified account gets the token.
        Map<String, Object> data = Call.ok("Email id is verified.", "userInfo", Views.userInfo(u, true));
        if (u.gmail) {
            u.loggedInOnce = true;
        }
        return data;
    }

    // The phone number was verified by OTP in the app; find or register its user.
    static Map<String, Object> verifyMobile(Call c) throws Call.ApiError {
        c.appKey();
        String mobile = Store.digits(c.need("mobile_number", "your mobile number"));
        if (mobile.length() < 6) {
            throw new Call.ApiError("Please enter a valid mobile number.");
        }
        Store.User u = c.store.userByMobile(mobile);
        String msg = "Login successful.";
        if (u == null) {
            String username = "user" + mobile;
            for (int i = 2; c.store.userByUsername(username) != null; i++) {
                username = "user" + mobile + "_" + i;
            }
            u = c.store.newUser();
            u.username = username;
            u.fullname = "User " + mobile.substring(mobile.length() - 4);
            u.phone = mobile;
            u.emailVerified = true;
            msg = "Registration successful.";
        }
        Map<String, Object> data = Call.ok(msg, "userInfo", Views.userInfo(u, true));
        u.loggedInOnce = true;
        return data;
    }

    static Map<String, Object> logout(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        u.token = c.store.randomHex(20);
        u.deviceToken = "";
        return Call.ok("Logged out successfully.");
    }

    static Map<String, Object> changePassword(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        if (u.passwordHash == null) {
            throw new Call.ApiError("This account has no password to change (it signs in with Google or by phone number).");
        }
        String old = c.need("old_password", "your current password");
        String fresh = c.need("new_password", "a new password");
        String confirm = c.need("confirm_password", "the new password again");
        if (!Store.checkPassword(old, u.passwordHash)) {
            throw new Call.ApiError("Old password is incorrect.");
        }
        if (!fresh.equals(confirm)) {
            throw new Call.ApiError("New password and confirm password do not match.");
        }
        if (fresh.equals(old)) {
            throw new Call.ApiError("New password must be different from the old password.");
        }
        u.passwordHash = c.store.hashPassword(fresh);
        u.modifiedAt = System.currentTimeMillis();
        return Call.ok("Password changed successfully.");
    }

    static Map<String, Object> deleteAccount(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        java.io.File picture = c.server.fileForUrl(u.profilePic);
        if (picture != null) {
            picture.delete();
        }
        c.store.deleteUser(u);
        return Call.ok("Account deleted successfully.");
    }

    static Map<String, Object> forgotPassword(Call c) throws Call.ApiError {
        c.appKey();
        Store.User u = c.store.userByEmail(c.need("email_id", "your e-mail"));
        if (u == null) {
            throw new Call.ApiError("Email id is not registered.");
        }
        if (u.gmail) {
            throw new Call.ApiError("This account uses Google sign-in and has no password.");
        }
        String password = c.store.randomPassword();
        u.passwordHash = c.store.hashPassword(password);
        u.modifiedAt = System.currentTimeMillis();
        c.server.mail(u.email, "Your new password",
                "Hello " + u.fullname + ",\n\nyour new password is: " + password
                        + "\n\nPlease change it after logging in.\n");
        return Call.ok("New password sent to registered email id.");
    }

    static Map<String, Object> profile(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        return Call.ok("User profile details.", "userProfileDetails",
                Collections.singletonList(Views.userProfile(c.store, u, u)));
    }

    static Map<String, Object> updateProfile(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        if (!c.text("fullname").isEmpty()) {
            u.fullname = c.text("fullname");
        }
        if (c.p("phone_number") != null) {
            String phone = c.text("phone_number");
            int dash = phone.lastIndexOf('-');
            u.phone = dash >= 0 && dash == phone.length() - 1 ? "" : phone;
        }
        if (c.p("occupation") != null) {
            u.occupation = c.text("occupation");
        }
        if (c.p("dob") != null) {
            u.dob = c.text("dob");
        }
        if (c.p("gender") != null) {
            u.gender = c.text("gender");
        }
        if (c.p("about_me") != null) {
            u.aboutMe = c.text("about_me");
        }
        String picture = c.text("user_profile_pic");
        if (!picture.isEmpty()) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(picture.replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                throw new Call.ApiError("The profile picture could not be read.");
            }
            if (image.length == 0) {
                throw new Call.ApiError("The profile picture is empty.");
            }
            String base = c.text("image_name");
            base = base.isEmpty() ? "profile" : ApiServer.safeName(base);
            u.pictureCount++;
            java.io.File old = c.server.fileForUrl(u.profilePic);
            try {
                u.profilePic = c.server.saveFile("profile/" + u.id, u.pictureCount + "_" + base + ".jpg", image);
            } catch (IOException e) {
                throw new Call.ApiError("The profile picture could not be saved.");
            }
            if (old != null) {
                old.delete();
            }
        }
        u.modifiedAt = System.currentTimeMillis();
        return Call.ok("Profile updated successfully.");
    }

    static Map<String, Object> profilePicture(Call c) throws Call.ApiError {
        Store.User me = c.caller();
        Store.User u = c.text("user_id").isEmpty() ? me : c.other("user_id");
        if (!u.id.equals(me.id) && c.store.blockedEither(me.id, u.id)) {
            throw new Call.ApiError("User not found.");
        }
        return Call.ok("Profile picture.", "userProfile", u.profilePic);
    }

    // A public account takes its pending follow requests as followers.
    static Map<String, Object> setPrivacy(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        String value = c.need("is_private", "is_private");
        if (!value.equals("0") && !value.equals("1")) {
            throw new Call.ApiError("is_private must be 0 or 1.");
        }
        u.isPrivate = value.equals("1");
        if (!u.isPrivate) {
            for (Store.Request r : new ArrayList<>(c.store.requests.values())) {
                if (r.to.equals(u.id)) {
                    c.store.requests.remove(Store.key(r.from, r.to));
                    c.store.follows.add(Store.key(r.from, r.to));
                    c.store.dropNotifications(u.id, r.from, "follow_request");
                }
            }
        }
        u.modifiedAt = System.currentTimeMillis();
        return Call.ok(u.isPrivate ? "Your account is private now." : "Your account is public now.");
    }

    static Map<String, Object> setContactPrivacy(Call c) throws Call.ApiError {
        Store.User u = c.self("user_id");
        String value = c.need("is_contact_private", "is_contact_private");
        if (!value.equals("0") && !value.equals("1")) {
            throw new Call.ApiError("is_contact_private must be 0 or 1.");
        }
        u.contactPrivate = value.equals("1");
        u.modifiedAt = System.currentTimeMillis();
        return Call.ok(u.contactPrivate ? "Your contact details are private now." : "Your contact details are public now.");
    }
}
