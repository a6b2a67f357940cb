/*
 * Binds one live-course row of the exam channel: a title prefixed with a tag badge, the category
 * alias, the teacher name, and a state button. The button's text depends on the current time and
 * the subscription flag. onBindViewHolder unwraps the live course from the model and hands it to
 * refreshItemView, which subclasses reuse through super. The bound GoodsLiveDetailBean is stored
 * as the tag of both the state button and the whole row. Click listeners read it back from the tag
 * and forward it to the model's listener when one is set.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;

import java.text.SimpleDateFormat;

public class ExamChannelBaseLiveViewHolder extends BaseViewHolder<ExamChannelLiveModel> {
    TextView mCourseName;
    TextView mTextAlias;
    TextView mTextTeacherName;
    TextView mTextState;
    View mContentView;
    /**
     * The day format yields text such as "03月15日 14:30", and the hour format yields "14:30".
     */
    protected static final SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    protected static final SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");

    public ExamChannelBaseLiveViewHolder(View itemView) {
        super(itemView);
        mCourseName =  itemView.findViewById(R.id.course_name);
        mTextAlias =  itemView.findViewById(R.id.text_alias);
        mTextTeacherName = itemView.findViewById(R.id.text_teacher_name);
        mTextState =  itemView.findViewById(R.id.text_state);
        mContentView = itemView.findViewById(R.id.content);
    }

    @Override
    public void onBindViewHolder(final Context context, final ExamChannelLiveModel model, int position) {
        final GoodsLiveDetailBean liveDetailBean = model.getLiveCourse();
        refreshItemView(context, liveDetailBean, model);
    }

    /**
     * Every call replaces both listeners, both tags and the bottom margin, because holders are
     * recycled. Nothing from the previous item may survive a rebind.
     */
    public void refreshItemView(final Context context, final GoodsLiveDetailBean goodsLiveItemBean
            ,final ExamChannelLiveModel model){
        setCourseName(context, goodsLiveItemBean);
        mTextAlias.setText(goodsLiveItemBean.getCategoryAlias());
        mTextTeacherName.setText("老师:" + goodsLiveItemBean.getTeacherName());
        setSubscribeStatusView(goodsLiveItemBean);
        mTextState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from the view tag, which is set right after this listener is
                // installed, so a click always sees the bean of the current bind.
                GoodsLiveDetailBean bean = (GoodsLiveDetailBean) v.getTag();
                if (model.getOnGoodsLiveItemClickListener() != null) {
                    model.getOnGoodsLiveItemClickListener().onLiveStatusButtonClick(bean);
                }
            }
        });
        mTextState.setTag(goodsLiveItemBean);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsLiveDetailBean bean = (GoodsLiveDetailBean) v.getTag();
                if (model.getOnGoodsLiveItemClickListener() != null) {
                    model.getOnGoodsLiveItemClickListener().onGoodsLiveItemClick(bean);
                }
            }
        });
        itemView.setTag(goodsLiveItemBean);
        // The existing params object is changed in place. The last live item gets no bottom margin
        // and every other item gets 15dp, so a recycled row never keeps the margin of its previous
        // item.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mContentView.getLayoutParams();
        if (model.isLastLiveData()){
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = DisplayUtils.dip2px(15);
        }

    }
    /**
     * 设置直播课标题前的标签(免费、精品、峰会)
     */
    protected void setCourseName(Context context, GoodsLiveDetailBean goodsLiveItemBean) {
        // Summit is checked before free, so a course flagged as both gets the 峰会 label, and free
        // courses get a transparent badge. The span covers only the tag characters: tag "精品" with
        // title "Math" gives the text "精品Math" and a span over indices 0 to 2.
        String tagStr;
        int bgStartColor;
        int bgEndColor;
        if (goodsLiveItemBean.isSummit()) {
            tagStr = "峰会";
            bgStartColor = Color.parseColor("#6EB5EC");
            bgEndColor = Color.parseColor("#639EFF");
        } else if (goodsLiveItemBean.isFree()) {
            tagStr = "免费";
            bgStartColor = Color.TRANSPARENT;
            bgEndColor = Color.TRANSPARENT;
        } else {
            tagStr = "精品";
            bgStartColor = Color.parseColor("#97BCF3");
            bgEndColor = Color.parseColor("#739DEF");
        }

        SpannableString spannableString = new SpannableString(tagStr + goodsLiveItemBean.getTitle());
        IconTextSpan span = new IconTextSpan(context, R.color.home_tab_course_item_icon_bg, tagStr, DisplayUtils.dip2px(15));
        span.setRightMarginDpValue(7);
        span.setBgStartColor(bgStartColor);
        span.setBgEndColor(bgEndColor);

        spannableString.setSpan(span, 0, tagStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mCourseName.setText(spannableString);
    }
    

    /**
     * 设置直播状态按钮显示
     */
    private void setSubscribeStatusView(GoodsLiveDetailBean goodsLiveItemBean) {
        // The button is re-enabled first because the 已预约 branch disables it. Without this, a
        // recycled row would stay disabled for a course that is live or not yet booked.
        mTextState.setEnabled(true);

        // 根据条件设置未开始、进入直播间
        final long currentTime = System.currentTimeMillis();
        // Both raw times pass through LiveTimeUtils before the comparison. The window is inclusive
        // at both ends, so with a start of 1000 ms, an end of 5000 ms and now at 5000, the row
        // still shows 进入直播.
        final long startTime = LiveTimeUtils.getAuditoriumStartTime(goodsLiveItemBean.startTime);
        final long endTime = LiveTimeUtils.getAuditoriumEndTime(goodsLiveItemBean.endTime);
        // Being on air takes priority over the subscription flag. Outside the window, isSubscribe
        // == 1 shows the disabled booked state, and any other value shows the booking button.
        if (startTime <= currentTime && currentTime <= endTime) {
            mTextState.setText("进入直播");
            mTextState.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
            mTextState.setBackgroundResource(R.drawable.exam_channel_enter_live_text_bg);
        } else if (goodsLiveItemBean.isSubscribe == 1) {
            mTextState.setText("已预约");
            mTextState.setEnabled(false);
            mTextState.setTextColor(Color.WHITE);
            mTextState.setBackgroundResource(R.drawable.exam_channel_booked_text_bg);
        } else {
            mTextState.setText("立即预约");
            mTextState.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
            mTextState.setBackgroundResource(R.drawable.exam_channel_enter_live_text_bg);
        }
    }

    /**
     * The model supplies the implementation. The state button fires the first callback and a click
     * on the row itself fires the second; both receive the bean that is tagged on the view.
     */
    public interface OnGoodsLiveItemClickListener {
        void onLiveStatusButtonClick(GoodsLiveDetailBean goodsLiveDetailBean);

        void onGoodsLiveItemClick(GoodsLiveDetailBean goodsLiveDetailBean);
    }


}
