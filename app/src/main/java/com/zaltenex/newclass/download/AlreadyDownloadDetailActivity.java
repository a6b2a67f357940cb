/*
 * Shows the lessons of one course that have finished downloading, split across tabs, and lets the
 * user play, re-download or delete them. The start overloads put the ids into extras, and onCreate
 * reads them and asks the presenter for the downloaded lessons. The presenter answers through
 * onSuccess with one LessonListModel per tab, and the pager adapter builds a LessonListFragment
 * for each. Expiry and validity flags are read from the local user-goods table, and they block
 * both "download more" and playback. Each fragment reads the host's ids, flags, download manager
 * and presenter through mActivity, and the title bar's right button switches the visible fragment
 * into edit mode.
 */
package com.zaltenex.newclass.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDownloadActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for the presenter: it receives the loaded models through onSuccess and holds
 * the state that the nested fragments read directly.
 */
public class AlreadyDownloadDetailActivity extends AppBaseActivity
    implements AlreadyDownloadDetailContract.View, View.OnClickListener {

  /**
   * A single shared instance taken from the application context; fragments use it to look up
   * finished downloads and to delete or restart them.
   */
  private DownloadManager mDownloadManager;
  private AlreadyDownloadDetailPresenter mPresenter;

  private TitleBar mTitleBar;
  /**
   * One entry per tab, set in onSuccess. Its size gives the page count, and position N of the
   * pager reads entry N.
   */
  private List<LessonListModel> mLessonListModels;
  private List<LessonListModel> mCourseLessonListModels = new ArrayList(2);

  private int mCourseId;
  private String mCourseName;
  private int mCategoryId;
  private int mGoodId;
  private int mCourseType;
  private int mSecondCategoryId;

  /**
   * Row that opens the download screen for this course, unless the goods have expired or are
   * invalid.
   */
  View mRlDownloadMore;
  private List<Integer> mLessonIds;
  private TabLayout mTabLayout;
  private ViewPager mViewPager;
  /**
   * Starts true and stays true when no user-goods row exists, so a missing record does not block
   * playback.
   */
  private boolean isGoodsVaild = true;//判断商品是否有效
  /**
   * Starts false and is only set by judgeGoodsIsExpire, so with no rows the goods count as not
   * expired.
   */
  private boolean isExpired;//判断商品是否过期
  /**
   * Stays empty in this class and is passed to the player only when startPlay falls through to
   * direct local playback.
   */
  private String className = "";//班级名称
  private String categoryName; // 考试类别 （中学、高考、会计等）

  /**
   * Short form with no course name, product type -1 and second category 0. Because -1 matches
   * neither 1 nor 0, startPlay plays the local file directly.
   */
  public static void start(Context context, ArrayList<Integer> lessonIds, int goodsId, int categoryId,
                           int courseId) {
    AlreadyDownloadDetailActivity.start(context, lessonIds, goodsId, categoryId, courseId, null,
        -1, 0);
  }

  /**
   * Every value goes into an extra whose key onCreate reads back. Callers must pass the same keys
   * if they build the intent themselves.
   */
  public static void start(Context context, ArrayList<Integer> lessonIds, int goodsId, int categoryId,
      int courseId, String courseName, int productType, int secondCategory) {
    Intent starter = new Intent(context, AlreadyDownloadDetailActivity.class);
    starter.putExtra("extra_lesson_ids", lessonIds);
    starter.putExtra("extra_good_id", goodsId);
    starter.putExtra("extra_category_id", categoryId);
    starter.putExtra("extra_course_id", courseId);
    starter.putExtra("extra_course_name", courseName);
    starter.putExtra("extra_course_type", productType);
    starter.putExtra("extra_second_category_id", secondCategory);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_already_download_detail);
    mRlDownloadMore = findViewById(R.id.rl_download_more);
    mDownloadManager = DownloadManager.getInstance(getApplicationContext());
    Intent intent = getIntent();
    // May be null if the caller did not supply the list; it is passed to the presenter unchanged.
    mLessonIds = intent.getIntegerArrayListExtra("extra_lesson_ids");
    mGoodId = intent.getIntExtra("extra_good_id", 0);
    mCategoryId = intent.getIntExtra("extra_category_id", 0);
    mCourseId = intent.getIntExtra("extra_course_id", 0);
    // A missing extra defaults to 0, which makes startPlay open the recorded-course detail screen.
    mCourseType = intent.getIntExtra("extra_course_type",0);
    mSecondCategoryId = intent.getIntExtra("extra_second_category_id", 0);
    mCourseName = getIntent().getStringExtra("extra_course_name");
    categoryName = EntityConvertUtils.getCategoryName(mCategoryId);

    // Views must exist before the presenter is created, because onSuccess sets up mViewPager and
    // mTabLayout.
    setupViews();
    mPresenter = new AlreadyDownloadDetailPresenter(this,
            DaoFactory.getInstance().getDaoSession(), mDownloadManager);
    mPresenter.getDownloadedLessons(mLessonIds,mGoodId,mCategoryId,mCourseId);
    // Both checks query the local database on the main thread and only set flags. Clicks read
    // these flags later.
    judgeGoodsIsExpire();
    judgeGoodsIsValid();
  }

  private void setupViews() {
    mTabLayout = (TabLayout) findViewById(R.id.tabs);
    mViewPager = (ViewPager) findViewById(R.id.viewpager);
    mRlDownloadMore.setOnClickListener(this);
    mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    // Refreshes the delete label from the current selection first, then flips edit mode, so the
    // bottom bar shows the right count when it appears.
    mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
      @Override
      public void onRightClick(View v, TitleBar titleBar) {
        refreshBottomRight();
        toggleEditMode();
      }
    });
    mTitleBar.setTitle(mCourseName);
  }

  /**
   * 根据商品id，判断商品是否过期（有一条未过期即视为未过期）
   */
  private void judgeGoodsIsExpire() {
    // Rows are sorted by end time, newest first, so the row most likely to be still valid is
    // checked first.
    List<DBUserGoods> listUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
            .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodId),
                    DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
            .orderDesc(DBUserGoodsDao.Properties.EndTime).list();
    if (listUserGoods != null && listUserGoods.size() > 0) {
      // isExpired ends true only if every row is out of date. For example, with rows [expired,
      // valid] it is set to true, then false, and the loop stops.
      for (DBUserGoods dbUserGoods : listUserGoods) {
        isExpired = dbUserGoods.isGoodsOutOfDate();
        if (!isExpired) {
          break;
        }
      }
    }
  }

  private void judgeGoodsIsValid() {
    // Only the newest row by create time decides validity; older rows are ignored.
    List<DBUserGoods> listUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
            .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodId),
                    DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
            .orderDesc(DBUserGoodsDao.Properties.CreateTime).list();
    if (listUserGoods != null && listUserGoods.size() > 0) {
      isGoodsVaild = listUserGoods.get(0).isGoodsVaild();
    }
  }

  /**
   * Returns null until the adapter has instantiated the current page and recorded its tag, so
   * callers must check for null.
   */
  private LessonListFragment getCurrentFragment() {
    if (mViewPager != null && mViewPager.getAdapter() != null) {
      LessonPageAdapter adapter = (LessonPageAdapter) mViewPager.getAdapter();
      return (LessonListFragment) adapter.getFragment(mViewPager.getCurrentItem());
    }
    return null;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rl_download_more) {
      StatAgent.onEvent(this.getApplicationContext(), "DownloadedLessons_clickMore");
      // The expiry check runs before the validity check, so expired goods show the study-period
      // message even when they are also invalid.
      if (isExpired){
        ToastUtil.showMessage(this.getApplicationContext(),"学习期已到，请重新购买后再观看");
        return;
      }
      if (!isGoodsVaild){
        ToastUtil.showMessage(this.getApplicationContext(),"当前商品无效，请重新购买后再观看");
        return;
      }
      // Looks up the course by this screen's course id and the current user; the result is handed
      // on as is.
      Course course = DbStore.g().getCourseStorage().getCourseByClassId(mCourseId,
          StudyCenterUserHelper.getUserId());
      CourseRecordDownloadActivity.showActivity(this,course,mGoodId,mCategoryId);
    }
  }

  private void refreshBottomRight() {
    LessonListFragment f = getCurrentFragment();
    if (f != null) {
      f.refreshBottomRight();
    }
  }

  /**
   * The title text follows the fragment's returned state: cancel while editing, manager otherwise.
   * With no current fragment it falls back to manager.
   */
  private void toggleEditMode() {
    LessonListFragment f = getCurrentFragment();
    if (f != null && f.toggleEditMode()) {
      StatAgent.onEvent(this.getApplicationContext(), "DownloadedLessons_clickDelete");
      mTitleBar.setRightText(R.string.cancel);
    } else {
      mTitleBar.setRightText(R.string.manager);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void setPresenter(AlreadyDownloadDetailContract.Presenter presenter) {

  }

  @Override
  public boolean isActive() {
    // The presenter uses this to skip callbacks once the activity is finishing.
    return !isFinishing();
  }

  @Override
  public void onSuccess(List<LessonListModel> lessonListModels) {
    mLessonListModels = lessonListModels;
    // A new adapter is created on every success, and it builds pages from mLessonListModels. For
    // this reason the field is assigned first.
    mViewPager.setAdapter(new LessonPageAdapter(getSupportFragmentManager()));
    mTabLayout.setupWithViewPager(mViewPager);
    // With a single lesson group the tab strip is hidden and only the list shows.
    if (mLessonListModels.size() < 2) {
      mTabLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFailure(Throwable e) {

  }

  /**
   * Pages map one-to-one onto mLessonListModels; page titles come from the lesson_type string
   * array by the same index.
   */
  public class LessonPageAdapter extends FragmentPagerAdapter {

    /**
     * Maps each position to the tag of the fragment shown there, so getFragment can find it
     * through the FragmentManager.
     */
    private SparseArray<String> mFragmentTags = new SparseArray(2);

    private String[] mTitles;

    public LessonPageAdapter(FragmentManager fm) {
      super(fm);
      // getPageTitle indexes this array directly, so the number of models must not exceed its
      // length.
      mTitles = AlreadyDownloadDetailActivity.this.getResources().getStringArray(R.array.lesson_type);
    }

    @Override
    public Fragment getItem(int position) {
      // Page 0 gets lesson type 1 and every other page gets lesson type 0.
      LessonListFragment f = LessonListFragment.newInstance(mCourseId, position == 0 ? 1 : 0);
      f.setData(mLessonListModels.get(position).getLessons());
      return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The superclass may reuse an existing fragment from the FragmentManager, for example after
      // recreation, and then getItem is not called.
      Object object = super.instantiateItem(container, position);
      if (object instanceof Fragment) {
        mFragmentTags.put(position, ((Fragment) object).getTag());
      }
      // A reused fragment has lost its in-memory lessons, so they are supplied again here. A
      // fragment that already holds lessons is left unchanged.
      if (object instanceof LessonListFragment && ((LessonListFragment) object).mDBLessons.isEmpty()) {
        ((LessonListFragment) object).setData(mLessonListModels.get(position).getLessons());
      }
      return object;
    }

    /**
     * Returns null when the position has no recorded tag yet or the tag is empty.
     */
    public Fragment getFragment(int position) {
      String tag = mFragmentTags.get(position);
      if (TextUtils.isEmpty(tag)) {
        return null;
      }
      Fragment fragment = AlreadyDownloadDetailActivity.this.getSupportFragmentManager().findFragmentByTag(tag);
      return fragment;
    }

    @Override
    public int getCount() {
      // Zero until onSuccess has set the models.
      return mLessonListModels != null ? mLessonListModels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }
  }

  /**
   * One tab's list. It shows only lessons whose download finished and supports edit mode with
   * select-all and delete. While not editing, a tap plays or recovers the lesson.
   */
  public static class LessonListFragment extends AppBaseFragment
      implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String ARG_COURSE_ID = "course_id";
    public static final String ARG_LESSON_TYPE = "lesson_type";
    /**
     * Read from the arguments in onCreateView; it has the value set by newInstance (1 for the
     * first page, 0 otherwise).
     */
    public int mLessonType;
    public int mCourseId;
    private ListView mListView;
    /**
     * Raw lessons received through setData, which appends and never replaces.
     */
    private List<DBLesson> mDBLessons = new ArrayList();
    /**
     * Beans built by setupData from mDBLessons, keeping only lessons with a successful download
     * record; this list is given to the list adapter.
     */
    private List<LessonDownloadBean> mAlreadyDownloadLessons = new ArrayList();

    private LessonAlreadyDownloadAdapter mLessonListAdapter;
    private boolean mIsInEditMode;

    private Button mTvOptionLeft;
    private Button mTvOptionRight;
      private View mRlytBottomBar;

    private AlreadyDownloadDetailActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      // The cast means this fragment can only be hosted by AlreadyDownloadDetailActivity; any
      // other host throws ClassCastException.
      mActivity = (AlreadyDownloadDetailActivity) activity;
    }

    public static LessonListFragment newInstance(int courseId, int lessonType) {
      LessonListFragment f = new LessonListFragment();
      Bundle bundle = new Bundle(2);
      bundle.putInt(ARG_COURSE_ID, courseId);
      bundle.putInt(ARG_LESSON_TYPE, lessonType);
      f.setArguments(bundle);
      return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroy, so each registration is
        // matched once per fragment instance.
        IntentFilter filter = new IntentFilter("download.intent.action.SUCCESS");
        getActivity().registerReceiver(mReceiver, filter);

      super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
      super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Arguments are read before setupData, and the adapter is created from
      // mAlreadyDownloadLessons after it has been filled.
      View content = inflater.inflate(R.layout.fragment_downloaded_lesson_list, null);
        mTvOptionLeft = (Button) content.findViewById(R.id.btn_option_1);
        mTvOptionRight = (Button) content.findViewById(R.id.btn_option_2);
      mRlytBottomBar = content.findViewById(R.id.rlyt_bottom_bar);
        mTvOptionLeft.setOnClickListener(this);
        mTvOptionRight.setOnClickListener(this);
      mTvOptionRight.setText(R.string.delete);
      Bundle bundle = getArguments();
      if (bundle != null) {
        mCourseId = bundle.getInt(ARG_COURSE_ID);
        mLessonType = bundle.getInt(ARG_LESSON_TYPE);
      }
      // Lessons passed to setData before the view existed are turned into beans here, since
      // setData only runs setupData once the adapter exists.
      setupData();
      mLessonListAdapter = new LessonAlreadyDownloadAdapter(getContext(), mAlreadyDownloadLessons);
      mListView = (ListView) content.findViewById(R.id.list_view);
      mListView.setAdapter(mLessonListAdapter);
      mListView.setOnItemClickListener(this);
      return content;
    }

    private void setupData() {
      MyDownloadInfo downloadInfo;
      LessonDownloadBean lessonDownloadBean;
      // A lesson whose download id has no successful download record is skipped. For example, 5
      // lessons with 3 finished downloads give 3 beans.
      for (DBLesson lesson : mDBLessons) {
        downloadInfo = mActivity.mDownloadManager.getSuccessDownloadInfoById(lesson.getNewDownloadId());
        if (downloadInfo == null) {
          continue;
        }
        lessonDownloadBean = new LessonDownloadBean(lesson,mActivity.mDownloadManager, downloadInfo, lesson.getmDBLessonRelation());
        mAlreadyDownloadLessons.add(lessonDownloadBean);
      }
      //列表中下载的课程需要正序排序
      ListUtils.orderDownloadBean(mAlreadyDownloadLessons);
    }

    /**
     * Null or empty input is ignored. Before onCreateView, the lessons are only stored;
     * afterwards, setupData runs over the whole mDBLessons list and the list is refreshed.
     */
    public void setData(List<DBLesson> data) {
      if (data != null && data.size() > 0) {
        mDBLessons.addAll(data);
        if (mLessonListAdapter != null) {
          setupData();
          mLessonListAdapter.notifyDataSetChanged();
        }
      }
    }

      private BroadcastReceiver mReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
              String action = intent.getAction();
              if ("download.intent.action.SUCCESS".equals(action)) {
              }
          }
      };

    @Override
    public void onClick(View v) {
      int id = v.getId();
      // Left button: if every item is already selected it clears all; otherwise it selects all.
      // For example, with 2 of 3 selected, allSelected is false and all 3 become selected.
      if (id == R.id.btn_option_1) {
        if (mIsInEditMode) {
          boolean allSelected = checkAllSelectedState(true);
          for (LessonDownloadBean downloadBean : mLessonListAdapter.getData()) {
            downloadBean.isSelected = !allSelected;
          }
          refreshBottomLeft();
          refreshBottomRight();
          mLessonListAdapter.notifyDataSetChanged();
        }
      } else if (id == R.id.btn_option_2) {
        // The delete runs only after confirmation, and it receives the adapter's full data; delete
        // picks the selected beans itself.
        if (mIsInEditMode) {
          new CommonDialog.Builder(getActivity())
              .setMessage("是否确定删除已选中的文件")
              .setLeftButton(R.string.cancel, null)
              .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog dialog, int which) {
                  List<LessonDownloadBean> downloadBeans = mLessonListAdapter.getData();
                  delete(mActivity.mGoodId, mActivity.mCategoryId, mActivity.mCourseId, downloadBeans);
                }
              }).show();
        }
      }
    }

    /**
     * Each selected bean is deleted through the presenter using its lesson id and its relation's
     * download id. The file is removed only when the presenter reports success.
     */
    private void delete(int mGoodsId, int mCategoryId, int mClassId , List<LessonDownloadBean> lessonDownloadBeans) {
      Observable.create(new Observable.OnSubscribe<List<LessonDownloadBean>>() {
        @Override
        public void call(Subscriber<? super List<LessonDownloadBean>> subscriber) {
          try {
            List<LessonDownloadBean> tempDownloadBeans = new ArrayList<>();
            for (int i = 0; i < lessonDownloadBeans.size(); i++) {
              LessonDownloadBean downloadBean = lessonDownloadBeans.get(i);
              if (downloadBean.isSelected) {
                DBLesson lesson = downloadBean.getLesson();
                boolean delete = mActivity.mPresenter
                        .deleteDownloaded(mGoodsId, mCategoryId, mClassId, lesson.getSafeLesson_id(), lesson.getmDBLessonRelation().getSafeLessonDownloadId());
                if (delete) {
                  FileUtils.delete(downloadBean.getFilePath());
                }
                // The bean is collected even when the presenter returns false, so it still leaves
                // the list in onNext.
                tempDownloadBeans.add(downloadBean);
              }
            }
            subscriber.onNext(tempDownloadBeans);
            subscriber.onCompleted();
          } catch (Exception e) {
            subscriber.onError(e);
          }
        }
      }).subscribeOn(Schedulers.io())
          .doOnSubscribe(new Action0() {
            @Override
            public void call() {
              ProgressDialogUtil.show(getActivity());
            }
          })
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<List<LessonDownloadBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
              YLog.error(this, e);
              ProgressDialogUtil.dismiss();
            }

            @Override
            public void onNext(List<LessonDownloadBean> downloadBeans) {
              ProgressDialogUtil.dismiss();
              // Removes the deleted beans from the adapter's data. The refresh happens through the
              // activity's toggleEditMode, which leaves edit mode on the current page's fragment.
              mLessonListAdapter.getData().removeAll(downloadBeans);
              // When the last item is gone, other screens are told to update the downloaded list
              // and this screen closes.
              if (mLessonListAdapter.getData().size() == 0) {
                CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE)
                    .post();
                mActivity.finish();//列表无课程，则关闭页面
              }
              mActivity.toggleEditMode();
              ToastUtil.showMessage(getContext(), "已删除");
            }
          });
    }

    /**
     * Flipping the mode shows or hides the bottom bar. Leaving edit mode resets the left label to
     * select-all but keeps each bean's isSelected value.
     */
    public boolean toggleEditMode() {
      mIsInEditMode = !mIsInEditMode;
      mRlytBottomBar.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
      mLessonListAdapter.setInEditMode(mIsInEditMode);
      if (!mIsInEditMode) {
        mTvOptionLeft.setText("全选");
      }
      mLessonListAdapter.notifyDataSetChanged();
      return mIsInEditMode;
    }

    /**
     * Returns true when every bean's isSelected equals the argument; XOR marks the first mismatch.
     * So true asks "all selected?" and false asks "none selected?". An empty list returns true for
     * both.
     */
    private boolean checkAllSelectedState(boolean selectOrUnselect) {
      boolean allSelected = true;
      for (LessonDownloadBean downloadBean : mLessonListAdapter.getData()) {
        if (selectOrUnselect ^ downloadBean.isSelected) {
          allSelected = false;
          break;
        }
      }
      return allSelected;
    }

    /**
     * Counts beans with isSelected set; it feeds the number shown on the delete button.
     */
    private int getSelectedCount() {
      int selectedCount = 0;
      for (LessonDownloadBean downloadBean : mLessonListAdapter.getData()) {
        if (downloadBean.isSelected) {
          selectedCount++;
        }
      }
      return selectedCount;
    }

    /**
     * 跳转离线缓存视频播放
     * @param downloadBean
     */
    private void startPlay(LessonDownloadBean downloadBean) {
        // Course type 1 opens the live course detail with the tapped lesson and resource
        // preselected, and type 0 opens the recorded course detail at the lesson. Any other value,
        // such as -1 from the short start overload, plays the local file directly.
        if (mActivity.mCourseType == 1){//直播录播包下载
            CourseLiveDetailParams params = new CourseLiveDetailParams();
            params.setCourseId(mActivity.mCourseId);
            params.setCategoryId(mActivity.mCategoryId);
            params.setGoodsId(mActivity.mGoodId);
            params.setProductName(mActivity.mCourseName);
            params.setSecondCategory(mActivity.mSecondCategoryId);
            params.setEnterPlayLessonId(downloadBean.getLessonId());
            params.setEnterPlayResourceId(downloadBean.getResourceId());
            CourseLiveDetailActivity.showActivity(mActivity,params);
        }else  if (mActivity.mCourseType == 0){//录播点播包下载
            CourseRecordDetailActivity.showActivity(mActivity,mActivity.mCourseId, mActivity.mCategoryId,mActivity.mGoodId,
                    mActivity.mCourseName, mActivity.mSecondCategoryId, downloadBean.getLessonId());
        }else {
            // Direct playback uses the bean's own file path and name, passes 0 for the long
            // argument, and passes the host's empty className.
            StudyCenterRouter.toCourseVideoPlayActivity(getActivity(), false,
                    downloadBean.getFilePath(),
                    downloadBean.getFileName(),
                    downloadBean.getLessonId(),
                    downloadBean.mDBLesson.getSafeCourse_id(),
                    0l, mActivity.className, mActivity.categoryName,
                    true, mActivity.mGoodId, mActivity.mCategoryId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      final LessonDownloadBean downloadBean = mLessonListAdapter.getData().get(position);
      // In edit mode a tap only toggles that row's selection and updates both bottom labels. No
      // playback check runs.
      if (mIsInEditMode) {
        downloadBean.isSelected = !downloadBean.isSelected;
        refreshBottomLeft();
        refreshBottomRight();
        mLessonListAdapter.notifyDataSetChanged();
      } else {
        StatAgent.onEvent(getContext(), "DownloadedLessons_clickLessons");

          // Same order of checks as the download-more row: expiry first, then validity.
          if (mActivity.isExpired){
              ToastUtil.showMessage(getContext(),"学习期已到，请重新购买后再观看");
              return;
          }
          if (!mActivity.isGoodsVaild){
              ToastUtil.showMessage(getContext(),"当前商品无效，请重新购买后再观看");
              return;
          }
        final String filePath = downloadBean.getFilePath();
        YLog.info(this, "onItemClick: " + filePath);
        if (FileUtils.exists(filePath)) {
          // The file exists but the bean reports it invalid. The user is warned and may still
          // choose to play.
          if (downloadBean.isInvalid()) {
            new CommonDialog.Builder(getActivity())
                .setTitle(R.string.tips)
                .setMessage(R.string.download_file_verify)
                .setRightButton(R.string.go_on_play, new CommonDialog.OnButtonClickListener() {
                  @Override
                  public void onClick(CommonDialog dialog, int which) {
                    startPlay(downloadBean);
                  }
                })
                .setLeftButton(R.string.i_know, null)
                .show();
          } else {
              startPlay(downloadBean);
          }
        } else {
          if (!TextUtils.isEmpty(filePath)) {
            // The folder is the path up to its last slash. For example, "/sdcard/v/a.mp4" gives
            // "/sdcard/v".
            String folder = filePath.substring(0, filePath.lastIndexOf("/"));
            // A writable folder means the file is missing rather than the storage being
            // unavailable. This is reported, and the user is offered online playback or a
            // re-download.
            if (FileUtils.isWriteable(folder)) {
              YLog.info(this, "onItemClick: current download path: " + AppPathUtil.getVideoDownloadPath(getActivity()));
              MobclickAgent.reportError(getContext(), new Exception("file:" + filePath + " path:"
                  + AppPathUtil.getVideoDownloadPath(getActivity())));
              new CommonDialog.Builder(mActivity)
                  .setTitle(R.string.tips)
                  .setMessage("本地视频可能已被误删，你可以选择重新下载或者在线观看？")
                  .setLeftButton("在线观看", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        startPlay(downloadBean);
                    }
                  })
                  .setRightButton("重新下载", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                      // The old download record is removed first, and the old file is deleted only
                      // when exactly one record was removed.
                      int del = mActivity.mDownloadManager.deleteDownload(downloadBean.getDownloadId());
                      if (del == 1) {
                        FileUtils.delete(downloadBean.getFilePath());
                      }
                      // A new download starts in the current video folder. A positive id is
                      // written into the lesson relation and saved for the current user, so later
                      // lookups find the new download.
                      long dlId = downloadBean.startDownload(AppPathUtil.getVideoDownloadPath(getContext()));
                      if (dlId > 0) {
                        DBLessonRelation relation = downloadBean.mDBLesson.getmDBLessonRelation();
                        relation.setLessonDownloadId(dlId);
                        DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(relation, StudyCenterUserHelper.getUserId());
                      }
                      CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ADD).post();
                        //本地已下载，点击“重新下载”后逻辑
                        //删除当前的view holder
                        if (position < mLessonListAdapter.getData().size()){
                            mLessonListAdapter.getData().remove(position);
                            mLessonListAdapter.notifyDataSetChanged();
                        }
                        if (mLessonListAdapter.getData().size() == 0){
                            CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE).post();
                            mActivity.finish();//列表无课程，则关闭页面
                        }
                    }
                  })
                  .setCancelable(true)
                  .show();
            } else {
              ToastUtil.showMessage(getActivity(), R.string.card_location_set_error);
            }
          } else {
            ToastUtil.showMessage(getActivity(), R.string.path_error);
          }
        }
      }
    }

    /**
     * With nothing selected, the delete button is disabled with a plain label; otherwise it is
     * enabled and shows the count through the delete_count format.
     */
    private void refreshBottomRight() {
      boolean selectedCountZero = checkAllSelectedState(false);
      if (selectedCountZero) {
        mTvOptionRight.setEnabled(false);
        mTvOptionRight.setText("删除");
      } else {
        mTvOptionRight.setEnabled(true);
        mTvOptionRight.setText(
          getString(R.string.delete_count, getSelectedCount()));
      }
    }

    /**
     * The left label offers to clear all when every item is selected, and to select all otherwise.
     */
    private void refreshBottomLeft() {
      boolean allSelected = checkAllSelectedState(true);
      if (allSelected) {
        mTvOptionLeft.setText("取消全选");
      } else {
        mTvOptionLeft.setText("全选");
      }
    }
  }
}
