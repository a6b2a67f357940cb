/*
 * Adds a forward action to the shared share popup. After the base view setup it reveals the
 * forward entry, sends its tap to an optional listener and then closes the popup.
 */
package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.SharePopWindow;

public class ArticleSharePopWindow extends SharePopWindow {

    private ForwardEventListener mForwardEventListener;

    public ArticleSharePopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        View forwardView = mContentView.findViewById(R.id.common_share_pop_forward);
        forwardView.setVisibility(View.VISIBLE);
        forwardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so it can be set after the view is built. With
                // none set, a tap only dismisses the popup.
                if (mForwardEventListener != null) {
                    mForwardEventListener.onClickForward();
                }
                dismiss();
            }
        });
    }

    public void setForwardEventListener(ForwardEventListener l) {
        mForwardEventListener = l;
    }

    public interface ForwardEventListener {

        void onClickForward();
    }
}
