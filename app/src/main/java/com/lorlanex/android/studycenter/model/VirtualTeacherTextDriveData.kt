package com.lorlanex.android.studycenter.model

/** The answer text handed to the virtual teacher (virtualTeacherTextDrive): how long, in ms, it expects to speak. */
class VirtualTeacherTextDriveData {
    var predictionDuration: Long? = null
}
