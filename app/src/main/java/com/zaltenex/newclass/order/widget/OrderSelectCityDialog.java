/*
 * Bottom-anchored, full-width dialog with two linked wheels for picking a province and then a
 * city. The province list and a city map keyed by province id are supplied at construction.
 * Choosing a province rebuilds the city wheel from that province's map entry and resets the city
 * index to 0. The two index fields track the current pair. Confirm resolves them back to beans,
 * reports names, ids and the city's children to the listener, and dismisses; cancel only
 * dismisses.
 */
package com.zaltenex.newclass.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.MyArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderSelectCityDialog extends Dialog {
    TextView mTvCancel;
    TextView mTvSure;
    WheelView mWheelviewProvince;
    WheelView mWheelviewCity;
    LinearLayout mLlContainer;

    /**
     * Position in mProvinceList of the province now shown; written only by the province wheel
     * listener.
     */
    private int mProvinceIndex;
    /**
     * Position in the current province's city list; reset to 0 each time the province changes.
     */
    private int mCityIndex;
    private ArrayList<ApplyDataBean> mProvinceList;
    /**
     * Keys are province ids from ApplyDataBean.getId(), not positions in mProvinceList.
     */
    private LinkedHashMap<Integer, List<ApplyDataBean>> mCityMap;
    private int mLastSelectCityIndex;//获取上次已选择的数据
    /**
     * Saved together with mLastSelectCityIndex on confirm or through
     * setCurrentProvinceAndCityItem, and read back by resumeLastSelected.
     */
    private int mLastSelectProvinceIndex;
    OnCitySelecteListener mOnCitySelecteListener;
    /**
     * Kept as a field so resumeLastSelected can invoke it directly and rebuild the city wheel for
     * a restored province.
     */
    private OnItemSelectedListener mOnProvinceWheelItemSelectedListener;

    public interface OnCitySelecteListener {
        void onCitySelected(String provinceName, int provinceId, String cityName, int cityId, List<ApplyDataBean> children);
    }

    /**
     * Confirm expects every province id in provinceList to map to a city list, so that a city bean
     * can be resolved.
     */
    public OrderSelectCityDialog(Context context, ArrayList provinceList, LinkedHashMap<Integer, List<ApplyDataBean>> cityMap) {
        super(context,R.style.order_dialog_select_city);
        this.mProvinceList=provinceList;
        this.mCityMap=cityMap;
        setContentView(R.layout.order_dialog_order_select_city);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel.setOnClickListener(this::onViewClicked);
        mTvSure.setOnClickListener(this::onViewClicked);
        mWheelviewProvince = (WheelView) findViewById(R.id.wheelview_province);
        mWheelviewCity = (WheelView) findViewById(R.id.wheelview_city);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);

        mWheelviewProvince.setItemsVisibleCount(5);

        //设置显示模式居中底部，全屏
        Window window = getWindow();//获得Window对象
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is given the screen width so the bottom-anchored dialog spans the whole
        // width.
        lp.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);

        setData(provinceList,cityMap);
    }

    private void setData(final List<ApplyDataBean> provinceList, final HashMap<Integer, List<ApplyDataBean>> cityMap){
        try{
            mWheelviewProvince.setDividerType(WheelView.DividerType.FIX_LENGTH);
            mWheelviewProvince.setAdapter(new MyArrayWheelAdapter(provinceList));
            mWheelviewProvince.setCurrentItem(0);
            mWheelviewProvince.setCyclic(false);
        }catch(Exception e){
            e.printStackTrace();
        }

        // Records the index only; the bean is looked up on confirm.
        OnItemSelectedListener onCityWheelItemSelectedListener = (cityIndex) -> {
            mCityIndex =cityIndex;
        };
        // Rebuilds the city wheel for the chosen province. For index 2, it reads
        // provinceList.get(2).getId(), shows that id's city list and moves the city wheel to item
        // 0. setData calls this with 0 at the end, so a fresh dialog starts on the first province
        // and city. Exceptions, such as an index out of range, are caught and printed.
        mOnProvinceWheelItemSelectedListener = (index) -> {
            try{
                mProvinceIndex =index;
                ApplyDataBean provinceApplaDataBean = provinceList.get(index);
                List<ApplyDataBean> cityAppDataList = cityMap.get(provinceApplaDataBean.getId());
                MyArrayWheelAdapter arrayWheelAdapter = new MyArrayWheelAdapter(cityAppDataList);
                mWheelviewCity.setAdapter(arrayWheelAdapter);
                mWheelviewCity.setCurrentItem(0);
                mCityIndex = 0;
            }catch (Exception e){
                e.printStackTrace();
            }
        };
        mWheelviewProvince.setOnItemSelectedListener(mOnProvinceWheelItemSelectedListener);
        mWheelviewCity.setCyclic(false);
        mWheelviewCity.setDividerType(WheelView.DividerType.FIX_LENGTH);
        mWheelviewCity.setOnItemSelectedListener(onCityWheelItemSelectedListener);

        //设置第一项为默认的省和市
        mOnProvinceWheelItemSelectedListener.onItemSelected(0);
    }

    /**
     * Restores a saved pair such as (3, 1), meaning the fourth province and its second city.
     */
    public void setCurrentProvinceAndCityItem(int provinceIndex, int cityIndex) {
        if (mWheelviewProvince != null && mWheelviewProvince != null) {
            mLastSelectProvinceIndex=provinceIndex;
            mLastSelectCityIndex=cityIndex;
            resumeLastSelected();
        }
    }

    /**
     * 恢复上次选择的省和市
     */
    public void resumeLastSelected() {
        try {
            if (mWheelviewCity != null && mWheelviewProvince != null) {
                Log.e("TAG","OrderSelectCityDialog resumeLastSelected mLastSelectProvinceIndex:" + mLastSelectProvinceIndex+" mLastSelectCityIndex="+ mLastSelectCityIndex);
                // The province must be set first: the listener call rebuilds the city wheel and
                // resets it to 0. Only after that can the saved city index be applied.
                mWheelviewProvince.setCurrentItem(mLastSelectProvinceIndex);
                mOnProvinceWheelItemSelectedListener.onItemSelected(mLastSelectProvinceIndex);
                mWheelviewCity.setCurrentItem(mLastSelectCityIndex);
                mCityIndex = mLastSelectCityIndex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles both buttons, told apart by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Resolves the chosen pair back to beans: the province by position, then its city list
            // by province id, then the city by mCityIndex.
            ApplyDataBean provinceApplaDataBean = mProvinceList.get(mProvinceIndex);
            List<ApplyDataBean> cityApplyDataList = mCityMap.get(provinceApplaDataBean.getId());
            ApplyDataBean cityApplaDataBean = cityApplyDataList.get(mCityIndex);
            // Saving the indices lets a later resumeLastSelected reopen the dialog at this choice.
            mLastSelectCityIndex = mCityIndex;
            mLastSelectProvinceIndex = mProvinceIndex;
            List<ApplyDataBean> childrenRemark = cityApplaDataBean.getChild();
            if(mOnCitySelecteListener!=null)mOnCitySelecteListener.onCitySelected(provinceApplaDataBean.getName(),provinceApplaDataBean.getId(),cityApplaDataBean.getName(),cityApplaDataBean.getId(),childrenRemark);
            dismiss();
        }
    }

    public void setOnCitySelecteListener(OnCitySelecteListener onCitySelecteListener) {
        this.mOnCitySelecteListener = onCitySelecteListener;
    }

}
