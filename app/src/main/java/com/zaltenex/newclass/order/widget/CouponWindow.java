/*
 * Bottom popup for choosing a coupon, with a usable tab and an unusable tab. Both tabs share one
 * RecyclerView by swapping between two CouponAdapter instances. setCoupons fills both adapters,
 * updates the tab counts and redraws whichever tab is checked, showing an empty-state view when
 * that tab's list is null or empty. show dims the host window to half opacity and the dismiss
 * listener restores it, so the Context passed in must be an Activity. Confirm reads the selection
 * from the usable adapter only and passes it to the listener given to setCouponSelectListener,
 * which must be set before confirm is pressed.
 */
package com.zaltenex.newclass.order.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.CouponAdapter;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.List;

public class CouponWindow extends PopupWindow {

    private RadioGroup radioGroup;

    public interface OnCouponSelectListener {
        void onCouponSelected(@Nullable UserCouponBean coupon);
    }

    private RecyclerView mCouponRecycleView;
    private RadioButton mAvailable;
    private RadioButton mUnavailable;
    private CouponAdapter mCanUseCouponAdapter;
    private CouponAdapter mUnUseCouponAdapter;
    private LoadingDataStatusView mStatusView;
    private Context mContext;
    private OnCouponSelectListener mCouponSelectListener;
    private boolean mHandleSelect = true;


    public CouponWindow(Context context) {
        super();
        mContext = context;
        View contextView = LayoutInflater.from(context).inflate(R.layout.order_window_coupon_window, null);
        setContentView(contextView);
        // Full width and content height; show anchors the popup at the bottom of the screen.
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.ORDER_ShareMenuWindowAnimationStyle);
        // 设置外部区域点击事件监听器，若 PopupWindow 已经获取焦点，则无法接收到触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE arrives because the window is outside-touchable. The event is
                // consumed after dismissing so the touch goes no further.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f); //退出时重新设置屏幕透明度为不透明
            }
        });

        contextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root content dismisses the popup. Child views with their own click
                // listeners, such as the confirm button, take their own taps.
                dismiss();
                setFocusable(false);
            }
        });

        contextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        mCouponRecycleView = (RecyclerView) contextView.findViewById(R.id.recycler_view);
        mStatusView = (LoadingDataStatusView) contextView.findViewById(R.id.status_view);
        mCouponRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The usable adapter is attached first; the tab listener and setCoupons switch adapters
        // later.
        mCanUseCouponAdapter = new CouponAdapter(mContext, null, null);
        mCanUseCouponAdapter.setOrderType(0);
        mCanUseCouponAdapter.setCouponFromType(1);
        mCouponRecycleView.setAdapter(mCanUseCouponAdapter);
        mUnUseCouponAdapter = new CouponAdapter(mContext, null, null);
        mUnUseCouponAdapter.setOrderType(1);
        mUnUseCouponAdapter.setCouponFromType(1);
        radioGroup = (RadioGroup) contextView.findViewById(R.id.rg_coupon);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the usable tab shows the unusable list.
                if (checkedId == R.id.rb_coupon_usable) {
                    showCanUserCouponView();
                } else {
                    showUnavailableView();
                }
            }
        });
        mAvailable = (RadioButton) radioGroup.findViewById(R.id.rb_coupon_usable);
        mUnavailable = (RadioButton) radioGroup.findViewById(R.id.rb_coupon_unusable);
        //点击确定
        contextView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the usable adapter is consulted, and its result is passed on as is; the
                // listener's parameter is @Nullable.
                UserCouponBean bean = mCanUseCouponAdapter.getSelectedCoupon();
                mCouponSelectListener.onCouponSelected(bean);
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        // Focusable is set before showing so the popup takes key focus and the back-key listener
        // can fire. dismiss turns it off again, so every show has to set it anew.
        setFocusable(true);
        setBackgroundAlpha(0.5f);  //设置屏幕透明度
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }


    private void setBackgroundAlpha(float bgAlpha) {
        // The cast requires mContext to be an Activity. The alpha applies to the whole Activity
        // window, so 0.5 dims everything behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setFocusable(false);

    }

    public void setCouponSelectListener(OnCouponSelectListener couponSelectListener) {
        this.mCouponSelectListener = couponSelectListener;
    }

    public void setCoupons(List<UserCouponBean> availableCoupons, List<UserCouponBean> unavailableCoupons) {
        mCanUseCouponAdapter.setData(availableCoupons);
        mUnUseCouponAdapter.setData(unavailableCoupons);
        // A null list counts as 0 in the tab label; for example, 3 usable coupons and a null
        // unusable list give counts 3 and 0.
        mAvailable.setText(mContext.getString(R.string.order_available_coupon_number, availableCoupons == null ? 0 : availableCoupons.size()));
        mUnavailable.setText(mContext.getString(R.string.order_unavailable_coupon_number, unavailableCoupons == null ? 0 : unavailableCoupons.size()));

        // Redraws the checked tab so new data appears without the user switching tabs.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_coupon_usable){
            showCanUserCouponView();
        }else {
            showUnavailableView();
        }
    }

    private void showCanUserCouponView() {
        // The adapter is attached only when it has items. With none, the list is hidden and the
        // empty-state view is shown, while the previously attached adapter stays on the hidden
        // list.
        if (mCanUseCouponAdapter.getDatas() != null && mCanUseCouponAdapter.getDatas().size() > 0) {
            mCouponRecycleView.setAdapter(mCanUseCouponAdapter);
            mCouponRecycleView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
        } else {
            mCouponRecycleView.setVisibility(View.GONE);
            mStatusView.showEmptyView("没有优惠劵");
            mStatusView.setVisibility(View.VISIBLE);
        }
    }

    private void showUnavailableView() {
        // Same rule as showCanUserCouponView, applied to the unusable adapter.
        if (mUnUseCouponAdapter.getDatas() != null && mUnUseCouponAdapter.getDatas().size() > 0) {
            mCouponRecycleView.setAdapter(mUnUseCouponAdapter);
            mCouponRecycleView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
        } else {
            mCouponRecycleView.setVisibility(View.GONE);
            mStatusView.showEmptyView("没有优惠劵");
            mStatusView.setVisibility(View.VISIBLE);
        }
    }
}
