/*
 * Int codes for location type (video, paper) and for video type (record, playback).
 */
@file:JvmName("SavePunchCardRecordResKt")

package com.zaltenex.newclass.cspro.api.response

const val LOCATIONTYPE_VIDEO = 1
const val LOCATIONTYPE_PAPER = 2
const val VIDEOTYPE_RECORD = 1
const val VideoTYPE_PLAYBACK = 2
