// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a dialog with up to three
// linked wheels (the second lists the children of the first's choice, the third those of the second's);
// "确定" reports the chosen indexes to the listener, "取消" closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private Dialog dialog;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        if (dialog != null) {
            fill();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        fill();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * In this stub the dialog is a plain Dialog built in code, with two Buttons, a title and three
     * equal-width wheels, unlike Android-PickerView, which inflates its own styled picker layout.
     */
    private void build() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        wheel3 = new WheelView(context);
        for (WheelView w : new WheelView[]{wheel1, wheel2, wheel3}) {
            wheels.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
        wheel1.setOnItemSelectedListener(index -> fillSecond());
        wheel2.setOnItemSelectedListener(index -> fillThird());
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
            }
        });
    }

    private void fill() {
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        fillSecond();
    }

    private void fillSecond() {
        int i = wheel1.getCurrentItem();
        boolean has = options2 != null && i < options2.size();
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel2.setAdapter(new ArrayWheelAdapter<>(has ? options2.get(i) : null));
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getCurrentItem();
        int j = wheel2.getCurrentItem();
        boolean has = options3 != null && i < options3.size() && options3.get(i) != null && j < options3.get(i).size();
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheel3.setAdapter(new ArrayWheelAdapter<>(has ? options3.get(i).get(j) : null));
    }
}
