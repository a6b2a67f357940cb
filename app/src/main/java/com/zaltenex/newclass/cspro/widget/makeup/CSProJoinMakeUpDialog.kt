/*
 * A centred dialog with a fixed style that shows the make-up-finished layout; it has no buttons or
 * callbacks of its own.
 */
package com.zaltenex.newclass.cspro.widget.makeup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.lorlanex.android.studycenter.R

class CSProJoinMakeUpDialog(context: Context) : Dialog(context, R.style.hq_progress_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cspro_dislog_make_up_finish)
        // The window attributes are copied, changed and set back, because gravity takes effect
        // only when the attributes are reassigned.
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
    }
}
