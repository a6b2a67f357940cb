/*
 * Hosts a DiscoverTopicAllFragment, created with both newInstance flags false, inside the base
 * fragment container activity, and sets the title bar to the followed-topics heading.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.discover.fragment.DiscoverTopicAllFragment;

public class TopicFollowActivity extends FragmentContainerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicFollowActivity.class);
        context.startActivity(intent);
    }

    protected Fragment getFragment() {
        return DiscoverTopicAllFragment.newInstance(false, false);
    }

    @Override
    protected void initView() {
        binding.titleBar.setTitle("我关注的话题");
    }
}
