package com.lorlanex.android.skin;

/**
 * The app's skin (theme) switcher as views that follow the skin see it: it hands them the new theme
 * through {@link ISkinHandlerView#handle}. Only one skin (the app theme) exists here.
 */
public final class SkinManager {
}
