/*
 * Gives each analytics event its own static method, and every one of them funnels into record,
 * which logs the event name and its parameters at info level under one tag. Nothing is stored or
 * sent, so the only effect of a call is that log line. The context argument is accepted by every
 * method but never read.
 */
package com.lorlanex.android.platform.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Analytics events. The analytics service is outside the app: each event is written to the log with
 * its parameters, under the name of the event method.
 */
public class StatAgent {

    private static final String TAG = "StatAgent";

    /**
     * deepToString prints nested arrays element by element instead of as object identities; e.g.
     * params {"a", new int[]{1, 2}} logs "event [a, [1, 2]]". A call with no params logs "event
     * []".
     */
    private static void record(String event, Object... params) {
        Log.i(TAG, event + " " + Arrays.deepToString(params));
    }

    /**
     * Generic form: the caller supplies the logged name instead of it being fixed by the method.
     */
    public static void onEvent(Context context, String event, Object... params) {
        record(event, params);
    }

    /**
     * From here on each method logs under a name that matches its own exactly, so log searches
     * must use these exact strings.
     */
    public static void learnCenterListen(Context context, Object... params) {
        record("learnCenterListen", params);
    }

    public static void learnReportrClick(Context context, Object... params) {
        record("learnReportrClick", params);
    }

    public static void learnReportrEntrance(Context context, Object... params) {
        record("learnReportrEntrance", params);
    }

    public static void onAppChannel(Context context, Object... params) {
        record("onAppChannel", params);
    }

    public static void onAppDiscoverRefresh(Context context, Object... params) {
        record("onAppDiscoverRefresh", params);
    }

    public static void onAppSearchClick(Context context, Object... params) {
        record("onAppSearchClick", params);
    }

    public static void onAppShare(Context context, Object... params) {
        record("onAppShare", params);
    }

    public static void onClickBanner(Context context, Object... params) {
        record("onClickBanner", params);
    }

    public static void onClickSearchResult(Context context, Object... params) {
        record("onClickSearchResult", params);
    }

    public static void onClickStudyReport(Context context, Object... params) {
        record("onClickStudyReport", params);
    }

    public static void onConsultCourse(Context context, Object... params) {
        record("onConsultCourse", params);
    }

    public static void onDemoCourse(Context context, Object... params) {
        record("onDemoCourse", params);
    }

    public static void onDownloadedClick(Context context, Object... params) {
        record("onDownloadedClick", params);
    }

    public static void onEnterLive(Context context, Object... params) {
        record("onEnterLive", params);
    }

    public static void onEnterLiveCalender(Context context, Object... params) {
        record("onEnterLiveCalender", params);
    }

    public static void onEnterStudyReport(Context context, Object... params) {
        record("onEnterStudyReport", params);
    }

    public static void onLearnToolClick(Context context, Object... params) {
        record("onLearnToolClick", params);
    }

    /**
     * The onQuestion methods and the question methods further down log under different names, so
     * the same action reported through both shows up as two separate events.
     */
    public static void onQuestionCheckExercise(Context context, Object... params) {
        record("onQuestionCheckExercise", params);
    }

    public static void onQuestionClickAnswerType(Context context, Object... params) {
        record("onQuestionClickAnswerType", params);
    }

    public static void onQuestionClickPaper(Context context, Object... params) {
        record("onQuestionClickPaper", params);
    }

    public static void onQuestionClickReciteMode(Context context, Object... params) {
        record("onQuestionClickReciteMode", params);
    }

    public static void onQuestionDetailView(Context context, Object... params) {
        record("onQuestionDetailView", params);
    }

    public static void onQuestionIntellectManage(Context context, Object... params) {
        record("onQuestionIntellectManage", params);
    }

    public static void onViewCourseDetail(Context context, Object... params) {
        record("onViewCourseDetail", params);
    }

    /**
     * Same as onQuestionCheckExercise except that the logged name has no "on" prefix.
     */
    public static void questionCheckExercise(Context context, Object... params) {
        record("questionCheckExercise", params);
    }

    public static void questionClickAnswerType(Context context, Object... params) {
        record("questionClickAnswerType", params);
    }

    public static void questionClickPaper(Context context, Object... params) {
        record("questionClickPaper", params);
    }

    public static void questionClickReciteMode(Context context, Object... params) {
        record("questionClickReciteMode", params);
    }

    public static void questionIntellectManage(Context context, Object... params) {
        record("questionIntellectManage", params);
    }

    /**
     * Differs from onViewCourseDetail only in the logged name, which has no "on" prefix.
     */
    public static void viewCourseDetail(Context context, Object... params) {
        record("viewCourseDetail", params);
    }
}
