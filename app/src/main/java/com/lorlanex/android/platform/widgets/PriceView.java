package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A price: "¥" and the amount (or text the caller formatted), in the price colour; setFreePrice shows "免费". */
public class PriceView extends AppCompatTextView {
    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(CharSequence price) {
        setText(price);
    }

    public void setPrice(String price) {
        setText(price != null && !price.startsWith("¥") ? "¥" + price : price);
    }

    public void setPrice(int price) {
        setPrice(String.valueOf(price));
    }

    public void setPriceColor(int color) {
        setTextColor(color);
    }

    public void setFreePrice() {
        setText("免费");
    }
}
