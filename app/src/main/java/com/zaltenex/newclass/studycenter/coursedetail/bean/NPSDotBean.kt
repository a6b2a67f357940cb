package com.zaltenex.newclass.studycenter.coursedetail.bean

/** One score dot (0..10) of the satisfaction (NPS) prompt, and whether it is the chosen one. */
class NPSDotBean {
    var score: Int = 0
    var isSelect: Boolean = false
}
