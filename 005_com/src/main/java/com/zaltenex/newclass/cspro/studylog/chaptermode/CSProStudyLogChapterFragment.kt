package com.zaltenex.newclass.cspro.studylog.chaptermode

/**
 * File-private bundle key, so only code in this file can read or write it.
 */
private const val ARG_PARAMS = "params"
