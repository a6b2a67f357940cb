/*
 * Shows a feedback screen with a contact QR code described by a JSON string, or falls back to the
 * plain feedback form. showActivity packs the JSON and the order id into the intent. onCreate then
 * calls initDate, initView and initListener in that order. initDate parses the intent into
 * mWechatSaleBean and mOrderId, which the other two methods read.
 */
package com.zaltenex.newclass.studycenter.coursedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.edu24.data.server.wechatsale.entity.WechatSaleBean
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.utils.StudyCenterRouter
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/PlayFeedBackAct"])
class PlayFeedbackActivity : AppBaseActivity() {

    /**
     * Stays null when parsing yields nothing; every later use goes through a null-safe let.
     */
    private var mWechatSaleBean: WechatSaleBean? = null
    private var mOrderId:Long=0//课程订单id

    companion object {
        /**
         * Callers must pass JSON that Gson can map onto WechatSaleBean; the order id is later
         * forwarded to the share dialog.
         */
        fun showActivity(
            context: Context,
            consultTeacherJsonString: String,
            orderId: Long
        ) {
            val intent = Intent(context, PlayFeedbackActivity::class.java)
            intent.putExtra("extra_consult_teacher_json", consultTeacherJsonString)
            intent.putExtra("extra_order_id", orderId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_feedback)
        // This must run before initView and initListener, because both read the fields it fills
        // in.
        initDate()
        initView()
        initListener()
    }

    private fun initDate() {
        val consultTeacherJsonString = intent.getStringExtra("extra_consult_teacher_json")
        // Falls back to 0 when the extra is missing.
        mOrderId = intent.getLongExtra("extra_order_id",0)
        // Gson returns null for a null or empty string and throws on malformed JSON.
        mWechatSaleBean = Gson().fromJson(consultTeacherJsonString, WechatSaleBean::class.java)
        if (mWechatSaleBean == null) {
            StudyCenterRouter.startFeedBackActivity(this)
            // finish() does not end onCreate, so initView and initListener still run; they skip
            // the bean-dependent parts because the bean is null.
            finish()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        findViewById<TextView>(R.id.tv_enroll_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_add_teacher).text ="去反馈"
        findViewById<TextView>(R.id.tv_sub_message).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_sub_message).text ="问题解决效率更高"
        findViewById<TextView>(R.id.tv_add_failed).text ="无法联系?直接填写问题>"
        findViewById<TextView>(R.id.start_text_view).visibility = View.GONE

        mWechatSaleBean?.let {
            // Any type other than 0, 1 or 2 leaves tv_intro with its layout text.
            when(it.qrCodeType){
                0 ->
                    findViewById<TextView>(R.id.tv_intro).text = "将问题反馈给助教班主任"
                1 ->
                    findViewById<TextView>(R.id.tv_intro).text = "将问题反馈到班级群"
                2 ->{
                    findViewById<TextView>(R.id.tv_intro).text = ""
                    // This undoes the VISIBLE set earlier, so the order of these steps matters.
                    findViewById<TextView>(R.id.tv_sub_message).visibility = View.GONE
                }
            }
            if (!TextUtils.isEmpty(it.qrCodeUrl))
                Glide.with(this).load(it.qrCodeUrl).into(findViewById<ImageView>(R.id.iv_qr_code))
            // Hidden by default; it only reappears when weChatNo is non-empty and one of the flags
            // below is set.
            findViewById<TextView>(R.id.tv_wechat_number).visibility = View.GONE
            if (!TextUtils.isEmpty(it.weChatNo)){
                if (it.isWechatPerson){
                    findViewById<TextView>(R.id.tv_wechat_number).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wechat_number).text = "微信号:${it.weChatNo}"
                }
                // This runs after the WeChat check, so when both flags are true the QQ label
                // overwrites the WeChat one.
                if (it.isQQCodeType){
                    findViewById<TextView>(R.id.tv_wechat_number).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wechat_number).text = "QQ群号:${it.weChatNo}"
                }
            }
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_add_teacher).setOnClickListener {
            mWechatSaleBean?.let { bean ->
                WechatSaleDialogActivity.openShareWeChat(
                    this, bean, mOrderId, "课程中心"
                )
            }
        }
        findViewById<TextView>(R.id.tv_add_failed).setOnClickListener {
            StudyCenterRouter.startFeedBackActivity(this)
        }
        findViewById<TextView>(R.id.tv_wechat_number).setOnClickListener {
            mWechatSaleBean?.let { bean ->
                ClipboardUtils.setData(it.context, bean.weChatNo)
                ToastUtil.showMessageWithSuccess(it.context, "复制成功")
            }
        }
    }

}
