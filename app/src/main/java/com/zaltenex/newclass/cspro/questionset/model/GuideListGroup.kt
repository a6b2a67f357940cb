/*
 * Adds a question-count label and a selected index, starting at 0, to ListGroup.
 */
package com.zaltenex.newclass.cspro.questionset.model

import com.zaltenex.newclass.studycenter.filterview.ListGroup

open class GuideListGroup : ListGroup() {
    var screenQuestionCountString: String? = null
    var currentSelectedIndex: Int = 0
}
