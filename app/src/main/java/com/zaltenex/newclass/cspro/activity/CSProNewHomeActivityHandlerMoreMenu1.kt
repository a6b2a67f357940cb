/*
 * Forwards each of the four menu-window clicks to the matching method of the CSProNewHomeActivity
 * passed to its constructor. It keeps no state of its own, so all the menu's behaviour lives in
 * that activity.
 */
package com.zaltenex.newclass.cspro.activity

import com.zaltenex.newclass.cspro.activity.dialog.CSProHomeMoreMenuWindow

class CSProNewHomeActivityHandlerMoreMenu1 internal constructor(val activity : CSProNewHomeActivity) : CSProHomeMoreMenuWindow.MenuItemClickListener {
    override fun clickAssessment() {
        activity.handleAssessmentClick()
    }

    override fun clickFeedback() {
        activity.openFeedBack()
    }

    override fun clickAddTeacher() {
        activity.handlerAddTeacher()
    }

    override fun clickEBook() {
        activity.handleEbookClick()
    }
}
