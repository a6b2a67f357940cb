/*
 * Wraps one EditText, its first child, and adds a clear button aligned to its right edge that
 * empties the text. onFinishInflate finds the EditText and takes the button image from its right
 * compound drawable, or a default selector. It then widens the EditText's right padding to leave
 * room for the button and attaches a watcher that shows the button only while there is text.
 * setEnabled detaches and reattaches that watcher. The attach and detach callbacks restore or drop
 * the cached references.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.studycenter.R;

public class EditTextLayout extends RelativeLayout {


    /**
     * Created in the constructor through init, so it already exists when onFinishInflate adds it
     * as a child.
     */
    private ImageView mClearIv;

    /**
     * Raw pixel gap used when the EditText declares no compound drawable padding.
     */
    private static final int DEFAULT_DRAWABLE_PADDING = 10;
    private Context mContext;
    private EditText mEditText;

    // right compound drawable of the edit text, if any
    private Drawable mDrawableRight;

    public EditTextLayout(Context context) {
        this(context, null);
    }

    public EditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only index 0 is used; a first child that is not an EditText fails this cast.
        mEditText = (EditText) getChildAt(0);

        if (mEditText == null) {
            throw new RuntimeException("must contain ONE edittext");
        }

        Drawable d = null;
        Drawable[] drawables = mEditText.getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right-hand drawable, which becomes the clear
        // button image when present.
        mDrawableRight = drawables[2];
        if (mDrawableRight != null) {
            d = mDrawableRight;
        } else {
            d = getResources().getDrawable(R.drawable.edit_et_selector);
        }
        int width = d.getIntrinsicWidth();

        LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Insets the button by the EditText's original right padding. This must be read before
        // setPadding below overwrites it.
        lp.rightMargin = mEditText.getPaddingRight();

        int padding = mEditText.getCompoundDrawablePadding() == 0 ? DEFAULT_DRAWABLE_PADDING : mEditText.getCompoundDrawablePadding();
        // Example: a 24 px drawable, 16 px right padding and no declared drawable padding give 24
        // + 16 + 10 * 2 = 60 px, so text never runs under the button. Top and bottom padding are
        // zeroed.
        mEditText.setPadding(mEditText.getPaddingLeft(), 0, width + mEditText.getPaddingRight() + padding * 2, 0);

        mClearIv.setImageDrawable(d);
        addView(mClearIv, lp);

        mClearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        // Starts hidden. The watcher only reacts to later edits, so text present at inflate time
        // leaves the button hidden until the next change.
        mClearIv.setVisibility(GONE);
        mEditText.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Visible whenever the text is non-empty; a null EditText also counts as visible.
            boolean isVisible = mEditText == null || mEditText.getText().toString().length() != 0;
            mClearIv.setVisibility(isVisible? VISIBLE:GONE);
        }
    };

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enabling again reattaches the watcher and syncs the button with the current text.
        if (!enabled) {
            mEditText.removeTextChangedListener(textWatcher);
        } else if (mEditText != null) {
            mEditText.removeTextChangedListener(textWatcher);
            mEditText.addTextChangedListener(textWatcher);
            mClearIv.setVisibility(mEditText.length() != 0 ? VISIBLE : GONE);
        }
    }

    private void init(Context context) {
        mContext = context;
        mClearIv = new ImageView(mContext);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mContext = getContext();
        // Re-resolves the EditText after a detach cleared it, so a view that is attached again
        // finds its child.
        if (mEditText == null && getChildAt(0) instanceof EditText) {
            mEditText = (EditText) getChildAt(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // While the field is null after a detach, getEditText falls back to the first child.
        mContext = null;
        mEditText = null;
        mDrawableRight = null;
    }

    public EditText getEditText() {
        return mEditText == null ? (EditText) getChildAt(0) : mEditText;
    }
}
