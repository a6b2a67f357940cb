/*
 * Shows a title bar and an empty-state view saying a task has not started, with its start time.
 * The start helper returns early on a null context; otherwise it puts the title and start time
 * into the intent. onCreate reads both back and fills the views.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproTaskNoStartBinding

class CSProTaskNoStartActivity: AppBaseActivity() {
    private var mBinding: CsproTaskNoStartBinding? = null

    companion object{
        fun start(context: Context?, title: String, startTime: String){
            // A null context returns here, so nothing is started and no error is raised.
            if (context == null) return
            val intent = Intent(context, CSProTaskNoStartActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_start_time", startTime)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproTaskNoStartBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding!!.root)
        val title = intent.getStringExtra("extra_title")
        val startTime = intent.getStringExtra("extra_start_time")

        mBinding?.titleBar?.title = title
        mBinding?.emptyView?.setEmptyImage(R.mipmap.ic_empty_course)
        mBinding?.emptyView?.setPrimaryText("任务暂未开启")
        // When the extra is missing, startTime is null and the string template prints the word
        // null after the label.
        mBinding?.emptyView?.setSecondText("开启时间：$startTime")
    }
}
