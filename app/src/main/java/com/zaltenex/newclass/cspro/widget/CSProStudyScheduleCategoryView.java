/*
 * Shows a row with a category name and its daily study length. Tapping the row opens a wheel
 * picker of lengths. The chosen entry updates the label and is passed to the listener as the
 * category id and a float number of hours. Row data comes only from the bean given to the first
 * constructor.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.entity.CSProCategoryViewBean;
import com.lorlanex.android.platform.widgets.wheelview.WheelViewSelectDataDialog;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class CSProStudyScheduleCategoryView extends RelativeLayout{
    /**
     * Stands for zero hours. A selection of it is reported as 0, and setStudyDailyLength also
     * shows "0小时" as this label.
     */
    public static final String NOT_PREPARE_FOR = "暂不备考";
    private TextView mTvCategoryName;
    private ImageView mIvLine;
    private TextView mTvDailyStudyLength;
    /**
     * Set only by the first constructor; the XML constructors leave it null, so initView fills
     * nothing and the listener gets category id 0.
     */
    CSProCategoryViewBean csProCategoryViewBean;

    public CSProStudyScheduleCategoryView(Context context, CSProCategoryViewBean csProCategoryViewBean) {
        super(context, null);
        // Assigned before initView, because initView reads it to fill the views.
        this.csProCategoryViewBean = csProCategoryViewBean;
        initView(context);
    }

    public CSProStudyScheduleCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CSProStudyScheduleCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as root attaches the layout directly to this RelativeLayout, so
        // bindView can find the children on this.
        LayoutInflater.from(context).inflate(R.layout.view_study_schedule_choose_categroy,this);
        bindView(this);
        if (csProCategoryViewBean != null) {
            mTvCategoryName.setText(csProCategoryViewBean.getCategoryName());
            float studyDailyLength = csProCategoryViewBean.getStudyDailyLength();
            // Makes the label match the wheel entries. For example, 2.0f prints as "2.0" and
            // becomes "2小时", while 2.5f stays "2.5小时". A value such as 2.3 would be cut to "2小时".
            if(!String.valueOf(studyDailyLength).endsWith(".5")){
                setStudyDailyLength((int)csProCategoryViewBean.getStudyDailyLength() + "小时");
            }else{
                setStudyDailyLength(csProCategoryViewBean.getStudyDailyLength() + "小时");
            }
            if (csProCategoryViewBean.isShowLine()){
                mIvLine.setVisibility(VISIBLE);
            }else{
                mIvLine.setVisibility(INVISIBLE);
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused, so the entries and the default selection
                // are worked out only on the first tap.
                if(mCsProSetDailyStudyLengthDialog==null){
                    // Holds 16 entries: the sentinel, then 1, 1.5 … 7.5, 8 hours. Each half step
                    // comes from a double, so it prints as "1.5小时".
                    final ArrayList<String> data = new ArrayList<>();
                    data.add("暂不备考");
                    for(int i=1;i<9;i++){
                        data.add(i+"小时");
                        if(i<8){
                            data.add((i+0.5)+"小时");
                        }
                    }
                    mCsProSetDailyStudyLengthDialog = new WheelViewSelectDataDialog(getContext(), data);
                    mCsProSetDailyStudyLengthDialog.setCyclic(false);
                    mCsProSetDailyStudyLengthDialog.setOnSelectDataListener(new WheelViewSelectDataDialog.OnSelecteDataListener() {
                        @Override
                        public void onSelectDataIndex(int index) {
                            String studyDailyLengthString = null;
                            try {
                                studyDailyLengthString =data.get(index);
                                if(studyDailyLengthString==null){
                                    return;
                                }
                                // The label changes before parsing, so if parsing throws, the
                                // label is updated but the listener is not told.
                                setStudyDailyLength(studyDailyLengthString);
                                float studyDailyLength = 0;
                                if(!NOT_PREPARE_FOR.equals(studyDailyLengthString)){
                                    // Takes the number before the hours suffix, so "2.5小时" parses
                                    // to 2.5f.
                                    studyDailyLength = Float.parseFloat(studyDailyLengthString.substring(0, studyDailyLengthString.indexOf("小时")));
                                }
                                if (mOnCategoryStudyLengthSelectListener!=null){
                                    mOnCategoryStudyLengthSelectListener.onCategoryStudyLengthSelect((csProCategoryViewBean!=null?csProCategoryViewBean.getCategoryId():0),studyDailyLength);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    //默认选中Index位置
                    int defaultSelectIndex = data.indexOf(mTvDailyStudyLength.getText().toString());
                    if (defaultSelectIndex == -1) {
                        defaultSelectIndex = 0;
                    }
                    mCsProSetDailyStudyLengthDialog.setCurrentItem(defaultSelectIndex);
                }
                mCsProSetDailyStudyLengthDialog.show();
            }
        });
    }

    private void setStudyDailyLength(String studyDailyLength) {
        // Both the sentinel and "0小时" show the sentinel in grey; any other value is shown as given
        // in the darker colour.
        if("暂不备考".equals(studyDailyLength)||"0小时".equals(studyDailyLength)){
            mTvDailyStudyLength.setText("暂不备考");
            mTvDailyStudyLength.setTextColor(Color.parseColor("#9598A2"));
        }else {
            mTvDailyStudyLength.setText(studyDailyLength);
            mTvDailyStudyLength.setTextColor(Color.parseColor("#2A2C34"));
        }
    }

    private WheelViewSelectDataDialog mCsProSetDailyStudyLengthDialog;

    /**
     * A disabled view does not deliver clicks, so the picker cannot be opened.
     */
    public void setCheckAble(boolean b){
        setEnabled(b);
    }

    public interface OnCategoryStudyLengthSelectListener{
        /**
         * 选择每日学习时长回调
         * @param categoryId
         * @param studyDailyLength
         */
        void onCategoryStudyLengthSelect(Integer categoryId,float studyDailyLength);
    }

    OnCategoryStudyLengthSelectListener mOnCategoryStudyLengthSelectListener;

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnCategorySelectListener(OnCategoryStudyLengthSelectListener listener){
        mOnCategoryStudyLengthSelectListener = listener;
    }

    private void bindView(View bindSource){
        mTvCategoryName = bindSource.findViewById(R.id.tv_category_name);
        mIvLine = bindSource.findViewById(R.id.iv_line);
        mTvDailyStudyLength = bindSource.findViewById(R.id.tv_daily_study_length);
    }

}
