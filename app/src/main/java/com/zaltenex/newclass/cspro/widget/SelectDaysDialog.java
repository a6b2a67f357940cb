/*
 * Lets the user pick study weekdays in a bottom sheet and reports them as a digit string plus the
 * list of day beans. The constructor builds seven beans, Monday to Sunday with indices 1 to 7, and
 * these beans hold the selection. Tapping a day row flips both its check icon and its bean, and
 * onStart redraws every icon from the beans. setSelectedString can preload a selection such as
 * "135" before the dialog is shown. The confirm button checks the selection against an optional
 * minimum before calling OnSelecteDaysListener and closing.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.cspro.model.CSProCheckMarkBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproDialogSelectDaysBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectDaysDialog extends Dialog implements View.OnClickListener {
    private CsproDialogSelectDaysBinding mBinding;
    /**
     * Gets the selection on confirm, and also whenever setSelectedString preloads a non-empty
     * string.
     */
    OnSelecteDaysListener mOnSelecteDaysListener;
    /**
     * Fixed order Monday to Sunday: list position p holds index p+1, which onClick relies on when
     * it passes positions 0 to 6.
     */
    List<CSProCheckMarkBean> mSelectListItemBeans;

    /**
     * Any value of 0 or less turns off both the tip text and the minimum check.
     */
    private int minSelectDays = -1;   //最小学习天数

    public SelectDaysDialog(@NonNull Context context) {
        super(context, R.style.school_remind_time_dialog);
        mBinding = CsproDialogSelectDaysBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.layoutSunday.setOnClickListener(this);
        mBinding.layoutSatursday.setOnClickListener(this);
        mBinding.layoutFriday.setOnClickListener(this);
        mBinding.layoutThursday.setOnClickListener(this);
        mBinding.layoutWednesday.setOnClickListener(this);
        mBinding.layoutTuesday.setOnClickListener(this);
        mBinding.layoutMonday.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);

        //初始化数据
        mSelectListItemBeans = new ArrayList<>();
        // Indices 1 to 7 become the digits of the reported string, while the names hold the
        // weekday characters 一 to 日.
        for (int i = 1; i < 8; i++) {
            CSProCheckMarkBean bean = new CSProCheckMarkBean();

            if (i == 1) {
                bean.setName("一");
            } else if (i == 2) {
                bean.setName("二");
            } else if (i == 3) {
                bean.setName("三");
            } else if (i == 4) {
                bean.setName("四");
            } else if (i == 5) {
                bean.setName("五");
            } else if (i == 6) {
                bean.setName("六");
            } else if (i == 7) {
                bean.setName("日");
            }

            bean.setIndex(i);
            mSelectListItemBeans.add(bean);
        }


        // Anchors the sheet to the bottom and sets its width to the screen width in pixels, with a
        // slide-from-bottom animation.
        Window window = this.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtils.getScreenWidth(this.getContext());
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);

    }

    public int getMinSelectDays() {
        return minSelectDays;
    }

    /**
     * Only a positive minimum rewrites the tip label; a later call with 0 keeps the old tip text
     * but turns the check off.
     */
    public void setMinSelectDays(int minSelectDays) {
        this.minSelectDays = minSelectDays;
        if (minSelectDays > 0 && mBinding != null) {
            mBinding.tvTips.setText("每周至少学习" + minSelectDays + "天");
        }
    }

    /**
     * Null or empty input changes nothing and fires no callback. Non-empty input only adds
     * selections and never clears earlier ones.
     */
    public void setSelectedString(String selectedString) {
        if (!TextUtils.isEmpty(selectedString)) {
            // Splitting on the empty pattern yields one string per character, so "135" becomes
            // "1", "3", "5".
            String[] splitSelectedString = selectedString.split("");

            for (int i = 0; i < splitSelectedString.length; i++) {
                try {

                    Log.e("TAG", "SelectDaysDialog setSelectedString:" + splitSelectedString[i]);
                    String selectedString1 = splitSelectedString[i];
                    if (!TextUtils.isEmpty(selectedString1)) {
                        // A non-digit character throws here and the catch skips it; a digit
                        // outside 1 to 7 matches no bean and is ignored. For "135", Monday,
                        // Wednesday and Friday become selected.
                        int index = Integer.parseInt(selectedString1);
                        for (CSProCheckMarkBean mSelectListItemBean : mSelectListItemBeans) {
                            if (mSelectListItemBean.getIndex() == index) {
                                mSelectListItemBean.setSelected(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener hears the preloaded selection at once, in index order, even before the
            // dialog is shown.
            if (mOnSelecteDaysListener != null) {
                mOnSelecteDaysListener.onSelectDaysString(getSelectedDaysString(), mSelectListItemBeans);
            }

            //选中天数少于最小学习天数时提示
            if (minSelectDays > 0 && mSelectListItemBeans != null && getSelectCount() < minSelectDays) {
                // This only warns. Unlike confirm, it keeps the selection: "13" with a minimum of
                // 3 shows the toast and leaves two days selected.
                ToastUtil.showMessage(getContext(), "请注意每周最少学习天数不得少于" + minSelectDays + "天~");
            }
        }
    }

    //获取选中的学习天数
    private int getSelectCount() {
        // Counts selected beans; an empty list gives 0.
        int total = 0;
        if (mSelectListItemBeans != null && mSelectListItemBeans.size() > 0) {
            for (CSProCheckMarkBean mSelectListItemBean : mSelectListItemBeans) {
                if (mSelectListItemBean.isSelected()) {
                    total++;
                }
            }
        }
        return total;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Icons are drawn only from the beans, so days preloaded by setSelectedString before show
        // appear here. This runs each time the dialog starts.
        if (mSelectListItemBeans == null) return;

        for (CSProCheckMarkBean mSelectListItemBean : mSelectListItemBeans) {
            int index = mSelectListItemBean.getIndex();
            boolean selected = mSelectListItemBean.isSelected();
            if (index == 1) {
                mBinding.ivMonday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 2) {
                mBinding.ivTuesday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 3) {
                mBinding.ivWednesday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 4) {
                mBinding.ivThursday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 5) {
                mBinding.ivFriday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 6) {
                mBinding.ivSatursday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            } else if (index == 7) {
                mBinding.ivSunday.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


    public void setOnSelectDaysListener(OnSelecteDaysListener onSelecteDataListener) {
        mOnSelecteDaysListener = onSelecteDataListener;
    }


    @Override
    public void onClick(View view) {
        // Each day row passes its list position, 0 for Monday through 6 for Sunday, matching the
        // bean order built in the constructor.
        if (view.getId() == R.id.layout_monday) {
            setLayoutSelected(mBinding.ivMonday, 0);
        } else if (view.getId() == R.id.layout_tuesday) {
            setLayoutSelected(mBinding.ivTuesday, 1);
        } else if (view.getId() == R.id.layout_wednesday) {
            setLayoutSelected(mBinding.ivWednesday, 2);
        } else if (view.getId() == R.id.layout_thursday) {
            setLayoutSelected(mBinding.ivThursday, 3);
        } else if (view.getId() == R.id.layout_friday) {
            setLayoutSelected(mBinding.ivFriday, 4);
        } else if (view.getId() == R.id.layout_satursday) {
            setLayoutSelected(mBinding.ivSatursday, 5);
        } else if (view.getId() == R.id.layout_sunday) {
            setLayoutSelected(mBinding.ivSunday, 6);
        } else if (view.getId() == R.id.tv_sure) {

            // Confirm is blocked while fewer days than a positive minimum are selected, and the
            // dialog stays open so more days can be added.
            if (minSelectDays > 0 && mSelectListItemBeans != null && getSelectCount() < minSelectDays) {
                ToastUtil.showMessage(getContext(), "每周最少学习天数不得少于" + minSelectDays + "天");
                return;
            }

            // The callback gets the same list instance the dialog keeps, so later taps in this
            // dialog change the beans the caller holds.
            if (mOnSelecteDaysListener != null) {
                mOnSelecteDaysListener.onSelectDaysString(getSelectedDaysString(), mSelectListItemBeans);
            }
            dismiss();

        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    //获取选中的天数
    private String getSelectedDaysString() {
        // Joins the indices of selected beans in list order: Friday then Monday selected gives
        // "15", never "51". Nothing selected gives an empty string.
        if (mSelectListItemBeans != null) {
            StringBuffer selectedStringBuffer = new StringBuffer();
            for (CSProCheckMarkBean mSelectListItemBean : mSelectListItemBeans) {
                if (mSelectListItemBean.isSelected()) {
                    selectedStringBuffer.append(mSelectListItemBean.getIndex());
                }
            }
            return selectedStringBuffer.toString();
        }

        return "";
    }

    /**
     * The icon's visibility stands for the current state, so a visible icon means deselect. Icon
     * and bean must stay in step, which onStart restores when the dialog is shown.
     */
    private void setLayoutSelected(ImageView imageView, int position) {
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.INVISIBLE);
            mSelectListItemBeans.get(position).setSelected(false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            mSelectListItemBeans.get(position).setSelected(true);
        }
    }


    /**
     * str holds the selected indices as digits in weekday order, e.g. "1357".
     */
    public interface OnSelecteDaysListener {
        public void onSelectDaysString(String str, List<CSProCheckMarkBean> cSProCheckMarkBeans);
    }
}
