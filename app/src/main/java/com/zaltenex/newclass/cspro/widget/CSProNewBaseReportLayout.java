/*
 * Lays out a homework report screen: a title bar, a tips line, a question count and a five-column
 * answer-card grid whose cells are backed by HomeworkCardItemAdapter. Building happens entirely in
 * the constructor: initViews inflates the layout returned by getContentLayoutId, runs the
 * handleBottomLayout hook, binds views and then wires the grid, so subclasses customize it by
 * overriding those protected methods. Callers then push questions in through setData, and a tap on
 * a card cell is forwarded as a position to the answer-card listener.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.HQGridSpacesItemDecoration;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class CSProNewBaseReportLayout extends RelativeLayout {
    protected RecyclerView mRecyclerView;
    protected HomeworkCardItemAdapter mCardAdapter;
    protected TextView mTvTips;
    protected TextView mTvTotalCount;
    /**
     * 答题卡更多按钮
     */
    protected TextView mTvMore;
    protected OnReportClickListener mOnItemClickListener;
    protected OnAnswerCardItemClickListener mOnAnswerCardItemClickListener;
    protected ConstraintLayout mBottomLayout;
    protected TextView mTitleTv;
    protected ImageView mBackIv;
    protected View mTitleBar;
    /**
     * Number of grid rows needed for the current questions at five per row; setData recomputes it
     * on every non-null list.
     */
    private int paperCardRows;
    private String mReportText;
    private ConstraintLayout mTopLayout;
    private ConstraintLayout mMiddleLayout;

    public CSProNewBaseReportLayout(Context context) {
        this(context, null);
    }

    public CSProNewBaseReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProNewBaseReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the constructor, before any subclass field initializers, so subclass overrides of
     * these hooks must not rely on their own initialized fields. Order matters: views exist only
     * after inflate, and initCardView dereferences mRecyclerView and mTvMore, which bindView
     * assigns.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(getContentLayoutId(), this, true);
        mBottomLayout = findViewById(R.id.bottom_layout);
        // Runs before bindView, so at this point only mBottomLayout is assigned among the view
        // fields.
        handleBottomLayout();
        bindView(this);
        initCardView();
    }

    protected int getContentLayoutId() {
        return R.layout.cspro_widget_new_base_report;
    }

    /**
     * Intentionally empty here; subclasses override it to adjust the bottom area.
     */
    protected void handleBottomLayout() {


    }

    /**
     * A null list only updates the report text and leaves the grid, the count and paperCardRows as
     * they were.
     */
    public void setData(ArrayList<QuestionInfo> homeworkList, String report) {
        mReportText = report;
        if (homeworkList == null) {
            return;
        }
        mCardAdapter.setData(homeworkList);
        mCardAdapter.notifyDataSetChanged();
        mTvTotalCount.setText("共" + homeworkList.size() + "道题");

        int size = homeworkList.size();
        // Ceiling division by five: 12 questions gives 12 % 5 = 2, so 12 / 5 + 1 = 3 rows; 10
        // questions gives exactly 2.
        paperCardRows = (size % 5 == 0) ? (size / 5) : (size / 5 + 1);
    }

    private void initCardView() {
        // Five columns, matching the divisor used for paperCardRows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);

        mCardAdapter = new HomeworkCardItemAdapter(getContext());
        // The adapter click is forwarded without a null check, so setOnAnswerCardItemClickListener
        // must be called before the user can tap a card.
        mCardAdapter.setOnItemClickListener((adapterView, view, position, id) -> mOnAnswerCardItemClickListener.onItemClick(position));

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new HQGridSpacesItemDecoration(
                DisplayUtils.dip2px(getContext(), 20), 0));
        mRecyclerView.setAdapter(mCardAdapter);
        // Expanding is one-way: the button hides itself and the grid switches to wrap-content
        // height so it grows to fit its content.
        mTvMore.setOnClickListener(view -> {
            mTvMore.setVisibility(GONE);
            mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRecyclerView.requestLayout();
        });
    }

    /**
     * Colour 0 is fully transparent, so the screen draws under the status bar, and the title bar
     * is pushed down by the status bar height instead.
     */
    public void setStatusBarColor(Activity activity) {
        StatusBarUtils.setStatusBarColor(activity, 0);
        // 增加titlebar的topMargin，给状态栏预留空间
        int mStatusBarHeight = DisplayUtils.getStatusBarHeight(activity);
        // The cast requires the title bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.topMargin = mStatusBarHeight;
    }

    @StringRes
    protected int getTipsStringResourceId() {
        return R.string.cspro_rereview_paper_and_report_tips;
    }

    protected void setTips(String tips) {
        mTvTips.setText(tips);
    }

    /**
     * Colors the first occurrences of categoryName and the accuracy text within the formatted
     * string. For example, 85 becomes "85%", and both "85%" and the category are highlighted
     * wherever indexOf finds them; a negative accuracy clears the tips.
     */
    protected void setTips(String categoryName, int homeworkAccuracy, @StringRes int stringId) {
        if (homeworkAccuracy >= 0) {
            String accuracyStr = homeworkAccuracy + "%";
            String tips = getContext().getString(stringId,
                    categoryName, accuracyStr);
            SpannableString spannableString = new SpannableString(tips);

            int start1 = tips.indexOf(categoryName);
            int start2 = tips.indexOf(accuracyStr);
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_color)),
                    start1,
                    start1 + categoryName.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );

            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_color)),
                    start2,
                    start2 + accuracyStr.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            mTvTips.setText(spannableString);
        } else {
            // Negative accuracy is treated as having no data.
            mTvTips.setText("");
        }
    }

    public OnReportClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnReportClickListener listener) {
        mOnItemClickListener = listener;
    }

    protected void bindView(View view) {
        mTvTips = view.findViewById(R.id.tv_tips);
        mTopLayout = view.findViewById(R.id.top_layout);
        mTvTotalCount = view.findViewById(R.id.tv_total_count);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mMiddleLayout = view.findViewById(R.id.middle_layout);
        mTitleTv = view.findViewById(R.id.title_tv);
        mBackIv = view.findViewById(R.id.back_iv);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTvMore = view.findViewById(R.id.tv_more);
    }

    public void setOnAnswerCardItemClickListener(OnAnswerCardItemClickListener mOnAnswerCardItemClickListener) {
        this.mOnAnswerCardItemClickListener = mOnAnswerCardItemClickListener;
    }

    public interface OnReportClickListener {
        void onItemClick(int position);

        void onRedo();
    }

    public interface OnAnswerCardItemClickListener {
        public void onItemClick(int position);
    }

}
