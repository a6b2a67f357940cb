/*
 * Builds the enrol-success screen in code as one vertical, centred column and forwards every tap
 * to a single listener that the page sets. The column fills top to bottom in constructor order:
 * back, enrolment message, teacher entrance text, add button, the "add failed?" text, start.
 * setEnrollMsg and setSaleBean only change the two texts, and nothing here acts on a tap itself.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.wechatsale.entity.ISaleBean;

/**
 * The enrol-success page with a course teacher to add on WeChat: the enrolment message, the teacher's
 * card (its entrance text and QR code link), "add on WeChat", "add failed?", "start learning" and back.
 * The page's listener decides what each button does.
 */
public class WSPaySuccessLayout extends LinearLayout {

    /**
     * Each callback gets this layout and the view that was tapped, so one listener can tell apart
     * several layouts.
     */
    public interface WSPaySuccessLayoutListener {
        void onBackClicked(WSPaySuccessLayout layout, View btnBack);

        void onStartClicked(WSPaySuccessLayout layout, View btnStart);

        void onAddClicked(WSPaySuccessLayout layout, View btnAdd);

        void onAddFailClicked(WSPaySuccessLayout layout, View btnCheckPic);
    }

    private final TextView mEnrollMsg;
    private final TextView mTeacher;
    private WSPaySuccessLayoutListener mListener;

    public WSPaySuccessLayout(Context context) {
        this(context, null);
    }

    public WSPaySuccessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Taps made before setWsPaySuccessLayoutListener is called are dropped by the null checks
        // in these click handlers.
        Button back = addButton("返回");
        back.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBackClicked(this, v);
            }
        });
        mEnrollMsg = addText("报名成功");
        // Starts empty; setSaleBean fills it with the teacher's entrance text.
        mTeacher = addText("");
        Button add = addButton("添加老师微信");
        add.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddClicked(this, v);
            }
        });
        // A plain TextView rather than a Button, yet it still takes taps through its click
        // listener.
        TextView addFail = addText("添加失败？");
        addFail.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddFailClicked(this, v);
            }
        });
        Button start = addButton("开始学习");
        start.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStartClicked(this, v);
            }
        });
    }

    /**
     * Appends a wrap-content text in opaque dark grey at the end of the column, so the order of
     * calls decides its position.
     */
    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setWsPaySuccessLayoutListener(WSPaySuccessLayoutListener listener) {
        mListener = listener;
    }

    /** The enrolled goods' name, shown as "报名成功：name". */
    public void setEnrollMsg(String orderName) {
        // A null or empty name keeps the bare "报名成功"; "Math" gives "报名成功：Math".
        mEnrollMsg.setText(TextUtils.isEmpty(orderName) ? "报名成功" : "报名成功：" + orderName);
    }

    public void setSaleBean(ISaleBean saleBean) {
        // A null bean clears the teacher text instead of keeping the previous card's.
        mTeacher.setText(saleBean == null ? "" : saleBean.getEntranceDescription());
    }
}
