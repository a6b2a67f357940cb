package com.lorlanex.android.studycenter.model

/** An answer type the asker may choose (e.g. AI or teacher): its value, its name and text, and whether it is the chosen one (defaultFlag 1). */
class FaqAnswerTypeBean {
    var value: Int = 0
    var name: String? = null
    var desc: String? = null
    var defaultFlag: Int = 0
}
