/*
 * Lets the user pick a subject, a textbook, a chapter and a knowledge point before asking or
 * following up on a question. On creation the presenter checks whether the second-level category
 * has any textbooks. If it has none, the page hands off to a subject-only page and closes;
 * otherwise, or if the check fails, it loads the user's FAQ subjects. Subjects and textbooks come
 * from presenter callbacks and bottom dialogs. Chapter and knowledge point are chosen on separate
 * pages and come back as EventBus LogicMessages. Each choice clears everything below it in the
 * chain, and the next step packs all four choices into FAQCommonAnswerParams.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.faq.entity.FAQChapter;
import com.edu24.data.server.faq.entity.FAQKnowledge;
import com.edu24.data.server.material.entity.Material;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.presenter.FAQUserQuestionInfoPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 发起提问前的《教材选择》页面
 *
 */

public class FAQAskQuestionSelectMaterialActivity extends AppBaseActivity implements View.OnClickListener,
        FAQUserQuestionInfoPresenter.OnGetDataEventListener,
        FAQUserQuestionInfoPresenter.ExamMaterialEventListener {

    private TitleBar mTitleBar;
    private View select_category_view;
    private TextView text_category_name;
    private View select_teach_material_view;
    private TextView text_teach_material_name;
    private View select_chapter_view;
    private TextView text_chapter_name;
    private View select_knowledge_view;
    private TextView text_knowledge_name;
    private TextView text_other_question;
    private SelectListDialog categorySelectDialog;        // 《科类选择》Dialog
    private SelectListDialog teachingMaterialSelectDialog;// 《教材选择》Dialog

    private FAQUserQuestionInfoPresenter mPresenter;

    /**
     * Stays null until onGetCategoryList delivers; onClick treats null and an empty list the same
     * way, with a "no subjects" toast.
     */
    private List<FAQCategory> mCategoryList;
    /**
     * 是否没有相应的教材
     */
    private boolean isNoMaterial = false;
    private FAQCategory mSelectCategory;                  // 当前选中的科类
    private List<Material> mMaterialList;                 // 选择科类后，该科类下的所有教材列表
    private Material mSelectMaterial;                     // 选择科目后的单个某教材
    private FAQChapter mSelectChapter;                    // 正在提问的章节
    private FAQKnowledge mSelectKnowledge;                // 正在提问的知识点
    private TextView mTvNext;
    /**
     * Is -1 when the launching intent has no parent question; clickNextStep uses that sentinel to
     * choose between a new question and a follow-up.
     */
    private long parentQuestionId;
    private int secondCategoryId;  // 二级分类
    private String faqSource;
    /**
     * Defaults to 0 when the intent omits it; it is passed on to the subject-only page and into
     * the answer params.
     */
    private long mOrderId;
    private int mGoodsId;

    /**
     * Opens the page for a new question: parentQuestionId falls back to -1, orderId to 0 and
     * goodsId to 0, so the next step opens the search page.
     */
    public static void showActivity(Context context, String faqSource, int secondCategoryId) {
        Intent intent = new Intent(context, FAQAskQuestionSelectMaterialActivity.class);
        intent.putExtra("faqSource", faqSource);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }

    /**
     * Opens the page for a follow-up: any parentQuestionId other than -1 makes the next step open
     * the append-question page.
     */
    public static void showActivity(Context context, long parentQuestionId, String source, int secondCategoryId) {
        Intent intent = new Intent(context, FAQAskQuestionSelectMaterialActivity.class);
        intent.putExtra("parentQuestionId", parentQuestionId);
        intent.putExtra("faqSource", source);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }

    /**
     * New-question launch that also carries the order and goods ids; goodsId is later used to
     * fetch the subject list.
     */
    public static void showActivity(Context context, String faqSource, int secondCategoryId, long orderId, int goodsId) {
        Intent intent = new Intent(context, FAQAskQuestionSelectMaterialActivity.class);
        intent.putExtra("faqSource", faqSource);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_question_select_material);

        // The -1 default is the sentinel checked through faqCommonAnswerParams.pid in
        // clickNextStep.
        parentQuestionId = getIntent().getLongExtra("parentQuestionId", -1);
        faqSource = getIntent().getStringExtra("faqSource");
        secondCategoryId = getIntent().getIntExtra("secondCategoryId", -1);
        mOrderId = getIntent().getLongExtra("orderId", 0);
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        initViews();
        initListener();
        mPresenter = new FAQUserQuestionInfoPresenter();
        // Both listeners are attached before the request on the next lines, so the presenter's
        // callbacks reach this activity.
        mPresenter.setOnGetDataEventListener(this);
        mPresenter.setExamMaterialEventListener(this);

        // The result arrives in onGetExamMaterialList or onGetExamMaterialFailed; the subject list
        // is fetched only from there.
        mPresenter.getExamMaterialList(mCompositeSubscription, secondCategoryId);// 进页面查询该二级分类下是否有教材
        // Receives chapter, knowledge-point and commit-success messages from the pages this one
        // opens; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        select_category_view = findViewById(R.id.select_category_view);
        text_category_name = (TextView) findViewById(R.id.text_category_name);
        select_teach_material_view = findViewById(R.id.select_teach_material_view);
        text_teach_material_name = (TextView) findViewById(R.id.text_teach_material_name);
        select_chapter_view = findViewById(R.id.select_chapter_view);
        text_chapter_name = (TextView) findViewById(R.id.text_chapter_name);
        select_knowledge_view = findViewById(R.id.select_knowledge_view);
        text_knowledge_name = (TextView) findViewById(R.id.text_knowledge_name);
        text_other_question = (TextView) findViewById(R.id.text_other_question);
        mTvNext = (TextView) findViewById(R.id.tv_next);
    }

    private void initListener() {
        select_category_view.setOnClickListener(this);
        select_teach_material_view.setOnClickListener(this);
        select_chapter_view.setOnClickListener(this);
        select_knowledge_view.setOnClickListener(this);
        text_other_question.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
    }

    /**
     * True only while a textbook load started by tapping the textbook row is pending;
     * onGetMaterial reads it and clears it, so a load started by a subject change never pops the
     * dialog by itself.
     */
    private boolean autoShowMaterialDialog = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_category_view) {
            if (mCategoryList != null) {
                // Two or more subjects show a picker; exactly one is selected without a dialog.
                // For example, a list of size 1 goes straight to onSelectCategory(list.get(0)).
                if (mCategoryList.size() > 1) {
                    // 有多个科类，展示选择框
                    categorySelectDialog = new SelectListDialog(this);
                    categorySelectDialog.setData(mCategoryList);
                    categorySelectDialog.setOnItemClickListener(categoryItemClickListener);
                    categorySelectDialog.showAtBottom();
                } else if (mCategoryList.size() > 0) {
                    // 只有一个科类，默认选择该科类
                    onSelectCategory(mCategoryList.get(0));
                } else {
                    ToastUtil.showMessage(this, "该考试下没有有答疑权限的科目");
                }
            } else {
                ToastUtil.showMessage(this, "该考试下没有有答疑权限的科目");
            }

        } else if (id == R.id.select_teach_material_view) {
            if (mSelectCategory == null) {
                ToastUtil.showMessage(this, "请先选择科目");
            } else if (mMaterialList == null) {
                // 数据为空，从网络获取
                autoShowMaterialDialog = true;
                mPresenter.getMaterialList(mCompositeSubscription, mSelectCategory.id);
            } else if (mMaterialList.size() > 1) {
                // 有多个教材，默认展示教材列表
                teachingMaterialSelectDialog = new SelectListDialog(this);
                teachingMaterialSelectDialog.setData(mMaterialList);
                teachingMaterialSelectDialog.setOnItemClickListener(materialItemClickListener);
                teachingMaterialSelectDialog.showAtBottom();
            } else if (mMaterialList.size() > 0) {
                // 教材默认只显示服务器返回的第一个
                onSelectMaterial(mMaterialList.get(0));
            } else {
                ToastUtil.showMessage(this, "暂无配置相关教材，请稍后再提问");
            }

        } else if (id == R.id.select_chapter_view) {
            if (mSelectMaterial == null) {
                ToastUtil.showMessage(this, "请先选择教材");
            } else {
                // The chosen chapter comes back through onEventMainThread as
                // ON_FAQ_SELECT_CHAPTER, not as an activity result.
                FAQSelectChapterActivity.showActivity(this, mSelectMaterial.id);
            }

        } else if (id == R.id.select_knowledge_view) {
            if (mSelectChapter == null) {
                ToastUtil.showMessage(this, "请先选择章节");
            } else {
                // The chosen knowledge point comes back through onEventMainThread as
                // ON_FAQ_SELECT_KNOWLEDGE.
                FAQSelectKnowledgeActivity.showActivity(this, mSelectChapter.id);
            }

        } else if (id == R.id.text_other_question) {
            StatAgent.onEvent(getApplicationContext(), "QA_Asking_Textbook_clickQuestionGuide");
            AppRouter.startBrowser(this, getString(R.string.submit_question_guide_url));

        } else if (id == R.id.tv_next) {
            // 下一步
            clickNextStep();

        }
    }

    private void clickNextStep() {
        StatAgent.onEvent(getApplicationContext(), "QA_Asking_Textbook_clickNextStep");
        // The checks follow the order of the selection chain, so only the first missing choice is
        // reported.
        if (mSelectCategory == null) {
            ToastUtil.showMessage(this, "请先选择科目");
        } else if (mSelectMaterial == null) {
            ToastUtil.showMessage(this, "请先选择教材");
        } else if (mSelectChapter == null) {
            ToastUtil.showMessage(this, "请先选择章节");
        } else if (mSelectKnowledge == null) {
            ToastUtil.showMessage(this, "请先选择知识点");
        } else {
            FAQCommonAnswerParams faqCommonAnswerParams = new FAQCommonAnswerParams();
            faqCommonAnswerParams.source = faqSource;
            faqCommonAnswerParams.goodsId = mGoodsId;
            faqCommonAnswerParams.pid = parentQuestionId;
            // The second-level id comes from the chosen subject's parent_id, not from the
            // secondCategoryId intent extra.
            faqCommonAnswerParams.secondCategoryId = mSelectCategory.parent_id;
            faqCommonAnswerParams.categoryId = mSelectCategory.id;
            // Inside this branch all four selections have been checked as non-null, so the -1 and
            // empty fallbacks here are not reached.
            faqCommonAnswerParams.tech_id = mSelectMaterial == null ? -1 : mSelectMaterial.id;
            faqCommonAnswerParams.chapterId = mSelectChapter == null ? -1 : mSelectChapter.id;
            faqCommonAnswerParams.knowledgeId = mSelectKnowledge == null ? -1 : mSelectKnowledge.id;
            faqCommonAnswerParams.knowledgeName = mSelectKnowledge == null ? "" : mSelectKnowledge.name;
            faqCommonAnswerParams.orderId = mOrderId;
            // -1 means there is no parent question, so a new question goes through the search
            // page; any other id is a follow-up.
            if (faqCommonAnswerParams.pid == -1) {
                // 开始搜索页面
                FAQCommitQuestionWithSearchActivity.showActivity(this, faqCommonAnswerParams);
            } else {
                // 开启追问题目页面
                FAQCommitAppendQuestionActivity.showActivity(this, faqCommonAnswerParams);
            }
        }
    }

    /**
     * 选择了科类
     */
    private void onSelectCategory(FAQCategory categoryModel) {
        // The comparison is by reference, so re-picking the same list object keeps the textbook,
        // chapter and knowledge point and skips the reload.
        if (categoryModel != mSelectCategory) {
            // 前后选择的不是同一个科类，清空默认数据，请求网络
            mSelectCategory = categoryModel;
            text_category_name.setText(categoryModel.getName());
            text_teach_material_name.setText("");
            text_chapter_name.setText("");
            text_knowledge_name.setText("");
            mSelectMaterial = null;
            // Nulling the list routes a tap on the textbook row made before the reload finishes
            // into a fresh fetch with the dialog flag set.
            mMaterialList = null;
            mSelectChapter = null;
            mSelectKnowledge = null;

            // autoShowMaterialDialog is not set here, so when the result arrives a single textbook
            // is auto-selected but a list of several is not shown.
            mPresenter.getMaterialList(mCompositeSubscription, mSelectCategory.id);
        }
    }

    /**
     * 选择了教材
     */
    private void onSelectMaterial(Material materialModel) {
        // Re-picking the same textbook object keeps the chapter and knowledge point; a different
        // one clears both, since they belong to the textbook.
        if (materialModel != mSelectMaterial) {
            mSelectMaterial = materialModel;
            text_teach_material_name.setText(materialModel.getName());
            text_chapter_name.setText("");
            text_knowledge_name.setText("");
            mSelectChapter = null;
            mSelectKnowledge = null;
        }
    }

    private SelectListDialog.OnItemClickListener categoryItemClickListener = new SelectListDialog.OnItemClickListener() {
        @Override
        public void onItemClick(ListItemBean itemBean, int position) {
            // The position indexes mCategoryList directly because that same list was handed to the
            // dialog.
            onSelectCategory(mCategoryList.get(position));
        }
    };

    private SelectListDialog.OnItemClickListener materialItemClickListener = new SelectListDialog.OnItemClickListener() {
        @Override
        public void onItemClick(ListItemBean itemBean, int position) {
            // The position indexes mMaterialList because the dialog was built from that list.
            onSelectMaterial(mMaterialList.get(position));
        }
    };

    @Override
    public void showLoadingDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void dismissLoadingDialog() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onGetCategoryList(List<FAQCategory> categoryList) {
        mCategoryList = categoryList;
        StudyCenterPreUtils.INSTANCE.setCurGoodIds(this, categoryList);
    }

    @Override
    public void onGetCategoryListFailed(String failTips) {
        ToastUtil.showMessage(FAQAskQuestionSelectMaterialActivity.this, failTips);
    }

    @Override
    public void onGetMaterial(List<Material> materialList) {
        mMaterialList = materialList;
        // The flag is copied and cleared first, so any later load, whether it succeeds or not,
        // starts with it false.
        boolean showDialog = autoShowMaterialDialog;
        autoShowMaterialDialog = false;
        // With several textbooks the dialog is built but shown only if the row tap asked for it;
        // for example, three textbooks loaded after a subject change show nothing until the user
        // taps the row. A single textbook is selected at once.
        if (mMaterialList.size() > 1) {
            teachingMaterialSelectDialog = new SelectListDialog(this);
            teachingMaterialSelectDialog.setData(mMaterialList);
            teachingMaterialSelectDialog.setOnItemClickListener(materialItemClickListener);
            if (showDialog) {
                teachingMaterialSelectDialog.showAtBottom();
            }
        } else if (mMaterialList.size() > 0) {
            // 教材默认只显示服务器返回的第一个
            onSelectMaterial(mMaterialList.get(0));
        }
    }

    @Override
    public void onGetMaterialFailed(String failTips) {
        // Clears the flag so that a later load started by a subject change does not pop the
        // dialog.
        autoShowMaterialDialog = false;
        ToastUtil.showMessage(FAQAskQuestionSelectMaterialActivity.this, failTips);
    }

    @Override
    public void onNoMaterial() {
        isNoMaterial = true;
        ToastUtil.showMessage(FAQAskQuestionSelectMaterialActivity.this, "没有相应的教材");
    }

    /**
     * Under greenrobot EventBus this method runs on the main thread for each posted LogicMessage,
     * so it can update views directly.
     */
    public void onEventMainThread(LogicMessage message) {
        switch (message.type) {
            case ON_FAQ_SELECT_CHAPTER:
                // A new chapter clears the knowledge point, because knowledge points are chosen
                // within a chapter.
                FAQChapter chapter =  (FAQChapter)message.get("select_chapter");
                mSelectChapter = chapter;
                text_chapter_name.setText(chapter.name);
                text_knowledge_name.setText("");
                mSelectKnowledge = null;
                break;

            case ON_FAQ_SELECT_KNOWLEDGE:
                FAQKnowledge knowledge =  (FAQKnowledge) message.get("select_knowledge");
                mSelectKnowledge = knowledge;
                text_knowledge_name.setText(knowledge.name);
                break;

            case ON_FAQ_COMMIT_SUCCESS:
                // Once a question is committed this page closes, so the back stack does not return
                // to an already used selection.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetExamMaterialList(List<Material> materialList) {
        // A null list and an empty list both count as having no textbooks.
        boolean isHaveMaterial = materialList != null && materialList.size() > 0;
        if (isHaveMaterial) {
            // Subjects are loaded only once textbooks are known to exist; the result lands in
            // onGetCategoryList or onGetCategoryListFailed.
            mPresenter.getUserFAQCategoryList(mCompositeSubscription, mGoodsId);
        } else {
            // 没有教材，转到只选择科目的页面
            FAQOnlySelectCategoryActivity.showActivity(this, faqSource, secondCategoryId, mOrderId, mGoodsId);
            // Closing here leaves only the subject-only page, so going back from it skips this
            // page.
            finish();
        }
    }

    /**
     * A failed check is treated like having textbooks, so the user can still choose a subject and
     * go on.
     */
    @Override
    public void onGetExamMaterialFailed(String failTips) {
        // 查询教材失败时，仍获取该账户下的答疑科目列表
        mPresenter.getUserFAQCategoryList(mCompositeSubscription, mGoodsId);
    }
}
