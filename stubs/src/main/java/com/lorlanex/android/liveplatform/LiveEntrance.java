// Stand-in for the live-room host (the live platform SDK that runs a channel's room; not rebuilt here):
// entering a channel tells the user which room is being opened; no room runs here.
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.widget.Toast;

public final class LiveEntrance {

    private LiveEntrance() {
    }

    public static void enterChannel(Activity activity, long topid, long sid, long lastLessonId, String cname,
                                    long clsId, long liveLessonId, long secondCategoryId, String secondCategoryName,
                                    String lessonName) {
        enterChannel(activity, topid, sid, lastLessonId, cname, clsId, liveLessonId, secondCategoryId,
                secondCategoryName, lessonName, 0, 0, 0);
    }

    public static void enterChannel(Activity activity, long topid, long sid, long lastLessonId, String cname,
                                    long clsId, long liveLessonId, long secondCategoryId, String secondCategoryName,
                                    String lessonName, long goodsId) {
        enterChannel(activity, topid, sid, lastLessonId, cname, clsId, liveLessonId, secondCategoryId,
                secondCategoryName, lessonName, goodsId, 0, 0);
    }

    public static void enterChannel(Activity activity, long topid, long sid, long lastLessonId, String cname,
                                    long clsId, long liveLessonId, long secondCategoryId, String secondCategoryName,
                                    String lessonName, long goodsId, long productId) {
        enterChannel(activity, topid, sid, lastLessonId, cname, clsId, liveLessonId, secondCategoryId,
                secondCategoryName, lessonName, goodsId, productId, 0);
    }

    public static void enterChannel(Activity activity, long topid, long sid, long lastLessonId, String cname,
                                    long clsId, long liveLessonId, int secondCategoryId, String secondCategoryName,
                                    String lessonName, int goodsId, int productId, long orderId) {
        enterChannel(activity, topid, sid, lastLessonId, cname, clsId, liveLessonId, (long) secondCategoryId,
                secondCategoryName, lessonName, (long) goodsId, (long) productId, orderId);
    }

    public static void enterChannel(Activity activity, long topid, long sid, long lastLessonId, String cname,
                                    long clsId, long liveLessonId, long secondCategoryId, String secondCategoryName,
                                    String lessonName, long goodsId, long productId, long orderId) {
        if (activity != null) {
            Toast.makeText(activity, "正在进入直播间：" + (lessonName == null || lessonName.isEmpty() ? cname : lessonName),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
