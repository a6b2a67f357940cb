/*
 * Left-aligns a CommonDialog's message text through the setMessageGravity extension, so callers
 * share one alignment call.
 */
package com.zaltenex.newclass.studycenter.utils

import android.view.Gravity
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.setMessageGravity
import com.lorlanex.android.platform.widgets.CommonDialog

object DialogUtils {

    fun messageGravity(dialog: CommonDialog) {
        dialog.setMessageGravity(Gravity.LEFT)
    }
}
