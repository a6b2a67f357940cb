/*
 * A LinearLayout that holds an optional tag element and a list of HtmlElement items. It reads its
 * text color and size from the ImageTextView attributes and registers with the default EventBus
 * when built. On each changed list it walks the items in load(), stopping early if the host
 * Activity is finishing.
 */
package com.zaltenex.newclass.cspro.widget.imagetext;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.app.utils.htmlparser.HtmlElement;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 支持 TAG / 图文混排 显示
 */
public class CSProImageTextView extends LinearLayout {


        /**
         * Rebuilt by setModel() as the tag element, when one is set, followed by the passed items.
         */
        private List<HtmlElement> mModel;
    private HtmlElement mTag;
    private int mTextColor;
    private float mTextSize;
    private int mDefaultHeight;

    public CSProImageTextView(Context context) {
        this(context, null);
    }

    public CSProImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Defaults apply when an attribute is absent: the text_content color, and 13dp converted to
     * pixels. The TypedArray is recycled after both reads.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mModel = new ArrayList<>();
        setVerticalGravity(Gravity.CENTER_HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        setTextColor(typedArray.getColor(R.styleable.ImageTextView_mainTextColor, getResources().getColor(R.color.text_content)));

        setTextSize(typedArray.getDimensionPixelSize(R.styleable.ImageTextView_mainTextSize, DisplayUtils.dip2px(context, 13)));
        typedArray.recycle();

        EventBus.getDefault().register(this);
        mDefaultHeight = DisplayUtils.dip2px(context, 104);
    }

    /**
     * Ignored for a null list. Otherwise the list is rebuilt and loaded only when its
     * contents differ, with the tag element, if set, placed first.
     */
    public void setModel(List<HtmlElement> models) {
        // Worked case: with a tag set and [a, b] passed, mModel becomes [tag, a, b]. That never
        // equals [a, b], so passing the same list again reloads it.
        if (mModel == null || models == null) {
            // do nothing
        } else if (!mModel.equals(models)) {
            mModel.clear();
            if (mTag != null) {
                mModel.add(mTag);
            }
            mModel.addAll(models);
            load();
        }
    }

    /**
     * Overloads View.setTag(Object) for String arguments. The new element takes effect only at the
     * next setModel() call that rebuilds the list.
     */
    public void setTag(String tag) {
        mTag = new HtmlElement("tag", "", tag, 0, 0);
    }

    private void load() {
        if(mModel.size() == 0) {
            return;
        }
        for(int index = 0; index < mModel.size(); index ++) {
            HtmlElement model = mModel.get(index);
            // stop once the host activity is finishing
            if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                return;
            }

        }
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }
}
