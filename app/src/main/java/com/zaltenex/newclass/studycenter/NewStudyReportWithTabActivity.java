/*
 * Shows a study report for one goods item, with a category list and a report fragment. start()
 * packs the goods id, second category id, goods name and category list into the Intent. initData
 * reads two of these extras back and builds mCategoryList with a leading id-0 entry. It then posts
 * addFragment, which puts a NewTotalTypeReportFrg for this goods and second category into
 * study_frg_layout. Clicks on the category chooser open the choose dialog, and clicks on the share
 * views start sharing through a StudyReportShareContentView. Presenter results only switch between
 * the empty view and the data view.
 */
package com.zaltenex.newclass.studycenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.StudyGoodsCategoryDataBean;
import com.edu24.data.server.response.StudyReportBeanRes;
import com.zaltenex.newclass.base.BaseStudyReportActivity;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.studyreport.NewTotalTypeReportFrg;
import com.zaltenex.newclass.studycenter.studyreport.presenter.StudyReportPrsenter;
import com.zaltenex.newclass.studycenter.studyreport.widget.StudyReportShareContentView;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class NewStudyReportWithTabActivity extends BaseStudyReportActivity<StudyReportBeanRes, StudyReportPrsenter> {
    private View mTvChooseCategory;
    private View mIvShare;
    private TextView mTvGoodsName;
    /**
     * Second category id read from the Intent in initData, defaulting to 0 when absent; it is
     * handed to the report fragment in addFragment.
     */
    protected int mSecondCategoryId;

    /**
     * The extra keys written here must match the ones read back; this class reads the second
     * category id and the category list in initData.
     */
    public static void start(Context context, long goodsId, int secondCategoryId, String goodsName, ArrayList<StudyGoodsCategoryDataBean.StudyGoodsCategoryBean> studyGoodsCategoryBeans) {
        Intent starter = new Intent(context, NewStudyReportWithTabActivity.class);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putParcelableArrayListExtra("intent_goods_study_category_list", studyGoodsCategoryBeans);
        context.startActivity(starter);
    }

    @Override
    protected int getDataLayoutRes() {
        return R.layout.include_study_report_data_layout_with_tab;
    }

    @Override
    protected void getStudyReport() {

    }

    @Override
    protected StudyReportPrsenter createPresenter() {
        return new StudyReportPrsenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields 0, and that 0 is passed on to the fragment.
        mSecondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
        ArrayList<StudyGoodsCategoryDataBean.StudyGoodsCategoryBean> studyGoodsCategoryBeans = getIntent().getParcelableArrayListExtra("intent_goods_study_category_list");
        // The flag is set before showTopBarWhiteTitle is called.
        isShowTopBarWhiteTitle = true;
        showTopBarWhiteTitle();
        // Needs bindView to have run already, since mTvGoodsName is only assigned there.
        mTvGoodsName.setText(mGoodsName);
        // A fixed entry with id 0 always goes first, ahead of the passed categories; for beans
        // with ids 5 and 7 the list becomes [0, 5, 7].
        CSProCategoryRes.CSProCategory csProCategory = new CSProCategoryRes.CSProCategory();
        csProCategory.setCategoryId(0);
        csProCategory.setName("全部");
        mCategoryList.add(csProCategory);
        // A null or empty extra leaves the id-0 entry as the only category.
        if (studyGoodsCategoryBeans != null && studyGoodsCategoryBeans.size() > 0) {
            for (StudyGoodsCategoryDataBean.StudyGoodsCategoryBean studyGoodsCategoryBean : studyGoodsCategoryBeans) {
                CSProCategoryRes.CSProCategory csProCategoryCovert = new CSProCategoryRes.CSProCategory();
                csProCategoryCovert.setCategoryId(studyGoodsCategoryBean.categoryId);
                // The display name is looked up from the id through EntityConvertUtils, not taken
                // from the bean.
                csProCategoryCovert.setName(EntityConvertUtils.getCategoryName(studyGoodsCategoryBean.categoryId));
                mCategoryList.add(csProCategoryCovert);
            }
        }
        // Posting to the view's queue runs addFragment on a later main-thread message, after
        // initData and the rest of the current setup have returned.
        mTvGoodsName.post(new Runnable() {
            @Override
            public void run() {
                addFragment();
            }
        });
    }

    @Override
    protected ShareImageContentView getShareImageContentView(boolean isLoadShareImage) {
        StudyReportShareContentView shareContentView = new StudyReportShareContentView(this);
        shareContentView.setOnLoadImageListener(mOnLoadImageListener);
        return shareContentView;
    }

    @Override
    public void onGetStudyReportSuccess(StudyReportBeanRes studyReportBeanRes) {
        // Either a null response or null data shows the empty view; any other result shows the
        // data view.
        if (studyReportBeanRes == null || studyReportBeanRes.getData() == null) {
            showEmptyView();
        } else {
            showDataView();
        }
    }

    @Override
    public void onGetStudyReportFailed(Throwable throwable) {
        super.onGetStudyReportFailed(throwable);
    }

    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> proCategoryList) {

    }

    @Override
    protected void onViewClicked(View v) {
        super.onViewClicked(v);
        int id = v.getId();
        if (id == R.id._tv_choose_category) {
            showChooseCategoryDialog();
        } else if (id == R.id.iv_share || id == R.id.bootom_share) {
            onShareReportData(true);
        }
    }

    @Override
    protected void onChooseCategory(String category) {
    }

    private void addFragment() {
        PrefStore.getInstance().getIsHavePrivateSchoolByGoodsId((int) mGoodsId);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        NewTotalTypeReportFrg totalTypeReportFrg = new NewTotalTypeReportFrg();
        // The long goods id is narrowed to int here, so values outside the int range are
        // truncated.
        totalTypeReportFrg.setGoodsId((int) mGoodsId);
        totalTypeReportFrg.setSecondCategoryId(mSecondCategoryId);
        // This replaces whatever sits in study_frg_layout, including a fragment restored after
        // the activity is recreated. initData posts it only once.
        transaction.replace(R.id.study_frg_layout, totalTypeReportFrg);
        transaction.commit();
    }

    @Override
    protected void bindView() {
        super.bindView();
        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mIvShare = findViewById(R.id.iv_share);
        mTvChooseCategory = findViewById(R.id._tv_choose_category);
        // Both listeners route through onViewClicked, which runs the superclass handling before
        // checking these ids.
        mIvShare.setOnClickListener(v -> onViewClicked(v));
        mTvChooseCategory.setOnClickListener(v -> onViewClicked(v));
    }
}
