/*
 * Formats typed digits into blocks of four separated by spaces. After each edit, the watcher
 * compares the new length with the text saved from the previous edit. When the text grew, a space
 * goes in before the character that lands at a multiple-of-five length. When it shrank, the last
 * character at such a length is trimmed. The caret moves to the end after each rewrite.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BankTypeEditText extends AppCompatEditText {

	/**
	 * Text as of the previous edit; comparing its length tells typing apart from deletion.
	 */
	private String mAlreadyPutString = "";

	public BankTypeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		initListener();
	}

	private void initListener() {

		this.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			    if (mAlreadyPutString.length() <= getText().length()) {
                    String tempString = getText().toString();
                    int tempLength = tempString.length();
                    // Example: typing the fifth character gives "12345", length 5, so the text
                    // becomes "1234 5".
                    if (tempLength > 0 && tempLength % 5 == 0) {
                        if (tempString.charAt(tempLength - 1) != ' ') {
                            // This setText re-enters the watcher, but the new length 6 is not a
                            // multiple of five, so the nested pass leaves the text alone.
                            setText(tempString.substring(0, tempLength - 1) + " " + tempString.charAt(tempLength - 1));
                            setSelection(getText().length());
                        }
                    }
                } else {
                    String tempString = getText().toString();
                    // Example: deleting from "1234 5" leaves "1234 ", length 5, which is cut to
                    // "1234" so the trailing space goes with the digit.
                    if (tempString.length() > 0 && (tempString.length() % 5) == 0) {
                        setText(tempString.substring(0, tempString.length() - 1));
                        setSelection(getText().length());
                    }

                }
                mAlreadyPutString = getText().toString();
			}
		});
	}
}
