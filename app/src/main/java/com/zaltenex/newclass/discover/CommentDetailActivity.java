/*
 * Shows one comment thread: the head comment, an optional article header, a reply-count row and
 * the replies, paged in through pull-to-refresh and load-more. CommentsDetailPresenter makes every
 * request and answers through the ICommentsDetailUI callbacks, which rebuild or extend the
 * adapter's row list. Tapping a row sets the reply target (mSubmitCommentId and
 * mToCommentUserName). sendComment posts to that target, and onAddCommentSuccess resets the target
 * to the head comment. A successful post also inserts a local row, broadcasts an EventBus message
 * and asks the credit presenter to award a task, whose answer arrives in onNotifyCreditSuccess.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.CommentBean;
import com.edu24.data.server.discover.entity.CommentDetailBean;
import com.zaltenex.newclass.discover.adapter.CommentDetailAdapter;
import com.zaltenex.newclass.discover.credittask.CreditTaskId;
import com.zaltenex.newclass.discover.credittask.NotifyCreditTaskContract;
import com.zaltenex.newclass.discover.credittask.NotifyCreditTaskPresenter;
import com.zaltenex.newclass.discover.model.CommentArticleHeaderModel;
import com.zaltenex.newclass.discover.model.CommentCountModel;
import com.zaltenex.newclass.discover.model.CommentDetailModel;
import com.zaltenex.newclass.discover.model.CommentNoMoreModel;
import com.zaltenex.newclass.discover.presenter.CommentsDetailPresenter;
import com.zaltenex.newclass.discover.presenter.ui.ICommentsDetailUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.viewholder.CommentDetailViewHolder;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.databinding.DiscoverActivityCommentDetailBinding;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one comment and its replies. Replies go either to the head comment (mCommentId) or to a
 * tapped reply (mSubmitCommentId).
 */
public class CommentDetailActivity extends DiscoverBaseActivity implements ICommentsDetailUI, NotifyCreditTaskContract.INotifyCreditTaskMvpView {
    /**
     * Id of the thread's head comment, taken from the intent. It is sent with every list request
     * and is where the reply target returns after a successful post.
     */
    private long mCommentId;
    private long mSubmitCommentId;
    /**
     * Article of the head comment, set in onGetFirstListData and 0 until then. It travels as the
     * second object of the comment-success event.
     */
    private long mArticleId;
    /**
     * These view fields are filled from the view binding in onCreate, after setContentView.
     */
    EditText mEditComment;
    LinearLayout mBottomEditView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    ImageView mBottomBarDivider;
    RelativeLayout mRootView;
    TitleBar mTitleBar;
    /**
     * Created in onCreate before initListener, because the refresh callbacks call it.
     */
    private CommentsDetailPresenter mPresenter;
    private CommentDetailAdapter mCommentDetailAdapter;
    /**
     * Author name of the tapped reply. It may be null, in which case sendComment prefixes "@ "
     * with an empty name.
     */
    private String mToCommentUserName;
    /**
     * When true, onGetFirstListData adds an article header row after the head comment.
     */
    private boolean mIsFromMsg;
    /**
     * Read from the intent with default 0 and passed unchanged to both list requests.
     */
    private int sourceType;
    /**
     * Trimmed, possibly "@"-prefixed text of the last post. insertNewComment reads it, so it must
     * be set before addComment succeeds.
     */
    private String mFinalCommentContent;

    /**
     * Attached to this view at the end of onCreate and detached in onDestroy. Its result comes
     * back through onNotifyCreditSuccess.
     */
    private NotifyCreditTaskContract.INotifyCreditTaskMvpPresenter<NotifyCreditTaskContract.INotifyCreditTaskMvpView> mNotifyCreditTaskMvpPresenter;

