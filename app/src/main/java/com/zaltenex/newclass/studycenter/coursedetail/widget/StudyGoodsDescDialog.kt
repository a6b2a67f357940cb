/*
 * Shows a full-width dialog pinned to the bottom of the screen. It describes either a product
 * (type 0) or a stage, using a StageExplainBean and a title given to the constructor. All work
 * happens in onCreate. It inflates the binding, applies immersive and cutout window flags, then
 * shows one of two view groups by type and fills each field through checkTxt, which turns null or
 * blank values into "-". A null bean leaves only the title set.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.edu24.data.server.sc.entity.StageExplainBean
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterDialogStudyGoodsBinding

class StudyGoodsDescDialog : Dialog {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: StudyCenterDialogStudyGoodsBinding
    val mContext: Context
    val mTitle: String?
    val bean: StageExplainBean?


    val type: Int

    /**
     * Any type other than 0 selects the stage layout.
     */
    constructor(
        mContext: Context,
        type: Int,
        bean: StageExplainBean?,
        mTitle: String?
    ) : super(mContext, R.style.def_dialog) {
        this.mContext = mContext
        this.type = type
        this.bean = bean
        this.mTitle = mTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterDialogStudyGoodsBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        hideNavigationBar()
        adjustFullScreen(window)
        window?.setBackgroundDrawableResource(R.color.transparent)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width fills the screen and height wraps the content, and BOTTOM gravity anchors the
            // dialog to the lower edge like a sheet.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        mBinding.scTvStudyPlanName.text = mTitle
        // With a null bean neither group's visibility is changed, so both keep whatever the layout
        // declares.
        bean?.let {
            if (type ==0 ){
                mBinding.scGroupProductDesc.visibility = View.VISIBLE
                mBinding.scGroupStageDesc.visibility = View.GONE
                mBinding.scTvKcxc.text = checkTxt(it.courseForm)
                mBinding.scTvXxmb.text = checkTxt(it.studyPurpose)
                // The count is turned into a whole-number string before the unit suffix is added;
                // a null count gives "-" without the suffix.
                mBinding.scTvYgkj.text = checkTxt(it.lessonNum?.toInt()?.toString() ,"讲")
                // This value goes through Long rather than Int, unlike the lesson counts.
                mBinding.scTvDkks.text = checkTxt(it.singleCategoryTime?.toLong()?.toString() ,"时")
                mBinding.scTvUpdate.text = checkTxt(it.predictUpdateMonth)
            }else{
                mBinding.scGroupProductDesc.visibility = View.GONE
                mBinding.scGroupStageDesc.visibility = View.VISIBLE
                mBinding.scTvDwTitle.visibility = View.VISIBLE
                mBinding.scTvDw.visibility = View.VISIBLE
                mBinding.scTvDwTitle.text = "阶段定位："
                mBinding.scTvDw.text = checkTxt(it.description)
                mBinding.scTvEstimateTotalClassHours.text = checkTxt(it.lessonHourTotal?.toInt()?.toString() ,"h")
                mBinding.scTvEstimateLessonNum.text = checkTxt(it.lessonNum?.toInt()?.toString() ,"讲")
                // Because the text is checked non-blank first, checkTxt never returns "-" here.
                if (!it.topicProductRemark.isNullOrBlank()){
                    mBinding.scTvIncludeClassesSpecialCourse.text = "专题课："+ checkTxt(it.topicProductRemark)
                    mBinding.scTvIncludeClassesSpecialCourse.visibility = View.VISIBLE
                }else{
                    mBinding.scTvIncludeClassesSpecialCourse.visibility = View.GONE
                }

                // This branch reads the special-course visibility, so the special-course block
                // above must run first.
                if (!it.masterProductRemark.isNullOrBlank()){
                    mBinding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
                    mBinding.scTvIncludeClassesBasicCourse.text ="主干课："+ checkTxt(it.masterProductRemark)
                }else{
                    // When both remarks are blank, the basic-course line shows "-" so the section
                    // is not empty; when only the special remark exists, the basic line is hidden.
                    if(mBinding.scTvIncludeClassesSpecialCourse.visibility == View.GONE){
                        mBinding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
                        mBinding.scTvIncludeClassesBasicCourse.text ="-"
                    }else{
                        mBinding.scTvIncludeClassesBasicCourse.visibility = View.GONE
                    }

                }
            }
        }

        mBinding.scDialogIvClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Returns "-" for null, empty or whitespace-only text, otherwise the text with the unit
     * appended; for example, ("8", "h") gives "8h" and (" ", "h") gives "-".
     */
    private fun checkTxt(str: String? , unit:String ="") :String {

        if (str.isNullOrBlank()){
            return "-"
        }else{
            return "${str}${unit}"
        }
    }

    /**
     * 隐藏小白条
     */
    private fun hideNavigationBar() {
        var uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        val decorView: View = window!!.getDecorView()
        // FULLSCREEN also hides the status bar, and this assignment replaces any flags the decor
        // view had before.
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    private fun adjustFullScreen(window: Window?) {
        if (window == null) {
            return
        }
        // Cutout mode exists only from API 28, so on older devices this method changes nothing and
        // only the flags from hideNavigationBar apply.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            // SHORT_EDGES lets the window draw into the display-cutout area along the screen's
            // short edges.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
            val decorView: View = window.getDecorView()
            val option: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // On API 28 and above, these flags are added to those set by hideNavigationBar,
            // because onCreate calls this method second.
            decorView.systemUiVisibility = decorView.systemUiVisibility or option
        }
    }

}
