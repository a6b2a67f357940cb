package com.zaltenex.newclass.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaltenex.newclass.exception.JsonException;

/**
 * Objects to JSON texts and back (Gson), for what the app keeps in its preferences.
 */
public class JsonMapper {

    private static final Gson GSON = new Gson();

    public static String writeValue(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T parseJsonObject(String json, Class<T> type) throws JsonException {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonException("cannot read " + type.getSimpleName(), e);
        }
    }
}
