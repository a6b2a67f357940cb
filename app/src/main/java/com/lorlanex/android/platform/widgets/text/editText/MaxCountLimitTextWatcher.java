/*
 * Enforces a character limit after each edit and then hands the text to a hook for subclasses; the
 * EditText and the listener may both be null.
 */
package com.lorlanex.android.platform.widgets.text.editText;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Keeps a text within maxCount characters: text past the limit is cut off and the
 * OnOverMaxCountListener told. After each change onHandleAfterTextChanged gets the text (e.g. for a
 * "12/200" counter).
 */
public class MaxCountLimitTextWatcher implements TextWatcher {

    public interface OnOverMaxCountListener {
        void onOverMaxCount(int maxCount);
    }

    private final int mMaxCount;
    private final EditText mEditText;
    private final OnOverMaxCountListener mListener;

    public MaxCountLimitTextWatcher(int maxCount) {
        this(maxCount, null, null);
    }

    public MaxCountLimitTextWatcher(int maxCount, EditText editText, OnOverMaxCountListener listener) {
        mMaxCount = maxCount;
        mEditText = editText;
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: 205 characters pasted with a limit of 200 are cut by deleting from index 200 to
        // the end. The delete fires this watcher again; that pass is within the limit and only
        // runs the hook.
        if (s.length() > mMaxCount) {
            s.delete(mMaxCount, s.length());
            if (mEditText != null) {
                // Puts the cursor at the end of the kept text.
                mEditText.setSelection(s.length());
            }
            if (mListener != null) {
                mListener.onOverMaxCount(mMaxCount);
            }
        }
        // Runs after every change, whether or not text was cut.
        onHandleAfterTextChanged(s, mMaxCount);
    }

    /**
     * Does nothing here; subclasses override it, for example to update a counter.
     */
    protected void onHandleAfterTextChanged(@NonNull Editable editable, int maxCount) {
    }
}
