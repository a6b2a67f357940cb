package com.zaltenex.newclass.discover.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

import java.util.Arrays;

/**
 * The statistics events of discover (content click, detail, like, comment, follow, stay, topic
 * detail, video play time). The build has no analytics host: each event is written to the log with
 * its name and the values its caller passes (page, seat, ids, titles, durations).
 */
public class DiscoverStat {

    private static void log(String event, Object... params) {
        YLog.info(DiscoverStat.class, event + " " + Arrays.toString(params));
    }

    public static void onAppContentClick(String belongPage, String clickWhere) {
        log("AppContentClick", belongPage, clickWhere);
    }

    public static void onAppContentDetail(Context context, Object... params) {
        log("AppContentDetail", params);
    }

    public static void onAppContentLike(Context context, Object... params) {
        log("AppContentLike", params);
    }

    public static void onAppContentComment(Context context, Object... params) {
        log("AppContentComment", params);
    }

    public static void onAppFollow(String belongPage, String followType, Object... params) {
        log("AppFollow", belongPage, followType, Arrays.toString(params));
    }

    public static void onAppStay(Context context, Object... params) {
        log("AppStay", params);
    }

    public static void onAppTopicDetail(Object... params) {
        log("AppTopicDetail", params);
    }

    public static void onVideoEffect(Object... params) {
        log("VideoEffect", params);
    }
}
