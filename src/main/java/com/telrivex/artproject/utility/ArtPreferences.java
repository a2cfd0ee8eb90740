package com.telrivex.artproject.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store on top of one private SharedPreferences file. Absent strings read as
 * "" and absent booleans as false.
 */
public class ArtPreferences {

    private static final String PREFERENCES_NAME = "ArtPreferences";

    private static ArtPreferences instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    private ArtPreferences(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application. It is rebuilt when a different application context shows up
     * (a new process or a test's fresh application), so it never writes to a stale file.
     */
    public static synchronized ArtPreferences getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null || instance.appContext != appContext) {
            instance = new ArtPreferences(appContext);
        }
        return instance;
    }

    public void setPreferencesBody(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored string, or "" when the key was never set
     */
    public String getPreferencesBody(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void setPreferencesBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored flag, or false when the key was never set
     */
    public boolean getPreferencesBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Removes every stored value (logout).
     */
    public void clearAllData() {
        preferences.edit().clear().apply();
    }
}
