/*
 * A GridPhotoView whose photo grid is a DynamicPhotoAdapter, built from this view's own settings
 * of three columns, 8 dp spacing and at most nine pictures.
 */
package com.zaltenex.newclass.faq.ui

import android.content.Context
import android.util.AttributeSet

import com.zaltenex.newclass.widget.photopicker.GridPhotoView
import com.zaltenex.newclass.widget.photopicker.GridSelectPhotoAdapter
import com.zaltenex.newclass.widget.photopicker.adapter.DynamicPhotoAdapter
import com.lorlanex.android.platform.utils.DisplayUtils

class StudyCenterDynamicPhotoView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GridPhotoView(mContext, attrs, defStyleAttr) {
    override fun getPhotoAdapter(): GridSelectPhotoAdapter? {
        return DynamicPhotoAdapter(context, defaultColNum, gridSpacing, maxPictureCount) as GridSelectPhotoAdapter
    }

    override fun getGridSpacing(): Int {
        // dip2px converts 8 dp to pixels for the current display density, so the gap between cells
        // scales with the screen.
        return DisplayUtils.dip2px(context, 8f)
    }

    override fun getDefaultColNum(): Int {
        return 3
    }

    override fun getMaxPictureCount(): Int {
        return 9
    }
}
