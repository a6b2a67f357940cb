/*
 * Builds one line of topic links from a list of ArticleTopic. Each name becomes "#name#" carrying
 * a TopicClickableSpan for that topic's id, and the entries are joined by two spaces. Extending
 * TextViewFixTouchConsume gives the view the LocalLinkMovementMethod that delivers span taps.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import com.edu24.data.server.discover.entity.ArticleTopic;
import com.zaltenex.newclass.discover.text.TopicClickableSpan;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;

import java.util.List;

/** The topics of a post under its text, each "#name#" opening the topic's page; gone without topics. */
public class DiscoverTopicContentView extends TextViewFixTouchConsume {

    public DiscoverTopicContentView(Context context) {
        super(context);
    }

    public DiscoverTopicContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopics(List<ArticleTopic> topics) {
        if (topics == null || topics.isEmpty()) {
            // Old text is cleared before hiding, so a reused view does not keep a previous post's
            // topics.
            setText("");
            setVisibility(GONE);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ArticleTopic topic : topics) {
            // The separator goes only between entries: topics A and B give "#A#  #B#", with
            // nothing leading or trailing.
            if (builder.length() > 0) {
                builder.append("  ");
            }
            int start = builder.length();
            builder.append("#").append(topic.getTopicName()).append("#");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after a span, such as the next
            // separator, outside that span.
            builder.setSpan(new TopicClickableSpan(topic.getId()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Set only on the non-empty path, right before the spanned text is applied.
        setMovementMethod(LocalLinkMovementMethod.getInstance());
        setText(builder);
        setVisibility(VISIBLE);
    }
}
