package com.lorlanex.android.platform.server.base;

/**
 * A value that can write itself as JSON (kept in preferences and read back with Gson).
 */
public interface IJsonable {
    String writeJson();
}
