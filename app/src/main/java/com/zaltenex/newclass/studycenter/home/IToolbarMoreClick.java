/*
 * Callback contract for the study-center home toolbar's overflow actions: learning calendar,
 * downloads, class records and online study help.
 */
package com.zaltenex.newclass.studycenter.home;

public interface IToolbarMoreClick {
    // 学习看板
    void clickCalendar(boolean showNewTip);

    // 下载管理
    void clickDownload();

    // 上课记录
    void clickClassRecord();

    // 在线客服
    void clickStudyHelp();
}
