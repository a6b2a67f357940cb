/*
 * Shows today's study plan for one category and product: a progress header, a sectioned task list,
 * a study-report entry and a download entry. Loading starts in onCreate and again on swipe refresh
 * or a study-status EventBus message, and the presenter answers through the View callbacks. A
 * successful load fills the shared mPairs list, which the adapter reads, and also pushes the same
 * items, flattened in the same order, to the TaskListController singleton. Because both follow
 * that order, a tapped row's adapter position is also its task index. Chapter-review taps either
 * open the report directly or first ask the presenter for the review paper.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProStudyStatusRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.model.CSProTodayStudyPathModel;
import com.zaltenex.newclass.cspro.model.CSProTodayStudyPathSectionModel;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.zaltenex.newclass.download.activity.AddDownloadActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TextSpanUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CSProTodayStudyActivity extends AppBaseActivity implements CSProTodayStudyActivityContract.View {


	/**
	 * Only packs the extras that onCreate reads back. FLAG_ACTIVITY_NEW_TASK lets callers start it
	 * from a non-Activity context.
	 */
	public static void start(Context context, int categoryId, String categoryName,
			int secondCategoryId, String secondCategoryName,
			int goodsId, String goodsName, long productId
	) {
		Intent starter = new Intent(context, CSProTodayStudyActivity.class);
		starter.putExtra("category_id", categoryId);
		starter.putExtra("category_name", categoryName);
		starter.putExtra("second_category_id", secondCategoryId);
		starter.putExtra("second_category_name", secondCategoryName);
		starter.putExtra("goods_id", goodsId);
		starter.putExtra("goods_name", goodsName);
		starter.putExtra("intent_product_id", productId);
		starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(starter);
	}

	private ProgressBar studyProgressBar;
	private TextView tvProgress;
	private ImageView ivRobot;
	private TextView tvChat;
	private Button btnReview;
	private Group gRobot;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout mRefreshLayout;

	private CSProTodayStudyActivityContract.Presenter mPresenter;
	private StudyPathAdapter mAdapter;

	private int mCategoryId;
	private String mCategoryName;
	private int mSecondCategoryId;
	private String mSecondCategoryName;
	private int mGoodsId;
	private String mGoodsName;
	private long mProductId;
	private String planDate;

	/**
	 * Each pair holds one section header model and that section's tasks in display order. The
	 * adapter keeps a reference to this same list object, so clearing or refilling it changes what
	 * the adapter shows.
	 */
	private List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> mPairs = new ArrayList<>(0);

	/**
	 * Set by the row click handler before getChapterReviewPaper is called, and read back in
	 * onGetChapterReviewPaperSuccess to build the next screen.
	 */
	private CSProStudyPathRes.StudyPathBean mReviewPaperStudyPathBean;

	private TextView mTvStudyReport;
	private CSProHomeTaskEmptyView studyPlanTaskEmpty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cspro_today_study);
		// Missing extras fall back to -1 for the int ids and 0 for the product id. The names
		// become null.
		mCategoryId = getIntent().getIntExtra("category_id", -1);
		mCategoryName = getIntent().getStringExtra("category_name");
		mSecondCategoryId = getIntent().getIntExtra("second_category_id", -1);
		mSecondCategoryName = getIntent().getStringExtra("second_category_name");
		mGoodsId = getIntent().getIntExtra("goods_id", -1);
		mGoodsName = getIntent().getStringExtra("goods_name");
		mProductId = getIntent().getLongExtra("intent_product_id", 0);
		bindView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		// Every item gets a 15dp margin on top and sides, and only the last item also gets a
		// bottom margin. Because the bottom is 0 elsewhere, the gap between neighbours is one
		// margin rather than two.
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(
					@NonNull Rect outRect,
					@NonNull View view,
					@NonNull RecyclerView parent,
					@NonNull RecyclerView.State state
			) {
				int margin = DisplayUtils.dip2px(view.getContext(), 15);
				int position = parent.getChildAdapterPosition(view);
				if (position == parent.getAdapter().getItemCount() - 1) {
					outRect.set(margin, margin, margin, margin);
				} else {
					outRect.set(margin, margin, margin, 0);
				}
			}
		});

		mAdapter = new StudyPathAdapter(this);
		recyclerView.setAdapter(mAdapter);
		gRobot.setVisibility(View.GONE);
		mPresenter = new CSProTodayStudyActivityPresenter(DataApiFactory.getInstance().getCSProApi(), this);
		// Formatted once here. Later refreshes and the launched screens reuse this value, so it
		// stays the creation day's date.
		planDate = TimeFormatConst.YY_MM_DD_FORMAT.format(new Date());
		mPresenter.getTodayStudyPathMode(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, planDate);
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPresenter.getTodayStudyPathMode(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, planDate);
				// A pull refresh also re-queries whether a report exists, so the report button's
				// selected state stays current.
				checkHaveStudyReoprt();
			}
		});

		// Starts unselected, meaning "no report", until onGetIsHaveStudyReportSuccess says
		// otherwise.
		mTvStudyReport.setSelected(false);

		checkHaveStudyReoprt();

		// Registered here and unregistered in onDestroy. onEvent receives LogicMessage posts in
		// between.
		EventBus.getDefault().register(this);
	}

	/**
	 * Asks the presenter only; the answer arrives in onGetIsHaveStudyReportSuccess or
	 * onGetIsHaveStudyReportFailure. The null check covers calls made before mPresenter is
	 * assigned.
	 */
	private void checkHaveStudyReoprt() {
		if (mPresenter != null) {
			mPresenter.isHaveStudyReport(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId);
		}
	}

	/**
	 * Collects every task with objType 1 and resourceType 1 or 2, across all sections, into
	 * download records tagged with today's date and pathSource 2. Nothing happens when no plan is
	 * loaded. If a plan is loaded but has no such tasks, the download screen still opens with an
	 * empty list.
	 */
	private void jumpDownlaod() {
		if (mPairs.size() > 0) {
			String today = TimeFormatConst.YY_MM_DD_FORMAT.format(new Date());
			ArrayList<CSProDownloadInfo> canDownloadBeans = new ArrayList<>();
			for (Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>> pair : mPairs) {
				for (CSProStudyPathRes.StudyPathBean studyPathBean : pair.second) {
					if (studyPathBean.getObjType() == 1
							&& (studyPathBean.getResourceType() == 1 || studyPathBean.getResourceType() == 2)) {
						CSProDownloadInfo bean = new CSProDownloadInfo();
						bean.setCategoryId(mCategoryId);
						bean.setCategoryName(mCategoryName);
						bean.setSecondCategoryId(mSecondCategoryId);
						bean.setSecondCategoryName(mSecondCategoryName);
						bean.setPlanDate(today);
						bean.setObjId(studyPathBean.getObjId());
						bean.setObjName(studyPathBean.getObjName());
						bean.setPakurl(studyPathBean.getPakurl());
						bean.setResourceId(studyPathBean.getResourceId());
						bean.setSize(studyPathBean.getSize());
						bean.setGoodsId(mGoodsId);
						bean.setGoodsName(mGoodsName);
						bean.setProductId(mProductId);
						bean.setPathId(studyPathBean.getPathId());
						bean.setPathSource(2);
						bean.setResourceType(studyPathBean.getResourceType());
						canDownloadBeans.add(bean);
					}
				}
			}
			AddDownloadActivity.showActivity(this, 1, canDownloadBeans);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The controller is a singleton shared with other screens, so its task list is cleared
		// when this screen goes away.
		TaskListController.getInstance().clearListData();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only CSPRO_UPDATE_STUDY_STATUS triggers a reload. It formats the date into a local variable,
	 * so the planDate field passed to launched screens is not updated.
	 */
	public void onEvent(LogicMessage message) {
		switch (message.type) {
			case CSPRO_UPDATE_STUDY_STATUS:
				String planDate = TimeFormatConst.YY_MM_DD_FORMAT.format(new Date());
				mPresenter.getTodayStudyPathMode(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, planDate);
				break;
		}
	}

	@Override
	public void setPresenter(CSProTodayStudyActivityContract.Presenter presenter) {

	}

	@Override
	public boolean isActive() {
		return !isFinishing();
	}

	/**
	 * Order matters here. The header is updated from the status bean if one is present, then the
	 * list or the empty view is shown. After that, mPairs is replaced in place and the adapter
	 * redraws, and finally the flattened task list goes to TaskListController.
	 */
	@Override
	public void onGetTodayStudyPathModeSuccess(CSProTodayStudyPathModel csProTodayStudyPathModel) {
		CSProStudyStatusRes.StudyStatusBean statusBean = csProTodayStudyPathModel.getStudyStatusBean();
		if (statusBean != null) {
			// The bar's max is the total task count and its progress the finished count; for
			// example, 3 of 8 fills three eighths.
			studyProgressBar.setMax(statusBean.getTotalCount());
			studyProgressBar.setProgress(statusBean.getFinishCount());
			SpannableStringBuilder spannableString = new SpannableStringBuilder();
			TextSpanUtils.setupTextSpan(statusBean.getPercent(), spannableString, true, 10, false, 0);
			tvProgress.setText(spannableString);
			// The robot group with its greeting shows only when the day's tasks are finished;
			// otherwise it stays hidden.
			if (statusBean.isFinished()) {
				gRobot.setVisibility(View.VISIBLE);
				tvChat.setText(Html.fromHtml(getString(R.string.today_study_robot_chat_message,
						StudyCenterUserHelper.getName())));
			} else {
				gRobot.setVisibility(View.GONE);
			}
		}

		if (csProTodayStudyPathModel.getPairList() == null || csProTodayStudyPathModel.getPairList().size() == 0) {
			showTodayDayTaskEmptyView();
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			studyPlanTaskEmpty.setVisibility(View.GONE);
		}

		// Cleared and refilled rather than reassigned, because the adapter holds this same list
		// object.
		mPairs.clear();
		if (csProTodayStudyPathModel.getPairList() != null) {
			mPairs.addAll(csProTodayStudyPathModel.getPairList());
		}
		mAdapter.setStudyPathBeans(mPairs);
		mAdapter.notifyDataSetChanged();
		mRefreshLayout.setRefreshing(false);
		// Flattened section by section in the same order getItem uses. The controller's index for
		// a task therefore equals its adapter position, which the click handler relies on.
		List<CSProStudyPathRes.StudyPathBean> studyPathBeanList = new ArrayList<>();
		for (Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>> pair : mPairs) {
			studyPathBeanList.addAll(pair.second);
		}
		TaskListController.getInstance().setTaskList(studyPathBeanList);
	}

	@Override
	public void onGetTodayStudyPathModeFailure(Throwable throwable) {
		// Only stops the refresh spinner and logs. The existing list stays on screen.
		mRefreshLayout.setRefreshing(false);
		YLog.error(this, "onGetTodayStudyPathModeFailure: ", throwable);
	}

	@Override
	public void onGetIsHaveStudyReportSuccess(Boolean isHaveReport) {
		// The selected state stands for "report exists". onViewClicked reads it to decide between
		// opening the report and showing a toast.
		if (isHaveReport) {
			mTvStudyReport.setSelected(true);
		} else {
			mTvStudyReport.setSelected(false);
		}
	}

	@Override
	public void onGetIsHaveStudyReportFailure(Throwable throwable) {

	}

	@Override
	public void onGetChapterReviewPaperSuccess(int categoryId, long productId, long paperId) {
		// Uses the task stored by the click that started this request. The categoryId and
		// productId come back from the presenter rather than from the fields.
		if (mReviewPaperStudyPathBean != null) {
			CSProReviewAndReportGuideActivity.start(this, mReviewPaperStudyPathBean.getObjId(), categoryId, mSecondCategoryId,
					productId, mReviewPaperStudyPathBean.getObjId(),
					mReviewPaperStudyPathBean.getObjName(), mGoodsId, 0, mReviewPaperStudyPathBean.getChapterId(),
					2, planDate, mReviewPaperStudyPathBean.getPathId());
		}
	}

	@Override
	public void onGetChapterReViewPaperFailure(Throwable throwable) {
		// An HqException shows the reminder dialog; any other error shows a retry toast.
		if (throwable instanceof HqException) {
			showChapterSummaryNoCompleteDialog();
		} else {
			ToastUtil.showMessage(this, "获取数据失败，请重试");
		}
	}


	private void showChapterSummaryNoCompleteDialog() {
		new CSProDialog.Builder(this)
				.setTitle("小过老师提醒")
				.setMessage("完成章总结的全部学习后\n才能开始查看回顾与报告哦~")
				.setMiddleButton("知道了", new CommonDialogV1.OnButtonClickListener() {
					@Override
					public void onClick(CommonDialogV1 dialog, int which) {
						dialog.dismiss();
					}
				})
				.setCancelable(true)
				.show();
	}


	@Override
	public void onShowProgressDialog() {
		// When the swipe spinner is already showing, this skips the modal dialog so two loading
		// indicators don't appear at once.
		if (!mRefreshLayout.isRefreshing()) {
			ProgressDialogUtil.show(this);
		}
	}

	@Override
	public void onDismissProgressDialog() {
		ProgressDialogUtil.dismiss();
	}

	/**
	 * Displays mPairs as one flat list. Each row is one task, and the first row of each section
	 * also shows that section's header panel.
	 */
	class StudyPathAdapter extends RecyclerView.Adapter<StudyPathAdapter.StudyPathViewHolder> implements SectionIndexer {

		private List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> mPairs = new ArrayList<>(0);

		private Context mContext;

		public StudyPathAdapter(Context context) {
			mContext = context;
		}

		/**
		 * Stores the reference it is given rather than a copy. The caller must call
		 * notifyDataSetChanged after changing the list.
		 */
		public void setStudyPathBeans(List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> studyPathBeans) {
			this.mPairs = studyPathBeans;
		}

		@NonNull
		@Override
		public StudyPathViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			return new StudyPathViewHolder(LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.cspro_item_today_study, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(@NonNull StudyPathViewHolder studyPathViewHolder, int position) {
			// A null item means the position fell outside every section. The row is then left
			// unbound.
			CSProStudyPathRes.StudyPathBean bean = (CSProStudyPathRes.StudyPathBean) getItem(position);
			if (bean == null) {
				return;
			}

			// The header panel shows only on a section's first row. For example, with section
			// sizes [2, 3], position 2 maps to section 1, which starts at 2, so its header shows;
			// position 3 maps to the same section but not to its start, so the panel is hidden.
			int sectionIndex = getSectionForPosition(position);
			int sectionPosition = getPositionForSection(sectionIndex);
			if (sectionPosition == position) {
				CSProTodayStudyPathSectionModel model = mPairs.get(sectionIndex).first;
				// An empty section model hides the whole panel. Otherwise each of stage, chapter
				// and section name shows only when it is non-empty, and the line and dot follow
				// the section name.
				if (model.isEmpty()) {
					studyPathViewHolder.mSectionPanel.setVisibility(View.GONE);
				} else {
					studyPathViewHolder.mSectionPanel.setVisibility(View.VISIBLE);

					if (!TextUtils.isEmpty(model.getStageName())) {
						studyPathViewHolder.mTvStageName.setVisibility(View.VISIBLE);
						studyPathViewHolder.mTvStageName.setText(model.getStageName());
					} else {
						studyPathViewHolder.mTvStageName.setVisibility(View.GONE);
					}

					if (!TextUtils.isEmpty(model.getChapterName())) {
						studyPathViewHolder.mTvChapterName.setVisibility(View.VISIBLE);
						studyPathViewHolder.mTvChapterName.setText(model.getChapterName());
					} else {
						studyPathViewHolder.mTvChapterName.setVisibility(View.GONE);
					}

					if (!TextUtils.isEmpty(model.getSectionName())) {
						studyPathViewHolder.mTvSectionName.setVisibility(View.VISIBLE);
						studyPathViewHolder.mTvSectionName.setText(model.getSectionName());
						studyPathViewHolder.mSectionLine.setVisibility(View.VISIBLE);
						studyPathViewHolder.mSectionDot.setVisibility(View.VISIBLE);
					} else {
						studyPathViewHolder.mTvSectionName.setVisibility(View.GONE);
						studyPathViewHolder.mSectionLine.setVisibility(View.GONE);
						studyPathViewHolder.mSectionDot.setVisibility(View.GONE);
					}
				}
			} else {
				studyPathViewHolder.mSectionPanel.setVisibility(View.GONE);
			}

			// The leading characters are placeholders: index 0 is later covered by the type icon,
			// and for revised tasks index 2 by the revise badge. The non-revised form keeps two
			// spaces so the title still starts after a gap.
			SpannableString ss = null;
			if (bean.isRevise()) {
				ss = new SpannableString("e e " + bean.getObjName());
			} else {
				ss = new SpannableString("e  " + bean.getObjName());
			}
			Drawable drawable = null;
			// objType 1 with resourceType 1 gets the video icon; any other resourceType with
			// objType 1 gets the material icon; every other objType gets the paper icon.
			if (bean.getObjType() == 1) {
				if (bean.getResourceType() == 1) {// 视频
					drawable = ContextCompat.getDrawable(studyPathViewHolder.itemView.getContext(),
							R.mipmap.cspro_ic_knowledge_video);
				} else {
					drawable = ContextCompat.getDrawable(studyPathViewHolder.itemView.getContext(),
							R.mipmap.cspro_ic_knowledge_material);
				}
			} else {// 试卷
				drawable = ContextCompat.getDrawable(studyPathViewHolder.itemView.getContext(),
						R.mipmap.cspro_ic_knowledge_paper);
			}
			// An ImageSpan needs explicit bounds, so each drawable is sized to its intrinsic width
			// and height before the span is set.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			ss.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			if (bean.isRevise()) {
				drawable = ContextCompat.getDrawable(studyPathViewHolder.itemView.getContext(),
						R.mipmap.cspro_ic_revise_text);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ss.setSpan(new CenterAlignImageSpan(drawable), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			studyPathViewHolder.mTvTitle.setText(ss);

			if (bean.getObjType() == 1) {
				if (bean.getResourceType() == 1) {// 视频
					studyPathViewHolder.mProgressPanel.setVisibility(View.VISIBLE);
					studyPathViewHolder.mDivider1.setVisibility(View.VISIBLE);
					studyPathViewHolder.mTvVideoProgress.setVisibility(View.VISIBLE);
					studyPathViewHolder.mTvVideoDuration.setVisibility(View.VISIBLE);
					studyPathViewHolder.mTvVideoDuration.setText(TimeUtils.toChineseMS(bean.getLength()));
					// A rate below 100 is shown as a percentage, for example "45%"; 100 or more
					// shows the completed label.
					if (bean.getVideoStudyRate() < 100) {
						studyPathViewHolder.mTvVideoProgress.setText(bean.getVideoStudyRate() + "%");
					} else {
						studyPathViewHolder.mTvVideoProgress.setText("已完成");
					}

					if (bean.isHasHomeWork()) {
						studyPathViewHolder.mDivider2.setVisibility(View.VISIBLE);
						studyPathViewHolder.mTvHomeworkProgress.setVisibility(View.VISIBLE);
						studyPathViewHolder.mTvHomeworkProgress.setText(bean.isHomeworkFinished() ? "已完成" : "未完成");
					} else {
						studyPathViewHolder.mDivider2.setVisibility(View.GONE);
						studyPathViewHolder.mTvHomeworkProgress.setVisibility(View.GONE);
					}

				} else if (bean.isHasHomeWork()) {// 无视频,有作业
					studyPathViewHolder.mProgressPanel.setVisibility(View.VISIBLE);
					studyPathViewHolder.mDivider1.setVisibility(View.GONE);
					studyPathViewHolder.mDivider2.setVisibility(View.GONE);
					studyPathViewHolder.mTvVideoProgress.setVisibility(View.GONE);
					studyPathViewHolder.mTvVideoDuration.setVisibility(View.GONE);
					studyPathViewHolder.mTvHomeworkProgress.setVisibility(View.VISIBLE);
					studyPathViewHolder.mTvHomeworkProgress.setText(bean.isHomeworkFinished() ? "已完成" : "未完成");
				} else {
					// 无作业 无视频
					studyPathViewHolder.mProgressPanel.setVisibility(View.GONE);
				}

			} else {
				// 试卷不显示进度
				studyPathViewHolder.mProgressPanel.setVisibility(View.GONE);
			}

			// Completed tasks get a disabled status view, which the item layout can style
			// differently.
			if (bean.isComplete()) {
				studyPathViewHolder.mTvKnowledgeStatus.setText("已完成");
				studyPathViewHolder.mTvKnowledgeStatus.setEnabled(false);
			} else {
				studyPathViewHolder.mTvKnowledgeStatus.setText("未完成");
				studyPathViewHolder.mTvKnowledgeStatus.setEnabled(true);
			}
			// The tag carries the adapter position to the click listener, which uses it as the
			// TaskListController index.
			studyPathViewHolder.itemView.setTag(position);
		}

		/**
		 * The sum of all section sizes. Returns 0 when no list is set.
		 */
		@Override
		public int getItemCount() {
			int count = 0;
			if (mPairs != null) {
				for (Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>> pair : mPairs) {
					count += pair.second.size();
				}
			}
			return count;
		}

		/**
		 * Walks sections with a running offset c. With sizes [2, 3], index 3 falls in section 1 at
		 * 3 - 2 = 1. Indexes at or past the total return null.
		 */
		private Object getItem(int index) {
			int c = 0;
			for (int i = 0; i < mPairs.size(); i++) {
				if (index >= c && index < c + mPairs.get(i).second.size()) {
					return mPairs.get(i).second.get(index - c);
				}
				c += mPairs.get(i).second.size();
			}
			return null;
		}

		@Override
		public Object[] getSections() {
			String[] sections = new String[mPairs.size()];
			for (int i = 0; i < mPairs.size(); i++)
				sections[i] = mPairs.get(i).first.getSectionName();
			return sections;
		}

		@Override
		public int getPositionForSection(int sectionIndex) {
			if (sectionIndex < 0) {
				sectionIndex = 0;
			}
			if (sectionIndex > (mPairs.size() - 1)) {
				sectionIndex = mPairs.size() - 1;
			}
			if (sectionIndex == 0) {
				return 0;
			}
			int pos = 0;
			for (int i = 0; i < sectionIndex; i++) {
				pos += mPairs.get(i).second.size();
			}
			return pos;
		}

		@Override
		public int getSectionForPosition(int position) {
			if (position == 0) {
				return 0;
			}
			int secpos = 0;
			for (int i = 0; i < mPairs.size(); i++) {
				if (position >= secpos && position < secpos + mPairs.get(i).second.size()) {
					return i;
				}
				secpos += mPairs.get(i).second.size();
			}
			return 0;
		}


		class StudyPathViewHolder extends RecyclerView.ViewHolder {

			TextView mTvStageName;
			TextView mTvChapterName;
			TextView mTvSectionName;

			View mSectionLine;
			View mSectionDot;

			TextView mTvTitle;
			TextView mTvKnowledgeStatus;
			TextView mTvVideoDuration;
			View mDivider1;
			TextView mTvVideoProgress;
			View mDivider2;
			TextView mTvHomeworkProgress;
			CardView mCardView;

			View mSectionPanel;
			View mProgressPanel;

			public StudyPathViewHolder(@NonNull View itemView) {
				super(itemView);
				mTvStageName = itemView.findViewById(R.id.tv_stage_name);
				mTvChapterName = itemView.findViewById(R.id.tv_chapter_name);
				mTvSectionName = itemView.findViewById(R.id.tv_section_name);

				mSectionLine = itemView.findViewById(R.id.section_line);
				mSectionDot = itemView.findViewById(R.id.section_dot);

				mTvTitle = itemView.findViewById(R.id.tv_title);
				mTvKnowledgeStatus = itemView.findViewById(R.id.tv_knowledge_status);
				mTvVideoDuration = itemView.findViewById(R.id.tv_video_duration);
				mDivider1 = itemView.findViewById(R.id.divider1);
				mTvVideoProgress = itemView.findViewById(R.id.tv_video_progress);
				mDivider2 = itemView.findViewById(R.id.divider2);
				mTvHomeworkProgress = itemView.findViewById(R.id.tv_homework_progress);
				mCardView = itemView.findViewById(R.id.card_view);

				mSectionPanel = itemView.findViewById(R.id.section_panel);
				mProgressPanel = itemView.findViewById(R.id.progress_panel);

				// Each row is wired once, at creation. Rebinding only changes the position tag the
				// listener reads.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Any tap without a network connection stops with a toast before the
						// controller's current index is changed.
						if (!NetworkUtils.isNetworkAvailable(CSProTodayStudyActivity.this)) {
							ToastUtil.showMessage(CSProTodayStudyActivity.this, "当前网络不可用");
							return;
						}
						int position = (int) v.getTag();
						TaskListController.getInstance().setCurrentIndex(position);
						CSProStudyPathRes.StudyPathBean studyPathBean = TaskListController.getInstance().getCurrentTask();
						if (studyPathBean != null) {
							// Chapter-review tasks are handled here. Every other task goes to
							// TaskListController, which opens its study screen with pathSource 2
							// and the stored plan date.
							if (studyPathBean.isChapterReview()) {
								mReviewPaperStudyPathBean = studyPathBean;
								// A positive userAnswerId opens the report screen directly.
								// Otherwise the presenter fetches the review paper, and
								// onGetChapterReviewPaperSuccess or onGetChapterReViewPaperFailure
								// continues the flow.
								if (studyPathBean.getUserAnswerId() > 0) { // 做过跳测评报告
									CSProReviewPaperAndReportActivity.startActivity(CSProTodayStudyActivity.this,
											studyPathBean.getObjId(), mCategoryId,
											mSecondCategoryId, mProductId,
											studyPathBean.getObjId(), studyPathBean.getObjName(), mGoodsId,
											studyPathBean.getUserAnswerId(), studyPathBean.getChapterId(),
											2, planDate,
											studyPathBean.getPathId());
								} else { // 没做过跳检查
									if (!NetworkUtils.isNetworkAvailable(CSProTodayStudyActivity.this)) {
										ToastUtil.showMessage(CSProTodayStudyActivity.this,
												getString(com.zaltenex.newclass.order.R.string.network_not_available_new));
										return;
									}

									mPresenter.getChapterReviewPaper(StudyCenterUserHelper.getAuthorization(),
											mCategoryId, mProductId, studyPathBean.getObjId());
								}
							} else {
								TaskListController.toStudyPlanPathTargetActivity(mContext, studyPathBean,
										mCategoryId, mSecondCategoryId, mGoodsId, mProductId, 2,
										planDate);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Hides the list and fills in the empty view's image and two lines of text before showing it.
	 */
	private void showTodayDayTaskEmptyView() {
		recyclerView.setVisibility(View.GONE);
		studyPlanTaskEmpty.setEmptyImage(R.mipmap.cspro_study_plan_empty_sunday);
		studyPlanTaskEmpty.setPrimaryText("暂无学习任务");
		studyPlanTaskEmpty.setSecondText("学而时习之，别忘了及时巩固");
		studyPlanTaskEmpty.setVisibility(View.VISIBLE);

	}


	/**
	 * Must run before anything in onCreate touches a view. All four click targets are routed to
	 * onViewClicked.
	 */
	private void bindView() {
		studyProgressBar = findViewById(R.id.study_progress_bar);
		tvProgress = findViewById(R.id.tv_progress);
		ivRobot = findViewById(R.id.iv_robot);
		tvChat = findViewById(R.id.tv_chat);
		btnReview = findViewById(R.id.btn_review);
		gRobot = findViewById(R.id.g_robot);
		recyclerView = findViewById(R.id.recycler_view);
		mRefreshLayout = findViewById(R.id.swipe_refresh_layout);
		mTvStudyReport = findViewById(R.id.tv_study_report);
		studyPlanTaskEmpty = findViewById(R.id.study_plan_task_empty);
		btnReview.setOnClickListener(v -> onViewClicked(v));
		findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
		findViewById(R.id.tv_downlaod).setOnClickListener(v -> onViewClicked(v));
		findViewById(R.id.tv_study_report).setOnClickListener(v -> onViewClicked(v));
	}

	/**
	 * The review button opens the new home screen for this category and closes this one. Back only
	 * closes the screen. The report button opens the report only when it is selected; otherwise it
	 * shows a toast and re-queries the report state.
	 */
	private void onViewClicked(View v) {
		int id = v.getId();
		if (id == R.id.btn_review) {
			CSProNewHomeActivity.Companion.start(v.getContext(), true, mCategoryId);
			finish();
		} else if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.tv_downlaod) {
			jumpDownlaod();
		} else if (id == R.id.tv_study_report) {
			if (v.isSelected()) {
				CSProTodayStudyReportActivity.start(CSProTodayStudyActivity.this, mCategoryId, mProductId);
			} else {
				ToastUtil.showMessage(this, "暂无学习报告，请先进行学习");
				checkHaveStudyReoprt();
			}
		}
	}

}
