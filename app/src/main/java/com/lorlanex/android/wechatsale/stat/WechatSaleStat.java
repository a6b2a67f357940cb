package com.lorlanex.android.wechatsale.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/** The statistics of the sales contact cards: a tap on "add the teacher" is logged with the card and the course. */
public final class WechatSaleStat {

    private WechatSaleStat() {
    }

    public static void onAddTeacher(Context context, String belongPage, String teacherName, long teacherId, int qrCodeType,
                                    String addType, String secondCategoryName, int courseId, String courseCategory,
                                    String courseName, String goodsId, String goodsCategory, String goodsTitle) {
        YLog.info(WechatSaleStat.class, "add teacher: page=" + belongPage + " teacher=" + teacherName + "(" + teacherId
                + ") qrCodeType=" + qrCodeType + " type=" + addType + " category=" + secondCategoryName
                + " course=" + courseId + "/" + courseCategory + "/" + courseName
                + " goods=" + goodsId + "/" + goodsCategory + "/" + goodsTitle);
    }
}
