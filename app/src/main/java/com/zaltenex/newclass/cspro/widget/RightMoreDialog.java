/*
 * Shows a bottom action sheet whose entries pass taps to one OnRightMoreListener and then close
 * the sheet. The constructor inflates the layout and sets the first entry's label, or hides it,
 * from isAddClass. It then shows or hides the admissions-evaluation entry, wires the click
 * handlers and stretches the window to screen width. Handlers read the listener field at tap time,
 * so the listener may be registered after construction. With no listener set, a tap only
 * dismisses.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproDialogRightMoreBinding;

public class RightMoreDialog extends Dialog implements View.OnClickListener {
    OnRightMoreListener mOnRightMoreListener;

    private CsproDialogRightMoreBinding mBinding;
    public RightMoreDialog(@NonNull Context context, int isAddClass,boolean showAdmissionsEvaluation) {
        super(context, R.style.school_remind_time_dialog);
        mBinding = CsproDialogRightMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // isAddClass picks the first entry: 0 labels it for adding a head teacher, 1 labels it as
        // the study report and 2 hides it. Any other value leaves the layout's own visibility and
        // text untouched.
        if (isAddClass == 0){
            mBinding.tvRightMoreAddClass.setVisibility(View.VISIBLE);
            mBinding.tvRightMoreAddClass.setText("添加班主任");
        }

        if (isAddClass == 1){
            mBinding.tvRightMoreAddClass.setVisibility(View.VISIBLE);
            mBinding.tvRightMoreAddClass.setText("学习报告");
        }

        if (isAddClass == 2){
            mBinding.tvRightMoreAddClass.setVisibility(View.GONE);
        }

        if (showAdmissionsEvaluation){
            mBinding.tvRightMoreAdmissionsEvaluation.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvRightMoreAdmissionsEvaluation.setVisibility(View.GONE);
        }

        // The handler captures isAddClass, so the value that chose the label above reaches
        // clickAddClass and lets the caller tell the two labels apart.
        initListener(isAddClass);

        // The sheet is anchored to the bottom edge and its width is set to the screen width in
        // pixels, so it spans edge to edge and slides in from below.
        Window window = this.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtils.getScreenWidth(this.getContext());
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);

    }

    /**
     * Each entry except cancel calls its listener method only when a listener is set, then
     * dismisses; cancel only dismisses.
     */
    private void initListener(int isAddClass) {
        mBinding.tvRightMoreAddClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightMoreListener!= null){
                    mOnRightMoreListener.clickAddClass(isAddClass);
                }
                dismiss();
            }
        });

        mBinding.tvRightMoreCourseService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightMoreListener!= null){
                    mOnRightMoreListener.clickCourseService();
                }
                dismiss();
            }
        });

        mBinding.tvRightMoreFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightMoreListener!= null){
                    mOnRightMoreListener.clickFeedback();
                }
                dismiss();
            }
        });

        mBinding.tvRightMoreEbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightMoreListener!= null){
                    mOnRightMoreListener.clickEBook();
                }
                dismiss();
            }
        });

        mBinding.tvRightMoreCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        mBinding.tvRightMoreAdmissionsEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnRightMoreListener!=null){
                    mOnRightMoreListener.clickAdmissionsEvaluation();
                }
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Stores the listener that every entry handler reads at click time; passing null makes the
     * entries just close the dialog.
     */
    public void setOnSelectDaysListener(OnRightMoreListener onRightMoreListener) {
        mOnRightMoreListener = onRightMoreListener;
    }

    /**
     * clickAddClass receives the same isAddClass the dialog was built with, e.g. 1 when the entry
     * read as the study report.
     */
    public interface OnRightMoreListener {
        public void clickAddClass ( int addClassType);
        public void clickCourseService ();
        public void clickFeedback ();
        public void clickAdmissionsEvaluation();  //择校评测报告
        public void clickEBook();

    }
}
