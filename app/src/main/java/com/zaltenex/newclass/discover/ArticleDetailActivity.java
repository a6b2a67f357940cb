package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BasePlayListItem;
import base.VideoDefinition;

import com.bumptech.glide.Glide;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleComment;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.edu24.data.server.mall.bean.StrategyBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.wechatsale.entity.OfficialAccountDialogBean;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.discover.adapter.ArticleDetailAdapter;
import com.zaltenex.newclass.discover.credittask.CreditTaskId;
import com.zaltenex.newclass.discover.credittask.NotifyCreditTaskContract;
import com.zaltenex.newclass.discover.credittask.NotifyCreditTaskPresenter;
import com.zaltenex.newclass.discover.presenter.ArticlePresenter;
import com.zaltenex.newclass.discover.presenter.ArticleStatPresenter;
import com.zaltenex.newclass.discover.presenter.CommentActionPresenter;
import com.zaltenex.newclass.discover.presenter.IArticleDetailPresenter;
import com.zaltenex.newclass.discover.presenter.IArticleStatPresenter;
import com.zaltenex.newclass.discover.presenter.ICommentActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IArticleDetailUI;
import com.zaltenex.newclass.discover.presenter.ui.IArticleStatMvpView;
import com.zaltenex.newclass.discover.presenter.ui.ICommentActionUI;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.util.EntityConvertUtils;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.discover.widget.CustomCoordinatorLayout;
import com.zaltenex.newclass.discover.widget.DetailOptionListDialog;
import com.zaltenex.newclass.discover.widget.DiscoverReportDialog;
import com.zaltenex.newclass.discover.widget.ViewZoomPlayerLayout;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.video.VideoMediaController;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.databinding.DiscoverActivityArticleDetailBinding;
import com.lorlanex.android.discovershare.OnDiscoverShareImpl;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatParamStorage;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The presenters hold this activity through the UI interfaces it implements and report every
 * network result back through the callback methods below. The adapter reports header clicks, item
 * clicks and comment clicks through the listener interfaces.
 */
