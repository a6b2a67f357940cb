/*
 * Builds the post-test report screen on top of the base report layout. initViews hides the
 * inherited top area and analyze-all view, adds a toolbar with redo, show-analysis and play-video
 * buttons to the bottom layout, and gives the three legend dots coloured circle backgrounds.
 * setData fills the inherited RecyclerView with a grid answer card of questions. Tapping a card or
 * the analysis button passes a question index to the EventListener. The toolbar setters act only
 * after initViews has assigned the toolbar views, and every tap is ignored while no listener is
 * set.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.DensityUtil;
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

/**
 * 课后测试报告
 */
public class CSProHomeworkReportLayout extends CSProBaseReportLayout {

    /**
     * Toolbar buttons, found in the inflated toolbar inside initViews; they stay null until then,
     * which is why the public setters check for null.
     */
    TextView mTvRedo;
    TextView mTvShowAnalyze;
    TextView mTvPlayVideo;

    /**
     * Legend dots for right, wrong and unanswered answers, coloured in initViews.
     */
    private View mRightView;
    private View mWrongView;
    private View mUnansweredView;

    /**
     * Receives every toolbar and answer-card tap; while it is null, taps do nothing.
     */
    private EventListener mEventListener;

    public CSProHomeworkReportLayout(Context context) {
        super(context);
    }

    public CSProHomeworkReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSProHomeworkReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentLayoutId() {
        // Supplies the content layout; bottom_layout and the three legend dot ids looked up in
        // initViews must exist in it.
        return R.layout.cspro_widget_paragraph_report;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 隐藏顶部布局
        mTopLayout.setVisibility(View.GONE);

        ConstraintLayout answerCardView = findViewById(R.id.bottom_layout);
        mRightView = findViewById(R.id.v_right_view);
        mWrongView = findViewById(R.id.v_wrong_view);
        mUnansweredView = findViewById(R.id.v_unanswered_view);
        mTvAnalyzeAll.setVisibility(GONE);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The toolbar is inflated with no parent, so its root's own layout params are dropped; the
        // MATCH_PARENT by WRAP_CONTENT params built above give its size when it is added.
        View toolbarView = LayoutInflater.from(getContext()).inflate(R.layout.cspro_layout_report_toolbar, null);
        answerCardView.addView(toolbarView, layoutParams);

        // One listener serves all three buttons and dispatches on view id; the analysis button
        // passes index 0 so analysis opens at the first question.
        View.OnClickListener mOnClickListener = (v) -> {
            int id = v.getId();
            if (id == R.id.tv_redo) {
                if (mEventListener != null) {
                    mEventListener.onRedo();
                }
            } else if (id == R.id.tv_show_analyze) {
                if (mEventListener != null) {
                    mEventListener.onShowAllAnalyze(0);
                }
            } else if (id == R.id.tv_play_video) {
                if (mEventListener != null) {
                    mEventListener.onPlayVideo();
                }
            }
        };

        mTvRedo = toolbarView.findViewById(R.id.tv_redo);
        mTvRedo.setOnClickListener(mOnClickListener);
        mTvShowAnalyze = toolbarView.findViewById(R.id.tv_show_analyze);
        mTvShowAnalyze.setOnClickListener(mOnClickListener);
        mTvPlayVideo = toolbarView.findViewById(R.id.tv_play_video);
        mTvPlayVideo.setOnClickListener(mOnClickListener);

        mTitleBar.setLeftVisibility(View.INVISIBLE); // 不显示返回键

        // Radius is half of 16dp in pixels, so each dot is a 16dp circle; at density 2 that is
        // 32px / 2 = 16px.
        int rightViewRadius = DensityUtil.dip2px(16) / 2;
        mRightView.setBackground(new CircleShapeDrawable(Color.parseColor("#4AC7AC"), rightViewRadius));
        mWrongView.setBackground(new CircleShapeDrawable(Color.parseColor("#EB5B5A"), rightViewRadius));
        mUnansweredView.setBackground(new CircleShapeDrawable(Color.parseColor("#EFF1F5"), rightViewRadius));
    }

    /**
     * 弹题
     */
    public void setData(ArrayList<QuestionInfo> homeworkList, String reportText, String titleText) {
        // The report text is stored before the null check, so it is kept even when the list is
        // null.
        this.mReportText = reportText;
        // A null list leaves any earlier adapter and title unchanged.
        if (homeworkList == null) return;
        // Each call builds a new grid manager and adapter, replacing earlier ones;
        // answerCardColumn sets how many cards fit in a row.
        GridLayoutManager glm = new GridLayoutManager(getContext(), answerCardColumn);
        mRecyclerView.setLayoutManager(glm);
        HomeworkCardItemAdapter qa = new HomeworkCardItemAdapter(getContext());
        mRecyclerView.setAdapter(qa);
        // Turns off nested scrolling so the grid does not scroll on its own inside a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        qa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEventListener != null) {
                    // The tapped card's adapter position is passed on as the question index to
                    // show analysis from.
                    mEventListener.onShowAllAnalyze(position);
                }
            }
        });
        qa.setData(homeworkList);
        qa.notifyDataSetChanged();
        // The title is set to a fixed string.
        mTitleBar.setTitle("课中弹题");
    }

    public void setRedoText(String text){
        if(mTvRedo!=null){
            mTvRedo.setText(text);
        }
    }

    /**
     * GONE also frees the button's space in the toolbar, unlike INVISIBLE.
     */
    public void setShowPassAnalyze(boolean show){
        if(mTvPlayVideo!=null){
            if(show){
                mTvPlayVideo.setVisibility(VISIBLE);
            }else{
                mTvPlayVideo.setVisibility(GONE);
            }
        }
    }

    /**
     * Converts dp to pixels and writes it into the button's existing params; the cast throws if
     * the button's parent params are not ConstraintLayout params.
     */
    public void setPassAnalyzeRightMargin(int dp){
        if(mTvPlayVideo!=null){
            ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) mTvPlayVideo.getLayoutParams();
            lp.rightMargin= DisplayUtils.dip2px(getContext(),dp);
        }
    }

    public void setEventListener(EventListener eventListener){
        this.mEventListener = eventListener;
    }

    /**
     * Callbacks for the report's actions; the host sets it with setEventListener.
     */
    public interface EventListener{
        /**
         * 查看解析
         */
        void onShowAllAnalyze(int index);
        /**
         * 重做
         */
        void onRedo();
        /**
         * 播放视频
         */
        void onPlayVideo();

    }

}
