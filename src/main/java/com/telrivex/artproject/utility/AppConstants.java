package com.telrivex.artproject.utility;

import android.net.Uri;

import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SearchedUserProfileDetails;
import com.telrivex.artproject.api.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference keys, intent/bundle keys and the few values the screens share while the app runs.
 * The keys are stored through ArtPreferences; the mutable fields live only in memory and are gone
 * when the process ends.
 */
public class AppConstants {

    // ---- Preference keys (ArtPreferences) ----

    /**
     * Token the server issued at login; sent with every authorised call.
     */
    public static final String USER_ACCESS_TOKEN = "user_access_token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_Email = "user_email";
    /**
     * Push token handed over by the "TokenReceiver" broadcast.
     */
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * Boolean: true once a login finished, so the splash screen goes straight to the main screen.
     */
    public static final String IS_LOGIN = "is_login";
    /**
     * Boolean: true once the category picker's how-to dialog has been shown.
     */
    public static final String ONE_TIME = "one_time";

    // ---- Intent and bundle keys ----

    /**
     * Text of the post being written, passed between the create, tag and preview screens.
     */
    public static final String CREATE_POST_TEXT = "create_post_text";
    /**
     * Parcelable list of the picked attachments of the post being written.
     */
    public static final String ATTACH_MEDIA_FILES = "attach_media_files";

    // ---- Values shared between screens while the app runs ----

    /**
     * Every category the server offers, as last fetched.
     */
    public static List<Categories> categoriesList = new ArrayList<>();
    /**
     * The categories the user picked. Never null: screens call size() on it without a check.
     */
    public static List<Categories> userCategoriesList = new ArrayList<>();

    /**
     * Ids and names of the people tagged in the post being written.
     */
    public static List<String> tagList = new ArrayList<>();
    public static List<String> tagListName = new ArrayList<>();

    /**
     * Place picked for the post being written; empty when none.
     */
    public static String LOCATION = "";
    public static String LOCATION_LAT = "";
    public static String LOCATION_LONG = "";

    /**
     * The signed-in user's profile, as last fetched.
     */
    public static UserProfile userProfile;
    /**
     * Profile of the other user whose page is open.
     */
    public static SearchedUserProfileDetails searchedUserProfileDetails;
    /**
     * URL of the signed-in user's picture; empty when none is known.
     */
    public static String user_Profile_Picture = "";
    /**
     * Picture just picked on the edit-profile screen, not yet uploaded.
     */
    public static Uri user_profile_uri;

    /**
     * True while a post screen (comments, likes, details) was opened from a post, so Back returns
     * there.
     */
    public static boolean fromPost = false;

    /**
     * Server switch for the Gmail login button, from the app-logo call.
     */
    public static String gmail_button = "";
    /**
     * Lowest supported and latest app versions, from the app-logo call ("1.0" style numbers).
     */
    public static String min = "";
    public static String max = "";

    private AppConstants() {
    }
}
