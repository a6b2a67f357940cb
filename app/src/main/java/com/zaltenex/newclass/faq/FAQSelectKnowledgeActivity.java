/*
 * Builds a vertical list, attaches the knowledge adapter and then asks the presenter for the
 * points of chapter_id. The presenter reports back through the listener: it shows or hides
 * progress, fills the adapter, switches to the error view, or toasts and closes when there are
 * none. The adapter keeps the user's pick. Confirm reads that pick back and posts it on the
 * default EventBus before closing.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQKnowledge;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.adapter.FAQKnowledgeListAdapter;
import com.zaltenex.newclass.faq.presenter.FAQChapterPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Lists the knowledge points of chapter_id. Confirm posts the adapter's selected item as
 * ON_FAQ_SELECT_KNOWLEDGE under "select_knowledge", then closes.
 */
public class FAQSelectKnowledgeActivity extends AppBaseActivity {

    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private TextView mTvConfirm;
    private TitleBar mTitleBar;
    private FAQKnowledgeListAdapter mAdapter;
    private FAQChapterPresenter mPresenter;
    /**
     * The chapter whose knowledge points are requested, taken from the launching intent in
     * onCreate.
     */
    int chapter_id;

    /**
     * The extra key "chapter_id" here must match the key onCreate reads, or the request goes out
     * for chapter 0.
     */
    public static void showActivity(Context context, int chapter_id) {
        Intent intent = new Intent(context, FAQSelectKnowledgeActivity.class);
        intent.putExtra("chapter_id", chapter_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shares the chapter screen's layout, and no title is set here.
        setContentView(R.layout.activity_select_chapter);
        // This is 0 when the extra is absent.
        chapter_id = getIntent().getIntExtra("chapter_id", 0);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTitleBar = findViewById(R.id.title_bar);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickConfirm();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FAQKnowledgeListAdapter(this);
        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The adapter is attached before the request starts, so onGetKnowledgeList always has a
        // live adapter to fill.
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new FAQChapterPresenter();
        // The listener is registered before getKnowledgeList so the presenter's loading, result
        // and error callbacks reach this screen. Loading is tied to the base activity's
        // mCompositeSubscription.
        mPresenter.setOnGetKnowledgeDataEventListener(mOnGetKnowledgeDataEventListener);
        mPresenter.getKnowledgeList(mCompositeSubscription, chapter_id);
    }

    /**
     * Selection state lives in the adapter and is read back here through getLastSelectKnowledge.
     * Without a selection, a toast shows and the screen stays open.
     */
    private void clickConfirm() {
        if(mAdapter.getLastSelectKnowledge() == null) {
            ToastUtil.showMessage(this, "请先选择相应的知识点");
        } else {
            LogicMessage message = new LogicMessage(LogicType.ON_FAQ_SELECT_KNOWLEDGE);
            // The adapter is asked again here, so the posted value is whatever it reports at
            // confirm time. Subscribers read it under the "select_knowledge" key.
            message.put("select_knowledge", mAdapter.getLastSelectKnowledge());
            EventBus.getDefault().post(message);
            // The screen closes only after the message is posted, and only on this branch. An
            // empty selection keeps it open.
            finish();
        }
    }

    private FAQChapterPresenter.OnGetKnowledgeDataEventListener mOnGetKnowledgeDataEventListener = new FAQChapterPresenter.OnGetKnowledgeDataEventListener() {

        @Override
        public void showLoadingDialog() {
            mLoadingDataStatusView.showLoadingProgressBarView();
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hideProgressBarView();
        }

        @Override
        public void onGetKnowledgeList(List<FAQKnowledge> knowledgeList) {
            // The whole list is replaced, so a full refresh follows.
            mAdapter.setData(knowledgeList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGetKnowledgeListFailed(String failTips) {
            // A server-side failure and a thrown error end the same way, on the status view's
            // error screen. failTips is not shown to the user.
            mLoadingDataStatusView.showErrorView();
        }

        @Override
        public void onError(Throwable e) {
            mLoadingDataStatusView.showErrorView();
        }

        @Override
        public void onNoKnowledge() {
            // An empty result is reported with a toast rather than the error view.
            ToastUtil.showMessage(FAQSelectKnowledgeActivity.this, "没有相应的知识点信息");
            // The close is delayed 1000 ms on the recycler view's handler so the toast shows
            // before the screen goes.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    };
}
