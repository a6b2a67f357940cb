/*
 * Base for CSPro report screens. The constructor inflates the layout from getContentLayoutId into
 * this view and binds the tip, answer-card, middle, bottom and title-bar views. It then runs the
 * handleBottomLayout hook and wires the analyze-all text to onItemClick(0). setData fills an
 * answer-card grid with answerCardColumn columns, one numbered cell per question, coloured by
 * right or wrong. Tapping a cell reports its zero-based position to
 * mOnAnswerCardItemClickListener. setTips colours the count and accuracy inside the tip text.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

/**
 * cspro战报基础布局
 * 顶部提示区域，题目的答题情况，底部区域
 */

public class CSProBaseReportLayout extends ConstraintLayout {

    //以下是顶部提示区域
    protected ImageView mIvRobot;
    protected TextView mTvTips;
    protected ImageView mShadow;

    //以下是题目的答题情况
    protected ConstraintLayout mTopLayout;
    protected TextView mTvAnswerCardLabel;
    protected TextView mTv2;
    protected TextView mTvTotalCount;
    protected TextView mTvRight;
    protected TextView mTvWrong;
    protected RecyclerView mRecyclerView;
    protected ConstraintLayout mMiddleLayout;
    protected TextView mTvAnalyzeAll;

    //以下是底部区域
    protected ConstraintLayout mBottomLayout;

    //以下是通用部分
    public TitleBar mTitleBar;

    /**
     * Read only when setData builds the grid, so set it before calling setData; a later change
     * shows only after the next setData.
     */
    public int answerCardColumn = 7; // 答题卡一行展示的数量，默认7个
    protected OnReportClickListener mOnItemClickListener;
    /**
     * Stored by setData even when the question list is null; this class never reads it.
     */
    protected String mReportText;
    /**
     * May be null; cell taps are ignored until it is set.
     */
    protected OnAnswerCardItemClickListener mOnAnswerCardItemClickListener;

    public interface OnReportClickListener {
        void onRedo();

        void onItemClick(int flag);
    }

    public CSProBaseReportLayout(Context context) {
        this(context, null);
    }

    public CSProBaseReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProBaseReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the constructor, before subclass field initializers. Any layout from
     * getContentLayoutId must contain tv_analyze_all, because findViewById would return null and
     * the setOnClickListener call below would throw.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(getContentLayoutId(), this, true);
        mBottomLayout = findViewById(R.id.bottom_layout);

        bindView(this);

        // Runs after bindView, so an override can rely on the bound views.
        handleBottomLayout();

        mTvAnalyzeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Flag 0 stands for the analyze-all tap.
                    mOnItemClickListener.onItemClick(0);
                }
            }
        });
    }

    protected int getContentLayoutId() {
        return R.layout.cspro_widget_base_report;
    }

    protected void handleBottomLayout() {

    }

    /**
     * A null list returns early and leaves the previous grid and count untouched. Otherwise each
     * call builds a fresh layout manager and adapter.
     */
    public void setData(ArrayList<QuestionInfo> homeworkList, String reportText) {
        mReportText = reportText;
        if (homeworkList == null) {
            return;
        }
        // 创建一个GridLayoutManager对象，并设置列数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), answerCardColumn);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // 创建适配器对象
        final CardItemAdapter cardAdapter = new CardItemAdapter(getContext(), homeworkList);
        // 设置适配器
        mRecyclerView.setAdapter(cardAdapter);

        // For example, 10 questions show "共10道题".
        mTvTotalCount.setText("共" + homeworkList.size() + "道题");

        // 关闭RecyclerView的嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Default tip string for subclasses to pass to setTips; setTips does not call this itself.
     */
    protected int getTipsStringResourceId() {
        return R.string.cspro_rereview_paper_and_report_tips;
    }

    /**
     * The string resource is formatted with count first and then accuracy plus "%". For example,
     * count "5" and accury 80 give acc "80%", and the first occurrence of "5" and of "80%" in the
     * text are coloured. A negative accury clears the tips.
     */
    protected void setTips(String count, int accury, int stringId) {
        if (accury >= 0) {
            String acc = accury + "%";
            String text = getContext().getString(stringId, count, acc);
            SpannableString textSpannable = new SpannableString(text);
            int startPosition = text.indexOf(count);
            int accuryPosition = text.indexOf(acc);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after a highlighted part take the
            // colour as well.
            textSpannable.setSpan(
                    new ForegroundColorSpan(
                            getResources().getColor(R.color.cspro_theme_primary_color)
                    ),
                    startPosition,
                    startPosition + count.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            textSpannable.setSpan(
                    new ForegroundColorSpan(
                            getResources().getColor(R.color.cspro_theme_primary_color)
                    ),
                    accuryPosition,
                    accuryPosition + acc.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            mTvTips.setText(textSpannable);
        } else {
            mTvTips.setText("");
        }
    }

    /**
     * Shows one tappable cell per question; it is built with the list that setData receives.
     */
    protected class CardItemAdapter extends AbstractBaseRecycleViewAdapter<QuestionInfo> {

        public CardItemAdapter(Context context) {
            super(context);
        }

        public CardItemAdapter(Context context, ArrayList<QuestionInfo> dataList) {
            super(context, dataList);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View answerCardItemView = LayoutInflater.from(mContext).inflate(R.layout.cspro_item_right_or_wrong, parent, false);
            return new AnswerResultItemViewHolder(answerCardItemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof AnswerResultItemViewHolder) {
                AnswerResultItemViewHolder answerResultItemViewHolder = (AnswerResultItemViewHolder) holder;
                QuestionInfo questionInfo = getItem(position);
                // The position is kept in the tag so the holder's click listener reads the current
                // position when tapped.
                answerResultItemViewHolder.itemView.setTag(position);
                // A null item is drawn the same as a wrong answer.
                if (questionInfo != null && questionInfo.isAnswerRight()) {
                    answerResultItemViewHolder.mTvIndex.setTextColor(mContext.getResources().getColorStateList(R.color.selector_cspro_answer_right_color));
                    answerResultItemViewHolder.mTvIndex.setBackgroundResource(R.drawable.selector_cspro_answer_right);
                } else {
                    answerResultItemViewHolder.mTvIndex.setTextColor(mContext.getResources().getColorStateList(R.color.selector_cspro_answer_wrong_color));
                    answerResultItemViewHolder.mTvIndex.setBackgroundResource(R.drawable.selector_cspro_answer_wrong);
                }

                // Labels are one-based, so position 0 shows "1".
                answerResultItemViewHolder.mTvIndex.setText((position + 1) + "");
            }
        }

        public class AnswerResultItemViewHolder extends RecyclerView.ViewHolder {
            private TextView mTvIndex;

            public AnswerResultItemViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvIndex = itemView.findViewById(R.id.tv_question_index);

                // The listener is set once per holder but reads the tag at click time, so a
                // recycled holder reports the position it is bound to now.
                mTvIndex.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemView != null && itemView.getTag() instanceof Integer && mOnAnswerCardItemClickListener != null) {
                            mOnAnswerCardItemClickListener.onItemClick((Integer) itemView.getTag());
                        }
                    }
                });
            }
        }
    }

    public OnReportClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnReportClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface  OnAnswerCardItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Private, so subclasses cannot replace it; they receive these views through the protected
     * fields.
     */
    private void bindView(View v) {
        mIvRobot = v.findViewById(R.id.iv_robot);
        mTvTips = v.findViewById(R.id.tv_tips);
        mShadow = v.findViewById(R.id.shadow);
        mTopLayout = v.findViewById(R.id.top_layout);
        mTvAnswerCardLabel = v.findViewById(R.id.tv_answer_card_label);
        mTv2 = v.findViewById(R.id.tv2);
        mTvTotalCount = v.findViewById(R.id.tv_total_count);
        mTvRight = v.findViewById(R.id.tv_right);
        mTvWrong = v.findViewById(R.id.tv_wrong);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mMiddleLayout = v.findViewById(R.id.middle_layout);
        mTvAnalyzeAll = v.findViewById(R.id.tv_analyze_all);
        mTitleBar = v.findViewById(R.id.title_bar);
    }

    public void setOnAnswerCardItemClickListener(OnAnswerCardItemClickListener onAnswerCardItemClickListener) {
        this.mOnAnswerCardItemClickListener = onAnswerCardItemClickListener;
    }
}
