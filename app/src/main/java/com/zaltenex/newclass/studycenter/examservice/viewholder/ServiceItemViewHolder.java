/*
 * Shows one exam service row: icon, name, remaining restudy count, intro text, lock mark and
 * either a single centre action or a left/right action pair. Bind stores the row's bean as the
 * item view's tag and its position in a field. The shared click handler later reads both of them
 * to tell the adapter listener which service was tapped. Whether the service is enabled becomes
 * each button's selected state, and some click branches check that state. Refund-explanation views
 * open a dialog built from the bean's refund remark.
 */
package com.zaltenex.newclass.studycenter.examservice.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.zaltenex.newclass.studycenter.examservice.ExamServiceAdapter;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceItemModel;
import com.zaltenex.newclass.studycenter.utils.DialogUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;

public class ServiceItemViewHolder extends BaseViewHolder<ExamServiceItemModel> {

    private View mRootView;
    private ImageView mIvServiceIcon;
    private TextView mTvServiceName;
    private TextView mTvLastCount;
    private ImageView mIvLock;
    private TextView mTvIntro;
    private TextView mTvCenter;
    private TextView mTvLeft;
    private ImageView mIvLine;
    private TextView mTvRight;
    /**
     * Group that shows or hides the left/right button pair as one unit, as an alternative to the
     * centre button.
     */
    private Group mGroupTuiFeiHuoChongXue;
    private View mTvLeftRefundExplain;
    private View mTvCenterRefundExplain;
    /**
     * Position from the latest bind; every listener callback in the click handler receives it.
     */
    private int mPosition;

    private ExamServiceAdapter.OnExamServiceClickListener mOnExamServiceClickListener;

    public ServiceItemViewHolder(View view,
                                 ExamServiceAdapter.OnExamServiceClickListener onExamServiceClickListener) {
        super(view);
        mOnExamServiceClickListener = onExamServiceClickListener;
        bindView(view);

        // The same 20dp pixel value is passed for all four sides of each of the three buttons, so
        // taps near these small labels also reach them.
        int expendPx = DisplayUtils.dip2px(20f);
        UIUtil.expandViewTouchDelegate(mTvCenter, expendPx, expendPx, expendPx, expendPx);
        UIUtil.expandViewTouchDelegate(mTvLeft, expendPx, expendPx, expendPx, expendPx);
        UIUtil.expandViewTouchDelegate(mTvRight, expendPx, expendPx, expendPx, expendPx);
    }

