/*
 * Dialog telling the user that the purchased course lacks a service. It can recommend up to two
 * goods cards under a small course-recommendation label. The constructor inflates the layout and
 * wires a vertical list to a CommonGoodsCardAdapter, and each card click closes the dialog and
 * opens the goods detail screen. showDialog fills the list and the message, stretches the window
 * to screen width and then shows the dialog, so the content is set only when callers go through
 * it.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.studycenter.goods.adapter.CommonGoodsCardAdapter;
import com.zaltenex.newclass.studycenter.goods.model.CommonTypeNameModel;
import com.zaltenex.newclass.studycenter.goods.model.ServiceRecommendGoodsCardModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class ExamServiceRecommendCourseDialog extends Dialog {

    private ImageView mIconClose;
    private TextView mTvTips;
    private RecyclerView mRecyclerView;

    CommonGoodsCardAdapter mCommonGoodsAdapter;
    private Context mContext;

    /**
     * Uses the bottom_dialog style by default.
     */
    public ExamServiceRecommendCourseDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public ExamServiceRecommendCourseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_service_course_recommend);
        bindView();
        mCommonGoodsAdapter = new CommonGoodsCardAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mCommonGoodsAdapter);

        mCommonGoodsAdapter.setOnGoodsCardClickListener(new CommonGoodsCardAdapter.OnGoodsCardClickListener() {
            @Override
            public void onGoodsCardClick(View itemView, GoodsGroupListBean info, int position) {
                dismiss();
                // Only the group id is passed; the remaining arguments are zero.
                GoodsDetailActivity.showActivity(itemView.getContext(), info.id, 0, 0L, 0);
            }
        });
    }

    /**
     * isDayi picks which missing service the message names: true for the Q&A service, false for
     * the study-support service.
     */
    public void showDialog(List<GoodsGroupListBean> goodslist, boolean isDayi) {
        if (null != goodslist && goodslist.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<Visitable> list = new ArrayList<>();
            CommonTypeNameModel recommendModelLable = new CommonTypeNameModel("课程推荐");
            recommendModelLable.setSmallText(true);
            list.add(recommendModelLable);
            for (GoodsGroupListBean bean : goodslist) {
                ServiceRecommendGoodsCardModel model = new ServiceRecommendGoodsCardModel(bean);
                list.add(model);
                // The size check also counts the label, so the list stops at the label plus two
                // cards. With five goods, the loop adds two models, reaches size 3 and breaks.
                if (list.size() >= 3)
                    break;
            }
            mCommonGoodsAdapter.setData(list);
            mCommonGoodsAdapter.notifyDataSetChanged();
        } else {
            // With no goods, only the list is hidden; the message is still set and the dialog is
            // still shown.
            mRecyclerView.setVisibility(View.GONE);
        }
        if (isDayi) {
            mTvTips.setText("抱歉您所购买的课程，\n不包含答疑服务");
        } else {
            mTvTips.setText("抱歉您所购买的课程，\n不包含助学服务");
        }

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Width is set on every call, after the theme has applied its window attributes, so the
        // dialog fills the screen horizontally while staying centred.
        wlp.width = DisplayUtils.getScreenWidth(mContext);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        show();
    }

    private void bindView() {
        mIconClose = (ImageView) findViewById(R.id.icon_close);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The close icon only dismisses the dialog.
        mIconClose.setOnClickListener(v -> onViewClicked());
    }

    private void onViewClicked() {
        dismiss();
    }

}
