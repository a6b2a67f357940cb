/*
 * Shows a "关注" screen with two tabs, users and topics, for one user id. showActivity puts the id
 * into the intent as "intent_uid" and getIntentArgs copies it into mUid. getFragmentPageList then
 * gives each tab's fragment that id in its own arguments Bundle. onCreate can switch to a tab
 * chosen by an optional "intent_tab_index" extra.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.newclass.base.CommonViewpagerActivity;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.discover.fragment.DiscoverAttentionTopicFragment;
import com.zaltenex.newclass.discover.fragment.DiscoverAttentionUserFragment;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
@RouterUri(path = "/attention")
public class DiscoverAttentionActivity extends CommonViewpagerActivity {

    /**
     * User id whose follows are listed; it stays 0 when the intent carries no "intent_uid" extra.
     */
    private long mUid;

    /**
     * Unlike DiscoverFansActivity.showActivity, this adds no FLAG_ACTIVITY_NEW_TASK, and it never
     * sets "intent_tab_index".
     */
    public static void showActivity(Context context, long uId) {
        Intent intent = new Intent(context, DiscoverAttentionActivity.class);
        intent.putExtra("intent_uid", uId);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentArgs(Intent intent) {
        super.getIntentArgs(intent);
        if (intent != null) {
            // A missing extra yields 0, not an error.
            mUid = intent.getLongExtra("intent_uid", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //可以从外部传递展示位置信息
        int tabIndex = getIntent().getIntExtra("intent_tab_index", -1);
        // The default of -1 means the extra is absent, so only a non-negative index moves the
        // pager; for example 1 selects the "话题" tab.
        if (tabIndex > -1) {
            getViewPager().setCurrentItem(tabIndex);
        }
    }

    @Override
    protected String getActivityTitle() {
        return "关注";
    }

    @Override
    protected List<FragmentPage> getFragmentPageList() {
        List<FragmentPage> fragmentPages = new ArrayList<>();
        DiscoverAttentionUserFragment discoverAttentionUserFragment = new DiscoverAttentionUserFragment();
        // Each fragment gets its own Bundle, so the two tabs never share one arguments object.
        Bundle userBundle = new Bundle();
        userBundle.putLong("intent_uid", mUid);
        discoverAttentionUserFragment.setArguments(userBundle);
        FragmentPage attentionfragmentPage = new FragmentPage(
                discoverAttentionUserFragment,"用户");

        DiscoverAttentionTopicFragment discoverAttentionTopicFragment = new DiscoverAttentionTopicFragment();
        Bundle topicBundle = new Bundle();
        topicBundle.putLong("intent_uid", mUid);
        discoverAttentionTopicFragment.setArguments(topicBundle);
        FragmentPage topicfragmentPage = new FragmentPage(
                discoverAttentionTopicFragment,"话题");

        // Add order sets the tab indices that "intent_tab_index" refers to: 0 is "用户" and 1 is
        // "话题".
        fragmentPages.add(attentionfragmentPage);
        fragmentPages.add(topicfragmentPage);
        return fragmentPages;
    }
}
