package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.studycenter.databinding.RedPointTabViewBinding;

/**
 * A tab of the CSPro feedback screen: its title with a red point (badge) that tells of unread replies.
 * Built through {@link Builder}; the badge is hidden once the replies are read.
 */
public class RedPointTabView extends ConstraintLayout {

    private final RedPointTabViewBinding mBinding;

    public RedPointTabView(Context context) {
        super(context);
        mBinding = RedPointTabViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setText(String text) {
        mBinding.text1.setText(text);
    }

    public void showBadgerVisible(boolean visible) {
        mBinding.tabBadger.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private final Context mContext;
        private String mText;
        private boolean mBadgerVisible;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setBadgerVisible(boolean visible) {
            mBadgerVisible = visible;
            return this;
        }

        public RedPointTabView create() {
            RedPointTabView view = new RedPointTabView(mContext);
            view.setText(mText);
            view.showBadgerVisible(mBadgerVisible);
            return view;
        }
    }
}
