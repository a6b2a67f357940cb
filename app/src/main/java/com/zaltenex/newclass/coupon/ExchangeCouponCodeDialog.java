/*
 * A dialog with a code input, an exchange button and a close icon. The exchange button is enabled
 * only while the input has text. Tapping it hands the text to the registered EventListener, and
 * showDialog centres the window before showing it.
 */
package com.zaltenex.newclass.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;

public class ExchangeCouponCodeDialog extends Dialog {

    public ExchangeCouponCodeDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public ExchangeCouponCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.order_coupon_exchange_code_dialog);
        // These fields have no initializers, so the views and listener set here are kept even
        // though the fields are declared later in the class.
        mInputText = findViewById(R.id.text_input);
        mExchangeText = findViewById(R.id.text_exchange);

        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's state changes only after an edit, so its state before the first
                // edit comes from the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    mExchangeText.setEnabled(true);
                } else {
                    mExchangeText.setEnabled(false);
                }
            }
        });

        mExchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    // The code is passed as typed and is not trimmed; with no listener set, the
                    // tap does nothing.
                    mEventListener.onExchangeCodeClick(mInputText.getEditableText().toString());
                }
            }
        });
        findViewById(R.id.icon_close).setOnClickListener(v -> dismiss());
        // The transparent background lets the layout's own shape show without the default window
        // frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private EditText mInputText;
    private TextView mExchangeText;
    private EventListener mEventListener;

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void showDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        show();
    }

    public interface EventListener {
        void onExchangeCodeClick(String exchangeCode);
    }

}
