/*
 * Shows the user's entrance evaluation records for one goods id and lets them start a test or open
 * a report. onCreate reads the launch extras, wires the list adapter and its click listener,
 * attaches the presenter and requests the records. The presenter answers through
 * onGetEvaluateRecordSuccess or onGetEvaluateRecordFailed, which switch between the data layout
 * and the loading status view. The presenter is attached in onCreate and detached in onDestroy, so
 * it only calls back while the screen exists.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.adapter.CSProRecyclerviewAdapter;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterContract;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterPresenter;
import com.zaltenex.newclass.cspro.viewholder.CSProItemEvaluateHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemEvalateModel;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 入学评测中心
 */
public class CSProEvaluateCenterActivity extends AppBaseActivity implements CSProEvaluateCenterContract.View {

  private TitleBar mTitleBar;
  private RecyclerView mCsProEvaluateRecyclerView;
  private CSProRecyclerviewAdapter mCSProRecyclerviewAdapter;
  private ConstraintLayout mDataView;
  private LoadingDataStatusView mLoadingDataStatusView;
  /**
   * Goods id and second category id are read from the launch intent and default to 0 when missing.
   */
  private int mGoodsId;
  private int mSecondCategoryId;
  /**
   * Sent with each record request; only the four-argument start sets it, so otherwise it is 0.
   */
  private int mFromButton;
  private static String EXTRA_FROM_BUTTON = "extra_from_button";

  private CSProEvaluateCenterPresenter mPresenter;

  /**
   * With this overload the second category id and fromButton are absent and read as 0.
   * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of this screen in the
   * task.
   */
  public static void start(Context context, int goodsId) {
    final Intent intent = new Intent(context, CSProEvaluateCenterActivity.class);
    intent.putExtra("intent_goods_id", goodsId);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void start(Context context, int goodsId, int secondCategoryId, int fromButton) {
    final Intent intent = new Intent(context, CSProEvaluateCenterActivity.class);
    intent.putExtra("intent_goods_id", goodsId);
    intent.putExtra("intent_second_category_id", secondCategoryId);
    intent.putExtra(EXTRA_FROM_BUTTON, fromButton);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cspro_evaluate_center);
    bindView();
    // These reads run after bindView, and before the adapter listener or the first request could
    // use the ids.
    this.mGoodsId = getIntent().getIntExtra("intent_goods_id", 0);
    this.mSecondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
    this.mFromButton = getIntent().getIntExtra(EXTRA_FROM_BUTTON, 0);
    mCSProRecyclerviewAdapter = new CSProRecyclerviewAdapter(this);
    mCsProEvaluateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mCSProRecyclerviewAdapter.setOnEvaluateItemClickListener(new CSProItemEvaluateHolder.OnEvaluateItemClickListener() {
      @Override public void onBeginTestClick(CSProEvaluateType type) {
        // A click with no evaluation type is ignored, so no screen is opened.
        if (type == null) return;
        CSProAdmissionAssessmentActivity.start(CSProEvaluateCenterActivity.this, mGoodsId,
            mSecondCategoryId, type, false);
      }

      // The answer id from the clicked item is handed to the report screen unchanged.
      @Override public void onCheckReportClick(CSProEvaluateType type, String userAnswerId) {
        if (type == null) return;
        CSProEvaluateReportActivity.start(CSProEvaluateCenterActivity.this, mGoodsId,
            mSecondCategoryId, userAnswerId, type, false);
      }
    });
    mCsProEvaluateRecyclerView.setAdapter(mCSProRecyclerviewAdapter);
    mPresenter = new CSProEvaluateCenterPresenter();
    // Attaching must come before getEvaluateRecord so the presenter has this view to report back
    // to.
    mPresenter.onAttach(this);
    getEvaluateRecord();
    // Tapping the status view, whether it shows the error or the empty state, hides it and repeats
    // the request.
    mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mLoadingDataStatusView.hide();
        getEvaluateRecord();
      }
    });
  }

  private void getEvaluateRecord() {
    // Guards against a request before the presenter has been created.
    if (mPresenter != null) {
      mPresenter.getEvaluateRecord(StudyCenterUserHelper.getAuthorization(), mGoodsId, mFromButton);
    }
  }

  @Override public void onGetEvaluateRecordSuccess(
      List<CSProEvaluateRecordBean> evaluateRecordBean) {
    // A null or empty list, for example zero records, shows the empty state instead of the list.
    if (evaluateRecordBean != null && evaluateRecordBean.size() > 0) {
      showDataView();
      final ArrayList<Visitable> datas = new ArrayList<>();
      // Each record is wrapped in one list model, in the order the presenter returned them.
      for (CSProEvaluateRecordBean recordBean : evaluateRecordBean) {
        CSProItemEvalateModel csProItemEvalateModel = new CSProItemEvalateModel();
        csProItemEvalateModel.mRecordBean = recordBean;
        datas.add(csProItemEvalateModel);
      }
      mCSProRecyclerviewAdapter.setData(datas);
      mCSProRecyclerviewAdapter.notifyDataSetChanged();
      // The guide appears only while the preference store reports this key as not done; this class
      // does not mark it done.
      if (!PrefStore.getInstance()
          .beenDone("cspro_evaluate_center_guide")) {
        showGuide();
      }
    } else {
      showEmptyView();
    }
  }

  @Override public void onGetEvaluateRecordFailed(Throwable error) {
    showErrorView();
    YLog.error(this, "获取入学评测中心数据失败", error);
  }

  /**
   * The three show methods keep the data layout and the status view opposite: one visible, the
   * other hidden.
   */
  public void showErrorView() {
    this.mDataView.setVisibility(View.GONE);
    this.mLoadingDataStatusView.showErrorView();
  }

  public void showDataView() {
    this.mDataView.setVisibility(View.VISIBLE);
    this.mLoadingDataStatusView.hide();
  }

  public void showEmptyView() {
    this.mDataView.setVisibility(View.GONE);
    this.mLoadingDataStatusView.showEmptyView("暂无内容~");
  }

  @Override protected void onDestroy() {
    // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
    // screen.
    if (mPresenter != null) {
      mPresenter.onDetach();
    }
    super.onDestroy();
  }

  public void showGuide() {
    GuideWindow guideWindow = new GuideWindow(this, new GuideWindow.GuideViewFactory() {
      // The step number is not used, so every step inflates the same tips layout.
      @Override public View onCreateView(final GuidePedometer pedometer, int step) {
        View view = LayoutInflater.from(CSProEvaluateCenterActivity.this)
            .inflate(R.layout.cspro_layout_guide_evaluate_center_tips, null);
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The confirm button tells the pedometer the guide is complete.
            pedometer.onComplete();
          }
        });
        return view;
      }
    });
    // The guide window is shown over the whole window's decor view.
    guideWindow.show(getWindow().getDecorView());
  }

  /**
   * Must run after setContentView, otherwise the lookups find no views.
   */
  private void bindView() {
    mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    mCsProEvaluateRecyclerView = (RecyclerView) findViewById(R.id.cs_pro_evaluate_recycler_view);
    mDataView = (ConstraintLayout) findViewById(R.id.constraint_layout_root);
    mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.data_status_view);
  }
}
