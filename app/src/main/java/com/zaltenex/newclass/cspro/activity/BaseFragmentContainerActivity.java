/*
 * Template activity that inflates a title bar and container layout and, on first creation only,
 * places the subclass's fragment in the container.
 */
package com.zaltenex.newclass.cspro.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * @description TitleBar + containerView 的activity模版
 */
public abstract class BaseFragmentContainerActivity extends AppBaseActivity {
    protected TitleBar mTitleBar;
    protected FrameLayout mFlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and the fragment are created, so subclasses can read extras that
        // getFragment or getResLayoutId depend on.
        getIntentParams();
        setContentView(getResLayoutId());
        bindView();
        // 添加fragment
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_container, getFragment());
            ft.commit();
        }
    }

    /**
     * An overriding layout must still contain fl_container and title_bar, because onCreate and
     * bindView look them up by those ids.
     */
    protected int getResLayoutId(){
        return R.layout.activity_cspro_fragment_container;
    }

    protected void getIntentParams() {
    }

    protected abstract Fragment getFragment();

    protected void bindView() {
        mTitleBar = findViewById(R.id.title_bar);
        mFlContainer = findViewById(R.id.fl_container);
    }
}
