/*
 * Wraps one SharedPreferences instance: each getter reads with a caller-given default
 * (getString(key) uses null), and each put opens its own editor and calls apply(), so reads see
 * the value at once while the disk write happens later and reports no error.
 */
package com.torbelor.buguabase.util;

import android.content.SharedPreferences;

/**
 * A named preferences file with one-call reads and writes; every write is applied at once.
 */
public class SharedPrefsWrapper {
    private final SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Two puts are two separate edits; a key stored with another type makes the typed getters
     * throw ClassCastException.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
