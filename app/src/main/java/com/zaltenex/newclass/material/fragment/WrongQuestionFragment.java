/*
 * Shows a chapter and knowledge-point tree for one category, with mType choosing which question
 * set is loaded. newInstance packs the arguments, onCreate reads them and attaches the presenter,
 * and onCreateView builds the tree adapter, registers for EventBus events and starts the first
 * load. The presenter answers through onGetChapterTreeByTypeSuccess or
 * onGetChapterTreeByTypeFailure, which switch between the tree and the loading/status view.
 * Tapping a tree node requests that node's question list from the CSPro API. EventBus messages
 * reload the tree for the matching type.
 */
package com.zaltenex.newclass.material.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.response.CSProQuestionListRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter;
import com.zaltenex.newclass.material.presenter.QuestionSetListContract;
import com.zaltenex.newclass.material.presenter.QuestionSetListPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongQuestionFragment extends AppBaseFragment implements
        QuestionSetListContract.IQuestionListMvpView {

    TreeViewList mChapterTreeView;
    LoadingDataStatusView mLoadingDataStatusView;

    private int mCategoryId;
    private int mType;
    /**
     * Kept as int even though newInstance takes a long; onCreate narrows it.
     */
    private int mGoodsId;
    private long mProductId;
    private ChapterTreeViewListAdapter mChapterTreeViewListAdapter;

    private QuestionSetListContract.IQuestionListPresenter mPresenter;

    /**
     * The keys here must match the ones read in onCreate; goodsId is stored as a long and read
     * back with getLong.
     */
    public static WrongQuestionFragment newInstance(long goodsId, int categoryId, int type, long productId){
        WrongQuestionFragment fragment = new WrongQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("type", type);
        args.putLong("goodsId", goodsId);
        args.putLong("productId", productId);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every id and the type stay 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mCategoryId = getArguments().getInt("categoryId");
            // The int cast keeps only the low 32 bits of the stored long.
            mGoodsId = (int) getArguments().getLong("goodsId");
            mProductId = getArguments().getLong("productId");
        }

        // The presenter is created in onCreate, so it exists before onCreateView calls
        // getDataFromServer; it is detached in onDestroy.
        mPresenter = new QuestionSetListPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_fragment_question_set_wrong_question, container, false);
        mChapterTreeView = (TreeViewList) view.findViewById(R.id.chapter_tree_view);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.status_view);

        // Registered here and unregistered in onDestroyView, so onEvent runs only while the view
        // hierarchy exists.
        EventBus.getDefault().register(this);

        mChapterTreeViewListAdapter = new ChapterTreeViewListAdapter(getActivity());
        mChapterTreeView.setAdapter(mChapterTreeViewListAdapter);
        mChapterTreeViewListAdapter.setChapterTreeViewItemClickListener(new ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener(){
            @Override
            public void onItemClick(CSProChapterKnowledge chapterKnowledge, boolean isAnalyze, int postion) {
                if (chapterKnowledge == null) {
                    return ;
                }
                // A tap for which vertifyDuration returns false is ignored, which stops one node
                // from firing several requests.
                if (!DoubleClickCheckUtils.vertifyDuration()) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    return;
                }

                ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
                long objId;
                int objType;

                //level-0 objId = ChapterId objType = 1
                if (chapterKnowledge.getLevel() == 0) {
                    objId = chapterKnowledge.getChapterId();
                    objType = 1;
                }
                //level-1 objId = ChapterId objType = 2
                else if (chapterKnowledge.getLevel() == 1) {
                    objId = chapterKnowledge.getChapterId();
                    objType = 2;
                } else {
                    //level-2 objId = KnowledgeId objType = 3
                    objId = chapterKnowledge.getKnowledgeId();
                    objType = 3;
                }

                // The request runs on the io scheduler and is observed on the main thread, so the
                // toasts in the callbacks run on the UI thread.
                mCompositeSubscription.add(csProApi.getQuestionListByObjType(StudyCenterUserHelper.getAuthorization(), mCategoryId, objId, objType, mType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProQuestionListRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showMessage(getContext(), "数据加载失败，请稍后重试");
                                YLog.error(this, "云私塾题集getQuestionList失败 ", e);
                            }

                            @Override
                            public void onNext(CSProQuestionListRes csProQuestionListRes) {
                                // A null response, null data or an empty list is treated as a
                                // failure and shows a toast; a non-empty result causes no further
                                // action here.
                                if (csProQuestionListRes == null || csProQuestionListRes.getData() == null || csProQuestionListRes.getData().size() <= 0 ) {
                                    ToastUtil.showMessage(getContext(), "数据加载失败，请稍后重试");
                                }
                            }
                        }));
            }
        });
        initEvent();
        getDataFromServer();
        return view;
    }

    /**
     * The progress bar is shown first. The result arrives later through
     * onGetChapterTreeByTypeSuccess or onGetChapterTreeByTypeFailure.
     */
    private void getDataFromServer() {
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter.getChapterTreeByType(StudyCenterUserHelper.getAuthorization(), mGoodsId, mCategoryId, mType, mProductId);
    }

    private void initEvent() {
        // Tapping the status view, for example after an error, repeats the full load with its
        // progress bar.
        mLoadingDataStatusView.setOnClickListener(v -> {
            getDataFromServer();
        });
    }

    @Override
    public void onGetChapterTreeByTypeSuccess(List<CSProChapterKnowledge> csProChapterKnowledges) {
        // A non-empty list hides the status view and renders the tree; a null or empty list shows
        // the empty state instead.
        if (csProChapterKnowledges != null && csProChapterKnowledges.size() > 0) {
            mLoadingDataStatusView.setVisibility(View.GONE);
            mChapterTreeView.setVisibility(View.VISIBLE);
            mChapterTreeViewListAdapter.renderTreeView(csProChapterKnowledges);
        } else {
            showEmptyViewByType();
        }
    }

    @Override
    public void onGetChapterTreeByTypeFailure(Throwable throwable) {
        YLog.error(this, "云私塾题集onGetChapterTreeByTypeFailure", throwable);
        showErrorView();
    }

    @Override
    public void onError(Throwable e) {
    }


    /**
     * Only the tree is hidden here, because showErrorView is left to show the status view.
     */
    private void showErrorView() {
        mChapterTreeView.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    private void showEmptyViewByType() {
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
        mChapterTreeView.setVisibility(View.GONE);
        // The empty message depends on mType. Any value other than 0, 1 or 2 leaves the status
        // view visible without setting an empty message.
        switch (mType) {
            case 0:
                mLoadingDataStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无题目~");
                break;
            case 1:
                mLoadingDataStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无错题~");
                break;
            case 2:
                mLoadingDataStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "您的收藏，空空如也~");
                break;
            default:
                break;
        }
    }

    /**
     * Reloads only when the event matches this fragment's set: a collect event for type 2 and a
     * homework submit for type 1. Unlike getDataFromServer, this path does not show the progress
     * bar first.
     */
    public void onEvent(LogicMessage msg) {
        switch (msg.type) {
            case CSPRO_ON_QUESTION_COLLECT_EVENT:{
                if (mType == 2) {
                    mPresenter.getChapterTreeByType(StudyCenterUserHelper.getAuthorization(), mGoodsId, mCategoryId, mType, mProductId);
                }
            }break;
            case CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS:{
                if (mType == 1) {
                    mPresenter.getChapterTreeByType(StudyCenterUserHelper.getAuthorization(), mGoodsId, mCategoryId, mType, mProductId);
                }
            }break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isActive() {
        // Reports the view as active only while the fragment is added to an activity.
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view registers again without
        // leaving a stale registration.
        EventBus.getDefault().unregister(this);
    }
}