    @Override
    public void onBindViewHolder(Context context, ExamServiceItemModel model, int position) {
        // Recorded before the null check below, so the position stays current even when the bind
        // returns early.
        mPosition = position;
        super.onBindViewHolder(context, model, position);
        if (model == null || model.getData() == null) {
            return;
        }

        ExamServiceBean examServiceBean = model.getData();

        if (examServiceBean.isLock()) {
            mIvLock.setVisibility(View.VISIBLE);
        } else {
            mIvLock.setVisibility(View.GONE);
        }

        // 服务简介
        if (TextUtils.isEmpty(examServiceBean.getRemark())) {
            // With no remark, the intro is built from the name: a name that already ends with the
            // service suffix gets only the welcome prefix, any other name gets the suffix
            // appended, and an empty name gives empty text.
            if (!TextUtils.isEmpty(examServiceBean.getName())) {
                if (examServiceBean.getName().endsWith("服务")) {
                    mTvIntro.setText("欢迎使用" + examServiceBean.getName());
                } else {
                    mTvIntro.setText("欢迎使用" + examServiceBean.getName() + "服务");
                }
            } else {
                mTvIntro.setText("");
            }
        } else {
            mTvIntro.setText(examServiceBean.getRemark());
        }

        // The click handler reads this tag back, so clicks act on the service from the most recent
        // bind.
        itemView.setTag(examServiceBean);

        // 重学相关服务且次数有限时才显示剩余重学次数
        float maxNameTextWidth = 0;
        if ((examServiceBean.isChongXueService() || examServiceBean.isScholarshipOrChongXueService())
                && !examServiceBean.isNoLimitCount()) {
            mTvLastCount.setVisibility(View.VISIBLE);
            CharSequence text = "重学次数剩余" + examServiceBean.getLastRestudyCount();
            // The room kept for the count label is its measured text width plus 12dp of padding;
            // it stays 0 when the label is hidden.
            maxNameTextWidth = mTvLastCount.getPaint().measureText(String.valueOf(text))
                    + DisplayUtils.dip2px(12f);
            mTvLastCount.setText(text);
        } else {
            mTvLastCount.setVisibility(View.GONE);
        }

        // The name may use the screen width minus a 65dp allowance and the count label's room; for
        // example, a 1080px screen, 195px for 65dp and a 186px label leave a maximum of 699px.
        mTvServiceName.setMaxWidth((int) (DisplayUtils.getScreenWidth(context)
                - DisplayUtils.dip2px(65f) - maxNameTextWidth));
        mTvServiceName.setText(examServiceBean.getName());

        // 设置服务图标
        if (!setSericeIconByType(examServiceBean)) {
            // Services without a bundled icon load their logo image through Glide, sized to 13dp
            // by 15dp.
            int width = DisplayUtils.dip2px(13f);
            int height = DisplayUtils.dip2px(15f);
            Glide.with(context)
                    .load(examServiceBean.getLogoImg())
                    .override(width, height)
                    .into(mIvServiceIcon);
        }

        // Both explanation links are hidden first so that a recycled row does not keep them from a
        // previous bean; the branches below show at most one.
        mTvLeftRefundExplain.setVisibility(View.GONE);
        mTvCenterRefundExplain.setVisibility(View.GONE);

        // Combined services use the left/right pair, and the centre button is made INVISIBLE
        // rather than GONE, so it still takes its space in the layout.
        if (examServiceBean.isTuiFeiOrChongXueService() || examServiceBean.isScholarshipOrChongXueService()) {
            mGroupTuiFeiHuoChongXue.setVisibility(View.VISIBLE);
            mTvCenter.setVisibility(View.INVISIBLE);

            if (examServiceBean.isServiceEnable()) {
                mTvLeft.setSelected(true);
                mTvRight.setSelected(true);
            } else {
                mTvLeft.setSelected(false);
                mTvRight.setSelected(false);
            }

            String refundStatus;
            // A refund-or-restudy service shows its refund status on the left with the explanation
            // link; a scholarship-or-restudy one shows its scholarship status there with no link;
            // the right side always shows the restudy status.
            if (examServiceBean.isTuiFeiOrChongXueService()) {
                refundStatus = examServiceBean.getReFundStatusText();
                mTvLeftRefundExplain.setVisibility(View.VISIBLE);
            } else {
                // 奖学金或重学服务
                refundStatus = examServiceBean.getReScholarshipStatusText();
            }
            mTvLeft.setText(refundStatus);
            mTvRight.setText(examServiceBean.getReStudyStatusText());

        } else {
            if (examServiceBean.isShouldShowCenterButton()) {
                mGroupTuiFeiHuoChongXue.setVisibility(View.GONE);
                mTvCenter.setVisibility(View.VISIBLE);

                // The checks run in order and the first match sets the text, so a bean that
                // matches more than one type gets the text of the earliest branch.
                if (examServiceBean.isTuiFeiService()) {
                    // 退费
                    mTvCenter.setText(examServiceBean.getReFundStatusText());
                    mTvCenterRefundExplain.setVisibility(View.VISIBLE);

                } else if (examServiceBean.isChongXueService()) {
                    // 重学
                    mTvCenter.setText(examServiceBean.getReStudyStatusText());

                } else if (examServiceBean.isCourseProtocal() || examServiceBean.isBaomingService()) {
                    mTvCenter.setText("查看");

                } else if (examServiceBean.isScholarshipService()) {
                    mTvCenter.setText(examServiceBean.getReScholarshipStatusText());

                }

            } else {
                mGroupTuiFeiHuoChongXue.setVisibility(View.GONE);
                mTvCenter.setVisibility(View.GONE);
            }

            // The selected state is set even when the centre button is hidden, and it gates the
            // sign-up click in the click handler.
            if (examServiceBean.isServiceEnable()) {
                mTvCenter.setSelected(true);
            } else {
                mTvCenter.setSelected(false);
            }
        }

    }

