/*
 * Builds the "more" drop-down menu for product details. The constructor inflates the layout,
 * chooses from its arguments which rows start visible, and wires each row to notify an optional
 * listener and then dismiss. The e-book row with line6, and the preparation row with line4, are
 * set by flags that show reads, so showEbook and showPreparation must run before show. show also
 * displays a one-time guide bubble on the update row, tracked through the shared PrefStore. Like
 * the simpler menu, it rewrites the host activity's window attributes on show and on dismiss, so
 * the context must be an Activity.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.widget.StudyDetailGuideWindow;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyGoodsRightProductPopwindowBinding;

public class StudyCenterRightProductMenuWindow extends HqPopupWindow {

    private Context mContext;

    private StudyGoodsRightProductPopwindowBinding mBinding;
    private MenuItemClickListener mMenuItemClickListener;


    //电子书
    private boolean isShowEbook;

    /**
     * Read only in show, where it sets the visibility of both beforeClassView and line4.
     */
    private boolean mIsShowPreparation;

    public StudyCenterRightProductMenuWindow(Context context, boolean isFirstOpenCourseDetailsTag, boolean mIsCanShareGift, int updateCount) {
        super(context);
        this.mContext = context;

        mBinding = StudyGoodsRightProductPopwindowBinding.inflate(LayoutInflater.from(mContext));

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(mBinding.getRoot());
        configWindow(mBinding.getRoot());

        setTouchable(true);
        setOutsideTouchable(true);
        // With clipping disabled the popup window may extend past the screen bounds.
        setClippingEnabled(false);

        // Only a positive count replaces the label, so a count of zero or less keeps the layout's
        // own text.
        if ( updateCount > 0) {
            String text = "更新记录 +" + updateCount;
            SpannableString spannableString = new SpannableString(text);
            // Index 4 is just past the four-character label, so both spans cover " +N". For
            // example, count 3 gives a 7-character string, and indices 4 to 7 are drawn at 11dp in
            // colour 0xfffe5745.
            spannableString.setSpan( new AbsoluteSizeSpan(11, true), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan( new ForegroundColorSpan(0xfffe5745), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.updateView.setText(spannableString);
        }
        // These rows start hidden. show later re-applies beforeClassView and line4 from the
        // preparation flag, while courseDescView and line5 are not shown again anywhere in this
        // class.
        mBinding.courseDescView.setVisibility(View.GONE);
        mBinding.line4.setVisibility(View.GONE);
        mBinding.beforeClassView.setVisibility(View.GONE);
        mBinding.line5.setVisibility(View.GONE);

        // The download row is kept only when the caller passes true.
        if (!isFirstOpenCourseDetailsTag) {
            mBinding.downloadView.setVisibility(View.GONE);
        }

        // 是否显示赠送
        if (mIsCanShareGift) {
            mBinding.zsView.setVisibility(View.VISIBLE);
            mBinding.line3.setVisibility(View.VISIBLE);

        }

        mBinding.zsView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickFriend();
            }
            dismiss();
        });

        mBinding.courseView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickCourse();
            }
            dismiss();
        });

        mBinding.updateView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickUpdate();
                // The count suffix is cleared only when a listener handled the tap; the menu is
                // dismissed either way.
                mBinding.updateView.setText("更新记录");
            }
            dismiss();
        });

        mBinding.downloadView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickDownload();
            }
            dismiss();
        });

        mBinding.courseDescView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickCourseDesc();
            }
            dismiss();
        });

        mBinding.beforeClassView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickBeforeClass();
            }
            dismiss();
        });

        mBinding.tvEbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClickEBook();
                }
                dismiss();
            }
        });

        mBinding.rootView.setOnClickListener(v -> {
            dismiss();
        });

        setOnDismissListener(() -> {
            changeWindowAlpha(1.0f);
        });
    }

    public void setmBinding(){

    }
    public void showEbook(boolean isShow){
        isShowEbook = isShow;
    }

    public void showPreparation(boolean isShow){
        this.mIsShowPreparation = isShow;
    }

    /**
     * Anchors the guide image below lineUpdateTop, lifted by 7dp, with left gravity. show calls it
     * after showAsDropDown, so the anchor row is already on screen.
     */
    public void showUpdateGuide() {
        StudyDetailGuideWindow guideWindow = new StudyDetailGuideWindow(mContext);
        guideWindow.setImg(R.drawable.study_center_img_study_detail_update);
        guideWindow.setGravity(Gravity.LEFT);
        guideWindow.showAsDropDown(mBinding.lineUpdateTop, 0, -DisplayUtils.dip2px(mContext, 7));
    }

    /**
     * The flag-driven visibilities are applied before showAsDropDown, so the popup is measured
     * with the final set of rows.
     */
    public void show(View anchor) {
        mBinding.tvEbook.setVisibility(isShowEbook ? View.VISIBLE : View.GONE);
        mBinding.line6.setVisibility(isShowEbook ? View.VISIBLE : View.GONE);
        mBinding.beforeClassView.setVisibility(mIsShowPreparation ? View.VISIBLE : View.GONE);
        mBinding.line4.setVisibility(mIsShowPreparation ? View.VISIBLE : View.GONE);
        // Offsets are 16dp to the left and 18dp up from the anchor's bottom-left corner.
        showAsDropDown(anchor, -DisplayUtils.dip2px(mContext, 16), 0-DisplayUtils.dip2px(mContext, 18));
        changeWindowAlpha(1.0f);
        // The guide appears only while the store's first-open getter returns true. Its setter is
        // called right after, so the guide appears once per change of that stored state.
        if(PrefStore.getInstance().getIsFirstOpenCourseDetailsMore()) {
            showUpdateGuide();
            PrefStore.getInstance().setIsFirstOpenCourseDetailsMore();
        }
    }

    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }

    private void changeWindowAlpha(float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = alpha;//0.0完全不暗，1.0全暗
        params.alpha = alpha;//设置的是整个window的透明度
        window.setAttributes(params);
    }

    public interface MenuItemClickListener {
        void onClickFriend();
        void onClickCourse();
        void onClickUpdate();
        void onClickDownload();
        void onClickCourseDesc();
        void onClickBeforeClass();
        void onClickEBook();
    }

}
