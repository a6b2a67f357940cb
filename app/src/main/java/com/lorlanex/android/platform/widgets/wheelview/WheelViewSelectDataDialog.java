/*
 * Builds a bottom dialog in code: a bar with cancel and confirm buttons above a NumberPicker whose
 * values run from 0 to size − 1 and show the given texts. Confirm passes the picker's current
 * value, which is the chosen text's index, to the listener and then dismisses. Cancel only
 * dismisses. show styles the window after the dialog is shown: a transparent background, pinned to
 * the bottom, full width.
 */
package com.lorlanex.android.platform.widgets.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;

import java.util.List;

/**
 * A bottom dialog with a wheel of the given texts: "确定" tells the listener the index picked and
 * closes, "取消" only closes.
 */
public class WheelViewSelectDataDialog extends BaseBottomDialog {

    public interface OnSelecteDataListener {
        void onSelectDataIndex(int index);
    }

    private final NumberPicker mWheel;
    private OnSelecteDataListener mListener;

    public WheelViewSelectDataDialog(Context context, List<String> data) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, context.getString(R.string.platform_cancel), 0xFF666666, density);
        TextView ok = button(context, context.getString(R.string.platform_ok), 0xFF366DE8, density);
        // The two buttons split the bar equally (width 0, weight 1 each) at 48dp high.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
        bar.addView(cancel, weight);
        bar.addView(ok, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(bar);

        mWheel = new NumberPicker(context);
        // Blocks focus on the picker's text field, so values are picked by the wheel rather than
        // typed.
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] values = data.toArray(new String[0]);
        mWheel.setMinValue(0);
        // Math.max keeps the range at 0 to 0 for an empty list instead of letting the maximum go
        // to −1.
        mWheel.setMaxValue(Math.max(0, values.length - 1));
        // With an empty list no texts are set, and confirm then reports index 0.
        if (values.length > 0) {
            mWheel.setDisplayedValues(values);
        }
        root.addView(mWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            if (mListener != null) {
                // getValue is an index into data, since the values run from 0 to the last index.
                mListener.onSelectDataIndex(mWheel.getValue());
            }
            dismiss();
        });
    }

    private static TextView button(Context context, String text, int color, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setOnSelectDataListener(OnSelecteDataListener listener) {
        mListener = listener;
    }

    /** Whether the wheel wraps from the last text to the first. */
    public void setCyclic(boolean cyclic) {
        mWheel.setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        // An index outside the range is ignored and the current choice stays.
        if (index >= mWheel.getMinValue() && index <= mWheel.getMaxValue()) {
            mWheel.setValue(index);
        }
    }

    @Override
    public void show() {
        super.show();
        // The window is styled only after super.show(); getWindow may return null, so it is
        // checked.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width at the bottom of the screen, as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
