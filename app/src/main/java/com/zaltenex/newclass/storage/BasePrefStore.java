package com.zaltenex.newclass.storage;

import android.content.SharedPreferences;

import com.zaltenex.newclass.exception.JsonException;
import com.zaltenex.newclass.utils.JsonMapper;
import com.lorlanex.android.platform.server.base.IJsonable;

/**
 * 抽象各个封装Preference的类
 */
public abstract class BasePrefStore {
    /**
     * Subclasses supply a per-user store and a shared store. The save and get helpers below differ
     * only in which of the two they pass on.
     */
    protected abstract SharedPreferences userPreference();

    public abstract SharedPreferences commonPreference();

    /**
     * A null value removes the key instead of storing it, so a later read returns null. Writes use
     * apply(), which queues the disk write and reports no failure.
     */
    protected void innerSaveJson(SharedPreferences pref, String key, IJsonable value) {
        SharedPreferences.Editor editor = pref.edit();
        if (value == null) {
            editor.remove(key).apply();
        } else {
            editor.putString(key, value.writeJson()).apply();
        }
    }

    /**
     * Returns null only when the key is absent. A present key is always parsed, and a
     * JsonException from JsonMapper goes to the caller.
     */
    protected <T extends IJsonable> T innerGetJson(SharedPreferences pref, String key, Class<T> mapperClass) throws JsonException {
        T jsonable;
        if (pref.contains(key)) {
            String jsonStr = pref.getString(key, "");
            jsonable = JsonMapper.parseJsonObject(jsonStr, mapperClass);
        } else {
            jsonable = null;
        }
        return jsonable;
    }

    protected void saveJsonToUser(String key, IJsonable value) {
        SharedPreferences pref = userPreference();
        innerSaveJson(pref, key, value);
    }

    protected void saveJsonToCommon(String key, IJsonable value) {
        SharedPreferences pref = commonPreference();
        innerSaveJson(pref, key, value);
    }

    protected <T extends IJsonable> T getJsonValueFromUser(String key, Class<T> mapperClass) throws JsonException {
        SharedPreferences pref = userPreference();
        return innerGetJson(pref, key, mapperClass);
    }

    protected <T extends IJsonable> T getJsonValueFromCommon(String key, Class<T> mapperClass) throws JsonException {
        SharedPreferences pref = commonPreference();
        return innerGetJson(pref, key, mapperClass);
    }
}
