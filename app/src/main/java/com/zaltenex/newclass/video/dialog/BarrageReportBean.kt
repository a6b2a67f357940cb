/*
 * Holds one report reason's title and whether it is currently selected.
 */
package com.zaltenex.newclass.video.dialog

data class BarrageReportBean(
    var title: String,
    var isSelect: Boolean
)
