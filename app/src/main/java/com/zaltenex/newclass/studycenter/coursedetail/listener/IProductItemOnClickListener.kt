/*
 * Callbacks for a tapped lesson at a position and for hiding the start-study flag.
 */
package com.zaltenex.newclass.studycenter.coursedetail.listener

interface IProductItemOnClickListener {
    fun lessonOnClick(lessonId: Int, selectPos: Int)
    fun hideStartStudyFlag()
}
