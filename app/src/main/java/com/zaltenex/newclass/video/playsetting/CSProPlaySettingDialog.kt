/*
 * Builds the full-screen, right-side play-settings panel shown in landscape. It does this by
 * extending the base settings dialog and restyling the views that base creates. initView first
 * lets the base set up mBinding, then hides the base title and bottom buttons, re-skins the seek
 * bars and option buttons, and wires the toolbar taps to playSettingListener. showFaq and
 * bulletQuestion are the shared state that initView reads. initHorizontalWindow sizes and
 * positions the window and applies the dark background and white labels.
 */
package com.zaltenex.newclass.video.playsetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R

class CSProPlaySettingDialog constructor(context: Context) :
    PlaySettingDialog(context, false) {
    /**
     * Read only when initView runs, so set it before then or the FAQ entry's visibility won't
     * change.
     */
    var showFaq: Boolean = true// 是否展示 常见问题

    /**
     * Holds the current pop-up question state; it drives the icon and is the value passed to the
     * listener after each toggle.
     */
    var bulletQuestion: Boolean = true//是否打开弹题

    init {
        setHorizontalStatus(true)
    }

    override fun onStart() {
        super.onStart()
        // 弹框的动画
        window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun initView() {
        super.initView()
        // Runs after super.initView so the base binding already exists and these styles are
        // applied on top of the base styling.
        initCSProShow()
        setBulletQuestion()
        mBinding?.csproSettingFaq?.visibility = if (showFaq) View.VISIBLE else View.GONE
        mBinding?.ivCsproBulletQuestion?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Flip first, then redraw, then notify: starting from true, the icon switches to
                // the closed image and the listener receives false.
                bulletQuestion = bulletQuestion.not()
                setBulletQuestion()
                playSettingListener?.clickCSProBulletQuestion(bulletQuestion)
            }
        })
        mBinding?.ivCsproCast?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                playSettingListener?.clickCSProCast()
            }

        })
        mBinding?.ivCsproFeedback?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                playSettingListener?.clickCSProComment()
            }

        })
        mBinding?.ivCsproFaq?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                playSettingListener?.clickCSProFaq()
            }

        })
        mBinding?.scPlaySettingRoot?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Tapping the panel's root view closes the dialog.
                this@CSProPlaySettingDialog.dismiss()
            }

        })
    }

    private fun initCSProShow() {
        // The base title group is swapped for this dialog's own top toolbar.
        mBinding?.groupPlaySettingTitle?.visibility = View.GONE
        mBinding?.clCsproTopToolbar?.visibility = View.VISIBLE

        //隐藏全屏底部按钮
        mBinding?.groupBottomBt?.visibility = View.GONE
        // Brightness and volume bars use the same drawable for both their progress and
        // indeterminate states.
        mBinding?.sbScLight?.progressDrawable = context.resources.getDrawable(R.drawable.cspro_play_setting_seekbar)
        mBinding?.sbScLight?.indeterminateDrawable = context.resources.getDrawable(R.drawable.cspro_play_setting_seekbar)

        mBinding?.sbScVoice?.progressDrawable = context.resources.getDrawable(R.drawable.cspro_play_setting_seekbar)
        mBinding?.sbScVoice?.indeterminateDrawable = context.resources.getDrawable(R.drawable.cspro_play_setting_seekbar)

        // All six speed options and all three clarity options share one selector background.
        mBinding?.tvScSpeed05?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScSpeed10?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScSpeed15?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScSpeed20?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScSpeed25?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScSpeed30?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)

        mBinding?.tvScClaritySd?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScClarityHd?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
        mBinding?.tvScClarityUltraClear?.setBackgroundResource(R.drawable.cspro_selector_speed_bg)
    }

    private fun setBulletQuestion() {
        // Called at setup and after every toggle so the icon always matches bulletQuestion.
        mBinding?.ivCsproBulletQuestion?.setImageResource(if (bulletQuestion) R.mipmap.pc_ic_play_bullet_question_open else R.mipmap.pc_ic_play_bullet_question_close)
    }

    /**
     * 横屏时，弹窗样式修改
     */
    override fun initHorizontalWindow() {
        val window = this.window
        if (window != null) {
            // Full-screen flag hides the status bar while the panel is open.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            // 设置窗口的背景颜色
            window.setBackgroundDrawable(ColorDrawable(context.resources.getColor(com.lorlanex.android.studycenter.R.color.transparent)))
            // Anchors the window to the right edge. The width below uses integer math, screen
            // width * 2 / 3 (1920 gives 1280, 1000 gives 666), so the panel covers the right two
            // thirds.
            window.setGravity(Gravity.RIGHT)
            // Removes the default decor padding so the content fills the computed width and height
            // exactly.
            window.decorView.setPadding(0, 0, 0, 0)
            // 获得window窗口的属性
            val lp = window.attributes
            // 设置窗口宽度为屏幕宽度的三分之二
            lp.width = DisplayUtils.getScreenWidth(context) * 2 / 3
            // 设置窗口高度为充满全屏
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // 将属性设置给窗口
            window.attributes = lp
            window.decorView.setBackgroundColor(
                context.resources.getColor(
                    com.lorlanex.android.studycenter.R.color.transparent
                )
            )
            // Slide-from-bottom animation for this landscape window.
            window.setWindowAnimations(com.lorlanex.android.studycenter.R.style.hq_common_dialog_from_bottom_anim)
        }
        // Dark panel background; the white text set next is applied only on this landscape path,
        // since initCSPropItemTextColor is called only from here.
        mBinding?.scPlaySettingRoot?.setBackgroundResource(R.mipmap.cspro_play_setting_bg)
        initCSPropItemTextColor()
    }

    private fun initCSPropItemTextColor() {
        // Labels are white so they stay readable on the dark panel background.
        mBinding?.tvScSettingLight?.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding?.tvScSettingVoice?.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding?.tvScSettingSpeed?.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding?.tvScSettingClarity?.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding?.tvScSettingBackgroundPlay?.setTextColor(Color.parseColor("#FFFFFF"))
        // Safe cast: the 79dp left margin is applied only when the scroll view sits in a
        // ConstraintLayout.
        val scrollViewLP = mBinding?.playSettingScrollView?.layoutParams as? ConstraintLayout.LayoutParams
        scrollViewLP?.leftMargin = DisplayUtils.dip2px(context, 79.0f)
        mBinding?.playSettingScrollView?.layoutParams = scrollViewLP
    }
}
