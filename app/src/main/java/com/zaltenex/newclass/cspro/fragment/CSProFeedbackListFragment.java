/*
 * Feedback list screen built on BasePageDataFragment: it supplies the feedback presenter and
 * adapter and the empty-state icon and text, and turns each page of feedback records into adapter
 * models.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.text.TextUtils;
import android.view.View;

import com.edu24.data.server.cspro.entity.CSProFeedbackInfo;
import com.zaltenex.newclass.cspro.adapter.CSProFeedbackListAdapter;
import com.zaltenex.newclass.cspro.model.CSProFeedbackModel;
import com.zaltenex.newclass.cspro.presenter.CSProFeedbackListPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class CSProFeedbackListFragment extends BasePageDataFragment<CSProFeedbackInfo> {

    public static CSProFeedbackListFragment newInstance() {
        CSProFeedbackListFragment fragment = new CSProFeedbackListFragment();

        return fragment;
    }

    @Override
    protected IGetPageDataPresenter getPresenter() {
        // Returns a new presenter on each call; the base class calls this on every view creation
        // and attaches the result.
        return new CSProFeedbackListPresenter<>();
    }

    @Override
    protected AbstractMultiRecycleViewAdapter getListAdapter() {
        return new CSProFeedbackListAdapter(getActivity());
    }

    @Override
    protected void addDataToAdapter(List<CSProFeedbackInfo> list) {
        // For each record, the image fields are gathered in order from 1 to 5, skipping null or
        // empty ones, and stored as the record's photo list. For example, a record with only
        // images 1 and 3 set gets a list of two entries in that order. Each record is then wrapped
        // in a CSProFeedbackModel and appended, and the base class redraws afterwards.
        for (CSProFeedbackInfo feedbackInfo : list) {
            List<String> photos = new ArrayList<>();

            if (!TextUtils.isEmpty(feedbackInfo.getImage1())) {
                photos.add(feedbackInfo.getImage1());
            }

            if (!TextUtils.isEmpty(feedbackInfo.getImage2())) {
                photos.add(feedbackInfo.getImage2());
            }

            if (!TextUtils.isEmpty(feedbackInfo.getImage3())) {
                photos.add(feedbackInfo.getImage3());
            }

            if (!TextUtils.isEmpty(feedbackInfo.getImage4())) {
                photos.add(feedbackInfo.getImage4());
            }

            if (!TextUtils.isEmpty(feedbackInfo.getImage5())) {
                photos.add(feedbackInfo.getImage5());
            }

            feedbackInfo.setPhotoPathList(photos);

            CSProFeedbackModel model = new CSProFeedbackModel();
            model.setFeedbackInfo(feedbackInfo);
            mAdapter.addData(model);
        }
    }

    @Override
    protected String getEmptyDataTips() {
        return "您目前没有反馈";
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.cspro_feedback_icon_empty;
    }

    private View.OnClickListener mOnItemClickListener = v -> {
        CSProFeedbackInfo feedbackInfo = (CSProFeedbackInfo) v.getTag();
    };

}
