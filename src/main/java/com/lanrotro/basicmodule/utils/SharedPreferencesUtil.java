package com.lanrotro.basicmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrotro.basicmodule.base.app.BaseApplication;

/**
 * The app's one preferences file.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "app_sp";
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    /** The file of the running application; the system keeps it loaded. */
    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
