/*
 * Shows an author's homepage: the author id comes from the launching intent, the presenter loads
 * that author, and onGetAuthorInfo fills the collapsing header and then sets up the tabs. The
 * header shows the name, a badge, an identity line, the avatar over a blurred copy of itself, and
 * follower and following counts. Follow and unfollow requests go through
 * AuthorFollowActionPresenter; on success an AppMessage is posted on EventBus and handled in
 * onEvent, which updates the cached author, the fan count and both follow buttons. Tabs depend on
 * the loaded author, so they are only built after author info arrives.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.wechatsale.entity.OfficialAccountDialogBean;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.discover.fragment.ArticleAuthorArticleListFragment;
import com.zaltenex.newclass.discover.fragment.ArticleAuthorCommentListFragment;
import com.zaltenex.newclass.discover.fragment.ArticleAuthorGoodsListFragment;
import com.zaltenex.newclass.discover.presenter.ArticleAuthorDetailPresenter;
import com.zaltenex.newclass.discover.presenter.AuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorDetailInfoUI;
import com.zaltenex.newclass.discover.presenter.ui.IAuthorFollowUI;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.stat.StatParamStorage;
import com.lorlanex.android.platform.utils.BlurUtil;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.sankuai.waimai.router.annotation.RouterUri;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 作者主页
 */
