/*
 * Shows a one-time tip bubble whose text is the view's tag. Only tags equal to one of the two tip
 * strings get a preference key, and a key already marked done keeps the view hidden. Tapping close
 * marks the key done and hides the view.
 */
package com.zaltenex.newclass.cspro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproViewHomePlanClickTipsBinding

class CSProHomePlanClickTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the binding exists when initViews runs from the constructor.
     */
    private val binding: CsproViewHomePlanClickTipsBinding =
        CsproViewHomePlanClickTipsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    /**
     * Each tag change re-runs initViews, because the tag is null during construction and the view
     * therefore starts out hidden.
     */
    override fun setTag(tag: Any) {
        super.setTag(tag)
        initViews()
    }

    // 首页计划tab的自主规划、统筹规划气泡处理
    fun initViews() {
        // Hiding first means an unmatched or already dismissed tag leaves the view gone.
        this@CSProHomePlanClickTipsView.visibility = View.GONE
        val title = tag
        val id: String? = if (title is String) {
            if (resources.getString(R.string.cspro_autonomy_click_tips) == title.toString()) {
                // 自主规划
                "show_autonomy_tips"
            } else if (resources.getString(R.string.cspro_planning_click_tips) == title.toString()) {
                // 统筹规划
                "show_planning_tips"
            } else {
                null
            }
        } else {
            null
        }

        if (id.isNullOrBlank()) return

        if (StudyCenterPreUtils.checkTag(context, id)) return

        this@CSProHomePlanClickTipsView.visibility = View.VISIBLE

        binding.tvPlanTipsTitle.text = title as CharSequence
        binding.ivCsproHomeClose.setOnClickListener {
            StudyCenterPreUtils.beenDone(context, id)
            this@CSProHomePlanClickTipsView.visibility = View.GONE
        }
    }
}
