/*
 * Row view-type codes that DeviceAdapter uses to choose each row's layout.
 */
@file:JvmName("CastSearchDeviceActivityKt")

package com.zaltenex.newclass.cast

const val VT_DEVICE = 1
const val VT_SEARCH = 2
const val VT_EMPTY = 3
