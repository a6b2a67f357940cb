/*
 * Shows one course schedule stage's lessons in a list and turns taps on its rows into actions
 * chosen by each lesson's kind. The host activity, cast once in onCreate, handles video, live and
 * homework taps and supplies the goods id used when papers are opened. setStageList must run after
 * onCreateView: it builds the nodes through CourseScheduleListView.getLessonNodeList, hands them
 * four listeners, and pushes the result into the list view. A paper tap either opens the answer
 * screen at once or shows a dialog whose choices depend on mock status, exam end time, progress
 * and saved records. The live reminder listener checks per-user preference flags before adding the
 * lesson to the calendar.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleListView;
import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleNodeStageLesson;
import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleNodeStageLiveVideoPlayback;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity;
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleStageListFragment extends AppBaseFragment {

  /**
   * Set from getActivity() in onCreate. The lesson, playback and paper paths call it without a
   * null check, so those taps need the fragment to be attached to that activity.
   */
  private CourseScheduleStageDetailActivity mParentActivity;
  // RecyclerView Data
  private CourseScheduleListView mRecyclerView;
  /**
   * Replaced by setStageList. Every paper launch reads its schedule id and stage id, so a paper
   * tap before the first setStageList would throw a NullPointerException.
   */
  private DBCourseScheduleStage mStage;
  private IntentCourseSchedule courseSchedule;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws ClassCastException if the fragment is hosted by any other activity type.
    mParentActivity = (CourseScheduleStageDetailActivity) getActivity();
  }

  public static CourseScheduleStageListFragment newInstance() {
    return new CourseScheduleStageListFragment();
  }

  /**
   * mRecyclerView is assigned only in onCreateView, so calling this before the view exists throws.
   * A null node list leaves the shown rows unchanged, but mStage and courseSchedule are still
   * replaced.
   */
  public void setStageList(DBCourseScheduleStage stage,
                           IntentCourseSchedule courseSchedule) {
    mStage = stage;
    this.courseSchedule = courseSchedule;
    List<BaseNode> scheduleNodeList = CourseScheduleListView
      .getLessonNodeList(stage, courseSchedule, mLessonItemClickListener, mLivePlaybackItemClickListener, homeworkClickListener,liveRemindClickListener);
    if (scheduleNodeList != null) {
      mRecyclerView.setData(scheduleNodeList);
    }
  }

  public IntentCourseSchedule getCourseSchedule() {
    return courseSchedule;
  }

  /**
   * Delegates to the list view, so the same rule applies: the view must already be created.
   */
  public void scrollToLesson(int lessonId) {
    mRecyclerView.scrollToLesson(lessonId);
  }

  public void notifyAdapterDataSetChanged() {
    // Rebinds every row without rebuilding the node list. Changes to lessons already in the nodes
    // will show, but added or removed lessons need setStageList.
    mRecyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflating with a null root means the container does not resolve the layout's root
    // parameters. The fragment manager attaches the view afterwards.
    View view = inflater.inflate(R.layout.course_schedule_list_frg_layout, null);
    mRecyclerView = view.findViewById(R.id.course_record_list_recycler_view);
    return view;
  }

  /**
   * Returns true when the relation type is handled, and false for a null or unknown type. The cast
   * assumes the clicked node is a lesson node.
   */
  public NodeItemClickListener mLessonItemClickListener = new NodeItemClickListener() {
    @Override
    public boolean onItemClickListener(@NotNull View view, BaseNode baseNode, int position) {
      CourseScheduleNodeStageLesson lessonNode = (CourseScheduleNodeStageLesson) baseNode;
      DBScheduleLesson lesson = lessonNode.getLesson();
      // This check comes before the equals calls, which would otherwise throw on a null type.
      if (lesson.getRelationType() == null) {
        return false;
      }
      if (lesson.getRelationType().equals("video_ware")) {
        // 录播
        mParentActivity.onVideoItemClick(lesson);
        return true;
      } else if (lesson.getRelationType().equals("live_lesson")) {
        // 直播
        if (lesson.getStartTime() > 0 && lesson.getEndTime() > 0 && lesson.getRoomId() > 0) {
          mParentActivity.onLiveItemClick(lesson);
        } else {
          ToastUtil.showMessage(getContext(), "直播数据异常~");
        }
        return true;
      } else if (lesson.getRelationType().equals("test_paper")) {
        continuePaperExam(lesson);
        return true;
      }else if (lesson.getRelationType().equals("material_base")){
        // 资料：打开下载查看页
        ResourseUrlParams resourseUrlParams = new ResourseUrlParams();
        // The material's URL and display name are copied into the params for the resource page.
        resourseUrlParams.setDownloadUrl(lesson.getMaterialUrl());
          resourseUrlParams.setName(lesson.getMaterialName());
        ResourceUrlActivity.start(getActivity(), resourseUrlParams,true);
        return true;
      }
      return false;
    }
  };

  /**
   * 继续答题
   *
   * @param lesson
   */
  private void continuePaperExam(final DBScheduleLesson lesson) {
    // Stays null on the branches that open the paper directly. Only a non-null array leads to the
    // dialog further down.
    BaseQuestionActivity.TipsDialogType[] tipsDialogTypes = null;
    String dialogTips = "";
    // The mock rules apply only when the lesson is a mock paper and the configuration supports
    // mock papers. Otherwise a mock paper follows the regular branch.
    if (lesson.isMockPaperType() && DifferenceConfig.studentCenterDifferentService.isSupportMockPaper()) {
      // Once the exam end time has passed, only Analyze and Cancel are offered, whatever the
      // progress, and the dialog text stays empty.
      if (System.currentTimeMillis() > lesson.getExamEndTime()) {//考试已经结束
        tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
      } else if (lesson.getStudyProgress() == 1) {//做完的试卷
        dialogTips = "该试卷已全部完成，请选择你的操作";
        // With a limited attempt count, a finished mock paper cannot be retaken or continued, only
        // reviewed.
        if (lesson.isLimitCount()) {//答题次数限制
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
        } else if(lesson.isHasHomeworkRecord()){
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Continue, BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
        } else {
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
        }
      } else {//做过未结束的试卷
        if(lesson.isHasHomeworkRecord()) {
          dialogTips = "该试卷有保存做题记录，请选择你的操作";
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Continue, BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Cancel};
        } else {
          // Opens in mode 1, the same mode the New button uses. Inside this branch the mock flag
          // is true, so the source is 7.
          PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, lesson.getRelationId(), lesson.getHqProductId(), mParentActivity.mGoodsId, 1, getSourcePaper(lesson.isMockPaperType()), lesson.getName(), lesson.getCategoryId(), lesson.getLessonId(), mStage.getScheduleId(), mStage.getStageId(), lesson.getRelationType(),0);
        }
      }
    } else {
      // Regular papers follow the same finished and saved-record rules, but with no end-time or
      // attempt-limit checks.
      if (lesson.getStudyProgress() == 1) {
        dialogTips = "该试卷已全部完成，请选择你的操作";
        if(lesson.isHasHomeworkRecord()) {
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Continue, BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
        } else {
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Analyze, BaseQuestionActivity.TipsDialogType.Cancel};
        }
      } else {
        if(lesson.isHasHomeworkRecord()) {
          dialogTips = "该试卷有保存做题记录，请选择你的操作";
          tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{BaseQuestionActivity.TipsDialogType.Continue, BaseQuestionActivity.TipsDialogType.New, BaseQuestionActivity.TipsDialogType.Cancel};
        } else {
          // A direct open of a regular paper passes the fixed source 5.
          PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, lesson.getRelationId(), lesson.getHqProductId(), mParentActivity.mGoodsId, 1, 5, lesson.getName(), lesson.getCategoryId(), lesson.getLessonId(), mStage.getScheduleId(), mStage.getStageId(), lesson.getRelationType(),0);
        }
      }
    }
    if (tipsDialogTypes != null) {
      // The source is computed again with the mock-support flag. For example, a mock paper whose
      // configuration does not support mock papers gets false here and therefore 5.
      final int sourcePaper = getSourcePaper(lesson.isMockPaperType() && DifferenceConfig.studentCenterDifferentService.isSupportMockPaper());
      final CommonDialog commonDialog;
      commonDialog = new CommonDialog.Builder(getActivity()).create();
      // Each button's tag holds its TipsDialogType. The handler dismisses the dialog first, then
      // maps New to mode 1, Analyze to mode 2 and Continue to mode 4. Cancel only dismisses.
      BaseQuestionActivity.initQuestionTipsDialog(commonDialog, getActivity(), dialogTips, tipsDialogTypes, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonDialog.dismiss();
          BaseQuestionActivity.TipsDialogType type = (BaseQuestionActivity.TipsDialogType) v.getTag();
          if (type == BaseQuestionActivity.TipsDialogType.Cancel) {
          } else if (type == BaseQuestionActivity.TipsDialogType.New) {
            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, lesson.getRelationId(), lesson.getHqProductId(), mParentActivity.mGoodsId, 1, sourcePaper, lesson.getName(), lesson.getCategoryId(), lesson.getLessonId(), mStage.getScheduleId(), mStage.getStageId(), lesson.getRelationType(),0);
          } else if (type == BaseQuestionActivity.TipsDialogType.Analyze) {
            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, lesson.getRelationId(), lesson.getHqProductId(), mParentActivity.mGoodsId, 2, sourcePaper, lesson.getName(), lesson.getCategoryId(), lesson.getLessonId(), mStage.getScheduleId(), mStage.getStageId(), lesson.getRelationType(),0);
          } else if (type == BaseQuestionActivity.TipsDialogType.Continue) {
            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, lesson.getRelationId(), lesson.getHqProductId(), mParentActivity.mGoodsId, 4, sourcePaper, lesson.getName(), lesson.getCategoryId(), lesson.getLessonId(), mStage.getScheduleId(), mStage.getStageId(), lesson.getRelationType(),0);
          }
        }
      });
      commonDialog.show();
    }
  }

  /**
   * Mock papers get 7 and all others 5; the dialog actions pass 7 only when mock support is enabled.
   */
  private int getSourcePaper(boolean isMock) {
    return isMock ? 7 : 5;
  }

  /**
   * Opens the playback the same way as a recorded video, yet returns false even though the tap was
   * acted on.
   */
  public NodeItemClickListener mLivePlaybackItemClickListener = new NodeItemClickListener() {
    @Override
    public boolean onItemClickListener(@NotNull View view, BaseNode baseNode, int position) {
      CourseScheduleNodeStageLiveVideoPlayback liveVideoPlaybackNode = (CourseScheduleNodeStageLiveVideoPlayback) baseNode;
      DBScheduleLesson lesson = liveVideoPlaybackNode.getLesson();
      mParentActivity.onVideoItemClick(lesson);
      return false;
    }
  };

  /**
   * The lesson comes from the tapped view's tag. Both it and the host are null-checked, unlike in
   * the other listeners.
   */
  private View.OnClickListener homeworkClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      DBScheduleLesson lesson = (DBScheduleLesson) view.getTag();
      if (mParentActivity != null && lesson != null) {
        mParentActivity.onItemClickHomeworkEnterClick(lesson);
      }
    }
  };

  /**
   * The preference key is built from the lesson and the current user id, so each user's flags are
   * separate. A set checkTag flag stops at once; otherwise the calendar entry is added only if
   * beenDone is false.
   */
  private View.OnClickListener liveRemindClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      DBScheduleLesson lesson = (DBScheduleLesson) view.getTag();
      if (PrefStore.getInstance().checkTag(lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
        return;
      }
      if (!PrefStore.getInstance().beenDone(lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
        OnLiveSubscribeClickImpl onLiveSubscribeClick = new OnLiveSubscribeClickImpl(getActivity(),getContext(),new SubscribeBean(),null);
        onLiveSubscribeClick.setSetCalendarListener(new OnLiveSubscribeClickImpl.ISetCalendar() {
          @Override
          public void setSuccess() {
            // Redraws the list once the calendar entry is set.
            mRecyclerView.notifyDataSetChanged();
          }
        });
        // The calendar entry takes the lesson's name and its start and end times.
        LiveSubscriceCalendarInfo liveSubscriceCalendarInfo = new LiveSubscriceCalendarInfo(lesson.getName(), "", lesson.getStartTime(), lesson.getEndTime(), 5,true);
        onLiveSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(liveSubscriceCalendarInfo);
      }
    }
  };
}
