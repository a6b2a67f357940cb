/*
 * Draws a vertical progress list for a refund, scholarship or restudy application, one row per
 * stage. The caller sets the request type with setRequestType and passes the matching status bean
 * to setReFundApplyBean or setReStudyApplyBean. onBindViewHolder then reads that bean's status,
 * dataCheckStatus and date fields to pick each row's icon, label, colour, date and description.
 * getItemCount depends only on the request type. The type and its bean must both be set before the
 * list binds, because the bind code reads bean fields without null checks.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.ReStudyStatusBean;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

/**
 * 重学进度条Adapter
 */

public class RefundRestudyStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Sets both the row count and which bean is read when binding. Types 1 and 3 use
     * mReFundApplyBean, type 2 uses mReStudyApplyBean, and any other value gives an empty list.
     */
    private int mRequestType;
    /**
     * Only the bean that matches the current request type is read, so the other one may stay null.
     */
    private ReStudyStatusBean.ReStudyApplyBean mReStudyApplyBean;
    private ReFundStatusBean.ReFundApplyBean mReFundApplyBean;

    /**
     * Description text set by whichever setter last received a non-null apply object. It is shown
     * under the audit, payment and finish rows.
     */
    private String mDescriptionString;
    /**
     * Formats dates as month-day, so a date of March 5 shows as 03-05.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Does not notify the adapter, so the caller must refresh the list after changing the type.
     */
    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    /**
     * A null status bean leaves the stored bean and description untouched. A non-null bean whose
     * restudyApply is null clears the stored apply bean but keeps the previous description.
     */
    public void setReStudyApplyBean(ReStudyStatusBean reStudyStatusBean) {
        if (reStudyStatusBean != null) {
            mReStudyApplyBean = reStudyStatusBean.restudyApply;
            if (reStudyStatusBean.restudyApply != null) {
                mDescriptionString = reStudyStatusBean.restudyApply.description;
            }
        }
    }

    /**
     * Follows the same null rules as setReStudyApplyBean but for the refund apply object, and it
     * overwrites the shared description.
     */
    public void setReFundApplyBean(ReFundStatusBean reFundStatusBean) {
        if (reFundStatusBean != null) {
            mReFundApplyBean = reFundStatusBean.reFundApply;
            if (reFundStatusBean.reFundApply != null) {
                mDescriptionString = reFundStatusBean.reFundApply.description;
            }
        }
    }

    /**
     * The context is kept so the theme colour resource can be resolved while binding rows.
     */
    public RefundRestudyStatusAdapter(Context context) {
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("MM-dd");
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself, while the parent
     * still supplies layout params.
     */
    private View initItemLayoutInflater(@NonNull ViewGroup parent, @LayoutRes int resourse) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and each stage is told apart only by its position when
        // binding.
        return new RefundRestudyStatusViewHolder(initItemLayoutInflater(parent, R.layout.item_refund_repeat_stauts_layout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RefundRestudyStatusViewHolder viewHolder = (RefundRestudyStatusViewHolder) holder;
        // Rows are recycled, so the time and description are hidden and the connecting line shown
        // again before each bind. Without this, a row could keep another stage's date or text.
        viewHolder.mStatusTimeView.setVisibility(View.INVISIBLE);
        viewHolder.mStatusDescTextView.setVisibility(View.INVISIBLE);
        viewHolder.mStatusLineView.setVisibility(View.VISIBLE);
        // Position 0 is the submitted stage and is drawn as done for every type; only the source
        // of its date differs.
        if (position == 0) {
//            提交资料
            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
            viewHolder.mStatusTextView.setText("提交资料成功");
            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_report_card_checked);
            // Refund and scholarship take the date from applyDate, and restudy takes it from
            // createDate.
            switch (mRequestType) {
                case 1:
                case 3:
//                    退费 / 奖学金
                    viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.applyDate));
                    viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                    break;
                case 2:
//                    重学
                    viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReStudyApplyBean.createDate));
                    viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (position == 1) {
//                资料审核
            switch (mRequestType) {
                // Position 1 is the audit stage.
                case 1:
                case 3:
//                    退费 / 奖学金
                    switch (mReFundApplyBean.status) {
                        // Statuses -1 and -2 both use the error icon, the fixed hex error colour
                        // and the audit date. Status -2 shows the payment-failed label with an
                        // empty description, and -1 shows audit-failed with the stored
                        // description.
                        case -1:
                        case -2:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verfiy_error_icon);
                            viewHolder.mStatusTextView.setTextColor(Color.parseColor("#f54030"));
                            if (mReFundApplyBean.status == -2) {
                                viewHolder.mStatusTextView.setText("财务打款失败");
                                viewHolder.mStatusDescTextView.setText("");
                            } else {
                                viewHolder.mStatusTextView.setText("资料审核失败");
                                viewHolder.mStatusDescTextView.setText(mDescriptionString);
                            }
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.dataCheckDate));
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                            break;
                        // Status 0 means the audit is running. Its date appears only when
                        // dataCheckStatus is above zero: 0 keeps the time hidden, and 1 shows
                        // dataCheckDate.
                        case 0:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verify_checked);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusTextView.setText("资料审核中");
                            if (mReFundApplyBean.dataCheckStatus > 0) {
                                viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.dataCheckDate));
                                viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            }
                            viewHolder.mStatusDescTextView.setText(mDescriptionString);
                            viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                            break;
                        // Statuses 1 and 2 both mean the audit step is behind, so this row shows
                        // as passed, with its audit date.
                        case 1:
                        case 2:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verify_checked);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusTextView.setText("资料审核通过");
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.dataCheckDate));
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Runs after the status switch and overrides it. A dataCheckStatus of 3 forces
                    // the failed look, so status 0 with dataCheckStatus 3 shows as failed rather
                    // than in audit.
                    if (mReFundApplyBean.dataCheckStatus == 3) {
                        viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verfiy_error_icon);
                        viewHolder.mStatusTextView.setTextColor(Color.parseColor("#f54030"));
                        viewHolder.mStatusTextView.setText("资料审核失败");
                        viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.dataCheckDate));
                        viewHolder.mStatusDescTextView.setText(mDescriptionString);
                        viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                        viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                    }

                    break;

                case 2:
                    // Every restudy audit date comes from updateDate. Status 0 is in audit, 1 is
                    // passed, and 2 and 3 are both failed with the description.
                    switch (mReStudyApplyBean.status) {
                        case 0:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verify_checked);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusTextView.setText("资料审核中");
                            viewHolder.mStatusDescTextView.setText(mDescriptionString);
                            viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReStudyApplyBean.updateDate));
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verify_checked);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusTextView.setText("资料审核通过");
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReStudyApplyBean.updateDate));
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                        case 3:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_verfiy_error_icon);
                            viewHolder.mStatusTextView.setTextColor(Color.parseColor("#f54030"));
                            viewHolder.mStatusTextView.setText("资料审核失败");
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReStudyApplyBean.updateDate));
                            viewHolder.mStatusDescTextView.setText(mDescriptionString);
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        } else if (position == 2) {
//                财务退费/打款
            switch (mRequestType) {
                // Position 2 is the payment stage for refund and scholarship, and the final stage
                // for restudy.
                case 1:
                case 3:
//                    退费 / 奖学金
                    switch (mReFundApplyBean.status) {
                        // Statuses -2, -1 and 0 mean payment has not started, so the row is drawn
                        // in the inactive grey with no date.
                        case -2:
                        case -1:
                        case 0:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_request_fund_unchecked_icon);
                            viewHolder.mStatusTextView.setTextColor(Color.parseColor("#999999"));
                            // Type 3 labels the step as a payout and type 1 as a refund; the same
                            // split repeats in the branches below.
                            if (mRequestType == 3)
                                viewHolder.mStatusTextView.setText("财务打款");
                            else viewHolder.mStatusTextView.setText("财务退费");
                            break;
                        // Status 1 is payment in progress, and this is the only payment state that
                        // shows the description.
                        case 1:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_request_fund_checked_icon);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusDescTextView.setText(mDescriptionString);
                            viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            if (mRequestType == 3) viewHolder.mStatusTextView.setText("财务打款中");
                            else viewHolder.mStatusTextView.setText("财务退费中");
                            break;
                        // Status 2 is payment done, dated by payCheckDate.
                        case 2:
                            viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_request_fund_checked_icon);
                            viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                            viewHolder.mStatusTimeView.setText(mSimpleDateFormat.format(mReFundApplyBean.payCheckDate));
                            viewHolder.mStatusTimeView.setVisibility(View.VISIBLE);
                            if (mRequestType == 3) viewHolder.mStatusTextView.setText("财务打款");
                            else viewHolder.mStatusTextView.setText("财务退费");
                            break;
                    }
                    // A failed audit (dataCheckStatus 3) overrides any status and greys this stage
                    // out, because payment is never reached.
                    if (mReFundApplyBean.dataCheckStatus == 3) {
                        viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_request_fund_unchecked_icon);
                        viewHolder.mStatusTextView.setTextColor(Color.parseColor("#999999"));
                        if (mRequestType == 3) viewHolder.mStatusTextView.setText("财务打款");
                        else viewHolder.mStatusTextView.setText("财务退费");
                    }
                    break;
                case 2:
                    // Restudy has no payment stage, so this last row marks completion. It is
                    // checked and shows the description only when status is 1; otherwise it is
                    // inactive.
                    if (mReStudyApplyBean.status == 1) {
                        viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_status_finish_checked);
                        viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                        viewHolder.mStatusDescTextView.setText(mDescriptionString);
                        viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_status_finish);
                        viewHolder.mStatusTextView.setTextColor(Color.parseColor("#999999"));
                    }
                    viewHolder.mStatusTextView.setText("完成");
                    // The last row hides its connecting line because no stage follows it.
                    viewHolder.mStatusLineView.setVisibility(View.INVISIBLE);
                    break;
            }
        } else if (position == 3) {
//完成
            if (mRequestType == 1 || mRequestType == 3) {
//                退费 / 奖学金
                if (mReFundApplyBean.status == 2) {
                    // For refund and scholarship, completion is checked only at status 2, the same
                    // value that dates the payment row.
                    viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_status_finish_checked);
                    viewHolder.mStatusTextView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                    viewHolder.mStatusDescTextView.setText(mDescriptionString);
                    viewHolder.mStatusDescTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_status_finish);
                    viewHolder.mStatusTextView.setTextColor(Color.parseColor("#999999"));
                }
                viewHolder.mStatusTextView.setText("完成");
                // Position 3 is the last row for these types, so its line is hidden.
                viewHolder.mStatusLineView.setVisibility(View.INVISIBLE);
            }
            // Reads mReFundApplyBean whatever the type. That is sound because position 3 exists
            // only for types 1 and 3, as getItemCount shows. A failed audit resets this row to the
            // inactive look.
            if (mReFundApplyBean.dataCheckStatus == 3) {
                viewHolder.mStatusImgView.setImageResource(R.mipmap.refund_restudy_status_finish);
                viewHolder.mStatusTextView.setTextColor(Color.parseColor("#999999"));
                viewHolder.mStatusTextView.setText("完成");
                viewHolder.mStatusLineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 4 for types 1 and 3 (submit, audit, payment, finish) and 3 for type 2 (submit,
        // audit, finish). Any other type gives 0, including the default 0 before setRequestType is
        // called.
        int size = 0;
        switch (mRequestType) {
            case 1:
            case 3:
                size = 4;
                break;
            case 2:
                size = 3;
                break;
        }
        return size;
    }

    /**
     * Holds the five views of one row; the enclosing adapter reads these private fields directly.
     */
    public class RefundRestudyStatusViewHolder extends RecyclerView.ViewHolder {

        private TextView mStatusTimeView;

        private ImageView mStatusImgView;

        private TextView mStatusTextView;

        private TextView mStatusDescTextView;

        private View mStatusLineView;

        public RefundRestudyStatusViewHolder(View itemView) {
            super(itemView);
            mStatusTimeView = itemView.findViewById(R.id.refund_repeat_status_time_view);
            mStatusImgView = itemView.findViewById(R.id.refund_repeat_status_img);
            mStatusTextView = itemView.findViewById(R.id.refund_repeat_status_notice_view);
            mStatusLineView = itemView.findViewById(R.id.refund_repeat_line_view);
            mStatusDescTextView = itemView.findViewById(R.id.refund_repeat_status_notice_desc_view);
        }
    }
}
