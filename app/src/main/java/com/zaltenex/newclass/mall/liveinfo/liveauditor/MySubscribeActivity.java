/*
 * Shows the subscription list page: the router opens it at "/mySubscribe", onCreate inflates the
 * layout and, on a fresh start only, adds one list fragment into it.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.databinding.MallActivityMysubscribeBinding;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * The route requires login: LoginInterceptor runs before the page opens from "/mySubscribe".
 */
@RouterUri(path = "/mySubscribe", interceptors = LoginInterceptor.class)
public class MySubscribeActivity extends MallBaseActivity {

    /**
     * Going through the router rather than a plain Intent means LoginInterceptor also runs for
     * this entry point.
     */
    public static void start(Context context) {

        // NEW_TASK lets callers start this page from a non-activity context.
        new DefaultUriRequest(context, "/mySubscribe")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the transaction so the fl_container view exists when the
        // fragment is attached.
        MallActivityMysubscribeBinding mallActivityMysubscribeBinding = MallActivityMysubscribeBinding.inflate(LayoutInflater.from(this));
        setContentView(mallActivityMysubscribeBinding.getRoot());

        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The page content is a single MySubscribeFragment placed into fl_container.
        fragmentTransaction.add(R.id.fl_container, getFragment());
        // commit is asynchronous; the fragment attaches after onCreate returns.
        fragmentTransaction.commit();
    }

    /**
     * Builds a new fragment on each call, so it is called only on a fresh start.
     */
    private Fragment getFragment() {
        return MySubscribeFragment.newInstance();
    }
}
