/*
 * Strategies for filling a video article's title TextView; the caller picks one and calls
 * setupVideoTitleView on each bind. NormalSetter shows the plain title and puts a pinned icon in
 * front only when the article is stuck and the caller asks for designate tags. ForwardSetter
 * renders a reposted article as "@author:title", highlights users mentioned in the article, and
 * makes the "@author:" prefix an AtUserClickableSpan for the author's id.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.zaltenex.newclass.discover.text.AtUserClickableSpan;
import com.zaltenex.newclass.discover.util.DiscoverSpanStringUtil;
import com.zaltenex.newclass.discover.util.DiscoverViewUtil;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;

public interface DiscoverUISetterVideoArticle {

    void setupVideoTitleView(TextView textView, ArticleInfo articleInfo, boolean showDesignateTag);

    /**
     * 普通设置器
     */
    class NormalSetter implements DiscoverUISetterVideoArticle {

        @Override
        public void setupVideoTitleView(TextView textView, ArticleInfo articleInfo, boolean showDesignateTag) {
            if (TextUtils.isEmpty(articleInfo.content)) {
            }
            String title = articleInfo.title;
            // Only a pinned article with showDesignateTag set gets the icon; every other case
            // shows the bare title.
            if (articleInfo.isStick()) {
                if (showDesignateTag) {
                    CenterAlignImageSpan localImageSpan = DiscoverViewUtil.getImageSpanByDrawableId(textView.getContext(), R.mipmap.discover_common_ic_stick_type);
                    // The two leading spaces give the image span a character to cover at index 0
                    // and leave a space before the title; e.g. "Intro" becomes "  Intro" with the
                    // icon drawn over position 0.
                    SpannableString ss = new SpannableString("  " + title);
                    ss.setSpan(localImageSpan, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                } else {
                    textView.setText(title);
                }
            } else {
                textView.setText(title);
            }
        }
    }

    /**
     * 转发布局设置器
     */
    public class ForwardSetter implements DiscoverUISetterVideoArticle {

        @Override
        public void setupVideoTitleView(TextView titleView, ArticleInfo articleInfo, boolean showDesignateTag) {
            // len marks the prefix end; e.g. author "Li" gives "@Li:" so len is 4, and a null
            // author gives "@:" with len 2.
            String title = "@" + (articleInfo.author != null ? articleInfo.author.name : "") + ":";
            int len = title.length();
            title += articleInfo.title;
            SpannableString spannableString = new SpannableString(title);
            DiscoverSpanStringUtil.setStringArticleUserHighlight(spannableString, articleInfo.getArticleATUsers());
            // Mentioned users are highlighted first, over the full text; this span then covers
            // only the author prefix, characters 0 to len.
            spannableString.setSpan(new AtUserClickableSpan(articleInfo.getAuthorId()), 0, len, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        }
    }


}
