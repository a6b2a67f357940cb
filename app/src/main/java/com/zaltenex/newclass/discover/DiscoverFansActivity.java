/*
 * Shows a "粉丝" screen that hosts one DiscoverFansFragment for a given user id. showActivity puts
 * the id into the intent as "intent_uid", getIntentParams copies it into mUid, and getFragment
 * hands it on to a new fragment's arguments.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.discover.fragment.DiscoverFansFragment;

public class DiscoverFansActivity extends FragmentContainerActivity {

    private long mUid;

    public static void showActivity(Context context, long uId) {
        Intent intent = new Intent(context, DiscoverFansActivity.class);
        intent.putExtra("intent_uid", uId);
        // With FLAG_ACTIVITY_NEW_TASK, callers may pass a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setTitle("粉丝");
    }

    @Override
    protected void getIntentParams() {
        Intent intent = getIntent();
        // An absent extra leaves mUid at 0.
        mUid = intent.getLongExtra("intent_uid", 0);
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment and a new Bundle.
        DiscoverFansFragment mDiscoverFollowerFragment = DiscoverFansFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putLong("intent_uid", mUid);
        mDiscoverFollowerFragment.setArguments(bundle);
        return mDiscoverFollowerFragment;
    }
}
