/*
 * Shows a dialog whose content comes from a ContentHolder built by the contentHolder factory.
 * onCreate inflates the shared delete layout, and initView then gives the holder a dismiss
 * callback, reads its cancelable flag and lets it fill the binding before the root becomes the
 * content view. The factory must be assigned before the dialog is first shown.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutDeleteDialogBinding

class CSProDeleteBaseDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    private var mBinding: CsproLayoutDeleteDialogBinding? = null
    var contentHolder: (()->ContentHolder?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproLayoutDeleteDialogBinding.inflate(
                LayoutInflater.from(context))
        initView()
        mBinding?.apply {
            setContentView(this.root)
        }
    }

    private fun initView() {
        // If the factory is unset or returns null, the dialog stays cancelable and shows the bare
        // layout.
        val contentHolder: ContentHolder? = this.contentHolder?.invoke()
        contentHolder?.dismissDialog = {
            dismiss()
        }
        setCancelable(contentHolder?.setCancelable() ?: true)
        contentHolder?.initView(context, mBinding)
    }

    abstract class ContentHolder {

        /**
         * Assigned by the dialog before initView is called, so a holder can close its dialog from
         * any listener it sets up there.
         */
        var dismissDialog: (()->Unit)? = null

        abstract fun setCancelable(): Boolean

        abstract fun initView(context: Context, binding: CsproLayoutDeleteDialogBinding?)
    }
}
