/*
 * A message-writing page reached through the router path "/messageDynamic", which is guarded by
 * LoginInterceptor. It reuses the publishing flow of DiscoverPublishDynamicActivity, replaces the
 * title, and empties initViewContent. The lesson info passed in is read in initIntentParams and
 * attached to the MessageDynamicSubmitBean that getCommitDynamicInfo builds for the parent.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;

import com.edu24.data.server.discover.entity.MessageDynamicSubmitBean;
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 类说明：写留言页面
 */
@RouterUri(path = "/messageDynamic", interceptors = {LoginInterceptor.class})
public class MessageDynamicActivity extends DiscoverPublishDynamicActivity {

    MessageLessonIntentInfo mMessageLessonIntentInfo;

    // Launches through the router rather than a plain Intent, so LoginInterceptor runs first; the
    // extra key must match the one read in initIntentParams.
    public static void showActivity(Context context, MessageLessonIntentInfo messageLessonIntentInfo) {
        new DefaultUriRequest(context, "/messageDynamic")
                .putExtra("message_lesson_intent_info", messageLessonIntentInfo)
                .start();
    }

    @Override
    protected void initIntentParams(Intent intent) {
        super.initIntentParams(intent);
        // A null intent or a missing extra leaves the lesson info null, and the message is then
        // built without a reference element.
        if (intent != null) {
            mMessageLessonIntentInfo = intent.getParcelableExtra("message_lesson_intent_info");
        }
    }

    @Override
    protected void initViewContent() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvHeaderTitle.setText("写留言");
    }

    @Override
    protected MessageDynamicSubmitBean getCommitDynamicInfo() {
        MessageDynamicSubmitBean mCommitDynamic = new MessageDynamicSubmitBean();
        // The parent fills the shared fields first; the lesson reference is added on top only when
        // it is present.
        setBaseCommitDynamicInfo(mCommitDynamic);
        if (mMessageLessonIntentInfo != null) {
            mCommitDynamic.setContentRefElement(mMessageLessonIntentInfo);
        }
        return mCommitDynamic;
    }


    @Override
    protected void onCloseActivity() {
        finish();
    }

    @Override
    public String getBelongPage() {
        return "写留言";
    }
}
