/*
 * Shared string constants for intent actions and the launch-bundle extra key, so that senders and
 * receivers use the same names; AlarmUtils broadcasts REMIND_NOTIFICATION and
 * REMIND_CSPRO_STUDY_NOTIFICATION.
 */
package com.zaltenex.newclass.utils;

public class AppIntents {

    /**
     * Extra key under which a launch bundle is passed.
     */
    public static final String EXTRA_BUNDLE = "zaltenex.intent.extra.LAUNCH_BUNDLE";

    // 退出程序
    public static final String ACTION_EXIT_APP = "zaltenex.intent.action.EXIT_APP";
    //主动请求公告
    public static final String ACTION_REQUEST_ANNOUNCE = "zaltenex.intent.action.REQUEST_ANNOUNCE";


    /** 账号被踢出 */
    public static final String ACTION_KICK_OUT_APP = "zaltenex.intent.action_KICK_OUT";

    //支付成功
    public static final String ACTION_PAY_SUCCESS = "zaltenex.intent.action.PAY_SUCCESS";

    /**
     * 学习提醒的闹钟广播
     */
    public final static String REMIND_NOTIFICATION = "com.yy.android.private.school.REMIND_NOTIFICATION";
    /**
     * 学习提醒变化
     */
    public final static String SCHOOL_REMIND = "com.yy.android.private.SCHOOL_REMIND";


    /**
     * CSPro 学习提醒的闹钟广播
     */
    public final static String REMIND_CSPRO_STUDY_NOTIFICATION = "com.yy.android.private.cspro.study.REMIND_NOTIFICATION";
    /**
     * CSPro 学习提醒变化
     */
    public final static String CSPRO_STUDY_REMIND = "com.yy.android.private.CSPRO_STUDY_REMIND";
    /**
     * Unlike the actions above, this one and the two below are bare strings with no package-style
     * prefix.
     */
    public final static String ACTION_FINISH_SING_PROTOCOL = "finish_sign_protocol";

    /**
     * CSPro 通过段落
     */
    public final static String ACTION_CSPRO_PASS_PARAGRAPH = "cspro_pass_paragraph";
    /**
     * SC 通过段落
     */
    public final static String ACTION_SC_PASS_PARAGRAPH = "sc_pass_paragraph";
}
