/*
 * Shows one discussion topic's detail page. It reads the topic id and tracking extras from the
 * launching intent, has the presenter fetch the topic, and in onGetTopicInfoSuccess fills the
 * collapsing header (name, counts, intro, blurred background), both follow buttons and two tabs of
 * post lists. Follow and unfollow clicks go through the presenter, and its success callbacks
 * update the cached DiscoverTopic and both buttons. A title-bar share button appears only when the
 * difference config allows topic sharing, and it hides once the app bar scrolls past the header
 * follow button. finish reports the stay time and the current tab.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.mall.bean.StrategyBean;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.discover.fragment.DiscoverTopicListFragment;
import com.zaltenex.newclass.discover.presenter.ITopicHomePagePresenter;
import com.zaltenex.newclass.discover.presenter.TopicHomePagePresenter;
import com.zaltenex.newclass.discover.presenter.ui.ITopicHomePageUI;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.utils.BlurUtil;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

@RouterUri(path = "/topicDetail")
public class TopicDetailActivity extends BaseDiscoverHomepageActivity implements ITopicHomePageUI{

    /**
     * Starts the page from any Context; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as
     * an application context launch it. The extra keys must match the ones onCreate reads.
     */
    public static void showActivity(Context mContext, long topicId, String belongPage, String belongSeat, String seatNum) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("intent_topic_id", topicId);
        intent.putExtra("belongPage", belongPage);
        intent.putExtra("belongSeat", belongSeat);
        intent.putExtra("seatNum", seatNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Same as the other overload, plus a Parcelable StrategyBean whose id, name, exam and sort
     * number are added to the topic-detail stat event in onGetTopicInfoSuccess.
     */
    public static void showActivity(Context mContext, long topicId, String belongPage, String belongSeat, String seatNum, final StrategyBean strategyBean) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("intent_topic_id", topicId);
        intent.putExtra("belongPage", belongPage);
        intent.putExtra("belongSeat", belongSeat);
        intent.putExtra("seatNum", seatNum);
        intent.putExtra("strategyBean", strategyBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Header and title-bar views are looked up in initViews; initListener and the presenter
     * callbacks use them, so they must run after it.
     */
    TextView mTvTopicName;
    TextView mTvTopicFollow;
    TextView mTvReadCount;        // 阅读数
    TextView mTvDiscussCount;     // 讨论数
    TextView mTvTopicIntro;
    View mLineView;
    ImageView mBgIv;
    CircleImageView mAvatarView;
    View mLlDiscoverPublish;
    View mIvTitleBarShare;

    /**
     * Defaults to 0 when the extra is missing; it is passed to the presenter, both tab fragments,
     * the publish screen and the share URL.
     */
    private long mTopicId;
    /**
     * Null until onGetTopicInfoSuccess runs, and again if the fetch returns null; the follow,
     * publish and share code checks it before use.
     */
    private DiscoverTopic mTopicInfo;
    String mIntentIdString;
    /**
     * Kept so a publish event can refresh this tab, which is index 1 in the pager.
     */
    private DiscoverTopicListFragment mNewTopicListFragment;
    private String mBelongSeat;
    private String mBelongPage;
    private String mSeatNum;
    private StrategyBean mStrategyBean;
    /**
     * Set in onCreate and subtracted in finish to get the stay duration.
     */
    private long enterTime;

    ITopicHomePagePresenter mTopicHomePagePresenter;

    /**
     * Created on the first share click and reused afterwards.
     */
    private SharePopWindowV2 mCommonSharePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the topic id and tracking fields are
        // already set for any overridden method the base onCreate calls.
        mTopicId = getIntent().getLongExtra("intent_topic_id", 0);
        mBelongPage = getIntent().getStringExtra("belongPage");
        mBelongSeat = getIntent().getStringExtra("belongSeat");
        mSeatNum = getIntent().getStringExtra("seatNum");
        mStrategyBean = getIntent().getParcelableExtra("strategyBean");
        super.onCreate(savedInstanceState);
        mIntentIdString = ServiceFactory.getAppService().getIntentIdString(this);
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.discover_ativity_topic_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvTopicName = findViewById(R.id.tv_topic_name);
        mTvTopicFollow = findViewById(R.id.tv_topic_follow);
        mTvReadCount = findViewById(R.id.tv_read_count);
        mTvDiscussCount = findViewById(R.id.tv_discuss_count);
        mTvTopicIntro = findViewById(R.id.tv_topic_intro);
        mLineView = findViewById(R.id.line_view);
        mBgIv = findViewById(R.id.bg_iv);
        mAvatarView = findViewById(R.id.avatar_view);
        mLlDiscoverPublish = findViewById(R.id.iv_discover_publish);
        mIvTitleBarShare = findViewById(R.id.iv_title_share);

        //判断当前版本是否支持社区分享, 需要时才显示
        if (DifferenceConfig.discoverDifferenceService.isSupportTopicShare()) {
            showTitleBarShareView(true);
            if (mAppbarLayout != null) {
                // Only registered when topic sharing is supported, so the share icon's visibility
                // follows the app bar scroll only in that case.
                mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    int initOffset;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        if (verticalOffset == 0) {
                            int[] location1 = new int[2];
                            int[] location2 = new int[2];
                            mIvTitleBarShare.getLocationOnScreen(location1);
                            mTvTopicFollow.getLocationOnScreen(location2);
                            // Computed only when the bar is fully expanded: the vertical screen
                            // distance from the share icon down to the header follow button, minus
                            // 10 px. For example, with the icon at y=100 and the follow button at
                            // y=400, initOffset is 290. Until an offset-0 event arrives it stays
                            // 0, so any nonzero offset hides the icon.
                            initOffset = location2[1] - location1[1] - 10;
                            return;
                        }

                        // With initOffset 290, a scroll of 150 px keeps the share icon visible,
                        // and a scroll of 300 px hides it.
                        if (Math.abs(verticalOffset) < initOffset) {
                            showTitleBarShareView(true);
                        } else {
                            showTitleBarShareView(false);
                        }
                    }
                });
            }
        } else {
            showTitleBarShareView(false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvTitleFollow.setOnClickListener(this);
        mTvTopicFollow.setOnClickListener(this);
        mLlDiscoverPublish.setOnClickListener(this);
        // The share icon has its own listener rather than going through the activity's onClick.
        mIvTitleBarShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popShareWindow();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mTopicHomePagePresenter = new TopicHomePagePresenter(this);
    }

    @Override
    protected void getDataFromServer() {
        // The topic id goes to the presenter, which answers through onGetTopicInfoSuccess or
        // onGetTopicInfoError.
        mTopicHomePagePresenter.getTopicDetailInfo(mTopicId);
    }

    @Override
    protected int getCollapsingHeaderLayoutRes() {
        return R.layout.discover_include_topic_home_page_header;
    }

    @Override
    protected List<FragmentPage> getFragmentPagelist() {
        // Builds two tabs for the same topic: index 0 "全部" with fragment type 4 and index 1 "精选"
        // with type 3. finish and onEvent rely on this order of indices.
        List<FragmentPage> fragmentPages = new ArrayList<>();

        DiscoverTopicListFragment hotTopicListFragment = new DiscoverTopicListFragment();
        hotTopicListFragment.setIntentIdString(mIntentIdString);
        Bundle hotTopicbundle = new Bundle();
        hotTopicbundle.putInt("intent_child_fragment_type", 4);
        hotTopicbundle.putLong("intent_topic_id", mTopicId);
        hotTopicListFragment.setArguments(hotTopicbundle);
        fragmentPages.add(new FragmentPage(hotTopicListFragment, "全部"));

        mNewTopicListFragment = new DiscoverTopicListFragment();
        mNewTopicListFragment.setIntentIdString(mIntentIdString);
        Bundle newTopicbundle = new Bundle();
        newTopicbundle.putInt("intent_child_fragment_type", 3);
        newTopicbundle.putLong("intent_topic_id", mTopicId);
        mNewTopicListFragment.setArguments(newTopicbundle);
        fragmentPages.add(new FragmentPage(mNewTopicListFragment, "精选"));

        return fragmentPages;
    }

    @Override
    public void onFollowTopicSuccess(long topicId) {
        onFollowTopic();
    }

    @Override
    public void onFollowTopicFail(Throwable e) {
        // HqException messages are shown as they are; any other error gets a generic retry
        // message.
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "关注失败，请重试");
        }
    }

    @Override
    public void onUnFollowTopicSuccess(long topicId) {
        onUnfollowTopic();
    }

    @Override
    public void onUnFollowTopicFail(Throwable e) {
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "取消关注失败，请重试");
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    /**
     * Does nothing if the topic has not loaded yet. Otherwise it marks the cached topic as
     * attended and redraws both follow buttons, using the cached effective flag.
     */
    private void onFollowTopic() {
        if (mTopicInfo != null) {
            mTopicInfo.setAttendTopic(true);
            refreshTopicDetailTitleFollowState(mTopicInfo.isTopicEffective(), true);
            refreshTopicDetailHeaderFollowState(mTopicInfo.isTopicEffective(), true);
        }
    }

    private void onUnfollowTopic() {
        if (mTopicInfo != null) {
            mTopicInfo.setAttendTopic(false);
            refreshTopicDetailTitleFollowState(mTopicInfo.isTopicEffective(), false);
            refreshTopicDetailHeaderFollowState(mTopicInfo.isTopicEffective(), false);
        }
    }

    /**
     * Users who are not logged in go to phone login instead. Otherwise isAttention picks unfollow
     * or follow, and only a follow is reported to stats. The buttons change only when the
     * presenter's success callback arrives.
     */
    private void followTopicButtonClick() {
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }
        if (mTopicInfo != null) {
            if (mTopicInfo.isAttention()) {
                mTopicHomePagePresenter.unAttentionTopic(DiscoverUserHelper.getAuthorization(), mTopicInfo.getId());
            } else {
                DiscoverStat.onAppFollow("话题详情页", "话题", mTopicInfo.getId(), mTopicInfo.getTagName());
                mTopicHomePagePresenter.attentionTopic(DiscoverUserHelper.getAuthorization(), mTopicInfo.getId());
            }
        }
    }

    @Override
    public void onGetTopicInfoSuccess(DiscoverTopic topicInfo) {
        // Assigned before the null check, so a null response clears previously loaded info. The
        // loading view is hidden either way.
        mTopicInfo = topicInfo;
        mLoadingDataStatusView.hide();
        if (topicInfo == null) {
            return;
        }
        // Without a StrategyBean, the stat event gets 0 and null in place of the strategy fields.
        if (mStrategyBean != null) {
            DiscoverStat.onAppTopicDetail(topicInfo.getTopicName(), topicInfo.getSecondCategoryName(),topicInfo.getTagName(), mBelongPage, mBelongSeat, mSeatNum, mStrategyBean.getId(), mStrategyBean.getName(), mStrategyBean.getStrategyBelongExam(), mStrategyBean.getStrategySortNum());
        } else {
            DiscoverStat.onAppTopicDetail(topicInfo.getTopicName(), topicInfo.getSecondCategoryName(),topicInfo.getTagName(), mBelongPage, mBelongSeat, mSeatNum, 0, null, null, 0);
        }
        // 刷新头部界面
        // 设置头像图片
        mIconBack.setImageResource(R.mipmap.common_back_white);
        // The publish button and the user's avatar are set up only for an effective topic.
        if (mTopicInfo.isTopicEffective()) {
            mTvDiscoverPublish.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(DiscoverUserHelper.getAvatar())
                    .placeholder(R.mipmap.default_ic_avatar)
                    .error(R.mipmap.default_ic_avatar)
                    .dontAnimate()
                    .centerCrop()
                    .into(mAvatarView);
        } else {
            mTvDiscoverPublish.setVisibility(View.GONE);
        }

        // 刷新关注样式
        refreshTopicDetailTitleFollowState(topicInfo.isTopicEffective(), topicInfo.isAttention());
        refreshTopicDetailHeaderFollowState(topicInfo.isTopicEffective(), topicInfo.isAttention());
        refreshTitleName(topicInfo.getTopicName());

        mTvTopicName.setIncludeFontPadding(false);
        mTvTopicName.setText(topicInfo.getTopicName());

        // getLineCount is 0 until the TextView has a layout, so the 46 dp top margin applies only
        // if a layout already exists and the name wraps to exactly two lines.
        int lineCount = mTvTopicName.getLineCount();
        if (lineCount == 2) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTvTopicName.getLayoutParams();
            if (params == null){
                params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
            params.topMargin = DisplayUtils.dip2px(46);
        }
        // The counts are shown after fixed labels, for example "阅读120" and "讨论8".
        mTvReadCount.setText("阅读" + topicInfo.getViewNum());
        mTvDiscussCount.setText("讨论" + topicInfo.getTalkNum());
        mTvTopicIntro.setText(topicInfo.getInstruction());

        // 刷新Tab页面
        initPageAdapter();

        // 毛玻璃效果
        if (!TextUtils.isEmpty(mTopicInfo.getPic())) {
            // The topic picture is loaded as a Bitmap, blurred, and set as the header background.
            // With no picture URL, the bundled default topic image is blurred with the same
            // parameters.
            Glide.with(this)
                    .asBitmap()
                    .load(mTopicInfo.getPic())
                    .error(R.mipmap.discover_default_topic_image)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mBgIv.setImageBitmap(BlurUtil.doBlur(resource, 15, 10));
                        }
                    });
        } else {
            // 从资源中获取背景
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.discover_default_topic_image);
            mBgIv.setImageBitmap(BlurUtil.doBlur(drawable.getBitmap(), 15, 10));
        }
    }

    /**
     * The title-bar follow button shows when the topic is effective or already followed, so a
     * followed ineffective topic still shows it. Otherwise it is GONE.
     */
    private void refreshTopicDetailTitleFollowState(boolean topicEffective, boolean attention) {
        if (topicEffective || attention) {
            mTvTitleFollow.setVisibility(View.VISIBLE);
            refreshTitleFollowState(mTvTitleFollow, attention);
        } else {
            mTvTitleFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the title-bar button, but it hides with INVISIBLE, so the button keeps its
     * space in the header layout.
     */
    protected void refreshTopicDetailHeaderFollowState(boolean topicEffective, boolean attention) {
        if (topicEffective || attention) {
            mTvTopicFollow.setVisibility(View.VISIBLE);
            refreshHeaderFollowState(mTvTopicFollow, attention);
        } else {
            mTvTopicFollow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void finish() {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - enterTime;
        // Integer division gives whole seconds: a stay of 2500 ms is reported as 2.
        duration = duration/1000;
        String title = "";
        // A missing pager or page 0 reports "全部"; any other page reports "精选".
        if (mViewPager == null || mViewPager.getCurrentItem() == 0){
            title = "全部";
        }else {
            title = "精选";
        }
        DiscoverStat.onAppStay(this,"话题", title, duration,
                null,null, null);
        super.finish();
    }

    @Override
    public void onGetTopicInfoError(Throwable e) {
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    protected void handleCollapsed() {
        super.handleCollapsed();
        // The tab strip is plain white while collapsed and gets rounded top corners while
        // expanded.
        mTabLayout.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void handleAppbarExpand() {
        super.handleAppbarExpand();
        mTabLayout.setBackgroundResource(R.drawable.discover_common_shape_white_top_round_8dp);
    }

    @Override
    public void onEvent(AppMessage msg) {
        super.onEvent(msg);
        // After the user publishes an article, the "精选" list reloads and the pager switches to it
        // at index 1.
        if ("discover_on_publish_article".equals(msg.getWhat())) {
            Object obj = msg.getObj();
            if (obj instanceof HomeDiscoverArticleItemBean) {
                // 发帖成功时，刷新页面数据，并跳转到精选Tab
                if (mNewTopicListFragment != null && mViewPager != null) {
                    mNewTopicListFragment.refresh();
                    mViewPager.setCurrentItem(1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both follow buttons share one handler. When vertifyDuration returns false the click is
        // dropped, which stops repeated follow requests from a double tap.
        if (viewId == R.id.tv_title_follow ||
                viewId == R.id.tv_topic_follow) {
            if (!DoubleClickCheckUtils.vertifyDuration()) {
                return;
            }
            followTopicButtonClick();
        } else if (viewId == R.id.iv_discover_publish) {
            // The publish screen gets the topic id and name; the name is an empty string if the
            // topic has not loaded.
            AppRouter.startPublishDynamicActivity(TopicDetailActivity.this, mTopicId,
                    mTopicInfo != null ? mTopicInfo.getTopicName() : "", false);
        }

    }

    protected void popShareWindow() {
        if (mCommonSharePopWindow == null) {
            // Generated once per popup, so every share made from this window uses the same id.
            final String shareId = UUID.randomUUID().toString();
            mCommonSharePopWindow = new SharePopWindowV2(TopicDetailActivity.this, getShareUrl(mTopicId));
            mCommonSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onPublishToCommunityClick(String imagePath) {

                }

                @Override
                public void onShareClick(ShareTypeModel model) {
                    shareWechatFriend(model, shareId);
                }

                @Override
                public void onShareSuccess(@Nullable SHARE_MEDIA share_media) {

                }
            });
        }
        // Shown anchored to the share icon at the bottom of the window.
        mCommonSharePopWindow.showAtLocation(mIvTitleBarShare, Gravity.BOTTOM, 0, 0);
    }

    private void shareWechatFriend(ShareTypeModel shareTypeModel, String shareId) {
        // A null share type is ignored. Otherwise the URL is built again from mTopicId and sent as
        // a web page with the current title.
        if (shareTypeModel == null) {
            return;
        }
        String shareUrl = getShareUrl(mTopicId);
        mCommonSharePopWindow.shareWeChatWebType(this, shareTypeModel.getShareMedia(), getShareTitle(), shareUrl);
    }

    /**
     * 分享标题
     */
    private String getShareTitle() {
        // This default title is used until the topic loads; after that the title is "#" followed
        // by the topic name.
        String title = "我发现了一个话题";

        if (mTopicInfo != null) {
            title = "#" + mTopicInfo.getTopicName();
        }
        return title;
    }

    @NotNull
    private String getShareUrl(long topicId) {
        // The URL comes from a string resource format filled with the topic id.
        return getResources().getString(R.string.discover_topic_detail_share_url, topicId);
    }

    @Override
    public void showToolBar(boolean isShow) {
        super.showToolBar(isShow);
    }

    public void showTitleBarShareView(boolean isShow) {
        // Showing also requires the config check, so the scroll listener can never reveal the icon
        // when sharing is unsupported.
        if (isShow && DifferenceConfig.discoverDifferenceService.isSupportTopicShare()) {
            mIvTitleBarShare.setVisibility(View.VISIBLE);
        } else {
            mIvTitleBarShare.setVisibility(View.GONE);
        }
    }
}
