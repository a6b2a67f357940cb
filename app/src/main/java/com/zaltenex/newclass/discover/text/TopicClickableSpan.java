package com.zaltenex.newclass.discover.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.AppRouter;

/**
 * A "#topic#" in a post's text: drawn in the link colour, a tap opens the topic's page.
 */
public class TopicClickableSpan extends ClickableSpan {

    private final long mTopicId;

    public TopicClickableSpan(long topicId) {
        mTopicId = topicId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppRouter.startDiscoverTopicDetailActivity(widget.getContext(), mTopicId, null, null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF3965BC"));
        ds.setUnderlineText(false);
    }
}
