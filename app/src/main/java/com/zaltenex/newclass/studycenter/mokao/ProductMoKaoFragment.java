/*
 * A fragment that lists StageMoKao entries through ProductMoKaoListAdapter and routes item clicks
 * by each entry's type string to the paper, live or course screens. Goods and category ids are put
 * into the arguments by newInstance, read in onCreate, replaced by saved-state values on
 * re-creation, and passed to every screen it opens. An optional DBQuestionRecord is kept here and
 * handed to the adapter. A paper matching it opens a continue/new/cancel dialog instead of the
 * normal flow. The views and adapter exist only after onCreateView, and setStageMoKaos uses them
 * without checks.
 */
package com.zaltenex.newclass.studycenter.mokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.entity.StageMoKao;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.productlive.ProductLiveInfoActivity;
import com.zaltenex.newclass.studycenter.productrecord.ProductRecordListActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class ProductMoKaoFragment extends AppBaseFragment {

    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private ProductMoKaoListAdapter mProductMoKaoListAdapter;

    /**
     * These strings are compared with StageMoKao.type here and in ProductMoKaoListAdapter. A type
     * matching none of them gets no click action.
     */
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_EXAM = "paper";
    public static final String TYPE_COURSE = "course";
    private int mGoodsId;
    private int mCategoryId;
    private List<StageMoKao> mStageMoKaos = new ArrayList<>();

    /**
     * onCreate reloads both ids from the arguments, so a value set through these setters before
     * onCreate is replaced.
     */
    public void setGoodsId(int mGoodsId) {
        this.mGoodsId = mGoodsId;
    }

    public void setCategoryId(int mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    /**
     * Bundle(2) only sizes the bundle for its two entries. The "extra_" keys must match the ones
     * read in onCreate.
     */
    public static ProductMoKaoFragment newInstance(int goodsId, int categoryId) {
        ProductMoKaoFragment productMoKaoFragment = new ProductMoKaoFragment();
        Bundle bundle = new Bundle(2);
        bundle.putInt("extra_goods_id", goodsId);
        bundle.putInt("extra_category_id", categoryId);
        productMoKaoFragment.setArguments(bundle);
        return productMoKaoFragment;
    }

    /**
     * Must be called after onCreateView, because both views are used directly. For a null or empty
     * list only the empty view with "暂无内容" is shown, and the adapter keeps whatever data it
     * already had.
     */
    public void setStageMoKaos(List<StageMoKao> stageMoKaos) {
        if (stageMoKaos != null && stageMoKaos.size() > 0) {
            mLoadingDataStatusView.setVisibility(View.GONE);
            mProductMoKaoListAdapter.setData(stageMoKaos);
            mProductMoKaoListAdapter.notifyDataSetChanged();
        } else {
            mLoadingDataStatusView.showEmptyView("暂无内容");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The setter forwards the record to the adapter only once the adapter exists. Before that,
     * onCreateView passes the stored value in. It does not refresh rows; notifyDataSetChanged
     * below does that.
     */
    DBQuestionRecord dbQuestionRecord;
    public void setDbQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        this.dbQuestionRecord = dbQuestionRecord;
        if (mProductMoKaoListAdapter != null) {
            mProductMoKaoListAdapter.setDbQuestionRecord(dbQuestionRecord);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These saved-state keys differ from the argument keys; onCreate reads both sets.
        outState.putInt("key_goods_id", mGoodsId);
        outState.putInt("key_category_id", mCategoryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsId = getArguments().getInt("extra_goods_id");
        mCategoryId = getArguments().getInt("extra_category_id");

        // Saved-state values are applied after the arguments, so on re-creation they win over the
        // arguments.
        if (savedInstanceState != null) {
            mGoodsId = savedInstanceState.getInt("key_goods_id");
            mCategoryId = savedInstanceState.getInt("key_category_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.frg_product_mokao_layout, null);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.product_mokao_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView)view.findViewById(R.id.product_mokao_loading_status_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        mProductMoKaoListAdapter = new ProductMoKaoListAdapter(getActivity());
        // This hands over a record that may have been set before the view existed.
        mProductMoKaoListAdapter.setDbQuestionRecord(dbQuestionRecord);
        mProductMoKaoListAdapter.setOnMoKaoTypeClickListener(new ProductMoKaoListAdapter.OnMoKaoTypeClickListener() {
            @Override
            public void onMoKaoItemClick(StageMoKao stageMoKao) {
                // For a paper, a matching record short-circuits to the dialog regardless of time.
                // Otherwise System.currentTimeMillis() is compared directly with start_time and
                // end_time, so both must be epoch milliseconds. With start 1000 and end 2000, time
                // 2500 shows the ended toast, 500 shows the not-started toast, and 1000 through
                // 2000 inclusive opens the paper.
                if (TYPE_EXAM.equals(stageMoKao.type)) {
                    if (dbQuestionRecord != null && dbQuestionRecord.getSafePaperId() == stageMoKao.paper_id) {
                        //继续做试卷
                        ProductMoKaoFragment.this.continuePaperExam(stageMoKao);
                        return;
                    }
                    long currentTime = System.currentTimeMillis();
                    if (currentTime > stageMoKao.end_time) {
                        ToastUtil.showMessage(ProductMoKaoFragment.this.getContext(), "当前模考已结束，请查看解析");
                    } else if (currentTime < stageMoKao.start_time) {
                        ToastUtil.showMessage(ProductMoKaoFragment.this.getContext(), "当前模考未开始，请等待...");
                    } else {
                        // The arguments match the analysis launch below except the sixth value: 1
                        // here, 2 there.
                        PaperQuestionAnswerActivity.startActivity(ProductMoKaoFragment.this.getActivity(),
                                0, 0, stageMoKao.paper_id,
                                stageMoKao.id, mGoodsId, 1,
                                7, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);
                    }
                } else if (TYPE_LIVE.equals(stageMoKao.type)) {
                    // A live entry is copied field by field into a new StageLive, and pro_id is
                    // passed as the video id.
                    StageLive stageLive = new StageLive();
                    stageLive.name = stageMoKao.name;
                    stageLive.topid = stageMoKao.topid;
                    stageLive.sid = stageMoKao.sid;
                    stageLive.start_time = stageMoKao.start_time;
                    stageLive.end_time = stageMoKao.end_time;
                    stageLive.id = stageMoKao.id;
                    stageLive.lastLessonId = stageMoKao.lastLessonId;
                    int videoId = stageMoKao.pro_id;
                    ProductLiveInfoActivity.showActivity(getActivity(), stageLive,
                        videoId, mCategoryId, mGoodsId);
                } else if (TYPE_COURSE.equals(stageMoKao.type)){
                    // A course entry needs only pro_id plus the two ids.
                    ProductRecordListActivity.showActivity(getActivity(),
                            stageMoKao.pro_id, mCategoryId, mGoodsId);
                }
            }

            @Override
            public void onShowAnalyseClick(StageMoKao stageMoKao) {
                // An analysis click on the matching paper also opens the continue dialog instead
                // of the analysis screen.
                if (dbQuestionRecord != null && dbQuestionRecord.getSafePaperId() == stageMoKao.paper_id) {
                    ProductMoKaoFragment.this.continuePaperExam(stageMoKao);
                    return;
                }
                //查看解析
                PaperQuestionAnswerActivity.startActivity(ProductMoKaoFragment.this.getActivity(),
                        0, 0, stageMoKao.paper_id,
                        stageMoKao.id, mGoodsId, 2,
                        7, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);
            }
        });
        mRecyclerView.setAdapter(mProductMoKaoListAdapter);

        return view;
    }

    /**
     * Builds a dialog with three options in the order Continue, New, Cancel. The click handler
     * identifies the chosen option by the TipsDialogType stored as the clicked view's tag. Cancel
     * only closes the dialog. New launches the paper with the values 1 and 5, and Continue with 4
     * and 5.
     */
    private void continuePaperExam(final StageMoKao stageMoKao) {
        BaseQuestionActivity.TipsDialogType[] tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[3];
        tipsDialogTypes[0] = BaseQuestionActivity.TipsDialogType.Continue;
        tipsDialogTypes[1] = BaseQuestionActivity.TipsDialogType.New;
        tipsDialogTypes[2] = BaseQuestionActivity.TipsDialogType.Cancel;
        final CommonDialog commonDialog = new CommonDialog.Builder(getActivity()).create();
        BaseQuestionActivity.initQuestionTipsDialog(commonDialog, getActivity(), "该作业已全部完成，请选择你的操作",
                tipsDialogTypes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before any branch, so every option, including
                        // Cancel, dismisses it.
                        commonDialog.dismiss();
                        BaseQuestionActivity.TipsDialogType type = (BaseQuestionActivity.TipsDialogType) v.getTag();
                        if (type == BaseQuestionActivity.TipsDialogType.Cancel) {

                        } else if (type == BaseQuestionActivity.TipsDialogType.New) {
                            PaperQuestionAnswerActivity.startActivity(ProductMoKaoFragment.this.getActivity(),
                                    0, 0, stageMoKao.paper_id,
                                    stageMoKao.id, mGoodsId, 1,
                                    5, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);

                        } else if (type == BaseQuestionActivity.TipsDialogType.Continue) {
                            PaperQuestionAnswerActivity.startActivity(ProductMoKaoFragment.this.getActivity(),
                                    0, 0, stageMoKao.paper_id,
                                    stageMoKao.id, mGoodsId, 4,
                                    5, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);
                        }

                    }
                });
        commonDialog.show();
    }


    /**
     * Rebinds every row, for example after setDbQuestionRecord. It does nothing before
     * onCreateView has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (mProductMoKaoListAdapter != null) {
            mProductMoKaoListAdapter.notifyDataSetChanged();
        }
    }
}