    /**
     * Sets a bundled icon for the first service type that matches, in the order below, and returns
     * true; it returns false when no type matches, so the caller loads the logo instead.
     */
    private boolean setSericeIconByType(ExamServiceBean examServiceBean) {
        boolean dealed = false;
        if (examServiceBean.isCourseProtocal()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_course_protocol);
            dealed = true;
        } else if (examServiceBean.isTuiFeiService()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_tuifei);
            dealed = true;
        } else if (examServiceBean.isChongXueService()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_chongxue);
            dealed = true;
        } else if (examServiceBean.isBaomingService()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_baomingzhidao);
            dealed = true;
        } else if (examServiceBean.isZhuxueService()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_zhuxue);
            dealed = true;
        } else if (examServiceBean.isDayiService()) {
            mIvServiceIcon.setImageResource(R.mipmap.sc_ic_service_dayi);
            dealed = true;
        }
        return dealed;
    }

    /**
     * tv_center、tv_left、tv_right、root_view、tv_left_refund_explain、tv_center_refund_explain
     * 的点击事件统一管理
     */
    private void onViewClicked(View view) {
        // Reads back the bean stored by the bind; a missing tag or one of another type ends the
        // click with no callback.
        ExamServiceBean examServiceBean = null;
        if (itemView != null && itemView.getTag() != null && itemView.getTag() instanceof ExamServiceBean) {
            examServiceBean = (ExamServiceBean) itemView.getTag();
        }
        if (examServiceBean == null) {
            return;
        }
        // The centre button sends the service to the callback for its type, checking types in the
        // same order the bind uses for its text.
        if (view.getId() == R.id.tv_center) {
            if (examServiceBean.isTuiFeiService()) {
                if (mOnExamServiceClickListener != null) {
                    mOnExamServiceClickListener.onTuiFeiClick(examServiceBean, mPosition);
                }

            } else if (examServiceBean.isChongXueService()) {
                if (mOnExamServiceClickListener != null) {
                    mOnExamServiceClickListener.onChongXueClick(examServiceBean, mPosition);
                }

            } else if (examServiceBean.isBaomingService()) {
                // Sign-up help fires only while the button is selected, which the bind sets only
                // when the service is enabled.
                if (mOnExamServiceClickListener != null && view.isSelected()) {
                    mOnExamServiceClickListener.onDaiBaoMingClick(examServiceBean, mPosition);
                }

            } else if (examServiceBean.isCourseProtocal()) {
                if (mOnExamServiceClickListener != null) {
                    mOnExamServiceClickListener.onLookOverClick(examServiceBean, mPosition);
                }

            } else if (examServiceBean.isScholarshipService()) {
                if (mOnExamServiceClickListener != null) {
                    mOnExamServiceClickListener.onScholarshipClick(examServiceBean, mPosition);
                }

            }

        } else if (view.getId() == R.id.tv_left) {
            // These two checks are separate ifs, so a bean that is both a refund and a scholarship
            // service gets both callbacks, refund first.
            if (mOnExamServiceClickListener != null) {
                if (examServiceBean.isTuiFeiService()) {
                    mOnExamServiceClickListener.onTuiFeiClick(examServiceBean, mPosition);
                }
                if (examServiceBean.isScholarshipService()) {
                    mOnExamServiceClickListener.onScholarshipClick(examServiceBean, mPosition);
                }
            }
        } else if (view.getId() == R.id.tv_right) {
            if (mOnExamServiceClickListener != null) {
                mOnExamServiceClickListener.onChongXueClick(examServiceBean, mPosition);
            }
        } else if (view.getId() == R.id.root_view) {
            // Taps on the row body of a Q&A service return here, with no callback.
            if (examServiceBean.isDayiService()) {
                return;
            }
            if (mOnExamServiceClickListener != null) {
                // A course-agreement row opens its look-over callback; every other service type
                // goes to the generic item callback.
                if (examServiceBean.isCourseProtocal()) {
                    mOnExamServiceClickListener.onLookOverClick(examServiceBean, mPosition);
                } else {
                    mOnExamServiceClickListener.onItemClick(examServiceBean, mPosition);
                }
            }
        } else if (view.getId() == R.id.tv_left_refund_explain
                || view.getId() == R.id.tv_center_refund_explain) {
            // Both explanation links open the same refund dialog for this row's bean.
            showExplainDialog(examServiceBean, itemView.getContext());
        }
    }

    /**
     * 退费说明弹窗
     */
    private void showExplainDialog(ExamServiceBean bean, Context context) {
        String tip = "";
        if (bean != null) {
            tip = bean.getRefundRemark();
            // The remark's HTML line breaks become newlines, so the plain-text dialog message
            // keeps its line layout.
            tip = tip.replace("<br/>", "\n");
        }
        // The dialog can be closed by back, by an outside tap or by its single right button, whose
        // listener does nothing.
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setTitle("退费说明")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(tip)
                .setRightButton("知道了", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(@Nullable CommonDialog dialog, int which) {

                    }
                })
                .create();
        // Adjusts the alignment of the message text before the dialog is shown.
        DialogUtils.INSTANCE.messageGravity(commonDialog);
        commonDialog.show();
    }

    /**
     * Looks up all child views once per holder; because the constructor calls this before setting
     * up touch areas, those views are already found there.
     */
    private void bindView(View bindSource) {
        mRootView = bindSource.findViewById(R.id.root_view);
        mIvServiceIcon = bindSource.findViewById(R.id.iv_service_icon);
        mTvServiceName = bindSource.findViewById(R.id.tv_service_name);
        mTvLastCount = bindSource.findViewById(R.id.tv_last_count);
        mIvLock = bindSource.findViewById(R.id.iv_lock);
        mTvIntro = bindSource.findViewById(R.id.tv_intro);
        mTvCenter = bindSource.findViewById(R.id.tv_center);
        mTvLeft = bindSource.findViewById(R.id.tv_left);
        mIvLine = bindSource.findViewById(R.id.iv_line);
        mTvRight = bindSource.findViewById(R.id.tv_right);
        mGroupTuiFeiHuoChongXue = bindSource.findViewById(R.id.group_tuifeihuochongxue);
        mTvLeftRefundExplain = bindSource.findViewById(R.id.tv_left_refund_explain);
        mTvCenterRefundExplain = bindSource.findViewById(R.id.tv_center_refund_explain);

        // All six views share one handler, which branches on the clicked view's id.
        mTvCenter.setOnClickListener(view -> onViewClicked(view));
        mTvLeft.setOnClickListener(view -> onViewClicked(view));
        mTvRight.setOnClickListener(view -> onViewClicked(view));
        mRootView.setOnClickListener(view -> onViewClicked(view));
        mTvLeftRefundExplain.setOnClickListener(view -> onViewClicked(view));
        mTvCenterRefundExplain.setOnClickListener(view -> onViewClicked(view));
    }

}
