package com.lorlanex.android.playercontroller.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's remembered settings (SharedPreferences "player_prefs"): play speed (an index into
 * the speed list, 1 for normal speed), video definition, whether the barrage shows, how often a
 * category's QR code was shown, and the discover post being written.
 */
public class PrefUtils {

    private static final String PREFS = "player_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getMediaPlaySpeed(Context context) {
        return prefs(context).getInt("media_play_speed", 1);
    }

    public static void setMediaPlaySpeed(Context context, int speed) {
        prefs(context).edit().putInt("media_play_speed", speed).apply();
    }

    public static int getVideoDefinition(Context context) {
        return prefs(context).getInt("video_definition", 0);
    }

    public static void setVideoDefinition(Context context, int definition) {
        prefs(context).edit().putInt("video_definition", definition).apply();
    }

    /** Whether the barrage shows over videos; it does until turned off. */
    public static boolean getBarrageStatus(Context context) {
        return prefs(context).getBoolean("barrage_status", true);
    }

    public static int getCourseQrCodeShowCounts(Context context, int secondCategory) {
        return prefs(context).getInt("course_qr_code_show_counts_" + secondCategory, 0);
    }

    public static String getLastDiscoverDynamic(Context context) {
        return prefs(context).getString("last_discover_dynamic", "");
    }

    public static void saveLastDiscoverDynamic(Context context, String json) {
        prefs(context).edit().putString("last_discover_dynamic", json).apply();
    }
}
