/*
 * Base screen for a goods detail page: it shows sections from GoodsDetailPageModel in a
 * RecyclerView under a collapsible header with a video, a title bar, and a tab strip that both
 * jumps to sections and follows the scroll. Subclasses parse the intent, load data and build the
 * bottom views, then call refreshGoodsDetailInfo. That method fills the page model, rebuilds the
 * tabs and recomputes scrollPosition, the list of first adapter positions that tab clicks and
 * scroll syncing both read. The class also switches the header between portrait and landscape,
 * shares with a credit notice, claims coupons, toggles comment likes and looks up teacher authors
 * through presenters attached in onCreate and detached in onDestroy.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_INTRO_LOCATION;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COMMENT;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COMMENT_TITLE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COURSE_INFO;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_RECOMMEND;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_SCHEDULE_TITLE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.GoodsArea;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.mall.databinding.MallBaseGoodsDetailActivityLayoutBinding;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailTablayoutItemViewBinding;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailAdapterV2;
import com.zaltenex.newclass.mall.goodsdetail.entity.BaseGoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent;
import com.zaltenex.newclass.mall.goodsdetail.model.GoodsDetailGroupsDataModel;
import com.zaltenex.newclass.mall.goodsdetail.model.GoodsDetailPageModel;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GetAuthorContract;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GetAuthorPresenterImpl;
import com.zaltenex.newclass.mall.goodsdetail.presenter.ThumbUpContract;
import com.zaltenex.newclass.mall.goodsdetail.presenter.ThumbUpPresenterImpl;
import com.zaltenex.newclass.mall.goodsdetail.share.OnGoodsDetailShareImpl;
import com.zaltenex.newclass.mall.goodsdetail.share.OnShareListener;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsDetailItemDecorationV2;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsRelatedBottomListDialog;
import com.zaltenex.newclass.mall.liveinfo.widget.MallDetailAppBarStateChangeListener;
import com.zaltenex.newclass.mall.stat.CourseBehaviorDetail;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.PackageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.discover.DiscoverRouter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @desc: 商品详情基类（处理公共逻辑）
 */
