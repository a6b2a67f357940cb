package com.zaltenex.newclass.widget.barrage

/**
 *  View对象
 */
class ViewPosition(
    var left: Int,
    var top: Int,
    var data: Any
)
