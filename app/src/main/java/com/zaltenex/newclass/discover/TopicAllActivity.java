/*
 * Hosts the full topic list inside FragmentContainerActivity. A boolean passed in the launch
 * intent chooses which topic fragment to show, and the package name also matters. The title bar's
 * right button opens TopicFollowActivity.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.discover.fragment.DiscoverTopicAllFragment;
import com.zaltenex.newclass.discover.fragment.DiscoverTopicAllWithSearchFragment;
import com.lorlanex.android.platform.utils.PackageUtil;

/**
 * @Description 兼容不同入口
 */
public class TopicAllActivity extends FragmentContainerActivity {

    /**
     * 判断入口
     */
    private boolean isToSelect;

    /**
     * The flag passed here is read back in getIntentParams under the same extra key.
     */
    public static void start(Context context, boolean isToSelect) {
        Intent intent = new Intent(context, TopicAllActivity.class);
        intent.putExtra("extra_is_to_select", isToSelect);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentParams() {
        super.getIntentParams();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means false, which is the browsing entry rather than the selecting
            // entry.
            isToSelect = intent.getBooleanExtra("extra_is_to_select", false);
        }
    }

    /**
     * The searchable fragment is used only when not selecting and the package is the global app.
     * For example, isToSelect=true always yields DiscoverTopicAllFragment, and both variants get
     * true as their first argument.
     */
    protected Fragment getFragment() {
        // 判断是否国际化 && 非选择页面
        if (!isToSelect && PackageUtil.isOneGlobalApp(getPackageName())) {
            return DiscoverTopicAllWithSearchFragment.newInstance(true, isToSelect);
        } else {
            return DiscoverTopicAllFragment.newInstance(true, isToSelect);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle("全部话题");
        binding.titleBar.setRightText("我的关注");
        binding.titleBar.setOnRightClickListener((v, titleBar) -> TopicFollowActivity.start(v.getContext()));
    }

}