public class ArticleDetailActivity extends DiscoverBaseActivity implements
        IArticleDetailUI, ICommentActionUI, View.OnClickListener,
        IArticleStatMvpView,
        NotifyCreditTaskContract.INotifyCreditTaskMvpView,
        NotifyShareCreditContract.INotifyShareCreditMvpView,
        DiscoverArticleEvent.HeaderEventListener,
        DiscoverArticleEvent.CommonEventListener {
    /**
     * Comes from the "articleId" extra and defaults to 0 when the extra is absent. It keys every
     * presenter request, and onEvent and handleItemShareCount use it to filter messages that
     * belong to other articles.
     */
    protected long mArticleId;
    /**
     * Created lazily on the first share. onKeyDown also checks it so that Back closes an open
     * share window before leaving the screen.
     */
    private OnDiscoverShareImpl mOnDiscoverShareImpl;
    /**
     * One-shot request to jump to the comments after loading. Whichever of onGetArticleDetail or
     * onGetCommentData scrolls first clears it, and a detail failure clears it as well.
     */
    private boolean scrollToCommentArea = false;
    private long videoStartPlayPosition = 0;

    protected IArticleStatPresenter<IArticleStatMvpView> mArticleStatPresenter;
    /**
     * Holds a banner that arrived before the article detail. onGetArticleDetail attaches it once
     * mArticleInfo exists, because the two requests in loadData can finish in either order.
     */
    private NewBannerBean mBannerBean;

    /**
     * Built on the first call to showSkeletonView and reused afterwards, so later loads only call
     * show and hide on the same skeleton.
     */
    private RecyclerViewSkeletonScreen mSkeletonScreen;

    /**
     * Created and attached only when a share succeeds for the first time; see handleShareSuccess.
     */
    private NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    private DiscoverActivityArticleDetailBinding mBinding;

    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private ArticleDetailAdapter mAdapter;
    private IArticleDetailPresenter mPresenter;
    private ICommentActionPresenter mCommentActionPresenter;
    private View root_view;
    protected CustomCoordinatorLayout mCoordinatorLayout;
    private View bottom_bar_menu;
    private TextView text_to_open_edit;
    private ImageView btn_scroll_to_content;
    private ImageView btn_scroll_to_comment;
    private TextView text_comment_count;
    private ImageView button_like;
    private TextView text_like_count;
    private TextView text_share_count;
    private ImageView button_share;
    private View bottom_edit_view;
    private EditText edit_comment;
    private TextView text_send_comment;
    private View view_tool_title;
    private TextView text_title_author_name;
    private CircleImageView author_image_title;
    protected ImageView iv_addv;
    private ImageView mBackView;
    private ImageView mOptionIv;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. Only "articleId" is
     * passed, so the statistics fields in onCreate fall back to StatParamStorage slot 0, and
     * callers such as onArticleItemClick fill that slot before they call this method.
     */
    public static void showActivity(Context context, long id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give 0, false or null. A null or empty belongPage, belongSeat or seatNum
        // is filled from the stored statistics parameters just below.
        mArticleId = getIntent().getLongExtra("articleId", 0);
        scrollToCommentArea = getIntent().getBooleanExtra("scrollToCommentArea", false);
        videoStartPlayPosition = getIntent().getLongExtra("videoStartPlayPosition", 0);
        mBelongPage = getIntent().getStringExtra("belongPage");
        mBelongSeat = getIntent().getStringExtra("belongSeat");
        mSeatNum = getIntent().getStringExtra("seatNum");
        mStrategyBean = (StrategyBean) getIntent().getParcelableExtra("strategyBean");

        // Slot 0 of the shared statistics storage is only a fallback. A non-empty value from the
        // intent always takes precedence over it.
        StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(0);
        if (TextUtils.isEmpty(mBelongPage)) {
            mBelongPage = statParams.getBelongPage();
        }
        if (TextUtils.isEmpty(mBelongSeat)) {
            mBelongSeat = statParams.getBelongSeat();
        }
        if (TextUtils.isEmpty(mSeatNum)) {
            mSeatNum = statParams.getSeatNum();
        }
        // The content view must be set before initView, because every findViewById there searches
        // this inflated hierarchy.
        mBinding = DiscoverActivityArticleDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // initView creates mAdapter and looks up the views, and initListener attaches listeners to
        // both, so this order cannot be swapped.
        initView();
        initListener();
        mPresenter = new ArticlePresenter(this);
        mArticleStatPresenter = new ArticleStatPresenter();
        mArticleStatPresenter.onAttach(this);
        mCommentActionPresenter = new CommentActionPresenter(this);
        // Lets onEvent receive AppMessage broadcasts, including the ones this screen posts itself.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mIsHaveNotch = DisplayUtils.hasNotch(this);
        // Keeps the display awake for as long as this window is visible, which matters during
        // video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created disabled. screenToHorizontal enables it and screenToVertical disables it, so in
        // landscape tilting the device flips between the two landscape sides. For example, a
        // reading of 90 selects reverse landscape and 270 selects landscape. A reading such as
        // 180, or the unknown value -1, matches neither band and leaves the orientation unchanged.
        orientationEventListener = new OrientationEventListener(getApplicationContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if ((orientation > 55 && orientation < 125)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    if ((orientation > 235 && orientation < 305)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    }
                }
            }
        };
        // This presenter reports credit tasks, namely the finished read and posted comments.
        // onDestroy detaches it.
        mNotifyCreditTaskMvpPresenter = new NotifyCreditTaskPresenter<>(DataApiFactory.getInstance().getRetrofitKjApi());
        mNotifyCreditTaskMvpPresenter.onAttach(this);
        //加载数据
        loadFirstPageData();
    }

    /**
     * Hides the status view, shows the refresh container with skeleton rows and then starts both
     * requests. A tap on the error or empty view retries through this same method.
     */
    protected void loadFirstPageData() {
        showDataView();
        showSkeletonView();
        loadData();
    }

    // 是否默认加载网络数据
    protected void loadFirstPageData(boolean isLoadNetData) {
        showDataView();
        showSkeletonView();
        if (isLoadNetData) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        orientationEventListener.disable();
        mBinding.playerLayout.onDestroy();
        mAdapter.onDestroy();
        mArticleStatPresenter.onDetach();
        mNotifyCreditTaskMvpPresenter.onDetach();
    }

    /**
     * The option icon needs a login. Authors get the delete variant of DetailOptionListDialog.
     * Other users get the report variant with mCanReport, which becomes false once setReported has
     * run.
     */
    private void initView() {
        root_view = findViewById(R.id.root_view);
        mCoordinatorLayout = findViewById(R.id.main_content);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        view_tool_title = findViewById(R.id.view_tool_title);
        text_title_author_name = findViewById(R.id.text_title_author_name);
        author_image_title = findViewById(R.id.author_image_title);
        bottom_bar_menu = findViewById(R.id.bottom_bar_menu);
        text_to_open_edit = findViewById(R.id.text_to_open_edit);
        btn_scroll_to_content = findViewById(R.id.btn_scroll_to_content);
        btn_scroll_to_comment = findViewById(R.id.btn_scroll_to_comment);
        button_like = findViewById(R.id.button_like);
        button_share = findViewById(R.id.button_share);
        text_comment_count = findViewById(R.id.text_comment_count);
        text_like_count = findViewById(R.id.text_like_count);
        text_share_count = findViewById(R.id.text_share_count);
        bottom_edit_view = findViewById(R.id.bottom_edit_view);
        edit_comment = findViewById(R.id.edit_comment);
        text_send_comment = findViewById(R.id.text_send_comment);
        iv_addv = (ImageView) findViewById(R.id.iv_addv);
        mBackView = findViewById(R.id.icon_back);
        mAdapter = new ArticleDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mOptionIv = findViewById(R.id.iv_option);
        mOptionIv.setOnClickListener(v -> {
            if (!ServiceFactory.getAccountService().isLogin()) {
                AppRouter.startAccountPhoneLogin(this);
                return;
            }

            if (mCanDelete) {
                DetailOptionListDialog detailOptionListDialog = new DetailOptionListDialog(v.getContext());
                detailOptionListDialog.setEventListener(mEventListener);
                detailOptionListDialog.showAtBottom();
            } else {
                DetailOptionListDialog detailOptionListDialog = new DetailOptionListDialog(v.getContext(),
                        DetailOptionListDialog.OPTION_REPORT, mCanReport);
                detailOptionListDialog.setEventListener(mEventListener);
                detailOptionListDialog.showAtBottom();
            }


        });

        // The option icon stays hidden until onGetArticleDetail finds a logged-in user.
        mOptionIv.setVisibility(View.GONE);
        // Exposes the bound player layout to subclasses under a protected field.
        mViewZoomPlayerLayout = mBinding.playerLayout;

    }

    /**
     * True when the logged-in user is the author. onGetArticleDetail recomputes it on every detail
     * load.
     */
    private boolean mCanDelete;
    private boolean mCanReport = true;
    /**
     * Limits the "read finished" credit notification to one per activity instance, however often
     * the list settles.
     */
    private boolean mHasNotifyCreditReadTask = false;
    private NotifyCreditTaskContract.INotifyCreditTaskMvpPresenter<NotifyCreditTaskContract.INotifyCreditTaskMvpView> mNotifyCreditTaskMvpPresenter;
    private String mBelongSeat, mBelongPage, mSeatNum;
    private StrategyBean mStrategyBean;

    /**
     * Both dialog variants share this listener. Delete asks for confirmation first, and the
     * presenter reports the result through onDeleteSuccess or onDeleteFailure.
     */
    private DetailOptionListDialog.EventListener mEventListener = new DetailOptionListDialog.EventListener() {
        @Override
        public void onDelete(View v) {
            // 删除动态
            new CommonDialog.Builder(v.getContext())
                    .setMessage("是否删除动态")
                    .setLeftButton(R.string.discover_delete, (dialog, which) -> mPresenter.delete(mArticleId))
                    .setRightButton(R.string.discover_cancel, null)
                    .show();
        }

        @Override
        public void onReport(View v) {

            DiscoverReportDialog discoverReportDialog = new DiscoverReportDialog(ArticleDetailActivity.this,
                    mArticleId);
            discoverReportDialog.showAtBottom();
        }
    };

    /**
     * Sets the refresh, load-more and click handling. It needs the views and mAdapter that
     * initView created.
     */
    private void initListener() {
        smart_refresh_layout.setEnableFooterFollowWhenNoMoreData(true);
        // Load more only works when the list overflows the screen. A short article with few
        // comments never triggers onLoadMore.
        smart_refresh_layout.setEnableLoadMoreWhenContentNotFull(false);
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // sourceType falls back to 0 when the detail has not loaded yet. The presenter is
                // expected to know the current page.
                mPresenter.getNextCommentList(mArticleId, mArticleInfo != null ? mArticleInfo.sourceType : 0);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the banner and the detail. Comments reload as a
                // consequence, because onGetArticleDetail requests them again.
                loadData();
            }
        });
        mLoadingDataStatusView.setOnClickListener(v -> loadFirstPageData());

        text_to_open_edit.setOnClickListener(this);
        btn_scroll_to_comment.setOnClickListener(this);
        text_comment_count.setOnClickListener(this);
        btn_scroll_to_content.setOnClickListener(this);

        button_like.setOnClickListener(this);
        // The like button's touch area is enlarged by 10 dp converted to pixels on two sides, so
        // the small icon is easier to hit.
        int expandDp = DisplayUtils.dip2px(this, 10);
        UIUtil.expandViewTouchDelegate(button_like, 0, expandDp, 0, expandDp);
        text_like_count.setOnClickListener(this);

        button_share.setOnClickListener(this);
        mBinding.textFollowTitle.setOnClickListener(this);
        text_title_author_name.setOnClickListener(this);
        author_image_title.setOnClickListener(this);

        text_send_comment.setOnClickListener(this);
        // When the comment box loses focus, the bottom bar goes back to the menu, so the edit view
        // is never left open without focus.
        edit_comment.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                showBottomBarMenu();
            }
        });

        mAdapter.setHeaderEventListener(this);
        mAdapter.setCommonEventListener(this);

        // A comment like sends the inverse of the current liked state together with the adapter
        // position, so the success callback can refresh exactly that row.
        mAdapter.setViewEventListener(new ArticleDetailAdapter.ViewEventListener() {
            @Override
            public void onFollowBtnClick() {
                followBtnClick();
            }

            @Override
            public void onLikeBtnClick() {
                likeBtnClick();
            }

            @Override
            public void onCommentLikeClick(ArticleComment commentBean, int postion) {
                if (!ServiceFactory.getAccountService().isLogin()) {
                    AppRouter.startAccountPhoneLogin(ArticleDetailActivity.this);
                    return;
                }
                if (commentBean != null) {
                    mCommentActionPresenter.handleCommentLikeState(
                            !commentBean.isLiked(), commentBean.id, postion);
                }
            }

            @Override
            public void onReplyComment(ArticleComment commentBean) {
                showBottomEditText(commentBean);
            }
        });

        mBinding.iconBack.setOnClickListener(view -> finish());
        // When the list comes to rest, a logged-in user has scrolled past the first item, and no
        // notification was sent yet, one read credit is claimed. For example, a last visible
        // position of 0 sends nothing, while 1 or more sends the notification once.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 内容阅读完成后通知积分
                if (newState == RecyclerView.SCROLL_STATE_IDLE && DiscoverUserHelper.isLogined()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findLastVisibleItemPosition();
                    if (position >= 1) {
                        if (mHasNotifyCreditReadTask) {
                            return;
                        }
                        mHasNotifyCreditReadTask = true;
                        mNotifyCreditTaskMvpPresenter.notifyCredit("阅读完成", CreditTaskId.DISCOVER_READ, mArticleId);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The banner request and the detail request are independent. The banner callback handles the
     * case where it arrives before mArticleInfo is set.
     */
    protected void loadData() {
        mPresenter.getArticleDetailBanner(mArticleId);
        mPresenter.getArtDetailInfo(mArticleId);
    }

    /**
     * Set by setScreenHorizontal and setScreenVertical and by the configuration-change handlers.
     * Back handling and the player's back button both read it.
     */
    protected boolean isLandscape = false;


    /**
     * Requests the opposite of the current orientation. The actual layout switch follows in
     * onConfigurationChanged.
     */
    public void toggleScreen() {
        if (isLandscape) {
            setScreenVertical();
        } else {
            setScreenHorizontal();
        }
    }

    public void setScreenHorizontal() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = true;
    }

    public void setScreenVertical() {
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = false;
    }

    /**
     * Forwards app bar offsets to the player layout in portrait only, and skips repeats of the
     * last offset. For example, offsets 0, -40, -40 produce two calls, not three.
     */
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        int lastOffset = 0;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (isLandscape) {
                return;
            }
            if (lastOffset == offset) {
                return;
            }
            mBinding.playerLayout.handleOffsetChanged(offset);
            lastOffset = offset;
        }
    };

    /**
     * Runs on each successful detail load, including every refresh, so every step here has to
     * tolerate being repeated.
     */
    @Override
    public void onGetArticleDetail(ArticleInfo articleInfo) {
        // Attaches a banner that arrived earlier. If the banner arrives later,
        // onGetArticleDetailBannerSuccess attaches it instead.
        if (mBannerBean != null) {
            articleInfo.setBannerBean(mBannerBean);
        }
        mArticleInfo = articleInfo;
        // Comments are requested only now, so that the article's sourceType can be sent with the
        // request.
        mPresenter.getRefreshCommentList(mArticleId, mArticleInfo != null ? mArticleInfo.sourceType : 0);

        String authName = "";
        if (articleInfo.author != null) {
            authName = articleInfo.author.name;
        }

        String consultCode = null;
        String consultName = null;

        // Only a positive second category id produces a code and a name. Otherwise both statistics
        // fields stay null.
        if (articleInfo.getSecondCategoryId() > 0) {
            consultCode = String.valueOf(articleInfo.getSecondCategoryId());
            consultName = EntityConvertUtils.getCategoryName(articleInfo.getSecondCategoryId());
        }

        // When the screen was opened with a StrategyBean, its id, name, exam and sort number are
        // recorded. Otherwise 0 and null fill those fields.
        if (mStrategyBean != null) {
            DiscoverStat.onAppContentDetail(this, mBelongPage,
                    mBelongSeat, articleInfo.getContentTypeDesc(), articleInfo.id,
                    articleInfo.title, authName, null, consultCode, consultName, mSeatNum,
                    mStrategyBean.getId(), mStrategyBean.getName(),
                    mStrategyBean.getStrategyBelongExam(), mStrategyBean.getStrategySortNum());
        } else {
            DiscoverStat.onAppContentDetail(this, mBelongPage,
                    mBelongSeat, articleInfo.getContentTypeDesc(), articleInfo.id,
                    articleInfo.title, authName, null, consultCode, consultName, mSeatNum,
                    0, null, null, 0);
        }

        // Authors can delete. Logged-in non-authors get the report list fetched, and the presenter
        // can answer with setReported so that the dialog shows the report as already made.
        mCanDelete = articleInfo.isCurrentLoginUserEqualAuthor(DiscoverUserHelper.getUserId());
        if (!mCanDelete && DiscoverUserHelper.isLogined()) {
            mPresenter.getReportList(mArticleId, DiscoverUserHelper.getAuthorization());
        }

        mOptionIv.setVisibility(DiscoverUserHelper.isLogined() ? View.VISIBLE : View.GONE);
        // The follow button is hidden on the user's own article.
        mBinding.textFollowTitle.setVisibility(articleInfo.isCurrentLoginUserEqualAuthor(DiscoverUserHelper.getUserId()) ? View.GONE : View.VISIBLE);

        mCoordinatorLayout.setTag(articleInfo);

        // contentType 2 是视频内容
        if (articleInfo.contentType == 2) {
            showPlayerLayout();
            mBinding.playerLayout
                    .setSize(articleInfo.getVideoWidth(),
                            articleInfo.getVideoHeight(),
                            mBinding.rootView.getMeasuredHeight() - mBinding.bottomBar.getMeasuredHeight());
            // The back icon is hidden because the player controller's onBackClick takes over the
            // back action.
            mBackView.setVisibility(View.GONE);
            mBinding.playerLayout.getPlayController().setOnEventListener(mOnEventListener);
            if (mBinding.playerLayout.getMinVideoHeight() > 0) {
                mBinding.playerLayout.setMinimumHeight(mBinding.playerLayout.getMinVideoHeight());
            }

            // The listener is removed before it is added again so that repeated detail loads do
            // not register it twice.
            if (mBinding.playerLayout.isShouldFullScreen()) {
                mBinding.appbar.removeOnOffsetChangedListener(mOnOffsetChangedListener);
                mBinding.appbar.addOnOffsetChangedListener(mOnOffsetChangedListener);
            }
            // Video shows its player above the list, so the top margin is zero. Text articles drop
            // the scroll behaviour and leave space for the title bar instead.
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) smart_refresh_layout.getLayoutParams();
            lp.topMargin = 0;
            smart_refresh_layout.setLayoutParams(lp);
        } else {
            hidePlayerLayout();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) smart_refresh_layout.getLayoutParams();
            lp.setBehavior(null);
            lp.topMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            smart_refresh_layout.setLayoutParams(lp);
        }
        // The adapter receives the page label from getGoodsDetailBelongPage as well, and the full
        // dataset is redrawn.
        mAdapter.setArticleInfo(articleInfo, getGoodsDetailBelongPage(articleInfo));
        mAdapter.notifyDataSetChanged();
        smart_refresh_layout.finishRefresh();

        hideSkeletonView();

        refreshFollowState(articleInfo.isAttendAuthor());
        refreshLikeState();
        refreshVState(articleInfo.author);
        // Counts that are zero or below leave whatever text these views already show; see
        // showCountNumber.
        showCountNumber(text_comment_count, articleInfo.replyCount);
        showCountNumber(text_like_count, articleInfo.pointsCount);
        showCountNumber(text_share_count, articleInfo.shareCount);
        text_title_author_name.setText(authName);
        if (articleInfo.author != null) {
            Glide.with(this)
                    .load(articleInfo.author.pic)
                    .error(R.mipmap.default_ic_avatar)
                    .into(author_image_title);
        }
        // The scroll is delayed 300 ms so that the list has been laid out before the comment
        // header position is used. Clearing the flag here stops onGetCommentData from scrolling a
        // second time.
        if (scrollToCommentArea) {
            root_view.postDelayed(() -> scrollToCommentArea(), 300);
            scrollToCommentArea = false;
        }

        // Playback starts last, after the player layout has been sized and given its event
        // listener.
        if (articleInfo.contentType == 2) {
            playVideo();
        }
    }

    private void setViewAppearance(boolean isFullScreen) {
        Log.e("TAG", "VideoViewHandler setViewAppearance fullscreen:" + isFullScreen);
        int inputHeight = mBinding.bottomBarMenu.getMeasuredHeight();

        int ctrlViewHeight = mBinding.playerLayout.getMeasuredHeight();
        int bottom = mBinding.playerLayout.getBottom();
        int y;
        if (isFullScreen) {
            y = bottom - inputHeight - ctrlViewHeight;
        } else {
            y = bottom - ctrlViewHeight;

        }
        Log.e("TAG", "  setViewAppearance y=" + y + " ctrlViewHeight=" + ctrlViewHeight);
    }

    //实名认证
    private void refreshVState(ArticleAuthor mAuthor) {
        if (mAuthor != null) {
            if (mAuthor.isV()) {
                iv_addv.setVisibility(View.VISIBLE);
            } else {
                iv_addv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failure with a message shows the empty view and hides both bottom bars, so the user cannot
     * comment, like or share an article that did not load.
     */
    @Override
    public void onGetArticleDetailFailed(String errorMsg) {
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, errorMsg);
        smart_refresh_layout.finishRefresh();
        hideSkeletonView();
        scrollToCommentArea = false;
        bottom_edit_view.setVisibility(View.GONE);
        bottom_bar_menu.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void dismissLoadingDialog() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * Replaces the comment list with the first page. For FAQ articles, the first comment is
     * flagged before it is handed to the adapter.
     */
    @Override
    public void onGetCommentData(List<ArticleComment> commentBeanList) {
        if (mArticleInfo != null && mArticleInfo.isFAQArticle() && commentBeanList.size() > 0) {
            commentBeanList.get(0).isFAQFirstComment = true;//是否为是QA 第一条回答
        }

        // 接的数据刷新
        mAdapter.setComment(commentBeanList);
        mAdapter.notifyDataSetChanged();

        // Load more is re-enabled for each new first page, which undoes an earlier onNoComment.
        smart_refresh_layout.setEnableLoadMore(true);
        if (mArticleInfo != null && scrollToCommentArea) {
            root_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToCommentArea();
                }
            }, 500);
            scrollToCommentArea = false;
        }
    }

    /**
     * Appends a further page and ends the footer's loading state.
     */
    @Override
    public void onGetMoreCommentData(List<ArticleComment> commentBeanList) {
        mAdapter.addComment(commentBeanList);
        mAdapter.notifyDataSetChanged();

        smart_refresh_layout.finishLoadMore();
    }

    /**
     * No comments at all: load more is switched off and the adapter shows its empty-comment
     * placeholder.
     */
    @Override
    public void onNoComment() {
        smart_refresh_layout.setNoMoreData(true);
        smart_refresh_layout.setEnableLoadMore(false);
        mAdapter.addEmptyComment();
        mAdapter.setNoMoreData(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The last page has been reached. The footer shows no-more-data and further paging is disabled
     * until the next first page re-enables it.
     */
    @Override
    public void onNoMoreComment() {
        smart_refresh_layout.finishLoadMoreWithNoMoreData();
        smart_refresh_layout.setNoMoreData(true);
        smart_refresh_layout.setEnableLoadMore(false);
        mAdapter.setNoMoreData(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCommentDataError(Throwable throwable) {
        YLog.error(this, "onGetCommentDataError: ", throwable);
    }

    /**
     * Shows the error view and stops the refresh spinner. A tap on that view retries through
     * loadFirstPageData.
     */
    @Override
    public void onGetArticleDetailError(Throwable throwable) {
        YLog.error(this, "onGetArticleDetailError: ", throwable);
        mLoadingDataStatusView.showErrorView();
        smart_refresh_layout.finishRefresh();
    }

    /**
     * Updates the local follow state and then broadcasts. This activity receives its own broadcast
     * in onEvent as well, which re-applies the same state and opens the follow-success dialog.
     */
    public void onFollowAuthorSuccess(long authorId) {
        onFollowAuthor();
        EventBus.getDefault().post(AppMessage.obtain("discover_on_follow_author", mArticleInfo.authorId));
    }

    /**
     * An HqException carries a message to show. Any other error falls back to a fixed retry
     * message.
     */
    public void onFollowAuthorFail(Throwable throwable) {
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "关注失败，请重试");
        }
    }

    public void onUnFollowAuthorSuccess(long authorId) {
        onUnfollowAuthor();
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unfollow_author", mArticleInfo.authorId));
    }

    public void onUnFollowAuthorFail(Throwable throwable) {
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "取消关注失败，请重试");
        }
    }

    /**
     * Updates the like flag and count locally and broadcasts the new count as obj2, so other
     * screens can show the same number without reloading.
     */
    @Override
    public void likeArticleSuccess() {
        mArticleInfo.isLike = 1;
        mArticleInfo.pointsCount++;
        refreshLikeState();
        EventBus.getDefault().post(AppMessage.obtain("discover_on_like_article", mArticleInfo.id).setObj2(mArticleInfo.pointsCount));
    }

    @Override
    public void likeArticleFailed() {
        ToastUtil.showMessage(this, "点赞失败，请重试");
    }

    /**
     * Mirrors likeArticleSuccess: clears the flag, lowers the count by one and broadcasts the new
     * count.
     */
    @Override
    public void unlikeArticleSuccess() {
        mArticleInfo.isLike = 0;
        mArticleInfo.pointsCount--;
        refreshLikeState();
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unlike_article", mArticleInfo.id).setObj2(mArticleInfo.pointsCount));
    }

    @Override
    public void unlikeArticleFail() {
        ToastUtil.showMessage(this, "取消点赞失败，请重试");
    }

    /**
     * The new top-level comment is built locally from the current user and inserted at index 0, so
     * it appears without a reload. The reply count, the input box, the keyboard and the scroll
     * position are then updated, and a credit notification is sent.
     */
    @Override
    public void commentArticleSuccess(String commentStr, long commentId) {
        ToastUtil.showMessageWithSuccess(this, "评论成功");
        ArticleComment comment = new ArticleComment();
        comment.uid = DiscoverUserHelper.getUserId();
        comment.userName = DiscoverUserHelper.getName();
        comment.avatar = DiscoverUserHelper.getAvatar();
        comment.content = commentStr;
        comment.id = commentId;
        comment.createDate = System.currentTimeMillis();
        mAdapter.addComment(comment, 0);
        mAdapter.notifyDataSetChanged();
        mArticleInfo.replyCount++;
        showCountNumber(text_comment_count, mArticleInfo.replyCount);
        edit_comment.getText().clear();
        hideInputMethod();
        showBottomBarMenu();
        scrollToCommentArea();
        EventBus.getDefault().post(AppMessage.obtain("discover_comment_article", mArticleInfo.id).setObj2(mArticleInfo.replyCount));
        mNotifyCreditTaskMvpPresenter.notifyCredit("评论成功", CreditTaskId.DISCOVER_COMMENT);
    }

    @Override
    public void commentArticleFail() {
        ToastUtil.showMessage(this, "评论失败，请重试");
    }

    @Override
    public void onDeleteFailure(Throwable throwable) {
        YLog.error(this, "onDeleteArticleFailure: ", throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    /**
     * After a report has been filed, the option dialog is opened with reporting turned off.
     */
    @Override
    public void setReported() {
        mCanReport = false;
    }

    /**
     * A null banner is ignored. If the detail has already loaded, the banner is attached and the
     * list redrawn. Otherwise it is held in mBannerBean until onGetArticleDetail runs.
     */
    @Override
    public void onGetArticleDetailBannerSuccess(NewBannerBean newBannerBean) {
        if (newBannerBean == null) {
            return;
        }
        if (mArticleInfo != null) {
            mArticleInfo.setBannerBean(newBannerBean);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        } else {
            mBannerBean = newBannerBean;
        }

    }

    /**
     * This activity is sent as obj2 with the delete broadcast before the screen finishes.
     */
    @Override
    public void onDeleteSuccess() {

        ToastUtil.showMessageWithSuccess(this, "操作成功");
        EventBus.getDefault().post(AppMessage.obtain("discover_on_delete_article", mArticleId).setObj2(this));
        finish();
    }

    /**
     * One handler serves the bottom bar, the title bar and the send button, and dispatches on the
     * view id.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.text_to_open_edit) {
            showBottomEditText();
        } else if (viewId == R.id.btn_scroll_to_content) {
            // The two scroll buttons swap places, so the bar always offers the jump to the area
            // that is not currently shown.
            scrollToArticleArea();
            btn_scroll_to_content.setVisibility(View.GONE);
            btn_scroll_to_comment.setVisibility(View.VISIBLE);
            text_comment_count.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btn_scroll_to_comment || viewId == R.id.text_comment_count) {
            scrollToCommentArea();
            btn_scroll_to_content.setVisibility(View.VISIBLE);
            btn_scroll_to_comment.setVisibility(View.GONE);
            text_comment_count.setVisibility(View.GONE);
        } else if (viewId == R.id.button_like || viewId == R.id.text_like_count) {
            likeBtnClick();
        } else if (viewId == R.id.button_share) {
            shareArticle(mArticleInfo);
        } else if (viewId == R.id.text_follow_title) {
            followBtnClick();
        } else if (viewId == R.id.text_send_comment) {
            //防重复点击
            if (!DoubleClickCheckUtils.vertify500Duration()) {
                return;
            }
            // The edit box's tag holds the comment being replied to. Null means a top-level
            // comment on the article.
            if (edit_comment.getTag() == null) {
                commentArticle();
            } else {
                commentArticleComment();
            }

        } else if (viewId == R.id.text_title_author_name || viewId == R.id.author_image_title) {
            if (mArticleInfo != null) {
                ArticleAuthorDetailActivity.showActivity(this, mArticleInfo.authorId);
            }
        }
    }

    /**
     * Every definition that has a non-empty URL is added. Playback starts only if the item returns
     * a URL for the definition stored in preferences. Otherwise a toast is shown and nothing
     * plays.
     */
    private void playVideo() {
        BasePlayListItem playListItem = new BasePlayListItem();
        if (!TextUtils.isEmpty(mArticleInfo.getHdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(VideoDefinition.TYPE_HD, mArticleInfo.getHdUrl());
            playListItem.addSupportVideoDefinition(videoDefinition);
        }
        if (!TextUtils.isEmpty(mArticleInfo.getSdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(VideoDefinition.TYPE_SD, mArticleInfo.getSdUrl());
            playListItem.addSupportVideoDefinition(videoDefinition);
        }
        if (!TextUtils.isEmpty(mArticleInfo.getMdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(VideoDefinition.TYPE_MD, mArticleInfo.getMdUrl());
            playListItem.addSupportVideoDefinition(videoDefinition);
        }
        if (playListItem.getPlayVideoUrl(PrefUtils.getVideoDefinition(this)) != null) {
            startPlay(playListItem);
        } else {
            ToastUtil.showMessage(this, "未配置相关的视频");
        }
    }

    private void startPlay(BasePlayListItem basePlayListItem) {
        mBinding.playerLayout.startPlay(basePlayListItem);
    }

    /**
     * Needs a login and a loaded author, and toggles on the current isAttendAuthor state. Only the
     * follow direction is recorded in statistics. Results arrive in onFollowAuthorSuccess,
     * onUnFollowAuthorSuccess or their failure handlers.
     */
    private void followBtnClick() {
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }
        if (mArticleInfo != null && mArticleInfo.author != null) {
            if (mArticleInfo.isAttendAuthor()) {
                mPresenter.unFollowAuthor(DiscoverUserHelper.getAuthorization(), mArticleInfo.author.id);
            } else {
                //关注統計
                DiscoverStat.onAppFollow("内容详情页", "账号",
                        mArticleInfo.author.id,
                        mArticleInfo.author.name);
                mPresenter.followAuthor(DiscoverUserHelper.getAuthorization(), mArticleInfo.author.id);
            }
        }
    }

    /**
     * Needs a login, and toggles on the current liked state. The statistics call records the new
     * direction at request time, before the server has answered.
     */
    private void likeBtnClick() {
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }
        if (mArticleInfo != null) {
            if (mArticleInfo.isLikeArticle()) {
                mPresenter.unLikeArticle(mArticleInfo.id);
                //点赞统计
                DiscoverStat.onAppContentLike(this, "内容详情页",
                        null, false,
                        String.valueOf(mArticleInfo.id),
                        mArticleInfo.title,
                        mArticleInfo.author != null ? mArticleInfo.author.name : "", null, null);
            } else {
                mPresenter.likeArticle(mArticleInfo.id);
                //点赞统计
                DiscoverStat.onAppContentLike(this, "内容详情页",
                        null, true,
                        String.valueOf(mArticleInfo.id),
                        mArticleInfo.title,
                        mArticleInfo.author != null ? mArticleInfo.author.name : "", null, null);
            }
        }

    }

    /**
     * Validates the text before sending it. An empty box is rejected, and length is counted in
     * Java chars, so 200 chars pass and 201 are rejected.
     */
    private void commentArticle() {
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }

        if (mArticleInfo != null) {
            String contentStr = edit_comment.getText().toString();
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtil.showMessage(this, "请填写正确的评论内容");
                return;
            }
            if (contentStr.length() > 200) {
                ToastUtil.showMessage(this, "评论内容不能超过200字");
                return;
            }
            mPresenter.commentArticle(mArticleInfo.id, contentStr);
            //评论统计
            DiscoverStat.onAppContentComment(this,
                    mArticleInfo.id,
                    mArticleInfo.title,
                    mArticleInfo.author != null ? mArticleInfo.author.name : "",
                    null, null, "一级评论");
        }
    }

    /**
     * Same checks as commentArticle, but the reply goes to the comment stored in the edit box's
     * tag through mCommentActionPresenter, and the result arrives in onAddCommentSuccess.
     */
    private void commentArticleComment() {
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }
        ArticleComment comment = (ArticleComment) edit_comment.getTag();

        if (comment != null) {
            String contentStr = edit_comment.getText().toString();
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtil.showMessage(this, "请填写正确的评论内容");
                return;
            }
            if (contentStr.length() > 200) {
                ToastUtil.showMessage(this, "评论内容不能超过200字");
                return;
            }
            mCommentActionPresenter.addComment(DiscoverUserHelper.
                    getAuthorization(), comment.id, contentStr);
            //二级评论统计
            DiscoverStat.onAppContentComment(this,
                    mArticleInfo.id,
                    mArticleInfo.title,
                    mArticleInfo.author != null ? mArticleInfo.author.name : "",
                    null, null, "二级评论");
        }
    }

    /**
     * A followed author's button becomes INVISIBLE rather than GONE, so the title bar keeps its
     * layout. The header row is then rebound with a payload so that only the follow state redraws.
     */
    private void refreshFollowState(boolean isFollow) {
        if (isFollow) {
            mBinding.textFollowTitle.setText("已关注");
            mBinding.textFollowTitle.setSelected(true);
            mBinding.textFollowTitle.setVisibility(View.INVISIBLE);
        } else {
            mBinding.textFollowTitle.setText("关注");
            mBinding.textFollowTitle.setSelected(false);
            mBinding.textFollowTitle.setVisibility(View.VISIBLE);
        }
        // follow
        mAdapter.setArticleInfo(mArticleInfo, getGoodsDetailBelongPage(mArticleInfo));
        mAdapter.notifyItemChanged(0, "refresh_follow_state");
    }

    /**
     * Redraws the header like state through a payload, switches the bottom icon and updates the
     * count text.
     */
    private void refreshLikeState() {
        mAdapter.notifyItemChanged(0, "refresh_like");
        if (mArticleInfo.isLikeArticle()) {
            button_like.setImageResource(R.mipmap.discover_common_item_bottom_parise_ic);
        } else {
            button_like.setImageResource(R.mipmap.discover_detail_bottom_not_parise_ic);
        }
        showCountNumber(text_like_count, mArticleInfo.pointsCount);
    }

    /**
     * A null article is ignored. The share statistic is sent when a share type is chosen, and the
     * credit flow starts only after the share SDK reports success.
     */
    private void shareArticle(ArticleInfo shareTarget) {
        if (shareTarget == null) return;
        if (mOnDiscoverShareImpl == null) {
            mOnDiscoverShareImpl = new OnDiscoverShareImpl(this);
        }
        mOnDiscoverShareImpl.popShareWindow(shareTarget, mRecyclerView, "内容详情页", new OnDiscoverShareImpl.OnShareStatAndSuccessListener() {
            @Override
            public void onHandleStat(ShareTypeModel shareType) {
                mArticleStatPresenter.statArticleShare(shareTarget.id, ServiceFactory.getAccountService().getHqToken());
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
                handleShareSuccess();
            }
        });
    }

    /**
     * Attaches the share-credit presenter on first use. An article id of 0 is sent when no detail
     * has loaded.
     */
    private void handleShareSuccess() {
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(
                ServiceFactory.getAccountService().getHqToken(),
                ShareCrediteRes.TYPE_SHARE,
                ShareCrediteRes.CONTENT_TYPE_DISCOVER,
                ShareCrediteRes.TASK_SAHRE,
                mArticleInfo != null ? mArticleInfo.id : 0);
    }

    /**
     * Only positive counts are written, formatted by the adapter. A count of 0 leaves the view's
     * existing text as it is.
     */
    private void showCountNumber(TextView numView, int count) {
        if (count > 0) {
            numView.setText(mAdapter.getLikeCountString(count));
        }
    }

    /**
     * A negative header position means the adapter has no comment header, and no scroll happens.
     * The listener added afterwards removes itself the first time the list comes to rest.
     */
    private void scrollToCommentArea() {
        int position = mAdapter.getCommentHeaderPosition();
        if (position >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerView.removeOnScrollListener(this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Jumps to the top of the list and hides the tool title bar if the layout contains one.
     */
    private void scrollToArticleArea() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
        View view_tool = findViewById(R.id.view_tool_title);
        if (view_tool != null) {
            view_tool.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the author as followed in the cached article, which isAttendAuthor reads later.
     */
    private void onFollowAuthor() {
        if (mArticleInfo != null && mArticleInfo.author != null) {
            mArticleInfo.author.isAttend = 1;
        }
        refreshFollowState(true);
    }

    private void onUnfollowAuthor() {
        if (mArticleInfo != null && mArticleInfo.author != null) {
            mArticleInfo.author.isAttend = 0;
        }
        refreshFollowState(false);
    }

    /**
     * EventBus delivers AppMessage events here by method name. Each message kind is matched on
     * getWhat, and obj is cast to long, which requires a Long payload for the follow, unfollow and
     * comment-like kinds.
     */
    public void onEvent(AppMessage message) {
        if ("discover_on_follow_author".equals(message.getWhat())) {
            long authorId = (long) message.getObj();
            if (mArticleInfo != null && (authorId) == mArticleInfo.authorId) {
                onFollowAuthor();
            }

            // Slot 1 of the statistics storage is set before the follow-success dialog opens. The
            // dialog opens for any follow broadcast, not only for this article's author.
            StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(1);
            statParams.setBelongPage("发现-内容详情页");
            showFollowSuccessDialog(authorId, "发现-内容详情页");
        } else if ("discover_on_unfollow_author".equals(message.getWhat())) {
            long authorId = (long) message.getObj();
            if (mArticleInfo != null && (authorId) == mArticleInfo.authorId) {
                onUnfollowAuthor();
            }
        } else if ("discover_comment_article_comment".equals(message.getWhat())) {
            // Replies posted from this screen carry fromObject == this and were already applied
            // locally in onAddCommentSuccess. Only replies from other instances showing this article
            // trigger a comment refresh and a reply-count bump here.
            if (message.getFromObject() != null && message.getFromObject() != this
                    && message.getObj2() instanceof Long && (long) message.getObj2() == mArticleId) {
                mPresenter.getRefreshCommentList(mArticleId, mArticleInfo != null ? mArticleInfo.sourceType : 0);
                if (mArticleInfo != null) {
                    mArticleInfo.replyCount++;
                    showCountNumber(text_comment_count, mArticleInfo.replyCount);
                }
            }
        } else if ("discover_on_like_comment".equals(message.getWhat())) {
            // The comment id is looked up in this adapter. If the comment is not on this screen,
            // nothing happens, and a comment already in the target state is left unchanged by
            // refreshCommentLikeState.
            long id = (long) message.getObj();
            ArticleComment comment = mAdapter.getComment(id);
            if (comment != null) {
                refreshCommentLikeState(comment, true, mAdapter.getCommentListPosition(comment));
            }
        } else if ("discover_on_unlike_comment".equals(message.getWhat())) {
            long id = (long) message.getObj();
            ArticleComment comment = mAdapter.getComment(id);
            if (comment != null) {
                refreshCommentLikeState(comment, false, mAdapter.getCommentListPosition(comment));
            }
        } else if ("discover_on_share_article".equals(message.getWhat())) {
            // The article id must be a Long. handleItemShareCount then ignores messages about
            // other articles.
            if (message.getObj() != null && message.getObj() instanceof Long) {
                long articleId = (long) message.getObj();
                handleItemShareCount(message, articleId);
            }
        }
    }

    //控制控件
    private VideoMediaController.OnEventListener mOnEventListener = new VideoMediaController.OnEventListener() {
        @Override
        public void onBackClick() {
            Log.e("TAG", "  onBackClick  isLandscape" + isLandscape);
            if (isLandscape) {
                toggleScreen();
            } else {
                finish();
            }
        }

        @Override
        public void onUploadByIntervalHandler() {
        }

        @Override
        public void onFullScreenClick() {
            mBinding.playerLayout.onFullScreenClick();
            setOnFullScreenStyle();
        }

        @Override
        public void onVideosItemListClick(int position) {

        }

        @Override
        public void onNextPlayLessonClick(int type) {

        }

        @Override
        public void onStartDragSeekBar() {

        }

        @Override
        public void onSetLockEnable(boolean enable) {
            if (enable) {
                orientationEventListener.disable();
            } else {
                orientationEventListener.enable();
            }

        }
    };
    protected OrientationEventListener orientationEventListener;

    private void setOnFullScreenStyle() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The orientation delivered here decides the layout. Landscape and portrait each reconfigure
     * the window, the player and the bottom bar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏
            screenToHorizontal();
        } else {
            //切换为竖屏
            screenToVertical();
        }
    }

    /**
     * isLandscape is set first, so the offset listener and back handling act on the new mode. The
     * orientation sensor is enabled to allow flipping between the two landscape sides, and the
     * bottom bar is hidden.
     */
    private void screenToHorizontal() {
        isLandscape = true;
        setStatusBarStyle(true);
        mCoordinatorLayout.setInterceptTouchEvent(true);
        mBinding.playerLayout.screenToHorizontal();
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        mCoordinatorLayout.setInterceptTouchEvent(false);
    }

    /**
     * Returns to portrait: the sensor stops, so tilting no longer changes orientation, the bottom
     * bar comes back, and the coordinator layout intercepts touches again.
     */
    private void screenToVertical() {
        isLandscape = false;
        setStatusBarStyle(false);
        mBinding.playerLayout.screenToVertical();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
        mCoordinatorLayout.setInterceptTouchEvent(true);
    }

    protected boolean mIsHaveNotch = false;

    /**
     * Landscape makes the window fullscreen. On notched screens it also lays content out behind
     * the status bar with a transparent colour. Portrait undoes this, and notched screens on API
     * 23 and above get a black, visible status bar again.
     */
    private void setStatusBarStyle(boolean isLandscape) {
        if (isLandscape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mIsHaveNotch) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        | decorView.getSystemUiVisibility());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        } else {
            if (mIsHaveNotch) {
                View decorView = getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    getWindow().setStatusBarColor(Color.BLACK);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clears only the fullscreen bit through the window attributes and keeps every
                // other flag as it was.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Back is consumed in order of priority: first leave landscape, then close the share window,
     * then close the comment editor. Only when none of these applies does the default handling
     * finish the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                toggleScreen();
                return true;
            }
            if (mOnDiscoverShareImpl != null && mOnDiscoverShareImpl.isShowing()) {
                mOnDiscoverShareImpl.dismiss();
                return true;
            }
            if (bottom_edit_view.getVisibility() == View.VISIBLE) {
                showBottomBarMenu();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * The player is stopped before super.onStop so that playback halts as soon as the screen is no
     * longer visible.
     */
    @Override
    protected void onStop() {
        mBinding.playerLayout.onStop();
        super.onStop();
    }

    private void showBottomBarMenu() {
        bottom_edit_view.setVisibility(View.GONE);
        bottom_bar_menu.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the tag makes the next send a top-level comment on the article.
     */
    private void showBottomEditText() {
        edit_comment.setTag(null);
        edit_comment.setHint("");
        bottom_bar_menu.setVisibility(View.GONE);
        bottom_edit_view.setVisibility(View.VISIBLE);
        edit_comment.requestFocus();
        showSoftInput();
    }

    /**
     * Tagging the comment turns the next send into a reply, and the hint shows "@" followed by
     * that user's name.
     */
    private void showBottomEditText(ArticleComment commentBean) {
        edit_comment.setTag(commentBean);
        edit_comment.setHint("@" + commentBean.userName + "：");
        bottom_bar_menu.setVisibility(View.GONE);
        bottom_edit_view.setVisibility(View.VISIBLE);
        edit_comment.requestFocus();
        showSoftInput();
    }

    /**
     * Only acts when the parent comment is still in the adapter. A local reply is appended and the
     * counts rise by one. The broadcast carries this activity as fromObject, so onEvent here skips
     * it while other screens showing the same article refresh.
     */
    @Override
    public void onAddCommentSuccess(long commentId, long infoId, String content) {
        ArticleComment comment = mAdapter.getComment(commentId);
        if (comment != null) {
            comment.secondCommentCount++;
            if (comment.secondCommentList == null) {
                comment.secondCommentList = new ArrayList<>();
            }
            ArticleComment tmp = new ArticleComment();
            tmp.uid = DiscoverUserHelper.getUserId();
            tmp.userName = DiscoverUserHelper.getName();
            tmp.content = content;
            tmp.createDate = System.currentTimeMillis();
            comment.secondCommentList.add(tmp);
            mAdapter.notifyDataSetChanged();
            edit_comment.getText().clear();
            hideInputMethod();
            showBottomBarMenu();
            mArticleInfo.replyCount++;
            showCountNumber(text_comment_count, mArticleInfo.replyCount);
            EventBus.getDefault().post(AppMessage
                    .obtain("discover_comment_article_comment", commentId)
                    .setObj2(mArticleId)
                    .setFromObject(ArticleDetailActivity.this));

            mNotifyCreditTaskMvpPresenter.notifyCredit("评论成功", CreditTaskId.DISCOVER_COMMENT);
        }
    }

    /**
     * An HqException's message is shown. Any other error falls back to a fixed retry message.
     */
    @Override
    public void onAddCommentFail(Throwable throwable) {
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "评论失败，请重试");
        }
    }

    /**
     * The adapter position recorded at request time identifies the comment, so the row must not
     * have moved while the request was running.
     */
    @Override
    public void onHandleCommentLikeStateSuccess(boolean isLike, int handlePosition) {
        ArticleComment comment = (ArticleComment) mAdapter.getItemBean(handlePosition);

        refreshCommentLikeState(comment, isLike, handlePosition);
    }

    @Override
    public void onHandleCommentLikeStateFailed(boolean isLike, int handlePosition, Throwable throwable) {
        ToastUtil.showMessage(this, "点赞失败，请重试");
    }

    /**
     * Reports whether this screen can still take presenter callbacks. It is false once finishing
     * has begun.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Nothing changes when the comment already has the requested state. An unlike never drops
     * below zero: a likeNumber of 0 goes to -1 and is clamped back to 0.
     */
    private void refreshCommentLikeState(ArticleComment comment, boolean like, int postion) {
        if (comment.isLiked() == like) {
            return;
        }
        if (like) {
            ++comment.likeNumber;
        } else {
            --comment.likeNumber;
            if (comment.likeNumber < 0) {
                comment.likeNumber = 0;
            }
        }
        comment.setIsLiked(like);
        mAdapter.notifyItemChanged(postion, "refresh_comment_like");
    }

    /**
     * Shows the earned credit and broadcasts a message so that other screens reload the user's
     * credit.
     */
    @Override
    public void onNotifyCreditSuccess(String creditReason, int credit) {
        ToastUtil.showCreiditMessage(this, creditReason, credit);
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_USER_CREDIT));
    }

    private void showDataView() {
        mLoadingDataStatusView.setVisibility(View.GONE);
        smart_refresh_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Eight shimmering placeholder rows replace the adapter until hideSkeletonView runs. Any
     * exception from the skeleton library is logged and not rethrown.
     */
    protected void showSkeletonView() {
        try {
            if (mSkeletonScreen == null) {
                mSkeletonScreen = Skeleton.bind(mRecyclerView)
                        .adapter(mAdapter)
                        .shimmer(true)
                        .color(R.color.discover_common_shimmer_color)
                        .angle(20)
                        .frozen(false)
                        .duration(1600)
                        .count(8)
                        .load(R.layout.discover_item_skeleton_discovers)
                        .show();
            } else {
                mSkeletonScreen.show();
            }
        } catch (Exception e) {
            YLog.error(this, " ArticleDetailActivity showSkeletonView ", e);
        }
    }

    protected void hideSkeletonView() {
        try {
            if (mSkeletonScreen != null) {
                mSkeletonScreen.hide();
            }
        } catch (Exception e) {
            YLog.error(this, " ArticleDetailActivity hideSkeletonView ", e);
        }
    }

    /**
     * Passes activity results on to the share SDK so that its share callbacks can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Broadcasts the share with the count plus one as obj2, or -1 when no article is loaded. This
     * activity also receives the broadcast in handleItemShareCount.
     */
    public void onNotifyShareCreditSuccess(int credit, long id) {
        ToastUtil.showCreiditMessage(this, "分享成功", credit);
        EventBus.getDefault().post(AppMessage.obtain("discover_on_share_article", id).setObj2(mArticleInfo != null ? mArticleInfo.shareCount + 1 : -1));
    }

    /**
     * A failed credit report still counts as a successful share, so the same toast and broadcast
     * as in the success path are used.
     */
    public void onNotifyShareCreditFailed(Throwable throwable, long objId) {
        ToastUtil.showCreiditMessage(this, "分享成功");
        EventBus.getDefault().post(AppMessage.obtain("discover_on_share_article", objId).setObj2(mArticleInfo != null ? mArticleInfo.shareCount + 1 : -1));
    }

    /**
     * Ignores messages while no article is loaded or for another article. An Integer obj2 other
     * than -1 replaces the count, and anything else adds one. For example, a count of 4 with obj2
     * 5 becomes 5, and with obj2 -1 also becomes 5.
     */
    private void handleItemShareCount(AppMessage appMessage, long articleId) {
        try {
            if (mArticleInfo == null) {
                return;
            }
            if (mArticleId != articleId) {
                return;
            }
            int shortCount = -1;
            if (appMessage.getObj2() != null && appMessage.getObj2() instanceof Integer) {
                shortCount = (int) appMessage.getObj2();
            }
            if (shortCount != -1) {
                mArticleInfo.shareCount = shortCount;
            } else {
                mArticleInfo.shareCount = mArticleInfo.shareCount + 1;
            }
            showCountNumber(text_share_count, mArticleInfo.shareCount);
        } catch (Exception e) {
            Log.e("tag", "handleItemShareCount try catch error", e);
        }
    }

    /**
     * For subclasses that reuse this screen: paging is re-enabled and the player is paused, reset
     * and hidden before the next content loads.
     */
    protected void resetVideoAndLayout() {
        smart_refresh_layout.setEnableLoadMore(true);
        smart_refresh_layout.setNoMoreData(false);
        mAdapter.setNoMoreData(false);

        mBinding.playerLayout.getPlayController().pause();
        mBinding.playerLayout.reset();
        hidePlayerLayout();
    }

    private void showPlayerLayout() {
        mBinding.playerLayout.setVisibility(View.VISIBLE);
    }

    private void hidePlayerLayout() {
        mBinding.playerLayout.setVisibility(View.GONE);
    }

    protected long getVideoProgress() {
        return mBinding.playerLayout.getVideoProgress();

    }

    protected ViewZoomPlayerLayout mViewZoomPlayerLayout;

    protected int videoWidth;
    protected int videoHeight;
    /**
     * Null until the first successful detail load. Most handlers check it before use.
     */
    protected ArticleInfo mArticleInfo;

    public void onAuthorInfoClick(@NonNull @NotNull ArticleAuthor article) {

        ArticleAuthorDetailActivity.showActivity(this, article.id);
    }

    /**
     * The checkbox has already toggled itself, so a second tap within 500 ms or a missing network
     * flips it back. Otherwise followBtnClick decides the direction from mArticleInfo, not from
     * isAttention.
     */
    @Override
    public void onAttentionClick(CheckBox checkBox, @NonNull @NotNull ArticleAuthor article, boolean isAttention) {
        if (!DoubleClickCheckUtils.vertifyDurationByTime(500)) {
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            checkBox.setChecked(!checkBox.isChecked());
            ToastUtil.showMessage(this, "当前网络不可用");
            return;
        }
        followBtnClick();
    }

    public void onArticleItemClick(@NonNull @NotNull ArticleInfo articleInfo) {
        onArticleItemClick(articleInfo, "");
    }

    /**
     * Stores the statistics source in slot 0 before opening the new screen, whose onCreate reads
     * it, because showActivity only passes the id.
     */
    @Override
    public void onArticleItemClick(@NonNull @NotNull ArticleInfo articleInfo, @NonNull @NotNull String belongSeat) {
        StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(0);
        statParams.setBelongPage("内容详情页面");
        statParams.setBelongSeat(belongSeat);
        statParams.setSeatNum("");
        ArticleDetailActivity.showActivity(this, articleInfo.id);
    }

    @Override
    public void onForwardArticleItemClick(@NonNull @NotNull ArticleInfo articleInfo) {
        StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(0);
        statParams.setBelongPage("内容详情页面");
        statParams.setBelongSeat("");
        statParams.setSeatNum("");
        ArticleDetailActivity.showActivity(this, articleInfo.id);
    }

    /**
     * A null course shows an error toast. Otherwise the course page opens with this page and seat
     * as its statistics source.
     */
    public void onRecommendCourseClick(GoodsGroupListBean goodsGroupListBean) {
        if (goodsGroupListBean != null) {

            String gatherName = "内容详情页面";
            String seatName = "内容课程推荐";

            AppRouter.startGoodsCourseDetailAct(this, goodsGroupListBean.id, gatherName, seatName);
        } else {
            ToastUtil.showMessage(this, "推荐课程信息异常");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 发现详情页关注作者成功弹微信公众号弹框
     */
    protected void showFollowSuccessDialog(long authorId, String statSource) {
        if (!mIsInteractiveState) {
            return;
        }

        WechatSaleBean wechatSaleBean = new WechatSaleBean();
        wechatSaleBean.setFromPage(3);

        OfficialAccountDialogBean accountDialogBean = new OfficialAccountDialogBean();
        accountDialogBean.setId(authorId);
        accountDialogBean.setType(4);
        accountDialogBean.setSuccessTips("已关注");
        accountDialogBean.setObjId(authorId);

        AppRouter.startOfficialAccountDiversionActivity(this,
                wechatSaleBean.getJsonString(),
                statSource,
                accountDialogBean.getJsonString());
    }

    /**
     * The checks run in order and the first match wins. Video articles ask the overridable
     * getVideoSceneType, and anything unmatched gets the generic detail-page label.
     */
    private String getGoodsDetailBelongPage(@NonNull ArticleInfo articleInfo) {
        if (articleInfo.isLongArticle()) {
            // 长图文
            return "长图文";
        }
        if (articleInfo.isShortArticle()) {
            // 短图文
            return "短图文";
        }
        if (articleInfo.isVideoArticle()) {
            return getVideoSceneType();
        }
        if (articleInfo.isCommentArticle()) {
            return "评价";
        }
        if (articleInfo.isFAQArticle()) {
            return "答疑";
        }
        if (articleInfo.isMessageArticle()) {
            return "留言";
        }
        return "内容详情页";
    }

    /**
     * Subclasses can override this to report a different scene for video articles.
     */
    protected String getVideoSceneType() {
        return "发现社区视频";
    }
}
