/*
 * Shows a bottom-anchored popup for typing and sending a barrage comment. The init block wires the
 * send button, the optional hint, the input filters and a watcher that enables sending only when
 * the field has text, then passes the root to configWindow. show() anchors the window to the
 * activity's decor view. showAtLocation sets the background alpha by orientation and focuses the
 * input, and the keyboard is toggled 300 ms later. OnInputSaveListener receives trimmed text on
 * each send and is told on each dismiss.
 */
package com.zaltenex.newclass.widget.barrage

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.studycenter.databinding.LayoutBarrageInputDialogBinding
import java.util.regex.Pattern

/**
 * <p>
 * 弹幕发布窗口
 */
class BarrageInputPopupWindow @JvmOverloads constructor(
    val context: Context,
    private val onInputSaveListener: OnInputSaveListener? = null,
    hint: String? = null
) : HqPopupWindow(context) {

    /**
     * Inflated as a property initializer, which runs before the init block below, so the views
     * exist when it wires them.
     */
    private var binding: LayoutBarrageInputDialogBinding = LayoutBarrageInputDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * The listener is notified before the window actually closes.
     */
    override fun dismiss() {
        onInputSaveListener?.dismiss()
        super.dismiss()
    }

    /**
     * Alpha is 0.7 in landscape and 1.0 otherwise; focus is requested only after super has shown
     * the window.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setBackgroundAlpha(0.7f)
        } else {
            setBackgroundAlpha(1.0f)
        }
        super.showAtLocation(parent, gravity, x, y)
        binding.editComment.requestFocus()
    }

    /**
     * 弹出输入框
     */
    fun show() {
        /** 拿到Activity **/
        val window: Window = (mContext as Activity).window
        // The cast above requires mContext to be an Activity; the window is pinned to the bottom
        // of its decor view.
        showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        binding.root.postDelayed({
            val imm: InputMethodManager = mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(1, 0)
        }, 300)
    }

    init {
        // The text is trimmed first, e.g. "  hi " is passed as "hi", and a spaces-only entry
        // passes as empty. The field is cleared even when there is no listener.
        binding.textSendComment.setOnClickListener {
            if (onInputSaveListener != null) {
                val text: CharSequence = binding.editComment.text.trim()
                onInputSaveListener.onInputSaved(text)
            }
            binding.editComment.setText("")
        }

        if (hint != null) {
            binding.editComment.hint = hint
        }

        // INVISIBLE hides the top line in landscape but keeps its space in the layout.
        binding.vInputTopLine.visibility =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.INVISIBLE else View.VISIBLE

        // 表情过滤
        val emoji: Pattern = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        );

        val emojiFilter = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // If any character of the inserted source matches, the whole insertion is replaced
                // by "", so a paste with one match is dropped entirely; null keeps the source
                // unchanged.
                val matcher = emoji.matcher(source)
                if (matcher.find()) {
                    return ""
                }

                return null
            }

        }

        // Filters run in order: the pattern check first, then a cap of 50 characters.
        binding.editComment.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(50))


        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Keeps the send button enabled only while the field is non-empty.
                    binding.textSendComment.isEnabled = s.isNotEmpty()
                }
            }

        })

        configWindow(binding.root);
    }

    interface OnInputSaveListener {
        fun onInputSaved(text: CharSequence)

        fun dismiss()
    }
}
