package com.zaltenex.newclass.cast

const val REQUEST_CODE = 1
const val STATE_PLAY = 1
const val STATE_PAUSE = 2
/**
 * These message codes reuse the values 1 and 2, so compare them only against other MSG_ codes.
 */
const val MSG_PREV = 1
const val MSG_NEXT = 2
const val MSG_VOLUME_ADD = 3
const val MSG_VOLUME_MINUS = 4
