package com.lorlanex.android.service;

import android.content.Context;
import android.view.View;

import java.util.Set;

/** The app's own facts and jumps that the parts ask for. */
public interface IAppService {

    /** Hands a link to the page it names: app:// links to the parts' redirect classes, web links to the link viewer. */
    boolean redirect(Context context, String url);

    boolean redirect(Context context, String url, String belongPage, String belongSeat, String seatNum);

    /** The name of a category (exam) by id; empty when unknown. */
    String getCategoryName(int categoryId);

    /** The ids of the exams the user is interested in. */
    Set<String> getIntentIds(Context context);

    /** The first exam the user is interested in, as text; "0" when none. */
    String getIntentIdString(Context context);

    void setLiveExamId(int examId);

    void jumpToExamChannelByExamId(Context context, String examId, String belongPage, String belongSeat,
                                   String seatNum, boolean newTask);

    void jumpToExamChannelByExamId(Context context, int examId, String belongPage, String belongSeat,
                                   String seatNum, boolean newTask);

    void openQQGroup(Context context, String groupKey);

    void startPreSaleConsult(View view, Context context, String source, String title, int secondCategory,
                             String goodsName, String bodyText, String goodsPic, String price);

    void startAfterSaleConsult(View view, Context context, String source, String title, String goodsName,
                               String orderId, String orderCode, String bodyText, String goodsPic);

    String getAppId();

    int getWebID();

    String getWeChatAppId(Context context);

    String getWeChatMallMiniProgramID(Context context);

    String getWeChatTrainingCampProgramID(Context context);

    String getWeChatLiveMiniProgramID();

    String getWeChatXCodeNickName();

    String getKJAPIRelamName();

    String getMZhanRelamName();

    String getShareLivePrefixPath();

    /** The signed-in user's WeChat profile (JSON), as stored; empty when none. */
    String getUserWeChatDetailInfo();
}
