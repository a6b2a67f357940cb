/*
 * A ConstraintLayout that inflates the home tips binding into itself in every constructor, with
 * the layout's views added as its own children, and then calls init, which is empty. It also
 * stores a toolbar-more click listener supplied by its owner and keeps a calendar tip flag that
 * starts as false.
 */
package com.zaltenex.newclass.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.studycenter.home.IToolbarMoreClick
import com.lorlanex.android.studycenter.databinding.StudycenterViewHomeTipsBinding

/**
 * 首页新消息tip
 */
class StudyCenterHomeTipsView : ConstraintLayout {

    /**
     * Each constructor assigns this before calling init, so it is ready before any other member
     * reads it.
     */
    private lateinit var mBinding: StudycenterViewHomeTipsBinding

    private var mListener: IToolbarMoreClick? = null

    private var mCalendarNewTip = false

    constructor(context: Context) : super(context) {
        // Inflating with attachToParent set to true makes the layout's root a child of this view.
        mBinding = StudycenterViewHomeTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = StudycenterViewHomeTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = StudycenterViewHomeTipsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    fun setToolBarMoreClickListener(listener: IToolbarMoreClick?) {
        mListener = listener
    }

    private fun init(context: Context) {

    }
}
