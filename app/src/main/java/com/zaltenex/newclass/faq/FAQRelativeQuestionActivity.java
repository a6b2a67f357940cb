/*
 * Shows a list of questions related to a given question in a hosted fragment, and lets the user
 * start asking a new question from the title bar's right button. The launch params arrive in the
 * "params" extra and configure the fragment. Later they are combined with the first listed
 * question to build the params for the question-commit screen. A tap on the right button only acts
 * when the list is non-empty. It then asks a permission presenter, created on the first such tap
 * and reused afterwards, whether the category allows answers.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.fragment.FAQQuestionListFragment;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/FAQRelativeQuestion")
public class FAQRelativeQuestionActivity extends AppBaseActivity {

    private TitleBar mTitleBar;
    private FAQQuestionListFragment mFragment;
    FAQQuestionAnswerParams mAnswerParams;
    private AnswerPermissionPresenter mAnswerPermissionPresenter;

    /**
     * Callers put the params under the "params" key, which onCreate reads back with
     * getSerializableExtra and casts to FAQQuestionAnswerParams.
     */
    public static void showActivity(Context context, FAQQuestionAnswerParams faqQuestionAnswerParams) {
        Intent intent = new Intent(context, FAQRelativeQuestionActivity.class);
        intent.putExtra("params", faqQuestionAnswerParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_relative_question);
        // mAnswerParams must be set before initViews, because initViews hands its second category
        // id and question id to the fragment and the click handler reads it later.
        mAnswerParams = (FAQQuestionAnswerParams) getIntent().getSerializableExtra("params");

        initViews();
    }

    private void initViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                StatAgent.onEvent(FAQRelativeQuestionActivity.this,
                        "TestAnalysis_AllQuestion_clickAsking");
                // With an empty list there is no question to take category, course and lesson ids
                // from, so the tap only logs the stat event.
                if(mFragment.getListData().size() > 0) {
                    // The presenter and its listener are built once, on the first tap with data;
                    // every later tap reuses them and queries permission again.
                    if(mAnswerPermissionPresenter == null) {
                        mAnswerPermissionPresenter = new AnswerPermissionPresenter();
                        mAnswerPermissionPresenter.setOnEventListener(new AnswerPermissionPresenter.OnEventListener() {
                            @Override
                            public void showLoadingDialog() {

                            }

                            @Override
                            public void dismissLoadingDialog() {

                            }

                            @Override
                            public void onGetPermission() {
                                // The new params mix two sources. Category, second category,
                                // course and lesson ids come from the first listed question, while
                                // knowledge id, knowledge name and question id come from the
                                // launch params. Source "question" and pid -1 are fixed.
                                FAQQuestion faqQuestion = mFragment.getListData().get(0);
                                FAQQuestionAnswerParams faqQuestionAnswerParams = new FAQQuestionAnswerParams();
                                faqQuestionAnswerParams.source = "question";
                                faqQuestionAnswerParams.pid = -1;
                                faqQuestionAnswerParams.secondCategoryId = faqQuestion.second_category;
                                faqQuestionAnswerParams.categoryId = faqQuestion.category_id;
                                faqQuestionAnswerParams.knowledgeId = mAnswerParams.knowledgeId;
                                faqQuestionAnswerParams.knowledgeName = mAnswerParams.knowledgeName;
                                faqQuestionAnswerParams.questionId = mAnswerParams.questionId;
                                faqQuestionAnswerParams.courseId = faqQuestion.course_id;
                                faqQuestionAnswerParams.lessonId = faqQuestion.lesson_id;
                                FAQCommitQuestionWithSearchActivity.showActivity(FAQRelativeQuestionActivity.this, faqQuestionAnswerParams);
                            }

                            @Override
                            public void onNoPermission() {
                                ToastUtil.showMessage(getApplicationContext(), "当前科目无答疑服务权限!");
                            }
                        });
                    }
                    // The request is tied to the activity's composite subscription and uses the
                    // launch params' category ids, not those of the first listed question.
                    mAnswerPermissionPresenter.getPermissionByCategory(
                            getCompositeSubscription(),
                            mAnswerParams.secondCategoryId,
                            mAnswerParams.categoryId);
                }
            }
        });

        // The setters run before the transaction adds the fragment, so both ids are in place when
        // it attaches.
        mFragment = new FAQQuestionListFragment();
        mFragment.setSecondCategoryId(mAnswerParams.secondCategoryId);
        mFragment.setQuestionId(mAnswerParams.questionId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.id_fragment_content, mFragment);
        transaction.commit();
    }
}
