/*
 * An empty-state panel that holds two inflated layouts side by side, the ordinary one and the
 * private-class one. setDefaultStyle or setManualStyle chooses which container is visible. XML
 * attributes set the ordinary button's visibility and text before the views are inflated. Clicks
 * go to EventListener for the ordinary button and to IPrivateClassEventListener for the
 * add-teacher and assessment buttons. The showAddTeacherButton flag remembers a request so that a
 * later setManualStyle call applies it.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.studycenter.R;

public class CSProHomeTaskEmptyView extends ConstraintLayout {

    ImageView mEmptyImage;
    TextView mPrimaryText;
    TextView mSecondText;
    TextView mButton;

    TextView mImageTextView;// 私教新增的教学任务为空的提示tv
    View mEnterAssessmentView;// 私教新增的教学任务为空的提示button
    View mAddTeacherView;// 私教新增的提示view 点击进入老师的视图

    private View mPrivateClasssContainerView;// manual的情况下 tv_manual_tips和tv_enter_assessment以及tv_add_teacher
    // 两个tv所在的layout的容器

    private View mOrdinaryContainerView;// 正常的情况下 setPrimaryText setSecondText以及mButton所在的layout的容器

    private boolean showAddTeacherButton = false;// 判断是否要显示添加老师按钮。
    private boolean enableButton = false;
    private String buttonText;

    public CSProHomeTaskEmptyView(Context context) {
        this(context, null);
    }

    public CSProHomeTaskEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProHomeTaskEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Styled attributes are read before init, because initEmptyViews reads enableButton and
        // buttonText when it configures the button.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CSProHomeTaskEmptyView, defStyleAttr, 0);
        int count = array.getIndexCount();
        // This is read as a dimension pixel size and falls back to 1 when the attribute is absent.
        emptyType =  array.getDimensionPixelSize(R.styleable.CSProHomeTaskEmptyView_emptyType, 1);
        // Only the attributes actually set in XML are visited, so the fields keep their defaults
        // of false and null otherwise.
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.CSProHomeTaskEmptyView_enableButton) {
                enableButton = array.getBoolean(attr, false);
            } else if (attr == R.styleable.CSProHomeTaskEmptyView_button_text) {
                buttonText = array.getString(attr);
            }
        }
        array.recycle();
        init();
    }

    private int emptyType;

    /**
     * The ordinary layout is inflated first and the private-class layout second, and both are
     * attached to this view.
     */
    private void init() {
        // 初始化正常情况下的空的view
        initEmptyViews();
        // 初始化私教新增的空态
        initPrivateClassEmptyViews();
    }

    private void initPrivateClassEmptyViews() {
        // With attachToRoot true, inflate returns this view itself. The finds below therefore
        // search the whole view, and setLayoutParams gives this view its own match-parent width
        // and wrap-content height params.
        View privateClasssView = LayoutInflater.from(getContext()).inflate(R.layout.cspro_home_private_class_empty_view, this, true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        privateClasssView.setLayoutParams(params);
        mImageTextView = privateClasssView.findViewById(R.id.tv_manual_tips);
        mEnterAssessmentView = privateClasssView.findViewById(R.id.tv_enter_assessment);
        mAddTeacherView = privateClasssView.findViewById(R.id.tv_add_teacher);
        mPrivateClasssContainerView = privateClasssView.findViewById(R.id.cl_private_class_container);
        mAddTeacherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setPrivateClassEventListener has been called. The
                // assessment button below follows the same rule.
                if (mIPrivateClassEventListener != null) {
                    mIPrivateClassEventListener.onAddTeacherButtonClick(v);
                }
            }
        });
        mEnterAssessmentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIPrivateClassEventListener != null) {
                    mIPrivateClassEventListener.onEnterAssessmentButtonClick(v);
                }
            }
        });
    }

    /* Only for private class*/
    public void setPrivateClassEventListener(IPrivateClassEventListener listener) {
        mIPrivateClassEventListener = listener;
    }


    private IPrivateClassEventListener mIPrivateClassEventListener;

    /**
     * Inside this class only the two click methods are called; the two boolean queries are never
     * consulted here.
     */
    public interface IPrivateClassEventListener {
        void onAddTeacherButtonClick(View v);
        void onEnterAssessmentButtonClick(View v);
        boolean onIsShowAssessmentBtn();
        boolean onHasAddTeacherInfo();
    }

    private void initEmptyViews() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.cspro_home_empty_view, this, true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);

        mEmptyImage = emptyView.findViewById(R.id.empty_image);
        mPrimaryText = emptyView.findViewById(R.id.text_tips_primary);
        mSecondText = emptyView.findViewById(R.id.text_tips_second);
        mButton = emptyView.findViewById(R.id.text_button);
        mOrdinaryContainerView = emptyView.findViewById(R.id.cl_ordinary_container);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onEmptyButtonClick(v);
                }
            }
        });
        // The initial visibility comes from the enableButton attribute and defaults to GONE when
        // the attribute is not set.
        mButton.setVisibility(enableButton ? VISIBLE : GONE);
        // A null or empty attribute leaves whatever text the layout defines on the button.
        if (!TextUtils.isEmpty(buttonText)) {
            mButton.setText(buttonText);
        }
    }

    private EventListener mEventListener;


    public interface EventListener {
        void onEmptyButtonClick(View view);
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setEmptyImage(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    public void setPrimaryText(String text) {
        mPrimaryText.setText(text);
    }

    public void setSecondText(String text) {
        mSecondText.setText(text);
    }

    /**
     * 设置简单文案字体样式
     * @param text
     */
    public void setImageTextViewText(String text){
        if(!TextUtils.isEmpty(text)){
            // The text is split on the literal "<p>". For example, "A<p>B<p>C" gives A in the
            // first color at 14dip, then a newline, then B in the second color at 12dip; C and any
            // later pieces are dropped. A text that is only "<p>" splits into an empty array, so
            // the view's text stays as it was.
            String[] texts = text.split("<p>");
            if(texts !=null && texts.length > 0){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int start  = builder.length();
                builder.append(texts[0]);
                // The spans cover exactly the appended piece, so start marks where each piece
                // begins inside the builder.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#171920")),start,start + texts[0].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(14,true),start ,start + texts[0].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(texts.length > 1){
                    builder.append("\n");
                    start = builder.length();
                    builder.append(texts[1]);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9499A7")),start,start +texts[1].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(12,true),start,start + texts[1].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mImageTextView.setText(builder);
            }
        }
    }
    public void setEmptyButtonText(String text) {
        // The text is stored as well as applied, matching the field that the XML attribute fills.
        this.buttonText = text;
        if (mButton != null) {
            mButton.setText(text);
        }
    }

    public void enableButton(boolean enable) {
        // The flag is kept along with the visibility, so the state matches what initEmptyViews
        // would set from XML.
        this.enableButton = enable;
        if (mButton != null) {
            mButton.setVisibility(enable ? VISIBLE : GONE);
        }
    }

    /**
     * 外部调用显示添加老师的按钮。
     */
    public void showAddTeacherButton() {
        // The flag is stored so that a later setManualStyle call shows the button. It is only made
        // visible right away when the private-class container is already visible. Nothing in this
        // class sets the flag back to false.
        showAddTeacherButton = true;
        if (mPrivateClasssContainerView.getVisibility() == VISIBLE) {
            if (mAddTeacherView != null) {
                mAddTeacherView.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * 设置默认的样式（普通课程），在该种情况下会显示mEmptyImage、mPrimaryText、mSecondText、mButton
     */
    public void setDefaultStyle() {
        // The ordinary and private-class containers are always toggled as a pair, so exactly one
        // of them is shown after either style call.
        mOrdinaryContainerView.setVisibility(VISIBLE);
        mPrivateClasssContainerView.setVisibility(GONE);
    }

    /**
     * 私教的课，在教学任务为空的情况下显示的样式，在该种情况下按条件显示tv_enter_assessment和tv_add_teacher
     */
    public void setManualStyle(int isShowAssessment) {
        mPrivateClasssContainerView.setVisibility(VISIBLE);
        mOrdinaryContainerView.setVisibility(GONE);
        // Only the value 1 shows the assessment button; 0, 2 or any other value hides it.
        if (isShowAssessment == 1) {
            mEnterAssessmentView.setVisibility(VISIBLE);
        } else {
            mEnterAssessmentView.setVisibility(GONE);
        }

        // Because showAddTeacherButton only ever becomes true, once it is requested every later
        // manual-style call keeps the add-teacher view visible.
        if (showAddTeacherButton) {
            mAddTeacherView.setVisibility(VISIBLE);
        } else {
            mAddTeacherView.setVisibility(GONE);
        }
    }
}
