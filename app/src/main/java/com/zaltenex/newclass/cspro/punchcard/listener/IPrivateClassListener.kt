/*
 * Callbacks for private-class clicks: an assessment click passes goods and category ids and names
 * plus the button's name.
 */
package com.zaltenex.newclass.cspro.punchcard.listener

import android.content.Context

interface IPrivateClassListener {
    fun onAssessmentClick(
        context: Context?,
        goodsID: Int,
        goodsName: String,
        secondCategoryId: Int,
        secondCategoryName: String,
        categoryId: Int,
        categoryName: String,
        clickButtonName: String
    )

    fun onAddTeacherClick()
}
