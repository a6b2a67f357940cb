/*
 * Shows a study plan's details in a dialog pinned to the bottom of the screen, with the system
 * bars hidden. onCreate inflates the layout, sets the full-screen flags and fills the text views
 * from the optional bean. onStart then sets the window to full width and anchors it at the bottom.
 * Whenever a bean is given, the basic-course and special-course rows are decided together, so at
 * least one of them stays visible.
 */
package com.zaltenex.newclass.studycenter.studyplan.widgets

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.edu24.data.server.sc.entity.StudyPlanExplain
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterDialogStudyPlanBinding

class StudyPlanDialog(val mContext: Context, val bean: StudyPlanExplain?) : Dialog(mContext, R.style.def_dialog) {
    /**
     * Assigned in onCreate, so touching it before the dialog is created throws.
     */
    private lateinit var mBinding: StudyCenterDialogStudyPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterDialogStudyPlanBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        hideNavigationBar()
        adjustFullScreen(window)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // With a null bean the layout keeps its default texts, but the close button is still wired
        // below.
        bean?.run {
            mBinding.scTvStudyPlanName.text = name
            mBinding.scTvStudyPlanDesc.text = description
            mBinding.scTvIncludeCategory.text = topicProductRemark
            // For example, lessonHourTotal 12 gives "12h", and null gives "-".
            mBinding.scTvEstimateTotalClassHours.text = checkTxt(lessonHourTotal?.toString(), "h")
            mBinding.scTvEstimateLessonNum.text = "${lessonNum}讲"
            mBinding.scTvIncludeStage.text = stageRemark
            if (topicProductRemark.isNullOrBlank()) {
                mBinding.scTvIncludeClassesSpecialCourse.visibility = View.GONE
            } else {
                mBinding.scTvIncludeClassesSpecialCourse.text = "专题课：${checkTxt(topicProductRemark)}"
                mBinding.scTvIncludeClassesSpecialCourse.visibility = View.VISIBLE
            }

            if (masterProductRemark.isNullOrBlank()) {
                // This reads the visibility set in the block just above, so the two if-blocks must
                // stay in this order.
                if (mBinding.scTvIncludeClassesSpecialCourse.visibility == View.GONE) {
                    mBinding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
                    mBinding.scTvIncludeClassesBasicCourse.text = "-"
                } else {
                    mBinding.scTvIncludeClassesBasicCourse.visibility = View.GONE
                }
            } else {
                mBinding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
                mBinding.scTvIncludeClassesBasicCourse.text = "主干课：${checkTxt(masterProductRemark)}"
            }
        }

        mBinding.scDialogIvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns "-" for null or whitespace-only input, otherwise the text plus the unit, e.g. ("3",
     * "h") gives "3h".
     */
    private fun checkTxt(str: String?, unit: String = ""): String {
        return if (str == null || str.isBlank()) "-" else "${str}${unit}"
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Runs on each show, after onCreate, so the width and bottom gravity are applied every
            // time the dialog appears.
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun hideNavigationBar() {
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        val decorView = window!!.decorView
        // This replaces all earlier flags instead of adding to them, so it must run before
        // adjustFullScreen, which ORs its flags onto these.
        decorView.systemUiVisibility = uiOptions
    }

    fun adjustFullScreen(window: Window?) {
        // Returns without changes when the window is null, and does nothing below API 28, where
        // cutout mode does not exist.
        window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

}