@SuppressLint("SourceLockedOrientationActivity")
public abstract class BaseGoodsDetailActivity extends OneKeyLoginActivity implements IBassDataUI,
        View.OnClickListener, NotifyShareCreditContract.INotifyShareCreditMvpView, ThumbUpContract.View, GetAuthorContract.View {
    private static final String TAG = "BaseGoodsDetailActivity";

    /**
     * Setup runs in a fixed order. Intent params come first so mGroupId is set before
     * GoodsDetailPageModel is built from it. initAdapter must run before the adapter is given the
     * page model's pairs and before initView attaches it to the RecyclerView. initListener
     * installs the app bar and list listeners that later read those objects. The presenters are
     * created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            initIntentParams(intent);
        }
        binding = MallBaseGoodsDetailActivityLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initAdapter();
        mPageModel = new GoodsDetailPageModel(mGroupId);
        mGoodsDetailGroupsDataModel = new GoodsDetailGroupsDataModel();
        mAdapterV2.setMPairs(mPageModel.getPairs());
        initView();
        initListener();

        // Keeps the display awake while this window is visible, so the screen does not time out
        // during header video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getCompositeSubscription returns this object. popShareWindow passes it to the share
        // helper, and coupon claims in mTakeCouponListener add their request to it.
        mCompositeSubscription = new CompositeSubscription();

        initPresenter();
    }

    /**
     * Routes adapter callbacks back into the activity. The course name widget height feeds
     * onScrolled. Coupon, gift and service clicks open bottom dialogs. Like clicks and teacher
     * clicks go to presenters, whose results come back through onThumbUpSuccess/Failed and
     * onGetAuthorSuccess/Failed.
     */
    protected void initAdapter() {
        mAdapterV2 = new GoodsDetailAdapterV2();
        mAdapterV2.setOnCourseLayoutListener(new GoodsDetailClickEvent.OnCourseLayoutListener() {
            @Override
            public void onCourseLayoutWidgetHeight(int h) {
                // Stays 0 until the adapter reports a height. onScrolled ignores it while it is 0,
                // so a headerless page does not show the tab strip before this value is known.
                courseNameWidgetHeight = h;
            }
        });
        mAdapterV2.setOnCouponClickListener(new GoodsDetailClickEvent.OnCouponClickListener() {
            @Override
            public void onCouponClick(List<UserCouponBean> list) {
                showCouponListListDialog(list);
            }
        });
        mAdapterV2.setOnServiceAndGiftClickListener(new GoodsDetailClickEvent.OnServiceAndGiftClickListener() {
            @Override
            public void onGiftClick(List<GoodsGiftInfo> list) {
                showGiftListListDialog(list);
            }

            @Override
            public void onServiceClick(List<GoodsServiceInfo> list) {
                showServiceListDialog(list);
            }
        });
        mAdapterV2.setOnCommentListener(new GoodsDetailClickEvent.OnCommentListener() {
            @Override
            public void onThumpUpClick(long commentId, boolean isToLike) {
                // mThumbUpPresenter is assigned only in initPresenter, which onCreate calls after
                // this method. The check covers a click before that, or a subclass whose
                // initPresenter override does not create it. The current login token is sent with
                // the comment id and whether this is a like or an unlike.
                if (mThumbUpPresenter != null) {
                    mThumbUpPresenter.thumpUp(ServiceFactory.getAccountService().getHqToken(), commentId, isToLike);
                }
            }
        });

        mAdapterV2.setOnCommentClickMoreListener(new GoodsDetailClickEvent.OnCommentClickMoreListener() {
            @Override
            public void onCommentClickMore() {
                // Marks that more comments were requested, then sends the accumulated behavior
                // record right away.
                courseBehaviorDetail.setClickComment(1);
                courseBehaviorDetail.stat(BaseGoodsDetailActivity.this);
            }
        });
        mAdapterV2.setOnTeacherClickListener(new GoodsDetailClickEvent.OnTeacherClickListener() {
            @Override
            public void onTeacherClick(String teacherName, long teacherId) {
                // Passes an empty string as the first argument together with the teacher name and
                // id. The author page opens only when onGetAuthorSuccess receives a result.
                mGetAuthorPresenter.getAuthor("", teacherName, teacherId);
            }
        });
    }

    /**
     * Both presenters are built on the same discover API from DataApiFactory and attached to this
     * activity as their view. onDestroy detaches both.
     */
    protected void initPresenter() {
        mThumbUpPresenter = new ThumbUpPresenterImpl<>(DataApiFactory.getInstance().getDiscoverjApi());
        mThumbUpPresenter.onAttach(this);
        mGetAuthorPresenter = new GetAuthorPresenterImpl<>(DataApiFactory.getInstance().getDiscoverjApi());
        mGetAuthorPresenter.onAttach(this);
    }

    //初始化数据
    protected abstract void initIntentParams(Intent intent);

    //初始化视图
    protected void initView(){
        // A tap on this status view reloads the data through initListener.
        mLoadingDataStatusView = binding.loadingStatusView;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapterV2);
        binding.recyclerView.addItemDecoration(new GoodsDetailItemDecorationV2(this));
        // With no item animator, the notifyItemChanged calls from like updates redraw rows in
        // place without a change animation.
        binding.recyclerView.setItemAnimator(null);

    }

    //初始化底部view
    protected abstract void initBottomView();

    //打开分享
    protected void popShareWindow() {
        // Does nothing until the detail bean is loaded. The share helper is reused between calls
        // and rebuilt only when none exists or it belongs to another group id; for example, a
        // helper made for group 12 is replaced once mGoodsGroupDetailBean.id is 15. The
        // distribution-mall flag is passed on to the helper.
        if (mGoodsGroupDetailBean == null) {
            return;
        }
        if (onGoodsDetailShareImpl == null || !onGoodsDetailShareImpl.isSameGroupId(mGoodsGroupDetailBean.id)) {
            onGoodsDetailShareImpl = new OnGoodsDetailShareImpl(this,
                    getCompositeSubscription(),
                    mGoodsGroupDetailBean, new OnShareListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    // Every successful share asks for share credit. Only the WEIXIN and
                    // WEIXIN_CIRCLE targets also send their own stat events; other targets send
                    // none.
                    handleShareSuccess();
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseShare_FriendSuccess");
                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseShare_CommunitySuccess");
                    }
                }
            }, mIsFromDistributionMall);
        }
        onGoodsDetailShareImpl.handleShare();
    }

    /**
     * Plain tab with no sign label; it delegates with isPreListen false and no sign text.
     */
    protected void addTabItem(TabLayout tabLayout, String name, int typeId) {
        addTabItem(tabLayout, name, false, null, typeId);
    }

    protected void addTabItem(TabLayout tabLayout, String name, boolean isPreListen, String str,
                              int typeId) {
        // Each tab gets its own inflated custom view. The sign label is made visible only for
        // pre-listen tabs. The typeId tag is what onTabSelected switches on for its stat events.
        TabLayout.Tab tab = tabLayout.newTab();
        MallGoodsDetailTablayoutItemViewBinding mTableItemBinding = MallGoodsDetailTablayoutItemViewBinding.inflate(LayoutInflater.from(this));
        tab.setCustomView(mTableItemBinding.getRoot());
        mTableItemBinding.tabText.setText(name);
        if (isPreListen) {
            mTableItemBinding.tabTextSign.setText(str);
            mTableItemBinding.tabTextSign.setVisibility(View.VISIBLE);
        }

        //用于判断点击的tab为哪个
        tab.setTag(typeId);
        tabLayout.addTab(tab);
    }

    protected void showPreListenLabel(boolean isShow) {
        // Finds the schedule tab by its visible text "课表", the text onHandleTabLayout gives it,
        // and shows or hides its sign label. The loop stops at the first match. If the tab text
        // changes, nothing here matches and the call does nothing. Without a tab strip, it returns
        // at once.
        if (mTabLayout == null) return;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View customView = tab.getCustomView();
                MallGoodsDetailTablayoutItemViewBinding mTableItemBinding = MallGoodsDetailTablayoutItemViewBinding.bind(customView);
                if (mTableItemBinding.tabText != null && "课表".equals(mTableItemBinding.tabText.getText().toString())) {
                    if (isShow) {
                        mTableItemBinding.tabTextSign.setVisibility(View.VISIBLE);
                    } else {
                        mTableItemBinding.tabTextSign.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Kept so the previous listener can be removed from both strips before a new one is installed.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    private void initTabLayoutListener() {
        // Called on every onHandleTabLayout. mTabLayout may have moved between binding.tabLayout
        // and binding.tabLayoutBottom, so the old listener is removed from both. Otherwise a stale
        // strip keeps a listener and the active strip collects duplicates on each rebuild.
        if (mTabLayout == null) return;
        if (mTabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
            binding.tabLayoutBottom.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into the strip's view tree: child 0 of mTabLayout is taken as the row of
                // tab views, the tab's position picks its view, and that view's child 1 is cast to
                // TextView. A different hierarchy would throw ClassCastException or
                // NullPointerException here.
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                TextPaint tp = textView.getPaint();
                // Selection is shown by faking bold on the paint. onTabUnselected clears it by
                // reapplying a text appearance.
                tp.setFakeBoldText(true);
                Object tagObj = tab.getTag();
                // The tag is the typeId set in addTabItem. Only the comment title, intro and
                // schedule title types send stat events; the course info tab sends none.
                if (tagObj instanceof Integer) {
                    int type = (Integer) tagObj;
                    switch (type) {
                        case GOODS_DETAIL_VH_COMMENT_TITLE:
                            StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_clickCourseReviews");
                            break;
                        case GOODS_DETAIL_INTRO_LOCATION:
                            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCourseIntroduction");
                            break;
                        case GOODS_DETAIL_VH_SCHEDULE_TITLE:
                            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCourseCatalogue");
                            break;
                    }


                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Applies text appearance resource 0 to the same TextView that onTabSelected made
                // bold.
                textView.setTextAppearance(getApplicationContext(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);

    }

    private void initOrientationEventListener() {

    }

    private void initRecyclerViewListener() {
        // Keeps the tab strip, title bar title and floating button in step with the list scroll.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // When the list stops, the distribution float button is reset. When dragging
                // starts, any pending animator message is dropped and the float animation starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onRecycleViewScrollIdle(recyclerView);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onRecycleViewScrollDragging(recyclerView);
                }

                // Each of the three scroll states re-syncs the selected tab and the title bar
                // title. Syncing happens on state changes, not on every scrolled pixel.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        handleTabSelectedWhenScroll();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a headerless page uses this path; with a header, the app bar offset
                // listener drives the tab strip instead. For example, with courseNameWidgetHeight
                // 300, an offset of 320 shows the tabs and an offset of 100 hides them.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                if (!isShowHeaderLayout() && courseNameWidgetHeight > 0) {
                    showTabLayout(scrollY >= courseNameWidgetHeight);
                }

                // Positive dy calls onRecycleViewScrollUp and negative dy calls
                // onRecycleViewScrollDown; dy of 0 calls neither. Both hooks do nothing here.
                if (dy > 0) {
                    onRecycleViewScrollUp();
                } else if (dy < 0) {
                    onRecycleViewScrollDown();
                }

            }
        });

    }


    private void handleTabSelectedWhenScroll() {
        // Does two jobs from the first visible row. It shows the title bar title unless that row's
        // section is the recommend or course info section. Then it moves the tab selection to the
        // tab whose section covers that row.
        if (mTabLayout == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int listPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Maps the adapter row to an index into the pairs list, which is then read through
            // mAdapterV2.getMPairs().
            int sectionForPosition = mAdapterV2.getSectionForPosition(listPosition);
            if (sectionForPosition < mAdapterV2.getItemCount()) {
                Pair<Integer, List<?>> pair = mAdapterV2.getMPairs().get(sectionForPosition);

                if (pair != null && pair.first != null) {
                    boolean isShowTitleBarTitle = (pair.first != GOODS_DETAIL_VH_RECOMMEND && pair.first != GOODS_DETAIL_VH_COURSE_INFO);
                    handleShowTitleBarTitle(isShowTitleBarTitle);
                }
            }

            // 处理TabLayout点选状态

            int tabSelectPos = mTabLayout.getSelectedTabPosition();
            // The target tab is found by walking scrollPosition from the current selection. The
            // strip is changed only when the result differs and that tab exists.
            int selectPosition = getTabSelectPositionByListPosition(listPosition, tabSelectPos);
            if (selectPosition != tabSelectPos && mTabLayout.getTabAt(selectPosition) != null) {
                mTabLayout.getTabAt(selectPosition).select();
            }
        }
    }


    /**
     * Subclass hook for positive dy in onScrolled; it does nothing here.
     */
    protected void onRecycleViewScrollUp() {
    }

    /**
     * Subclass hook for negative dy in onScrolled; it does nothing here.
     */
    protected void onRecycleViewScrollDown() {
    }


    /**
     * Runs when scrolling stops: the floating distribution button returns to its resting state.
     */
    void onRecycleViewScrollIdle(RecyclerView recyclerView) {
        binding.ivDistributionFloatButton.startResetFloatButton();
    }

    /**
     * Runs when dragging starts: any queued animator message is removed before the float animation
     * starts, so the two do not overlap.
     */
    void onRecycleViewScrollDragging(RecyclerView recyclerView) {
        binding.ivDistributionFloatButton.removeAnimatorMessage();
        binding.ivDistributionFloatButton.startFloatAnimate(true);
    }

    // TabSelect的位置与列表滚动位置不一致
    private int getTabSelectPositionByListPosition(int listFirstVisiblePosition, int currentTabSelectPosition) {
        // Steps from the selected tab toward the one whose start covers the first visible row, one
        // tab per recursive call, and expects scrollPosition to be ascending and index-aligned
        // with the tabs. With starts [0, 5, 12, 20], tab 1 selected and row 14: 14 > 5, next start
        // is 12 and 14 > 12, so it recurses with tab 2; there the next start is 20 and 14 < 20, so
        // tab 2 is returned. A negative selection returns tab 0.
        if (currentTabSelectPosition < 0) {
            return 0;
        }
        // 如果列表位置才好与之前预置的某个Tab的ListPosition位置一致的话，直接把Tab切换过去
        int currentTabFirstListPosition = scrollPosition.get(currentTabSelectPosition);
        if (listFirstVisiblePosition == currentTabFirstListPosition) {
            return currentTabSelectPosition;
        }

        // 如果列表位置<当前Tab的列表位置，那么检查列表位置和前一个的关系
        if (listFirstVisiblePosition < currentTabFirstListPosition) {
            // Moving backward: if the row is at or past the previous tab's start, that tab is
            // chosen; otherwise the walk continues from it. For example, with starts [0, 5, 12],
            // tab 2 and row 3: 3 < 5, so it recurses with tab 1, then 3 > 0 returns tab 0.
            int preTabPosition = currentTabSelectPosition - 1;
            if (preTabPosition >= 0) {
                int preTabFirstListPosition = scrollPosition.get(preTabPosition);
                if (listFirstVisiblePosition == preTabFirstListPosition) {
                    return preTabPosition;
                } else if (listFirstVisiblePosition > preTabFirstListPosition) {
                    return preTabPosition;
                } else {
                    return getTabSelectPositionByListPosition(listFirstVisiblePosition, preTabPosition);
                }
            }

        } else {
            // Moving forward: the row equals the next start, it stays before the next start, or
            // the walk continues past the next tab.
            int nextTabSelectPosition = currentTabSelectPosition + 1;
            if (nextTabSelectPosition < scrollPosition.size()) {
                int nextTabFirstListPosition = scrollPosition.get(nextTabSelectPosition);

                // 如果列表位置 == 下个tab列表位置，当然选中下一位
                if (listFirstVisiblePosition == nextTabFirstListPosition) {
                    return nextTabSelectPosition;
                }
                // 当前位置>当前选中Tab位置，但是<下个Tab，保持当前选中Tab
                else if (listFirstVisiblePosition < nextTabFirstListPosition) {
                    return currentTabSelectPosition;
                } else {
                    return getTabSelectPositionByListPosition(listFirstVisiblePosition, nextTabSelectPosition);
                }
            }
        }


        // Reached at either end of the tab list, or when the previous-tab index is negative. The
        // current selection is kept.
        return currentTabSelectPosition;
    }

    //初始化监听器
    protected void initListener(){
        // A tap on the loading status view reloads only when the network is available; otherwise
        // it shows a no-network toast and makes no request.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getDataFromServer();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                }
            }
        });

        binding.titleBar.setOnBackClickClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape the title bar back button turns the screen back to portrait instead
                // of closing the page.
                if (isLandscape) {
                    toggleScreen();
                } else {
                    finish();
                }
            }
        });

        binding.titleBar.setOnShareClickClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing from landscape first requests portrait, then opens the share helper.
                if (isLandscape) {
                    toggleScreen();
                }

                popShareWindow();
            }
        });
        // Installs the app bar listeners and then the list scroll listener.
        // initOrientationEventListener has an empty body here.
        setAppBarListener();
        initRecyclerViewListener();
        initOrientationEventListener();
    }

    protected void setAppBarListener() {
        // The state listener sets the title bar theme: white when collapsed or when the content
        // scrim is visible, non-white when expanded, in an intermediate state, or when the scrim
        // is hidden. handleTitleBarTheme acts only when the header layout is shown.
        MallDetailAppBarStateChangeListener appBarStateChangeListener = new MallDetailAppBarStateChangeListener();
        appBarStateChangeListener.setOnStateChangedListener(new MallDetailAppBarStateChangeListener.OnStateChangedListener() {
            @Override
            public void onExpanded() {//完全展开
                handleTitleBarTheme(false);
            }

            @Override
            public void onCollapsed() {//完全折叠
                handleTitleBarTheme(true);
            }

            @Override
            public void onContentScrimVisible() {//通过CollapsingToolbarLayout
                handleTitleBarTheme(true);
            }

            @Override
            public void onContentScrimInVisible() {//通过CollapsingToolbarLayout
                handleTitleBarTheme(false);
            }

            @Override
            public void onIntermediate() {//中间任意状态已经展开头部和折叠部分
                handleTitleBarTheme(false);
            }
        });

        binding.appbarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The app bar offset is 0 when fully expanded and negative while collapsing. The
                // collapsed fraction is |offset| / totalScrollRange. For example, with a range of
                // 600 and an offset of -450, the fraction is 0.75: layoutTop gets alpha 0.75 on
                // white, the tab strip is shown because 0.75 > 0.5, and the title bar gets 0.75.
                // At offset 0 the top container is reset.
                if (isShowHeaderLayout()) {
                    if (offset < 0) {
                        binding.layoutTop.setBackgroundColor(getResources().getColor(android.R.color.white));

                        int totalScrollRange = binding.appbarLayout.getTotalScrollRange();
                        int index = Math.abs(offset);
                        float percent = index * 1.0f / totalScrollRange;

                        binding.layoutTop.setAlpha(percent);

                        showTabLayout(percent > 0.5f);

                        binding.titleBar.handleTitleBar(percent);

                    } else {
                        resetTitleBarContainerBackground();
                    }
                }
            }
        });
    }

    protected void resetTitleBarContainerBackground() {
        // Restores the top container to transparent with full alpha. This is the expanded look
        // used when the app bar offset is 0.
        binding.layoutTop.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.layoutTop.setAlpha(1.0f);
    }

    protected void showTabLayout(boolean isShow) {
        // The strip is shown only if it has more than one tab. For example, a request to show a
        // single-tab strip hides it. On a headerless page the list gets top padding equal to the
        // tab strip height while the strip is visible, so the first rows are not covered; the
        // padding is removed otherwise.
        if (mTabLayout == null) return;

        boolean show = isShow && mTabLayout.getTabCount() > 1;

        if (!isShowHeaderLayout() && show) {
            int pixelOffset = getResources().getDimensionPixelOffset(R.dimen.mall_goods_detail_tabLayout_height);
            binding.recyclerView.setPadding(0, pixelOffset, 0, 0);
        } else {
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
        if (show) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }


    public void handleTitleBarTheme(boolean white) {
        // Pages without a header layout keep the title bar theme unchanged.
        if (isShowHeaderLayout()) {
            binding.titleBar.handleTitleBarTheme(white);
        }
    }

    protected void handleShowTitleBarTitle(boolean show) {
        // Uses the goods name as the title, or an empty string while the detail bean is not
        // loaded.
        binding.titleBar.handleShowTitleBarTitle(mGoodsGroupDetailBean != null ? mGoodsGroupDetailBean.name :
                "", show);
    }

    //获取数据
    protected abstract void getDataFromServer();

    //刷新商品信息模块
    protected abstract void refreshBottomView();


    /**
     * Set to true when the user changes orientation from the media controller's back or
     * full-screen buttons.
     */
    private boolean mIsUserSetOrientation = false;
    /**
     * Updated by setScreenHorizontal, setScreenVertical and onConfigurationChanged. The title bar
     * back button, the share button and the back key read it to rotate back instead of leaving.
     */
    protected boolean isLandscape = false;//屏幕方向状态

    protected MallBaseGoodsDetailActivityLayoutBinding binding;
    /**
     * Given to the header layout in refreshTopVideoLayout. onBackClick checks the actual
     * configuration rather than isLandscape: in landscape it requests portrait, otherwise it
     * finishes.
     */
    protected CourseDetailMediaController.OnCourseMediaControlClickListener
            mOnCourseMediaControlClickListener = new CourseDetailMediaController.SimpleCourseMediaControlClickListener() {

        @Override
        public void onBackClick() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIsUserSetOrientation = true;
                setScreenVertical();
            } else {
                finish();
            }
        }

        @Override
        public void onFullScreenClick() {
            mIsUserSetOrientation = true;
            setScreenHorizontal();
        }

        @Override
        public void onStartDragSeekBar() {
        }

        @Override
        public void onSetLockEnable(boolean lock) {
            // orientationEventListener is null unless a subclass assigns one, so lock toggles then
            // do nothing. Locking disables sensor-driven rotation and unlocking enables it again.
            if (orientationEventListener == null) {
                return;
            }
            if (lock) {
                orientationEventListener.disable();
            } else {
                orientationEventListener.enable();
            }
        }
    };



    protected OrientationEventListener orientationEventListener;
    protected int mGroupId;
    protected GoodsGroupDetailBean mGoodsGroupDetailBean;
    protected List<GoodsGroupMultiSpecificationBean> mGoodsGroupList = new ArrayList<>();
    protected List<GoodsArea> mGoodsAreas;
    protected List<GoodsGroupProductList> mGoodsGroupProductLists;
    protected long mDetailGoodsEndDiscountTimeLeast;//折扣剩余时间
    protected long mGroupSellActivityRemainTime;//商品组活动剩余秒数


    protected boolean mIsFromDistributionMall;

    protected void setViewSize(View view, int width, int height) {
        // The view must have FrameLayout layout params or the cast fails. Callers pass -1 as the
        // width, which equals MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public void toggleScreen() {
        // Only requests the new orientation and updates isLandscape at once. The view changes
        // happen in onConfigurationChanged once the new configuration is delivered.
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
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = false;
    }


    @Override
    protected void onStop() {
        // Pauses header playback whenever the page stops; onResume starts it again.
        super.onStop();
        binding.goodsDetailHeaderLayout.pauseVideo();
    }

    private boolean mIsPaused;
    protected boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate and does not autoplay. Only later resumes,
        // such as a return from another screen, restart the header video.
        if (!isFirstResume) {
            binding.goodsDetailHeaderLayout.autoPlay();
        }
        isFirstResume = false;

        // Resets the behavior record's start time on every resume, so each visible stretch is
        // timed from its own start.
        courseBehaviorDetail.setStartTime(System.currentTimeMillis());
    }

    private CompositeSubscription mCompositeSubscription;

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //分享成功
    private void handleShareSuccess(){
        // Creates and attaches the credit presenter on the first successful share only. The
        // request carries the login token, share type and content constants, and the group id. Its
        // result arrives in onNotifyShareCreditSuccess or onNotifyShareCreditFailed.
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(),
                ShareCrediteRes.TYPE_SHARE, ShareCrediteRes.CONTENT_TYPE_OTHER,
                ShareCrediteRes.TASK_OTHER_SAHRE, mGroupId);
    }

    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    @Override
    public void onNotifyShareCreditSuccess(int credite, long taskId) {
        // Both credit outcomes show the "分享成功" toast, because the share itself already succeeded.
        // Only the success case includes the credited amount.
        ToastUtil.showCreiditMessage(this, "分享成功", credite);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable t, long taskId) {
        ToastUtil.showCreiditMessage(this, "分享成功");
    }




    public boolean isTrainingCampCourse() {
        // This and the next two predicates return false while the detail bean is null, that is,
        // before data arrives.
        return mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.isTrainingCampCourse();
    }

    public boolean isDistributionCourse() {
        return mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.isDistributionCourse();
    }

    public boolean isShowMemberDiscount() {
        return ServiceFactory.getMemberService().isMemberStateAvailable() && mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.isShowMemberDiscount();
    }

    public boolean isDistributionCourseOrder() {
        // True only when the goods is a distribution course and the account service reports the
        // user as an ambassador.
        return isDistributionCourse() && ServiceFactory.getDistributionService().isAmbassador();
    }

    /**
     * These remember what landscape hid or changed, so onViewChangeToVertical restores only those
     * things.
     */
    private boolean isResumeGoodsDetailActivityView = false;
    private int changeScreenScrollY = 0;
    private boolean isResumeTabLayout = false;//恢复横屏时隐藏的tab显示

    protected void onViewChangeToHorizontal() {
        // The header fills the screen height plus the status bar height, with MATCH_PARENT width.
        // The sale total layout and the shadow are hidden, and the coordinator stops intercepting
        // touches. The activity view and the tab strip are hidden only if they were visible, and
        // flags record that.
        setViewSize(binding.goodsDetailHeaderLayout, -1, DisplayUtils.getScreenHeight(this) + DisplayUtils.getStatusBarHeight(this));
        setHorizontalVideoViewSize();
        binding.categorySaleTotalLayout.setVisibility(View.GONE);
        binding.shadow.setVisibility(View.GONE);
        binding.coordinatorLayout.setInterceptTouchEvent(false);
        if (binding.goodsDetailActivityView.getVisibility() == View.VISIBLE) {
            isResumeGoodsDetailActivityView = true;
            binding.goodsDetailActivityView.setVisibility(View.GONE);
        }
        if (mTabLayout != null && mTabLayout.getVisibility() == View.VISIBLE) {
            mTabLayout.setVisibility(View.GONE);
            isResumeTabLayout = true;
        }
        binding.titleBar.onViewChangeToHorizontal();

        // The app bar offset is 0 or negative. A partly collapsed bar, for example at -200, has
        // that value saved and is reset to 0, so the header is fully expanded in landscape;
        // onViewChangeToVertical restores -200.
        int scrollY = getScrollY();
        if (scrollY < 0) {
            changeScreenScrollY = scrollY;
            setScrollY(0);
        }
    }

    protected void setHorizontalVideoViewSize() {
        View videoView = binding.goodsDetailHeaderLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();

            int h = DisplayUtils.getScreenHeight(this) + DisplayUtils.getStatusBarHeight(this);
            // Width is a 16:9 ratio of the height with integer division. For example, a height of
            // 1080 gives 1920 and a height of 1000 gives 1777.
            layoutParams.width = h * 16 / 9;
            layoutParams.height = h;
            videoView.setLayoutParams(layoutParams);
        }
    }

    protected void onViewChangeToVertical() {
        // Reverses onViewChangeToHorizontal. The header becomes as tall as the screen is wide, and
        // only the views that landscape hid are shown again, after which their flags are cleared.
        setViewSize(binding.goodsDetailHeaderLayout, -1, DisplayUtils.getScreenWidth(this));
        binding.categorySaleTotalLayout.setVisibility(View.VISIBLE);
        binding.shadow.setVisibility(View.VISIBLE);
        binding.coordinatorLayout.setInterceptTouchEvent(true);
        if (isResumeGoodsDetailActivityView) {
            isResumeGoodsDetailActivityView = false;
            binding.goodsDetailActivityView.setVisibility(View.VISIBLE);
        }
        if (isResumeTabLayout && mTabLayout!=null) {
            isResumeTabLayout = false;
            mTabLayout.setVisibility(View.VISIBLE);
        }
        binding.titleBar.onViewChangeToVertical();

        // 0 means the app bar was expanded before rotation, so nothing is restored. Otherwise the
        // saved offset is applied once and cleared.
        if (changeScreenScrollY != 0) {
            setScrollY(changeScreenScrollY);
            changeScreenScrollY = 0;
        }
    }

    private int getScrollY() {
        // Reads the offset from the app bar's AppBarLayout.Behavior. It returns 0 when no behavior
        // is set, so landscape then saves no offset.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams();
        if (layoutParams != null && layoutParams.getBehavior() != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            return behavior.getTopAndBottomOffset();
        }
        return 0;
    }

    private void setScrollY(int y) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams();
        // Does nothing when the app bar has no behavior yet.
        if (layoutParams != null && layoutParams.getBehavior() != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            behavior.setTopAndBottomOffset(y);
        }
    }

    protected void refreshGoodsDetailInfo(int groupId, BaseGoodsDetailInfoModel goodsDetailInfoModel) {
        // Main refresh after subclass data arrives. It fills the page model section by section,
        // then rebuilds the tabs and scrollPosition from the result. The course info section and
        // the bottom views are refreshed first through refreshCourseInfo.
        mPageModel.compareGroupId(groupId);

        this.goodsDetailInfoModel = goodsDetailInfoModel;

        // For scheduleType 2 the course-schedule check decides whether a schedule exists; for
        // other types the product schedule list decides.
        refreshCourseInfo(goodsDetailInfoModel.scheduleType == 2 ? goodsDetailInfoModel.hasCourseSchedule() : goodsDetailInfoModel.hasSchedule());

        refreshTopVideoLayout();

        // Controls the share-for-points label in the title bar. It depends only on the package
        // check in isShareGetIntegration.
        binding.titleBar.setShowShareGetIntegration(isShareGetIntegration());
        binding.titleBar.handleShareRightText();

        if (mGoodsGroupDetailBean != null) {
            // The web intro section is added only when the bean has non-empty HTML content.
            if (!TextUtils.isEmpty(mGoodsGroupDetailBean.contentHtml)) {
                mPageModel.addWeb(groupId, mGoodsGroupDetailBean.contentHtml);
            }
        }

        // Training camp courses get no schedule, teacher or comment sections. Outside training
        // camps, the course-schedule form wins over the product schedule list. A teacher section
        // is added only together with one of those schedule sections.
        if (!isTrainingCampCourse()) {
            //数据中包含新课表模块(有课表数据)
            if (goodsDetailInfoModel.isCourseScheduleType() && goodsDetailInfoModel.hasCourseSchedule()) {
                mPageModel.addSchedulesData(goodsDetailInfoModel.courseScheduleInfo, goodsDetailInfoModel.totalCourseScheduleNum);
                if (mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.hasTeachers()) {
                    mPageModel.addTeacherPair(mGoodsGroupDetailBean.teachers);
                }
            } else if (goodsDetailInfoModel.hasSchedule()) {
                mPageModel.addGoodsGroupProductList(goodsDetailInfoModel.goodsScheduleList);
                if (mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.hasTeachers()) {
                    mPageModel.addTeacherPair(mGoodsGroupDetailBean.teachers);
                }
            }

            if (goodsDetailInfoModel.hasComments()) {
                List<EvaluateBean> dataList = new ArrayList<>();
                // The preview holds at most two comments, while the full total is still passed.
                // For example, 5 comments give 2 rows with a total of 5, and 1 comment gives 1
                // row.
                int min = Math.min(2, goodsDetailInfoModel.commentListBean.commentList.size());
                for (int i = 0; i < min; i++) {
                    dataList.add(goodsDetailInfoModel.commentListBean.commentList.get(i));
                }
                mPageModel.addComment(goodsDetailInfoModel.commentListBean.total, dataList);
            }

        }
        // The tabs must be built before updateScrollPosition runs, because it compares its entry
        // count with the strip's tab count and rebuilds the strip on a mismatch.
        onHandleTabLayout();

        updateScrollPosition();

    }

    private void ensureTabLayout() {
    }

    /**
     * Holds the first adapter row of each tab's section, by tab index. It is filled with the same
     * skip rules onHandleTabLayout uses for tabs, so entry i belongs to tab i.
     */
    private List<Integer> scrollPosition = new ArrayList<>(4);

    protected void updateScrollPosition() {
        // Rebuilt from scratch on each call. Empty sections get no entry, just as they get no tab.
        scrollPosition.clear();

        List<Pair<Integer, List<?>>> pairs = mPageModel.getPairs();

        for (int i = 0; i < pairs.size(); i++) {
            Pair<Integer, List<?>> pair = pairs.get(i);
            if (pair.first == null || pair.second == null || pair.second.size() <= 0) {
                continue;
            }
            if (pair.first == GOODS_DETAIL_VH_COURSE_INFO) {
                // The course info tab always maps to row 0, the top of the list.
                scrollPosition.add(0);
            } else if (pair.first == GOODS_DETAIL_VH_COMMENT_TITLE) {
                scrollPosition.add(mAdapterV2.getPositionForSection(i));
            } else if (pair.first == GOODS_DETAIL_INTRO_LOCATION) {
                // The intro section gets an entry only under the same condition that gives it a
                // "详情" tab; otherwise tab and entry indexes would drift apart.
                if (mPageModel.hasIntroOrTeachers() && !isTrainingCampCourse()) {
                    scrollPosition.add(mAdapterV2.getPositionForSection(i));
                }
            } else if (pair.first == GOODS_DETAIL_VH_SCHEDULE_TITLE) {
                scrollPosition.add(mAdapterV2.getPositionForSection(i));
            }
        }

        // Rebuilds the tab strip when its tab count no longer matches the number of entries.
        if (mTabLayout != null && mTabLayout.getTabCount() != scrollPosition.size()) {
            onHandleTabLayout();
        }
    }

    protected void onHandleTabLayout() {
        // Needs the detail bean. The strip is chosen by the header flag: the top binding.tabLayout
        // with a header, binding.tabLayoutBottom without. The unused strip is hidden and emptied.
        // The tab listener is reinstalled, and tabs are re-added in pairs order, skipping null or
        // empty sections.
        if (mGoodsGroupDetailBean == null) {
            return;
        }

        if (isShowHeaderLayout()) {
            mTabLayout = binding.tabLayout;
            binding.tabLayoutBottom.setVisibility(View.GONE);
            binding.tabLayoutBottom.removeAllTabs();
        } else {
            mTabLayout = binding.tabLayoutBottom;
            binding.tabLayout.setVisibility(View.GONE);
            binding.tabLayout.removeAllTabs();
        }
        initTabLayoutListener();

        mTabLayout.removeAllTabs();

        List<Pair<Integer, List<?>>> pairs = mPageModel.getPairs();

        for (int i = 0; i < pairs.size(); i++) {
            Pair<Integer, List<?>> pair = pairs.get(i);
            if (pair.first == null || pair.second == null || pair.second.size() <= 0) {
                continue;
            }
            if (pair.first == GOODS_DETAIL_VH_COURSE_INFO) {
                addTabItem(mTabLayout, "课程", GOODS_DETAIL_VH_COURSE_INFO);
            } else if (pair.first == GOODS_DETAIL_VH_COMMENT_TITLE) {
                addTabItem(mTabLayout, "评价", GOODS_DETAIL_VH_COMMENT_TITLE);
            } else if (pair.first == GOODS_DETAIL_INTRO_LOCATION) {
                if (mPageModel.hasIntroOrTeachers() && !isTrainingCampCourse()) {
                    addTabItem(mTabLayout, "详情", GOODS_DETAIL_INTRO_LOCATION);
                }
            } else if (pair.first == GOODS_DETAIL_VH_SCHEDULE_TITLE) {
                // The schedule tab carries the "试听" sign when the schedule supports pre-listening.
                // showPreListenLabel can toggle that sign later by finding the tab's "课表" text.
                if (isScheduleSupportPreListen()) {
                    addTabItem(mTabLayout, "课表", true,
                            "试听",
                            GOODS_DETAIL_VH_SCHEDULE_TITLE);
                } else {
                    addTabItem(mTabLayout, "课表", GOODS_DETAIL_VH_SCHEDULE_TITLE);
                }

            }
        }
        // Each tab view is tagged with its own index and handles clicks directly. A click jumps
        // the list to scrollPosition[index], with a bounds check against scrollPosition.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null || tab.view == null) {
                continue;
            }
            tab.view.setTag(i);
            tab.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tabSelectPos = (int) v.getTag();
                    // Collapses the app bar with animation first, so the target section sits right
                    // under the title bar.
                    binding.appbarLayout.setExpanded(false, true);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    if (tabSelectPos < scrollPosition.size()) {
                        Integer position = scrollPosition.get(tabSelectPos);
                        if (position != null && layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(position, 0);

                            // Row 0 is the course info at the top: the title bar title and the tab
                            // strip are hidden there. On pages with a header, the app bar is
                            // expanded again.
                            if (position == 0) {
                                handleShowTitleBarTitle(false);
                                showTabLayout(false);
                            }
                            if (mTabLayout.getTabAt(tabSelectPos) != null) {
                                mTabLayout.getTabAt(tabSelectPos).select();
                            }

                            // 回到顶部时手动展开AppBarLayout
                            if (position == 0 && isShowHeaderLayout()) {
                                binding.appbarLayout.setExpanded(true);
                            }
                        }
                    }
                }
            });
        }

        // With zero or one tab the strip is hidden, the same rule showTabLayout applies.
        if (mTabLayout.getTabCount() <= 1) {
            mTabLayout.setVisibility(View.GONE);
        }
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
     * 是否显示课程详情头部布局
     */
    private boolean isShowHeaderLayout() {
        // False while the detail bean is null. Before data arrives the page behaves as headerless:
        // tabs go to the bottom strip and onScrolled drives their visibility.
        return mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.isShowHeaderLayout();
    }

    /**
     * 刷新顶部布局
     */
    protected void refreshTopVideoLayout() {
        // With a header, the header layout gets the bean and the media controller listener, and
        // the title bar gets its header-mode handler. Without one, playback is paused before the
        // header is hidden, so no video plays behind a gone view.
        if (isShowHeaderLayout()) {
            binding.goodsDetailHeaderLayout.setVisibility(View.VISIBLE);
            binding.goodsDetailHeaderLayout.setupDatas(mGoodsGroupDetailBean, mOnCourseMediaControlClickListener);

            //初始化头部布局的标题栏状态
            binding.titleBar.createGoodsDetailTitleBarHandler(this);

        } else {
            binding.goodsDetailHeaderLayout.pauseVideo();
            binding.goodsDetailHeaderLayout.setVisibility(View.GONE);
            binding.titleBar.handleInit(true);
        }

        // The header gets the shared behavior record in both cases.
        binding.goodsDetailHeaderLayout.setCourseBehaviorDetail(courseBehaviorDetail);
    }


    /**
     * 刷新课程信息模块
     */
    protected void refreshCourseInfo(boolean hasSchedule) {
        // Adds the course info section and then refreshes the bottom area. Without a detail bean
        // neither happens.
        if (mGoodsGroupDetailBean != null) {
            mPageModel.addCourseInfoModel(mGoodsGroupDetailBean, hasSchedule);
            handleBottomLayout();
        }
    }

    protected void handleBottomLayout() {
        // initBottomView runs before the hooks that fill it: limit count and price, both empty
        // here, then the subclass refreshBottomView.
        initBottomView();
        refreshCourseLimitCount();
        refreshPriceView();
        refreshBottomView();
    }

    protected void refreshCourseLimitCount() {
    }

    /**
     * 是否显示分享得积分
     */
    public boolean isShareGetIntegration() {
        // Decided only by PackageUtil.isHqwxApp on this app's package name.
        return PackageUtil.isHqwxApp(getPackageName());
    }

    /**
     * Subclass hook for the price area, called from handleBottomLayout; it does nothing here.
     */
    protected void refreshPriceView() {
    }

    protected String getPriceString() {
        String price = null;
        // Requires a loaded detail bean. Free goods return "免费". Otherwise pin-tuan activity
        // prices are used during that activity, and sale prices in every other case. Equal min and
        // max give "¥" + price + " 元"; a range gives "¥" + formatted min + " 元起 ". For example, 99
        // and 199 start from the formatted 99.
        if (mGoodsGroupDetailBean.isFree()) {
            price = "免费";
        } else {
            String priceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getMinPrice());
            String maxPriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getMaxPrice());
            float minSalePrice;
            float maxSalePrice;
            if (mGoodsGroupDetailBean.isPinTuanActivity() || mGoodsGroupDetailBean.isShowDisCountInfo()) {
                if (mGoodsGroupDetailBean.isPinTuanActivity()) {
                    minSalePrice = mGoodsGroupDetailBean.getActivityMinPrice();
                    maxSalePrice = mGoodsGroupDetailBean.getActivityMaxPrice();
                } else {
                    minSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
                    maxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
                }
            } else {
                minSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
                maxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
            }

            String minSalePriceStr = StringUtils.formatPrice(minSalePrice);
            String maxSalePriceStr = StringUtils.formatPrice(maxSalePrice);
            // This is an exact float comparison, so only identical min and max values give the
            // single-price form.
            if (minSalePrice == maxSalePrice) {
                price = "¥" + minSalePriceStr + " 元";
            } else {
                price = "¥" + minSalePriceStr + " 元起 ";
            }
        }
        return price;
    }

    protected void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0.0 (fully transparent) to 1.0 (opaque), and it applies to the
        // whole window.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key only rotates to portrait and is consumed. In portrait it goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                toggleScreen();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
    }

    //服务所需dialog
    private void showServiceListDialog(List<GoodsServiceInfo> list) {
        // Null or empty lists show nothing and send no stat. Each service is wrapped in a
        // GoodsServiceInfoModel row for the bottom list dialog, titled "服务", and the stat event is
        // sent after the dialog is shown.
        if (list != null && list.size() > 0) {
            List<GoodsServiceInfoModel> dataList = new ArrayList<>(list.size());
            for (GoodsServiceInfo serviceInfo : list) {
                GoodsServiceInfoModel infoModel = new GoodsServiceInfoModel();
                infoModel.serviceInfo = serviceInfo;
                dataList.add(infoModel);
            }

            GoodsRelatedBottomListDialog giftBottomListDialog = new GoodsRelatedBottomListDialog.Builder(this)
                    .setTitle("服务")
                    .setVisitableList(dataList)
                    .create();

            giftBottomListDialog.showAtBottom();

            //处理统计项
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickService");

        }
    }

    //礼品dialog
    private void showGiftListListDialog(List<GoodsGiftInfo> list){
        // Same flow as the service dialog, with GoodsGiftInfoModel rows under the title "赠送" and
        // the gift stat event.
        if (list != null && list.size() > 0) {
            List<GoodsGiftInfoModel> dataList = new ArrayList<>(list.size());
            for (GoodsGiftInfo giftInfo : list) {
                GoodsGiftInfoModel infoModel = new GoodsGiftInfoModel();
                infoModel.giftInfo = giftInfo;
                dataList.add(infoModel);
            }

            GoodsRelatedBottomListDialog giftBottomListDialog = new GoodsRelatedBottomListDialog.Builder(this)
                    .setTitle("赠送")
                    .setVisitableList(dataList)
                    .create();

            giftBottomListDialog.showAtBottom();

            //处理统计项
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickGift");

        }

    }


    /**
     * Kept so a successful claim in mTakeCouponListener can find and redraw the matching coupon
     * row.
     */
    private GoodsRelatedBottomListDialog couponListDialog;

    //优惠券dialog
    private void showCouponListListDialog(List<UserCouponBean> list) {
        // Each row gets mTakeCouponListener as its click handler. That listener expects the
        // clicked view's tag to be the row's UserCouponBean. The dialog is rebuilt on every call,
        // which replaces couponListDialog.
        if (list != null && list.size() > 0) {
            List<Visitable> dataList = new ArrayList<>(list.size());
            for (UserCouponBean couponInfo : list){
                GoodsCouponInfoModel infoModel = new GoodsCouponInfoModel();
                infoModel.couponInfo = couponInfo;
                infoModel.itemClickListener = mTakeCouponListener;
                dataList.add(infoModel);
            }

            couponListDialog = new GoodsRelatedBottomListDialog.Builder(this)
                    .setTitle("领劵")
                    .setVisitableList(dataList)
                    .setContainerViewBgColor(0xFFF4F6F9)
                    .setItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // All rows get 15dp side margins and a 7dp bottom margin; only row 0
                            // also gets a 7dp top margin. Rows therefore sit 7dp apart, with 7dp
                            // above the first.
                            int margin = DisplayUtils.dip2px(getApplicationContext(), 15);
                            int marginTop = DisplayUtils.dip2px(getApplicationContext(), 7);
                            int adapterPosition = parent.getChildAdapterPosition(view);
                            if (adapterPosition == 0) {
                                outRect.set(margin, marginTop, margin, marginTop);
                            } else {
                                outRect.set(margin, 0, margin, marginTop);
                            }
                        }
                    })
                    .create();

            couponListDialog.showAtBottom();
        }

    }

    private View.OnClickListener mTakeCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The stat event is sent before the login check, so clicks by logged-out users are
            // counted too. Those users are sent to phone login and no claim is made.
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCouponCollect");
            if (!ServiceFactory.getAccountService().isLogin()) {
                AppRouter.startAccountPhoneLogin(BaseGoodsDetailActivity.this);
                return;
            }

            UserCouponBean couponBean = (UserCouponBean) v.getTag();
            if (couponBean != null) {
                IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

                // The claim runs on the io scheduler, and its result is delivered on the main
                // thread. The subscription goes into the activity's composite subscription.
                mCompositeSubscription.add(serverApi.pullSurpriseCoupon(couponBean.couponId,
                        ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Placed after subscribeOn, this runs when the click subscribes,
                                // before the request moves to the io thread. That lets the
                                // progress dialog be shown from the UI thread.
                                ProgressDialogUtil.show(BaseGoodsDetailActivity.this);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                // On success, the first row with the same coupon id gets state 1
                                // and only that row is redrawn. On failure, the server message is
                                // shown as a toast when a status is present. A failure does not
                                // reach onCompleted, so onError dismisses the progress dialog
                                // itself.
                                if (baseRes.isSuccessful()) {
                                    int position = 0;
                                    if (couponListDialog != null) {
                                        // The dialog's data is read back as GoodsCouponInfoModel
                                        // items, the same type used to build the list in
                                        // showCouponListListDialog.
                                        List<GoodsCouponInfoModel> couponBeanList = (List<GoodsCouponInfoModel>) couponListDialog.getAdapter().getDatas();
                                        if (couponBeanList != null && couponBeanList.size() > 0) {
                                            for (int i = 0; i < couponBeanList.size(); i++) {
                                                if (couponBeanList.get(i).couponInfo.couponId == couponBean.couponId) {
                                                    couponBeanList.get(i).couponInfo.state = 1;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                        }
                                        couponListDialog.getAdapter().notifyItemChanged(position);
                                    }
                                } else {
                                    if (baseRes.mStatus != null) {
                                        ToastUtil.showMessage(getApplicationContext(), baseRes.mStatus.msg);
                                    }
                                }
                            }
                        })
                );
            }
        }
    };

    /**
     * Subclass hook for playback statistics; it does nothing here.
     */
    protected void onPlayStatistics() {
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape adds the fullscreen flag, sets isLandscape, applies the landscape layout and
        // enables the orientation listener so sensor rotation can bring the page back. Portrait
        // clears the fullscreen and layout-no-limits flags and disables the listener. In both
        // cases the header is told about the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isLandscape = true;
            onViewChangeToHorizontal();
            if (orientationEventListener != null) {
                orientationEventListener.enable();
            }
            binding.goodsDetailHeaderLayout.onOrientationConfigChanged();

        } else {

            //设置竖屏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isLandscape = false;
            onViewChangeToVertical();
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            binding.goodsDetailHeaderLayout.onOrientationConfigChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The orientation listener is disabled and dropped so it stops receiving sensor updates
        // after destruction. The timer, if a subclass created one, is cancelled.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Each presenter is detached only if it was created; the credit presenter exists only
        // after a successful share.
        if (mShareCreditMvpPresenter != null) {
            mShareCreditMvpPresenter.onDetach();
        }
        if (mThumbUpPresenter != null) {
            mThumbUpPresenter.onDetach();
        }
        if (mGetAuthorPresenter != null) {
            mGetAuthorPresenter.onDetach();
        }
        // The distribution roll view is destroyed on every teardown; unlike the fields above, it
        // is not null-checked.
        binding.distributionVerticalRollView.destroy();
    }

    /**
     * Assigned by subclasses. onDestroy cancels it when set.
     */
    protected CountDownTimer mCountDownTimer;


    protected GoodsDetailAdapterV2 mAdapterV2;

    protected int mGoodsEvaluateCount;
    protected int mGoodsGiftCount;
    protected GoodsDetailPageModel mPageModel;
    protected GoodsDetailGroupsDataModel mGoodsDetailGroupsDataModel;
    /**
     * Filled by the adapter's course layout callback. onScrolled compares the list offset with it.
     */
    protected int courseNameWidgetHeight;
    /**
     * Points to whichever strip onHandleTabLayout chose. It is null before the first tab build,
     * which is why the tab methods return early.
     */
    protected TabLayout mTabLayout;
    /**
     * Cached share helper. popShareWindow rebuilds it only for a different group id.
     */
    OnGoodsDetailShareImpl onGoodsDetailShareImpl;

    /**
     * Collects the page's behavior data: start time, comment clicks, liked comment ids and teacher
     * clicks. Several callbacks send it through stat.
     */
    protected CourseBehaviorDetail courseBehaviorDetail = new CourseBehaviorDetail();

    /**
     * Set in refreshGoodsDetailInfo and read by isScheduleSupportPreListen.
     */
    BaseGoodsDetailInfoModel goodsDetailInfoModel;

    protected boolean isScheduleSupportPreListen() {
        // False until refreshGoodsDetailInfo has supplied the info model.
        return goodsDetailInfoModel != null && goodsDetailInfoModel.isSupportPreListen();

    }

    protected void onDataLoaded() {
    }

    //查看课表
    private View.OnClickListener mAllScheduleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the full schedule for the current group id, then records a stat event.
            AllScheduleActivity.showActivity(BaseGoodsDetailActivity.this, mGroupId);
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickAllTimetable");
        }
    };
    //查看评价
    private View.OnClickListener mAllCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One click sends two stat events around opening the full comment list for the current
            // group.
            StatAgent.onEvent(BaseGoodsDetailActivity.this, "Home_CourseDetail_clickAllCourseReviews");
            TabTotalGoodsEvaluateListActivity.showActivity(BaseGoodsDetailActivity.this, mGroupId);
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickAllComment");
        }
    };

    /**
     * @desc 处理评论点赞回调
     */
    @Override
    public void onThumbUpFailed(boolean isLikeOperation, long targetId, @NonNull Throwable e) {
        // A failed like is only logged; the comment rows are not changed.
        YLog.error(this, "keepon onThumbUpFailed ", e);
    }

    @Override
    public void onThumbUpSuccess(boolean isLikeOperation, long targetId) {

        // Only likes record the comment id in the behavior record; unlikes do not.
        if (isLikeOperation) {
            courseBehaviorDetail.setLikeCommentID(targetId);
        }

        //更新comment的状态
        //1.找到section
        if (mAdapterV2 != null) {
            // Finds each comment section in the adapter's pairs. The changed row is the section's
            // first adapter row plus the comment's index. For example, a section starting at row 9
            // with the match at index 1 redraws row 10. The bean is updated in place, and only the
            // first match is handled.
            for (int i = 0; i < mAdapterV2.getMPairs().size(); i++) {
                Pair<Integer, List<?>> pair = mAdapterV2.getMPairs().get(i);
                if (pair.first != null && pair.first == GOODS_DETAIL_VH_COMMENT) {
                    List<?> commentList = pair.second;
                    int position = mAdapterV2.getPositionForSection(i);
                    if (commentList != null && commentList.size() > 0) {
                        //2.找到position
                        for (int j = 0; j < commentList.size(); j++) {
                            Object o = commentList.get(j);
                            if (o instanceof EvaluateBean && ((EvaluateBean) o).id == targetId) {
                                ((EvaluateBean) o).refreshLikeState(isLikeOperation);
                                //3.更新position
                                mAdapterV2.notifyItemChanged(position + j);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @desc 处理点击老师回调
     */
    @Override
    public void onGetAuthorSuccess(long id, String name, @NonNull ArticleAuthor result) {
        // Records the teacher name and sends the behavior record. The author page then opens with
        // the id from the result, not the id that was requested.
        YLog.info(this, "keepon onGetAuthorSuccess ");
        courseBehaviorDetail.setClickTeacherHomepage(name);
        courseBehaviorDetail.stat(BaseGoodsDetailActivity.this);
        DiscoverRouter.INSTANCE.startDiscoverAuthorDetailActivity(BaseGoodsDetailActivity.this, result.id);
    }

    @Override
    public void onGetAuthorFailed(long id, @NonNull Throwable e) {
        // A failed lookup shows the "暂无更多资料" toast and logs the error; no page opens.
        ToastUtil.showMessage(this, "暂无更多资料");
        YLog.error(this, "keepon onGetAuthorFailed ", e);
    }

    /**
     * Both are created in initPresenter and detached in onDestroy. They stay null if initPresenter
     * is overridden without creating them.
     */
    private ThumbUpContract.Presenter<ThumbUpContract.View> mThumbUpPresenter;
    private GetAuthorContract.Presenter<GetAuthorContract.View> mGetAuthorPresenter;
}
