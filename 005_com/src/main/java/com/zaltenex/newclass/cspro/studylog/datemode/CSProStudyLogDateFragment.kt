package com.zaltenex.newclass.cspro.studylog.datemode

/**
 * Bundle key for the fragment arguments. The writing and reading sides must use the same key.
 */
private const val ARG_PARAMS = "params"
