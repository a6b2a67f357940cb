/*
 * Shared question and answer rendered as an IArticleView. In forward mode the title view shows the
 * "@author:" prefix, and the question goes in its own view. The answer is cut at
 * DiscoverArticleViewShort.FOLD_LENGTH and highlighted with that class's static helper, and
 * pictures go to a ShortArticlePictureView. setForwardUISetter has to come before
 * refreshArticleInfo, which reads the flag on every bind.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;
import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;

/**
 * A question and its answer shared to discover: the question (title; forwarded: "@author:"
 * first), the answer text (全文 when long) and its pictures.
 */
public class DiscoverArticleViewFAQ extends ConstraintLayout implements IArticleView<DiscoverArticleViewFAQ> {

    private final TextView mTitleView;
    private final TextView mQuestionView;
    private final TextView mAnswerView;
    private final TextView mShowTotalView;
    private final ShortArticlePictureView mPictureView;
    /**
     * Set only by setForwardUISetter and read on each bind.
     */
    private boolean mForward;

    public DiscoverArticleViewFAQ(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewFAQ(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewFAQ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_faq, this, true);
        mTitleView = findViewById(R.id.title_view);
        mQuestionView = findViewById(R.id.question_content_view);
        mAnswerView = findViewById(R.id.answer_content_view);
        mShowTotalView = findViewById(R.id.show_total_view);
        mPictureView = findViewById(R.id.picture_view);
    }

    @Override
    public DiscoverArticleViewFAQ getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        // The title view holds only the forward prefix; the question goes to mQuestionView.
        mTitleView.setVisibility(mForward ? VISIBLE : GONE);
        mTitleView.setText(mForward ? "@" + (item.author != null ? item.author.name : "") + ":" : "");
        mQuestionView.setText(item.title != null ? item.title : "");
        String answer = item.content != null ? item.content : "";
        // An answer folds only when it is strictly longer than FOLD_LENGTH. If FOLD_LENGTH were N,
        // an answer of N + 50 characters would show its first N characters plus "…" and the 全文
        // marker, while one of exactly N would show in full.
        boolean fold = answer.length() > DiscoverArticleViewShort.FOLD_LENGTH;
        SpannableString text = new SpannableString(fold ? answer.substring(0, DiscoverArticleViewShort.FOLD_LENGTH) + "…" : answer);
        // Highlighting runs on the text that will be shown, which may be the shortened one.
        DiscoverArticleViewShort.setupTopicAndUserHighlight(item, text);
        mAnswerView.setText(text);
        // The 全文 marker appears only when the answer was shortened.
        mShowTotalView.setVisibility(fold ? VISIBLE : GONE);
        // A null or empty picture list hides the grid; otherwise setPicture keeps at most nine
        // pictures.
        if (item.shortArticlePictures != null && !item.shortArticlePictures.isEmpty()) {
            mPictureView.setVisibility(VISIBLE);
            mPictureView.setPicture(item.shortArticlePictures);
        } else {
            mPictureView.setVisibility(GONE);
        }
    }

    @Override
    public void setArticleEventListener(IArticleEventListener listener) {
    }

    @Override
    public void setViewVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setForwardUISetter() {
        mForward = true;
    }

    @Override
    public TextView getContentView() {
        // The answer view is the content view, not the question view.
        return mAnswerView;
    }
}
