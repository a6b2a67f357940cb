/*
 * Shows a bottom popup with a text field, a cancel button and a save button, built from a view
 * binding in init and handed to the base window through configWindow. Save trims the input and
 * writes it to the optional TextView and the optional listener, then dismisses. The field starts
 * with the TextView's text and the optional hint, and can be limited to number input. show() needs
 * an Activity context: it anchors the popup at the bottom of the activity's decor view and forces
 * the soft keyboard after a short delay.
 */
package com.zaltenex.newclass.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.studycenter.databinding.LayoutInputDialogBinding
import kotlin.jvm.JvmOverloads

class InputPopupWindow  @JvmOverloads constructor(val context: Context, val textView: TextView? = null, private val onInputSaveListener: OnInputSaveListener? = null,
                                                  hint: String? = null, editNumBerInputType: Boolean = false) : HqPopupWindow(context) {

    private var showTextCountLimit = false
    private var binding: LayoutInputDialogBinding

    init {
        binding = LayoutInputDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // Both the TextView and the listener receive the trimmed text, so leading and trailing
            // whitespace never reaches either.
            textView?.text = binding.etInput.text.trim()
            onInputSaveListener?.onInputSaved(binding.etInput.text.trim())
            dismiss()
        }

        textView?.let {
            binding.etInput.setText(it.text)
        }

        hint?.let {
            binding.etInput.hint = it
        }

        if (editNumBerInputType) {
            binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Save is disabled whenever an edit leaves the field empty.
                    binding.tvSave.isEnabled = it.isNotEmpty()
                }
            }
        })

        // The flag is always false when init runs, so the counter starts hidden until
        // setShowTextCountLimit(true) is called.
        binding.tvCount.visibility = if (showTextCountLimit) {
            View.VISIBLE
        } else {
            View.GONE
        }




        configWindow(binding.root)
    }

    fun getShowTextCountLimit(): Boolean {
        return showTextCountLimit
    }

    fun setShowTextCountLimit(value: Boolean) {
        this.showTextCountLimit = value

        binding.tvCount.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This replaces any existing filters with a 500-character limit for either value of the
        // flag.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(500))
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        setBackgroundAlpha(0.7f)
        super.showAtLocation(parent, gravity, x, y)
        // Focus is requested after the window is shown, once the field is attached to a showing
        // window.
        binding.etInput.requestFocus()
    }

    fun show() {
        // The cast throws ClassCastException if the window was built with a context that is not an
        // Activity.
        val activity: Activity = mContext as Activity
        val window: Window = activity.window
        this.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        // The 300 ms delay lets the popup appear before the keyboard is forced open with
        // SHOW_FORCED.
        binding.root.postDelayed(
            {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            },
            300
        )
    }

    /**
     * 保存输入数据监听器
     */
    interface OnInputSaveListener {
        /**
         * 保存输入完成
         */
        fun onInputSaved(text: CharSequence)
    }


}
