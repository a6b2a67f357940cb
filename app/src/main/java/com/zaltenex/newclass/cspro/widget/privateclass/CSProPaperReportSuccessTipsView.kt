package com.zaltenex.newclass.cspro.widget.privateclass

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorlanex.android.studycenter.databinding.CsproReportClockInSuccessTipsViewBinding

class CSProPaperReportSuccessTipsView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this frame's child.
     */
    private val mBinding = CsproReportClockInSuccessTipsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun show() {
        // Despite the name, the animator changes position only. Visibility is set to VISIBLE only
        // when the animation ends, so a view that starts GONE stays hidden for the whole 2000 ms.
        val alphaAni: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", -200f, 0f)
        alphaAni.duration = 2000L
        alphaAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                visibility = VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        alphaAni.start()
    }

    fun hide() {
        val alphaAni: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -200f)
        alphaAni.duration = 400L
        alphaAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // GONE is applied after the slide finishes, so the view vacates its layout space
                // only once it is off its spot.
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        alphaAni.start()
    }

    fun showPunchCardBtn(){
        // Touches only GONE, so an INVISIBLE view is left as it is.
        if(visibility== GONE){
            visibility= VISIBLE
        }
    }

    /**
     * Property initializers run in declaration order, so mBinding is already inflated when this
     * block runs.
     */
    init {

        mBinding.csproReportIKnow.setOnClickListener {
            hide()
        }
    }
}
