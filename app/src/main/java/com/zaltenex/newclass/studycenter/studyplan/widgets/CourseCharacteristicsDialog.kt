/*
 * Shows a full-width dialog pinned to the bottom of the screen, listing one row per
 * SCExamGuideResourceVideoBean with its categoryName and a close button. onCreate inflates the
 * binding, sets immersive system UI flags, makes the window transparent, sizes it and then hands
 * the fixed list to CourseCharacteristicsAdapter. A row tap chooses its action by optType: 1 opens
 * ResourceUrlActivity with the resource's download URL and name, and 2 plays playUrl through
 * AppRouter.
 */
package com.zaltenex.newclass.studycenter.studyplan.widgets

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.sc.entity.SCExamGuideResourceVideoBean
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterDialogCourseCharacteristicsBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseCharacteristicsBinding

class CourseCharacteristicsDialog(val mContext: Context,
                                  val categoryFeatureList: List<SCExamGuideResourceVideoBean>) : Dialog(mContext, R.style.def_dialog) {

    /**
     * Null until onCreate runs; the later !! uses assume onCreate has already set it.
     */
    private var mBinding: StudyCenterDialogCourseCharacteristicsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterDialogCourseCharacteristicsBinding.inflate(LayoutInflater.from(context))
        // Binding is inflated with no parent, so the root's own layout params are dropped and the
        // window layout set below decides the size.
        setContentView(mBinding!!.root)
        // Order matters: hideNavigationBar assigns the flags outright, and adjustFullScreen then
        // ORs more flags on top. Swapping the two calls would let the assignment wipe out
        // LAYOUT_FULLSCREEN.
        hideNavigationBar()
        adjustFullScreen(window)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // The size and gravity are set once here in onCreate, not again each time the dialog is
        // shown.
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Full width, height wraps the list, pinned to the bottom edge.
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        mBinding!!.scDialogRvCourseCharacteristics.layoutManager = LinearLayoutManager(mContext)
        val courseCharacteristicsAdapter = CourseCharacteristicsAdapter(mContext)
        // An empty list shows only the dialog frame with no rows.
        courseCharacteristicsAdapter.setData(categoryFeatureList)
        mBinding!!.scDialogRvCourseCharacteristics.adapter = courseCharacteristicsAdapter
        mBinding!!.scDialogIvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun hideNavigationBar() {
        // The flags are combined into one int.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        val decorView = this@CourseCharacteristicsDialog.window!!.decorView
        // This is a plain assignment, so any flags already on the decor view are replaced, not
        // merged.
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * A null window returns at once, and below API 28 nothing changes. On newer versions the
     * existing UI flags are kept and two layout flags are added to them.
     */
    fun adjustFullScreen(window: Window?) {
        window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // attributes is read, changed and then assigned back. The write-back is the step that
            // hands the new cutout mode to the window.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * One row per item; only CourseCharacteristicsViewHolder is ever created, so the type check in
     * onBindViewHolder always passes.
     */
    class CourseCharacteristicsAdapter(val mContext: Context) : AbstractBaseRecycleViewAdapter<SCExamGuideResourceVideoBean>(mContext) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Passing the parent with attach set to false gives the row layout params sized
            // against the list. The RecyclerView attaches the row itself.
            val binding = StudyCenterItemCourseCharacteristicsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourseCharacteristicsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CourseCharacteristicsViewHolder) {
                // getItem's result is passed on as is, and bindData accepts null.
                holder.bindData(getItem(position))
            }
        }

        class CourseCharacteristicsViewHolder(val mBinding: StudyCenterItemCourseCharacteristicsBinding) : RecyclerView.ViewHolder(mBinding.root) {
            fun bindData(bean: SCExamGuideResourceVideoBean?) {
                // A null item sets no text and no click listener.
                bean ?: return
                mBinding.run {
                    scTvCategoryName.text = bean.categoryName
                    // The listener is replaced on every bind and captures this bean, so a recycled
                    // holder always acts on its current item.
                    itemView.setOnClickListener {
                        // 1: document resource, 2: video
                        if (bean.optType == 1) {
                            // Without resourceVideo the tap does nothing.
                            bean.resourceVideo?.let {
                                val resourseUrlParams = ResourseUrlParams()
                                // The download URL is passed on exactly as the bean holds it.
                                resourseUrlParams.downloadUrl = it.encriptDownloadUrl
                                resourseUrlParams.name = it.name
                                ResourceUrlActivity.start(itemView.context, resourseUrlParams)
                            }
                        } else if (bean.optType == 2) {
                            // A null playUrl makes the tap a no-op; optType values other than 1
                            // and 2 also do nothing.
                            bean.playUrl?.let {
                                // The URL goes to the router together with a fixed label string.
                                AppRouter.startMP4VideoPlay( itemView.context, it, "学科特点")
                            }
                        }
                    }
                }
            }
        }

    }

}