    /**
     * 主动显示当前界面
     *
     * @param context
     * @param commentId 评论id
     * @param isFromMsg 是否从消息中调转过来
     * @param sourceType 评论来源
     */
    public static void showActivity(Context context, long commentId, boolean isFromMsg, int sourceType) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("intent_comment_id", commentId);
        intent.putExtra("is_from_msg", isFromMsg);
        intent.putExtra("sourceType", sourceType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * View binding for the layout, inflated in onCreate. Every view field below is read from it.
     */
    DiscoverActivityCommentDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives id 0, which is still used for every request on this screen.
        mCommentId = getIntent().getLongExtra("intent_comment_id", 0);
        // The screen opens replying to the head comment.
        mSubmitCommentId = mCommentId;
        mIsFromMsg = getIntent().getBooleanExtra("is_from_msg", false);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        binding = DiscoverActivityCommentDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        mEditComment = binding.editComment;
        mBottomEditView = binding.bottomEditView;
        mRecyclerView = binding.recyclerView;
        mSmartRefreshLayout = binding.smartRefreshLayout;
        // The status view is kept in an inherited field. It shows the loading, empty and error
        // pages and doubles as the retry button.
        mLoadingDataStatusView = binding.statusView;
        mBottomBarDivider = binding.bottomBarDivider;
        mRootView = binding.rootView;
        mTitleBar = binding.titleBar;




        // The presenter gets this activity as its UI, so list, post and like results arrive in the
        // callback methods further down.
        mPresenter = new CommentsDetailPresenter(this);
        // Registers the refresh listener before autoRefresh, whose onRefresh callback issues the
        // first-page request.
        initListener();
        //自动触发请求
        mSmartRefreshLayout.autoRefresh();
        // The adapter holds mixed Visitable rows: comment models, the article header, the count
        // row and the end-of-list marker.
        mCommentDetailAdapter = new CommentDetailAdapter(this);
        mCommentDetailAdapter.setOnPraiseCommentClickListener(new CommentDetailViewHolder.OnPraiseCommentClickListener() {
            @Override
            public void onPraiseCommentClick(CommentBean commentBean, final int handlePosition) {
                // A tap for a logged-out user opens the phone login screen and sends no request.
                if (commentBean != null) {
                    if (!ServiceFactory.getAccountService().isLogin()) {
                        AppRouter.startAccountPhoneLogin(CommentDetailActivity.this);
                        return;
                    }
                    // Requests the opposite of the current like state. handlePosition is passed
                    // through so onHandleCommentLikeStateSuccess can find the same row.
                    mPresenter.handleCommentLikeState(!commentBean.isLikeComment(), commentBean.getId(), handlePosition);
                }
            }

            @Override
            public void onCommentItemClick(CommentBean commentBean, int position) {
                if (commentBean != null) {
                    //进入回复状态
                    if (position == 0) {//点击的是头部评论
                        mEditComment.setHint(getString(R.string.discover_to_comment));
                    } else {//点击的是某条回复的评论
                        // Example: user name "Tom" gives hint "@Tom:", and an empty name gives
                        // "@:".
                        String defaultUserName = "";
                        if (TextUtils.isEmpty(commentBean.getUserName())) {
                            defaultUserName = "@:";
                        } else {
                            defaultUserName = "@" + commentBean.getUserName() + ":";
                        }
                        mEditComment.setHint(defaultUserName);
                    }
                    //切换到回复另一条评论时，清空输入框
                    if (commentBean.getId() != mSubmitCommentId) {
                        mEditComment.setText("");
                    }
                    // The "@" prefix in sendComment depends only on whether this id differs from
                    // mCommentId.
                    mSubmitCommentId = commentBean.getId();
                    mToCommentUserName = commentBean.getUserName();
                    // Puts the cursor after any kept draft text.
                    CharSequence commentContent = mEditComment.getText();
                    if (commentContent != null) {
                        mEditComment.setSelection(commentContent.length());
                    }
                    // Focusing the field and showing the soft keyboard puts the user straight into
                    // reply mode.
                    mEditComment.requestFocus();
                    showSoftInput(mEditComment);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCommentDetailAdapter);
        // The credit presenter is built on the Kj Retrofit API from DataApiFactory.
        mNotifyCreditTaskMvpPresenter = new NotifyCreditTaskPresenter<>(DataApiFactory.getInstance().getRetrofitKjApi());
        mNotifyCreditTaskMvpPresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the credit presenter from this view as the activity is destroyed.
        mNotifyCreditTaskMvpPresenter.onDetach();
    }

    /**
     * Wires pull-to-refresh and load-more to the presenter, the status view to a retry, the
     * keyboard action to sendComment, and the title bar's left button to leaving the screen.
     */
    private void initListener() {
        mSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//设置是否启用所有Footer跟随内容滚动到屏幕顶部直到不能再滚动
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//设置在内容不满一页的时候，不开启上拉加载功能
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, the load-more animation is ended without a request, so the footer
                // does not keep spinning.
                if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // No page number is passed here, so the presenter itself decides which page comes
                // next for this head comment.
                String authorization = DiscoverUserHelper.getAuthorization();
                mPresenter.getNextCommentDetailList(authorization, mCommentId, sourceType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                String authorization = DiscoverUserHelper.getAuthorization();
                // Results arrive in onGetFirstListData, or in onError with isRefresh true.
                mPresenter.getRefreshCommentDetailList(authorization, mCommentId, sourceType);
            }
        });
        // The status view acts as a retry button on the empty and error pages by starting a new
        // refresh.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress view is shown first, and the refresh then reruns the first-page
                // request through onRefresh.
                mLoadingDataStatusView.showLoadingProgressBarView();
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // Any editor action or key event sends the comment. Returning true consumes it, so the
        // keyboard's default action does not also run.
        mEditComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //发布写的评论
                sendComment();
                return true;
            }
        });
        mTitleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                //点击返回按钮
                hideInputMethod();
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                finish();
            }
        });
    }

    /**
     * Checks run in this order: login, non-empty, at most 200 chars, network. The first failure
     * shows a toast and stops the send.
     */
    private void sendComment() {
        //第一步检查登录状态
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(this);
            return;
        }
        //第二步校验输入框是否为空
        CharSequence commentContent = mEditComment.getText();
        // Text made only of whitespace counts as empty.
        if (TextUtils.isEmpty(commentContent) || TextUtils.isEmpty(commentContent.toString().trim())) {
            ToastUtil.showMessage(this, "请填写正确的评论内容");
            return;
        }
        //第三步判断输入内容长度不能超过200字
        if (commentContent.length() > 200) {
            ToastUtil.showMessage(this, "评论内容不能超过200字");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
            return;
        }
        // Stored in a field because insertNewComment shows this same text once the server
        // confirms.
        mFinalCommentContent = commentContent.toString() != null ? commentContent.toString().trim() : commentContent.toString();
        // Example: replying to "Tom" with "hi" sends "@Tom hi", with no colon, unlike the hint.
        if (mSubmitCommentId != mCommentId) {//如果不是回复头部评论
            StringBuilder stringBuilder = new StringBuilder();
            // A null name gives the prefix "@ ", so the text still starts with "@".
            stringBuilder.append("@" + (mToCommentUserName != null ? mToCommentUserName : "") + " ");
            stringBuilder.append(mFinalCommentContent);
            mFinalCommentContent = stringBuilder.toString();
        }
        //统一将评论上报
        mPresenter.addComment(DiscoverUserHelper.getAuthorization(), mSubmitCommentId, mFinalCommentContent);
        // The keyboard is hidden as soon as the request goes out, before any result is known.
        hideInputMethod();
    }

    /**
     * Rebuilds the whole list in this order: head comment, article header if opened from a
     * message, count row, then the first page of replies.
     */
    @Override
    public void onGetFirstListData(CommentDetailBean commentDetailBean, int totalCount) {
        // Turns load-more back on, since onNoMoreListData switches it off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The refresh animation stops before the data is checked, so it also stops on the empty
        // branch.
        mSmartRefreshLayout.finishRefresh();
        if (commentDetailBean != null && commentDetailBean.getFirstComment() != null) {
            showDataView();
            ArrayList<Visitable> datas = new ArrayList<>();
            CommentBean firstComment = commentDetailBean.getFirstComment();
            List<CommentBean> list = commentDetailBean.getList();
            //添加第一条评论
            if (firstComment != null) {
                //第一条评论所在文章id
                mArticleId = firstComment.getArticleId();
                CommentDetailModel commentDetailModel = new CommentDetailModel();
                commentDetailModel.mCommentBean = firstComment;
                commentDetailModel.mIsFirstComment = true;
                datas.add(commentDetailModel);
                // The article header goes right after the head comment and before the count row.
                if (mIsFromMsg) {
                    //文章头部模块
                    CommentArticleHeaderModel commentArticleModel = new CommentArticleHeaderModel();
                    commentArticleModel.articleId = firstComment.getArticleId();
                    commentArticleModel.articleName = firstComment.getTitle();
                    datas.add(commentArticleModel);
                }
                //共多少条评论
                CommentCountModel commentCountModel = new CommentCountModel();
                // Prefers the head comment's own reply count and falls back to totalCount when it
                // is 0 or below. Example: 0 and 12 gives 12.
                commentCountModel.commentCount = firstComment.getSecondCommentCount() > 0 ? firstComment.getSecondCommentCount() : totalCount;
                datas.add(commentCountModel);
            }
            //添加剩余评论
            if (list != null && list.size() > 0) {
                // Each reply is wrapped in a CommentDetailModel whose mIsFirstComment stays unset.
                for (CommentBean commentBean : list) {
                    CommentDetailModel commentDetailModel = new CommentDetailModel();
                    commentDetailModel.mCommentBean = commentBean;
                    datas.add(commentDetailModel);
                }
            }
            // setData replaces all rows, so repeated refreshes do not duplicate entries.
            mCommentDetailAdapter.setData(datas);
            mCommentDetailAdapter.notifyDataSetChanged();
        } else {
            // A null result or a missing head comment hides the content and shows the empty page.
            showEmptyView();
        }
    }

    /**
     * Hides the whole content container, not just the list, and shows the "no comments" page.
     */
    private void showEmptyView() {
        mRootView.setVisibility(View.GONE);
        mLoadingDataStatusView.showEmptyView("暂无评论");
    }

    /**
     * Reverses showEmptyView and also hides any loading or error page left over from an earlier
     * attempt.
     */
    private void showDataView() {
        mRootView.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.setVisibility(View.GONE);
    }

    @Override
    public void onGetMoreListData(List<CommentBean> data) {
        if (data != null && data.size() > 0) {
            ArrayList<Visitable> moreDatas = new ArrayList<>();
            for (CommentBean commentBean : data) {
                CommentDetailModel commentDetailModel = new CommentDetailModel();
                commentDetailModel.mCommentBean = commentBean;
                moreDatas.add(commentDetailModel);
            }
            mCommentDetailAdapter.addData(moreDatas);
            mCommentDetailAdapter.notifyDataSetChanged();
        }
        // Runs even when nothing came back, so the footer always stops loading.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onNoMoreListData() {
        // Appends an end-of-list row and disables load-more until the next first-page load.
        CommentNoMoreModel commentNoMoreModel = new CommentNoMoreModel();
        mCommentDetailAdapter.addData(commentNoMoreModel);
        mCommentDetailAdapter.notifyDataSetChanged();
        // Ends the footer in its no-more-data state rather than as a plain finished load.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.setNoMoreData(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * A failed load-more keeps the rows already shown and only stops the footer.
     */
    @Override
    public void onError(boolean isRefresh, Throwable e) {
        //只有刷新时的错误才显示错误页
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            mLoadingDataStatusView.showErrorView();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean isActive() {
        // Reports inactive once finishing.
        return !isFinishing();
    }


    /**
     * Runs in this order: insert the local row, show a toast, broadcast the event, clear the
     * input, reset the reply target, then notify the credit task.
     */
    @Override
    public void onAddCommentSuccess(long parentCommendId, long commentId, String commentContent) {
        //上报成功，将当条评论插入到列表，重置回复状态，重置回复hint，重置回复编辑框
        insertNewComment(commentId);
        ToastUtil.showMessageWithSuccess(this, "评论成功");
        //统一发送消息
        EventBus.getDefault().post(AppMessage.obtain("discover_comment_article_comment", parentCommendId)
                .setObj2(mArticleId)
                .setFromObject(this));
        //回复结束
        mEditComment.setHint(getString(R.string.discover_to_comment));
        mEditComment.setText("");
        // The next post goes to the head comment without an "@" prefix.
        mSubmitCommentId = mCommentId;
        // Success of this call shows the credit toast in onNotifyCreditSuccess.
        mNotifyCreditTaskMvpPresenter.notifyCredit("评论成功",CreditTaskId.DISCOVER_COMMENT);
    }

    /**
     * Builds the row from mFinalCommentContent and the current user's profile. The creation time
     * is device time, not a server value.
     */
    private void insertNewComment(long commentId) {
        // The row is built on the device instead of being reloaded, so the new comment appears
        // without another request.
        CommentDetailModel commentDetailModel = new CommentDetailModel();
        CommentBean commentBean = new CommentBean();
        commentBean.setContent(mFinalCommentContent);
        commentBean.setAvatar(DiscoverUserHelper.getAvatar());
        commentBean.setUserName(DiscoverUserHelper.getName());
        commentBean.setUid(DiscoverUserHelper.getUserId());
        commentBean.setId(commentId);
        // With no server creation time available, the device clock is used.
        commentBean.setCreateTime(System.currentTimeMillis());
        commentDetailModel.mCommentBean = commentBean;
        // Where the row lands is decided by the adapter's insertDataToFirst.
        mCommentDetailAdapter.insertDataToFirst(commentDetailModel);
        // Called with 1 for the single row just added.
        mCommentDetailAdapter.addCommentCount(1);
        mCommentDetailAdapter.notifyDataSetChanged();
        // Scrolls to the top so the new comment is visible.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * The typed text stays in the input, because only the success path and switching reply target
     * clear it.
     */
    @Override
    public void onAddCommentFail(Throwable e) {
        // HqException messages are shown as given. Any other failure gets a generic retry message.
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "评论失败，请重试");
        }
    }

    /**
     * Patches the liked or unliked comment in place without reloading. Example: a comment with 5
     * likes that is not yet liked goes to 6 likes with isPoint 1, and a second like result for the
     * same row leaves it at 6.
     */
    @Override
    public void onHandleCommentLikeStateSuccess(boolean isToLike, int handlePosition) {
        //处理点赞或者取消点赞成功
        if (mRecyclerView != null) {
            // The adapter is read from the RecyclerView, and the instanceof check guards the cast.
            if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter() instanceof CommentDetailAdapter) {
                CommentDetailAdapter commentDetailAdapter = (CommentDetailAdapter) mRecyclerView.getAdapter();
                // handlePosition is the adapter position recorded when the like was tapped.
                Visitable visitable = commentDetailAdapter.getItem(handlePosition);
                // Header, count and end-of-list rows are skipped by this type check.
                if (visitable != null && visitable instanceof CommentDetailModel) {
                    CommentDetailModel commentDetailModel = (CommentDetailModel) visitable;
                    CommentBean commentBean = commentDetailModel.getCommentBean();
                    if (commentBean != null) {
                        if (isToLike) {
                            //若之前未点赞，再次点赞增数
                            if (!commentBean.isLikeComment()) {
                                // Event is posted with the comment id before the local count
                                // changes.
                                EventBus.getDefault().post(AppMessage.obtain("discover_on_like_comment",commentBean.getId()));
                                // isPoint 1 is the state that isLikeComment reads back as liked on
                                // the next toggle.
                                commentBean.setIsPoint(1);
                                commentBean.setPointsNum(commentBean.getPointsNum() + 1);
                            }
                        } else {
                            //若之前已经点赞，再次取消点赞减数
                            if (commentBean.isLikeComment()) {
                                EventBus.getDefault().post(AppMessage.obtain("discover_on_unlike_comment",commentBean.getId()));
                                commentBean.setIsPoint(0);
                                // The count drops only if the bean was liked, so it cannot fall
                                // twice for one unlike.
                                commentBean.setPointsNum(commentBean.getPointsNum() - 1);
                            }
                        }
                    }
                }
                // Passes the "praise" payload to the adapter for this position.
                commentDetailAdapter.notifyItemChanged(handlePosition,"praise");
            }
        }
    }

    /**
     * Only the success callback edits the bean, so after a failure the row keeps its previous like
     * state and count.
     */
    @Override
    public void onHandleCommentLikeStateFailed(boolean isLike, int position, Throwable e) {
        ToastUtil.showMessage(this, "取消点赞失败，请重试");
    }

    /**
     * Left empty: progress here is shown by the refresh layout and the status view.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    /**
     * Called by the credit presenter after notifyCredit succeeds. It shows the credit toast and
     * then posts a credit-refresh LogicMessage on the default EventBus.
     */
    @Override
    public void onNotifyCreditSuccess(String message, int credit) {
        ToastUtil.showCreiditMessage(this, message, credit);
        //通知刷新积分
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_USER_CREDIT));
    }
}
