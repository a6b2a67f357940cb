/*
 * A permission listener that ignores the show-loading, granted and denied events and only closes
 * the progress dialog when loading ends.
 */
package com.zaltenex.newclass.cspro.activity

import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter
import com.lorlanex.android.platform.utils.ProgressDialogUtil

class CSProNewHomeActivityCheckFAQPermission1 internal constructor() : AnswerPermissionPresenter.OnEventListener {
    override fun showLoadingDialog() {}
    override fun dismissLoadingDialog() {
        ProgressDialogUtil.dismiss()
    }

    override fun onGetPermission() {}
    override fun onNoPermission() {}
}
