/*
 * Shows a one-time guide in front of the paper review and report screen. start decides the target:
 * on the first call it sets the PrefStore flag and opens this guide, and on later calls it sends
 * the same extras straight to CSProReviewPaperAndReportActivity. onCreate reads those extras back,
 * greets the user by nickname and highlights a phrase in the tips text. The review button passes
 * every value on to the report screen and closes the guide.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.studycenter.R;

/**
 * 模考类统计引导页
 */
public class CSProReviewAndReportGuideActivity extends AppBaseActivity {

    private FrameLayout mTitleBar;
    private TextView    mTvName;
    private TextView    mTvUserName;
    private TextView    mTv2;
    private TextView    mBtnReviewTest;
    private long        mChapterId;
    protected long userAnswerId;

    protected int                 mCategoryId       = -1;
    protected int                 mSecondCategoryId = -1;
    protected int                 knowledgeId       = -1;
    protected String              knowledgeName;
    protected long                productId;
    protected int                 goodsId;
    protected int                 paperId;
    protected int                 mPathSource;
    protected String              mPlanDate;
    protected long                mPathId;


    public static void start(Context context, int paperId, int categoryId, int secondCategoryId, long productId,
                             int knowledgeId, String knowledgeName, int goodsId, long userAnswerId,
                             long chapterId, int pathSource, String planDate, long pathId) {

        Intent intent = new Intent();
        // NEW_TASK lets start be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("paperId", paperId);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("path_source", pathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        intent.putExtra("intent_chapter_id", chapterId);
        intent.putExtra("intent_path_id", pathId);

        // The guide is shown only once; afterwards go straight to the report page
        ComponentName componentName = null;
        boolean isEverShow = PrefStore.getInstance().isEverShowReviewAndPaperReportGuide();
        if (isEverShow) {
            componentName = new ComponentName(context, CSProReviewPaperAndReportActivity.class);
        } else {
            // The flag is set before the guide appears, so the next call skips the guide even if
            // this one is left without tapping the button.
            PrefStore.getInstance().setShowReviewAndPaperReportGuide();
            componentName = new ComponentName(context, CSProReviewAndReportGuideActivity.class);
        }
        intent.setComponent(componentName);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_review_and_report);

        bindView();

        setBlueTheme();


        mChapterId = getIntent().getLongExtra("intent_chapter_id", 0);
        // Keys match those written by start. Category, second category, knowledge and goods ids
        // default to -1, the other numbers to 0, and plan date is null when start left it out.
        mCategoryId = getIntent().getIntExtra("category_id", -1);
        mSecondCategoryId=getIntent().getIntExtra("second_category_id", -1);
        knowledgeId = getIntent().getIntExtra("knowledgeId", -1);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        productId = getIntent().getLongExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        paperId = getIntent().getIntExtra("paperId", 0);
        userAnswerId = getIntent().getLongExtra("userAnswerId", 0);
        mPathSource = getIntent().getIntExtra("path_source", 0);
        mPlanDate = getIntent().getStringExtra("plan_date");
        mPathId = getIntent().getLongExtra("intent_path_id", 0);



        String name = StudyCenterUserHelper.getNickname();

        mTvUserName.setText("Hi~" + name);
        // The highlighted phrase must occur in the string resource for getSpannableString to
        // colour it.
        mTv2.setText(getSpannableString(getResources().getString(R.string.cspro_review_and_report_tips2),
                "薄弱点、易错点进行的突破练习"));


    }




    /**
     * Colours the first occurrence of startText in str with primary_blue. Returns null if either
     * argument is empty. startText must occur in str: a missing one gives a start of -1, a range
     * setSpan rejects.
     */
    public SpannableString getSpannableString(String str, String startText) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(startText)) {
            return null;
        }
        int start = str.indexOf(startText);
        SpannableString spannedString = new SpannableString(str);
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)),
                start, start + startText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedString;
    }


    public void setBlueTheme() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    private void onViewClicked() {
        // Hands every value read in onCreate to the report screen, then finishes so that going
        // back does not return to the guide.
        CSProReviewPaperAndReportActivity.startActivity(this,paperId,mCategoryId, mSecondCategoryId, productId,
                knowledgeId, knowledgeName,goodsId, userAnswerId,mChapterId, mPathSource,
                mPlanDate, mPathId);
        finish();
    }



    private void bindView() {
        mTitleBar = (FrameLayout) findViewById(R.id.title_bar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mBtnReviewTest = (TextView) findViewById(R.id.btn_review_test);

        mBtnReviewTest.setOnClickListener(v -> onViewClicked());
    }

}
