/*
 * Opens the exam service screen for its app URL and leaves every other URL to the base redirect.
 */
package com.zaltenex.newclass.studycenter.examservice

import android.content.Context
import com.lorlanex.android.platform.redirect.SimpleRedirect

class NewExamServiceRedirect: SimpleRedirect() {

    override fun redirect(context: Context?, url: String?): Boolean {
        // Matches the whole string exactly and returns true once the activity is shown.
        return when(url) {
            "app://study/examService" -> {
                NewExamServiceActivity.showActivity(context)
                true
            }
            else -> super.redirect(context, url)
        }
    }

}
