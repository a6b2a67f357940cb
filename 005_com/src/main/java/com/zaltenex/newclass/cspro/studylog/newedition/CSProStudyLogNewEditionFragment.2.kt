package com.zaltenex.newclass.cspro.studylog.newedition

/**
 * Argument key name; private to this file, so only code here can use it.
 */
private const val ARG_PARAMS = "params"
