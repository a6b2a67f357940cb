package com.lorlanex.android.studycenter.model

/** The virtual teacher woken for an answer (wakeupVirtualTeacher): the live stream to play and the session that later drives and closes it. */
class WakeupVirtualTeacherData {
    var session: String? = null
    var streamUrl: String? = null

    override fun toString(): String = "WakeupVirtualTeacherData(session=$session, streamUrl=$streamUrl)"
}