@RouterUri(path = {"/authorDetailAct"})
public class ArticleAuthorDetailActivity extends BaseDiscoverHomepageActivity
        implements IArticleAuthorDetailInfoUI, IAuthorFollowUI {
    // The "authorId" extra key must match the one read in onCreate. FLAG_ACTIVITY_NEW_TASK lets
    // callers start this screen from a non-activity Context.
    public static void showActivity(Context context, long id) {
        Intent intent = new Intent(context, ArticleAuthorDetailActivity.class);
        intent.putExtra("authorId", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Id from the intent, 0 when the extra is missing; follow and unfollow messages are matched
    // against it, not against mArticleAuthor.id.
    private long authorId;
    // Set in onCreate and read in finish to report how long the page was open.
    private long enterTime;

    private ArticleAuthorDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set if the base onCreate calls an
        // overridden hook such as getDataFromServer.
        authorId = getIntent().getLongExtra("authorId", 0);
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void initPresenter() {
        // Both presenters take this activity as their UI callback: one for
        // IArticleAuthorDetailInfoUI, one for IAuthorFollowUI.
        mPresenter = new ArticleAuthorDetailPresenter(this);
        mArticleFollowPresenter = new AuthorFollowActionPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.discover_ativity_author_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        mImgAvatarV = (ImageView) findViewById(R.id.img_avatar_v);
        mTvHeaderAuthorName = (TextView) findViewById(R.id.text_author_name);
        mTextFollow = (TextView) findViewById(R.id.text_follow);
        mTitleTextFollow = (TextView) findViewById(R.id.tv_title_follow);
        mTvFollowingCount = (TextView) findViewById(R.id.tv_following_count);
        mTvFollowerCount = (TextView) findViewById(R.id.tv_follower_count);
        mBgIv = (ImageView) findViewById(R.id.bg_iv);
        mLineView = findViewById(R.id.line_view);
        mTextTextAuthorDescription = findViewById(R.id.text_text_author_description);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both follow buttons and both counters share the onClick handler below, which dispatches
        // on view id.
        mTitleTextFollow.setOnClickListener(this);
        mTextFollow.setOnClickListener(this);
        mTvFollowerCount.setOnClickListener(this);
        mTvFollowingCount.setOnClickListener(this);
    }

    @Override
    protected int getCollapsingHeaderLayoutRes() {
        return R.layout.discover_include_article_author_detail_header;
    }

    @Override
    protected void getDataFromServer() {
        // The result comes back through onGetAuthorInfo, onGetAuthorInfoFail or onError.
        mPresenter.getAuthorDetailInfo(authorId);
    }

    // One flag per tab so each tab's click statistic is sent at most once per activity instance,
    // however often the user switches back.
    private boolean statArticle = false, statGoods = false, statComment = false;
    @Override
    protected List<FragmentPage> getFragmentPagelist() {
        // Reads mArticleAuthor and isTeacherAccount, so it is only valid after onGetAuthorInfo has
        // set them; a null author here would throw.
        List<FragmentPage> fragmentPages = new ArrayList<>();
        // 板块一：动态 tab
        ArticleAuthorArticleListFragment articleFragment =
                new ArticleAuthorArticleListFragment();
        articleFragment.setAuthorId(mArticleAuthor.id);
        articleFragment.setIntentIdString(ServiceFactory.getAppService().getIntentIdString(this));
        FragmentPage articleFragmentPage = new FragmentPage(articleFragment, "动态");

        // A non-teacher account gets only the 动态 tab; a teacher account gets 动态, 课程 and 评价 in that
        // order, and the page indices 0, 1 and 2 in the listener below rely on this order.
        if (!isTeacherAccount) {
            fragmentPages.add(articleFragmentPage);
        } else {
            fragmentPages.add(articleFragmentPage);
            // 板块二：课程 tab
            ArticleAuthorGoodsListFragment courseFragment =
                    new ArticleAuthorGoodsListFragment();
            // The course and comment tabs are keyed by teacherId, while the article tab uses the
            // author id.
            courseFragment.setTeacherId(mArticleAuthor.teacherId);
            FragmentPage courseFragmentPage = new FragmentPage(courseFragment, "课程");
            fragmentPages.add(courseFragmentPage);

            // 板块三：评价 tab
            ArticleAuthorCommentListFragment commentFragment =
                    new ArticleAuthorCommentListFragment();
            commentFragment.setTeacherId(mArticleAuthor.teacherId);
            FragmentPage commentFragmentPage = new FragmentPage(commentFragment, "评价");
            fragmentPages.add(commentFragmentPage);
        }
        setRoundBackground();
        return fragmentPages;
    }

    // 老师有三个栏目，其他账号只有一个
    private void setRoundBackground() {
        if (!isTeacherAccount) {
            // With a single tab the -15dp offset targets the category root view; with three tabs
            // it targets the tab layout itself.
            setTabLayoutMarginTop(mCategoryFrgRootView, DisplayUtils.dip2px(-15));
        } else {
            setTabLayoutMarginTop(mTabLayout, DisplayUtils.dip2px(-15));
        }
    }

    @Override
    protected void addOnPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to the tab order built in getFragmentPagelist; for a non-teacher
                // account only position 0 exists, so cases 1 and 2 never fire.
                switch (position) {
                    case 0:
                        if (!statArticle){
                            StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickClassifyTab",
                                    "UserHomepage_clickClassifyTab", "动态");
                            statArticle = true;
                        }
                        break;
                    case 1:
                        if (!statGoods){
                            StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickClassifyTab",
                                    "UserHomepage_clickClassifyTab", "课程");
                            statGoods = true;
                        }
                        break;
                    case 2:
                        if (!statComment){
                            StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickClassifyTab",
                                    "UserHomepage_clickClassifyTab", "评价");
                            statComment = true;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting tab's statistic is sent here directly instead of relying on onPageSelected
        // for page 0; the shared flag keeps it to one event even if onPageSelected also fires.
        mViewPager.setCurrentItem(0);
        if (!statArticle) {
            StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickClassifyTab",
                    "UserHomepage_clickClassifyTab", "动态");
            statArticle = true;
        }
    }

    //---------------------------------- IArticleAuthorDetailInfoUI方法 ----------------------------------------
    private boolean isTeacherAccount;
    // True when the loaded author is the logged-in user; the follow buttons then become 编辑资料 and
    // open profile editing instead of following.
    private boolean isPersonalHomepage;
    // Null until the first successful load; click, follow and event handlers check it before use.
    private ArticleAuthor mArticleAuthor;
    CircleImageView mImgAvatar;
    ImageView mImgAvatarV;
    TextView mTvHeaderAuthorName;
    TextView mTextFollow;
    TextView mTitleTextFollow;
    TextView mTvFollowingCount;
    TextView mTvFollowerCount;
    ImageView mBgIv;
    View mLineView;
    TextView mTextTextAuthorDescription;
    @Override
    public void onGetAuthorInfo(ArticleAuthor author) {
        mArticleAuthor = author;
        // isPersonalHomepage must be set before the two refresh calls below, because both branch
        // on it.
        isTeacherAccount = author.isTeacherAccount();
        isPersonalHomepage = author.isCurrentUserHomePage(DiscoverUserHelper.getUserId());
        mLoadingDataStatusView.hide();

        // 把是否已关注标签传递给标题和内容的关注按钮
        refreshTitleFollowState(mTvTitleFollow, author.isAttendAuthor());
        refreshHeaderFollowState(mTextFollow, author.isAttendAuthor());

        refreshTitleName(author.name);
        mTvHeaderAuthorName.setText(author.name);
        if (author.isV()) {
            mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.discover_title_v, 0);
            mImgAvatarV.setVisibility(View.VISIBLE);
        } else {
            mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mImgAvatarV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(author.getUserIdentity())) {
            // The 备考 prefix is added only for accounts that are neither teachers nor badge
            // holders; for example a plain user with identity X shows 备考X.
            String prefix = !isTeacherAccount && !author.isV() ? "备考" : "";
            mTextTextAuthorDescription.setText(prefix + author.getUserIdentity());
            mTextTextAuthorDescription.setVisibility(View.VISIBLE);
        } else {
            mTextTextAuthorDescription.setVisibility(View.GONE);
        }

        mImgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        // On a successful load the avatar and a blurred copy for the header background are both
        // taken from the same bitmap; on load failure or an empty pic URL both fall back to the
        // default avatar.
        if (!TextUtils.isEmpty(author.pic)) {
            Glide.with(this).asBitmap()
                    .load(author.pic)
                    .error(R.mipmap.default_ic_avatar).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mImgAvatar.setImageBitmap(resource);
                    mBgIv.setImageBitmap(BlurUtil.doBlur(resource, 20, 10));
                }

                @Override
                public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                    // The cast assumes default_ic_avatar resolves to a bitmap drawable, since
                    // getBitmap is needed for the blur.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.default_ic_avatar);
                    mImgAvatar.setImageDrawable(bitmapDrawable);
                    mBgIv.setImageBitmap(BlurUtil.doBlur(bitmapDrawable.getBitmap(), 20, 10));
                }
            });
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.default_ic_avatar);
            mImgAvatar.setImageDrawable(bitmapDrawable);
            mBgIv.setImageBitmap(BlurUtil.doBlur(bitmapDrawable.getBitmap(), 20, 10));
        }
        // White back icon to contrast with the blurred header background.
        mIconBack.setImageResource(R.mipmap.common_back_white);

        // 粉丝 关注
        setFanNum(author.fansNum);
        SpannableString followingSpannedString = getSpannableString(author.following, "关注");
        mTvFollowingCount.setText(followingSpannedString);
        // Called last, after mArticleAuthor and isTeacherAccount are set, because the tab list
        // depends on both.
        initPageAdapter();
    }

    // Also used by onFollowAuthor and onUnfollowAuthor to re-render after a local count change.
    private void setFanNum(long fansNum) {
        SpannableString followerSpannedString = getSpannableString(fansNum, "粉丝");
        mTvFollowerCount.setText(followerSpannedString);
    }

    @NonNull
    private SpannableString getSpannableString(long count, String postfix) {
        SpannableString spannedString = null;
        String formatString = "";
        if (count >= 1000) {
            try {
                count = (long) Math.floor(count);
                BigDecimal countBigDecimal = new BigDecimal(Double.toString(count));
                BigDecimal thousandBigDecimal = new BigDecimal("1000");
                double formatResult = countBigDecimal.divide(thousandBigDecimal, RoundingMode.DOWN).doubleValue();
                formatString = formatResult + "k";
            } catch (Exception e) {
                e.printStackTrace();
                // If the conversion throws, the number shown falls back to 0.
                formatString = String.valueOf(0);
            }
        } else {
            formatString = String.valueOf(count);
        }
        spannedString = new SpannableString(postfix + " " + formatString);
        // The span starts after the postfix and the separating space, e.g. at index 3 for "粉丝
        // 1.5k", so only the number takes the colour.
        spannedString.setSpan(new ForegroundColorSpan(0xFF366DE8), postfix.length() + 1, spannedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedString;
    }

    @Override
    public void onGetAuthorInfoFail(String msg) {
        // Shows the server message in the empty view, while onError shows the generic error view.
        mLoadingDataStatusView.showEmptyView(msg);
    }

    @Override
    public void onError(Throwable e) {
        mLoadingDataStatusView.showErrorView();
    }

    //-------------------------------IAuthorFollowUI方法--------------------------------------------
    @Override
    public void showLoadingDialog() {}

    @Override
    public void dismissLoadingDialog() {}

    public void onFollowAuthorSuccess(long authorId) {
        // Posts the loaded author's id rather than the callback parameter; onEvent receives it and
        // updates this screen and any other subscribers.
        EventBus.getDefault().post(AppMessage.obtain("discover_on_follow_author", mArticleAuthor.id));
    }

    public void onFollowAuthorFail(Throwable e) {
        // HqException messages are shown to the user as is; any other failure gets a generic retry
        // toast.
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "关注失败，请重试");
        }
    }

    public void onUnFollowAuthorSuccess(long authorId) {
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unfollow_author", mArticleAuthor.id));
    }

    public void onUnFollowAuthorFail(Throwable e) {
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "取消关注失败，请重试");
        }
    }

    // 编辑资料
    private void editPersonalData() {
        DifferenceConfig.discoverDifferenceService.editPersonalData(this);
    }

    private AuthorFollowActionPresenter mArticleFollowPresenter;
    // 处理关注点击
    private void followBtnClick() {
        // Users who are not logged in are sent to phone login and nothing else happens; the button
        // state is refreshed later via the account_login_success message.
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(ArticleAuthorDetailActivity.this);
            return;
        }
        if (mArticleAuthor != null) {
            // The current cached follow state decides the action: followed authors get an unfollow
            // request, others a follow request with an extra follow statistic.
            if (mArticleAuthor.isAttendAuthor()) {
                StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickUnsubscribe");
                mArticleFollowPresenter.unFollowAuthor(DiscoverUserHelper.getAuthorization(), mArticleAuthor.id);
            } else {
                StatAgent.onEvent(ArticleAuthorDetailActivity.this, "UserHomepage_clickSubscribe");
                DiscoverStat.onAppFollow("账号主页", "账号",
                        mArticleAuthor.id, mArticleAuthor.name);
                mArticleFollowPresenter.followAuthor(DiscoverUserHelper.getAuthorization(), mArticleAuthor.id);
            }
        }
    }

    @Override
    protected void refreshTitleFollowState(TextView tvTitleFollow, boolean isAttend) {
        // On the user's own page the title button becomes an 编辑资料 link; otherwise the base class
        // draws the normal follow state.
        if (isPersonalHomepage) {
            tvTitleFollow.setBackgroundResource(R.drawable.transparent_background);
            tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvTitleFollow.setText("编辑资料");
            tvTitleFollow.setTextColor(getResources().getColor(R.color.primary_color));
        } else {
            super.refreshTitleFollowState(tvTitleFollow, isAttend);
        }
    }

    @Override
    protected void refreshHeaderFollowState(TextView tvHeaderFollow, boolean isAttend) {
        // Three states in priority order: own page shows 编辑资料, followed shows a grey 已关注,
        // otherwise a 关注 button with an icon.
        if (isPersonalHomepage) {
            tvHeaderFollow.setBackgroundResource(R.drawable.discover_shape_blue_round_16dp_stroke);
            tvHeaderFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvHeaderFollow.setTextColor(getResources().
                    getColor(R.color.primary_color));
            tvHeaderFollow.setText("编辑资料");
        } else if (isAttend)  {   // 关注按钮展示
            tvHeaderFollow.setBackgroundResource(R.drawable.discover_shape_f5f5f5_round_16dp);
            tvHeaderFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvHeaderFollow.setText("已关注");
            tvHeaderFollow.setTextColor(0xFF9499A7);
        } else {
            // 未关注按钮展示
            tvHeaderFollow.setBackgroundResource(R.drawable.discover_author_detail_follow_bg);
            tvHeaderFollow.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.discover_ic_homepage_header_follow_white, 0, 0, 0);
            tvHeaderFollow.setText("关注");
            tvHeaderFollow.setTextColor(getResources().
                    getColor(android.R.color.white));
        }
    }

    @Override
    public void onEvent(AppMessage appMessage) {
        // The message object is cast to long, so senders of these keys must post a Long id.
        if ("discover_on_follow_author".equals(appMessage.getWhat())) {
            long authorId = (long) appMessage.getObj();
            // Messages for other authors do not change this page's state.
            if (authorId == this.authorId) {
                onFollowAuthor();
            }
            // The stat page name and the follow-success dialog are handled for every follow
            // message, even one whose id is not this page's author.
            StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(1);
            statParams.setBelongPage("发现-作者主页");
            showFollowSuccessDialog(authorId, "发现-作者主页");
        } else if ("discover_on_unfollow_author".equals(appMessage.getWhat())) {
            long authorId = (long) appMessage.getObj();
            if (authorId == this.authorId) {
                onUnfollowAuthor();
            }
        } else if ("account_login_success".equals(appMessage.getWhat()) && mArticleAuthor != null) {
            isPersonalHomepage = mArticleAuthor.isCurrentUserHomePage(DiscoverUserHelper.getUserId());
            refreshHeaderFollowState(mTextFollow, mArticleAuthor.isAttendAuthor());
            refreshTitleFollowState(mTvTitleFollow, mArticleAuthor.isAttendAuthor());
        }
    }

    private void onFollowAuthor() {
        if (mArticleAuthor != null) {
            // Updates the cached author so a later click toggles the right way; e.g. a fan count
            // of 999 becomes 1000 and is then shown as "1.0k".
            mArticleAuthor.isAttend = 1;
            mArticleAuthor.fansNum = mArticleAuthor.fansNum + 1;
            setFanNum(mArticleAuthor.fansNum);
        }
        // The buttons are redrawn even when no author is cached.
        refreshTitleFollowState(mTvTitleFollow, true);
        refreshHeaderFollowState(mTextFollow, true);
    }

    private void onUnfollowAuthor() {
        if (mArticleAuthor != null) {
            mArticleAuthor.isAttend = 0;
            // Mirrors onFollowAuthor: the cached state is cleared and the fan count goes down by
            // one.
            mArticleAuthor.fansNum = mArticleAuthor.fansNum - 1;
            setFanNum(mArticleAuthor.fansNum);
        }
        refreshTitleFollowState(mTvTitleFollow, false);
        refreshHeaderFollowState(mTextFollow, false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_title_follow || viewId == R.id.text_follow) {
            // On the user's own page both follow buttons open profile editing instead.
            if (isPersonalHomepage) {  // 是当前用户
                editPersonalData();
            } else {
                followBtnClick();
            }
        } else if (viewId == R.id.tv_follower_count) {   //粉丝数量
            // Falls back to id 0 when the author has not loaded yet.
            DiscoverFansActivity.showActivity(this, mArticleAuthor != null ? mArticleAuthor.id : 0);
        } else if (viewId == R.id.tv_following_count) {    // 关注数量
            DiscoverAttentionActivity.showActivity(this, mArticleAuthor != null ? mArticleAuthor.id : 0);
        }
    }
    @Override
    protected void handleCollapsed() {
        super.handleCollapsed();
        // Only teacher accounts reset the tab offset when the header collapses.
        if (isTeacherAccount) {
            setTabLayoutMarginTop(mTabLayout, 0);
        }
    }

    @Override
    protected void handleAppbarExpand() {
        super.handleAppbarExpand();
        // Only single-tab accounts show and re-pad the tab layout on expand; padding values are
        // converted from dp.
        if (!isTeacherAccount) {
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setPadding(DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 10), DisplayUtils.dip2px(this, 35), 0);
        }
    }

    @Override
    protected void handleIntermediate() {
        super.handleIntermediate();
        // Teacher accounts put back the -15dp offset set in setRoundBackground while the header is
        // between states.
        if (isTeacherAccount) {
            setTabLayoutMarginTop(mTabLayout, DisplayUtils.dip2px(-15));
        }
    }

    @Override
    public void finish() {
        long eventDuration = System.currentTimeMillis() - enterTime;
        // Stay time in whole seconds, truncated; e.g. 65400 ms is reported as 65.
        long time = eventDuration / 1000;
        DiscoverStat.onAppStay(this, "个人主页", null, time, null, null, null);

        // The statistic is sent before super.finish, so it runs each time the page is closed
        // through finish.
        super.finish();
    }

    private void setTabLayoutMarginTop(View view, int marginTop) {
    }

    protected void showFollowSuccessDialog(long authorId, String belongPage) {
        // Skipped when the activity is not in an interactive state, so no dialog screen is
        // started.
        if (!mIsInteractiveState) {
            return;
        }
        WechatSaleBean wechatSaleBean = new WechatSaleBean();
        wechatSaleBean.setFromPage(3);
        OfficialAccountDialogBean officialAccountDialogBean = new OfficialAccountDialogBean();
        officialAccountDialogBean.setId(authorId);
        officialAccountDialogBean.setType(4);
        officialAccountDialogBean.setSuccessTips("已关注");
        officialAccountDialogBean.setObjId(authorId);
        // Both beans are passed to the router as JSON strings together with the page name.
        AppRouter.startOfficialAccountDiversionActivity(this,
                wechatSaleBean.getJsonString(), belongPage,
                officialAccountDialogBean.getJsonString());
    }
}
