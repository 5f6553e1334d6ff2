/*
 * Stores typed values and Gson-serialised objects in one private SharedPreferences file, reached
 * through a new wrapper from with(). Objects are written as JSON strings by save(String, Object)
 * and read back by getObject, which gives null when the key is absent or its JSON cannot be parsed
 * into the requested type. Every write is queued with apply(), so it returns before the value
 * reaches disk.
 */
package com.mivalio.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Typed values and Gson objects in the app's SharedPreferences. Each getter reads what the save of
 * the same type wrote; getObject gives null when nothing (or nothing readable) is stored.
 */
public class Prefs {
    private static final String NAME = "mivalio_prefs";
    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;

    private Prefs(Context context) {
        // The application context is used, so the wrapper never holds on to the screen that
        // created it.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Stored as JSON; getObject reads it back. */
    public void save(String key, Object value) {
        // toJson returns a String, so this call resolves to the String overload instead of calling
        // itself again.
        save(key, GSON.toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            // Malformed JSON, or JSON that does not fit type, gives null instead of throwing.
            return null;
        }
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void remove(String... keys) {
        // One editor gathers every removal, so all keys are applied together in a single write.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
