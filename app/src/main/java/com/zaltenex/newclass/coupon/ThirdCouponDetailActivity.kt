/*
 * Shows one coupon's details: it reads a coupon id or coupon instance id from the launching
 * intent, asks CouponDetailPresenter for the detail, and fills in the value, condition, validity
 * period, code and use rule. onCreate must wire the views, create the presenter and attach the
 * listener before the first getData call. The presenter shares a CompositeSubscription that
 * onDestroy unsubscribes. Results arrive through the listener, which moves the status view from
 * loading to hidden or to its error view. Tapping the status view requests the data again.
 */
package com.zaltenex.newclass.coupon

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.edu24.data.server.coupon.entity.CouponDetail
import com.zaltenex.newclass.coupon.presenter.CouponDetailPresenter
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.databinding.OrderActivityCouponDetailThirdBinding
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.service.ServiceFactory
import com.sankuai.waimai.router.annotation.RouterUri
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rx.subscriptions.CompositeSubscription

@RouterUri(path = ["/thirdCouponDetailAct"])
class ThirdCouponDetailActivity : BaseActivity() {
    /**
     * Instance id from the "couponInstId" extra; it stays 0 when the activity is started through
     * startWithCouponId.
     */
    var mCouponInstId: Long = 0
    /**
     * Id from the "couponId" extra; it stays 0 when the activity is started through showActivity.
     */
    var couponId: Long = 0
    /**
     * Set only by a successful load, and read by the copy-code click handler.
     */
    var mCouponDetail: CouponDetail? = null
    private var mPresenter: CouponDetailPresenter? = null

    protected var mCompositeSubscription: CompositeSubscription? = null
    private lateinit var mBinding: OrderActivityCouponDetailThirdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = OrderActivityCouponDetailThirdBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //couponInstId
        mCouponInstId = intent.getLongExtra("couponInstId", 0)
        couponId = intent.getLongExtra("couponId", 0)

        // Only click listeners are set here, and they call getData on a tap, after onCreate has
        // created the presenter.
        initViews()

        mCompositeSubscription = CompositeSubscription()
        mPresenter = CouponDetailPresenter(mCompositeSubscription)
        mPresenter!!.setOnGetDataEventListener(mOnGetDataEventListener)

        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing the shared CompositeSubscription stops any subscriptions the presenter
        // added to it.
        mCompositeSubscription!!.unsubscribe()
    }

    private val mOnGetDataEventListener: CouponDetailPresenter.OnGetDataEventListener =
        object : CouponDetailPresenter.OnGetDataEventListener {
            override fun showLoadingDialog() {

            }

            override fun dismissLoadingDialog() {

            }


            override fun onGetGoodsInfoSuccess(couponDetail: CouponDetail) {
                mBinding.statusView.hide()
                mCouponDetail = couponDetail
                val ssb = SpannableStringBuilder()
                // Type 0 is shown as a discount rate, and any other type as an amount off.
                if (couponDetail.type == 0) {
                    mBinding.tvCouponType.text = "折扣"

                    val mDecimalFormat = DecimalFormat("##0.0", DecimalFormatSymbols(Locale.US))
                    // The value is scaled by ten and kept to one decimal with US symbols, so the
                    // dot parses in BigDecimal. For example, 0.85 gives "8.5", shown as "8.5折",
                    // and 0.8 gives "8.0", which the strip turns into "8". A value of 1.0 gives
                    // "10.0", and toPlainString then yields "10" rather than "1E+1".
                    val value1 = mDecimalFormat.format(couponDetail.value * 10.toDouble())
                    val bigDecimal = BigDecimal(value1)
                    val ss = SpannableString(bigDecimal.stripTrailingZeros().toPlainString())
                    // The second argument true makes 23 a size in dip, not in pixels.
                    ss.setSpan(
                        AbsoluteSizeSpan(23, true),
                        0,
                        ss.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(ss)
                    ssb.append("折")
                } else {
                    mBinding.tvCouponType.text = "满减"
                    ssb.append("￥")
                    // toInt drops any fraction, so a value of 50.9 is shown as "￥50".
                    val ss = SpannableString(couponDetail.value.toInt().toString())
                    ss.setSpan(
                        AbsoluteSizeSpan(23, true),
                        0,
                        ss.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(ss)
                }
                // The red colour covers only the value text built so far. The condition text
                // appended next falls outside this exclusive span, so it stays uncoloured, giving
                // for example "￥50 满200可用".
                ssb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(applicationContext, R.color.order_theme_red)
                    ), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.append(" 满").append(couponDetail.conditionValue).append("可用")
                mBinding.tvCouponCondition.text = ssb

                mBinding.tvRule.text = couponDetail.name
                mBinding.tvDesc.text = couponDetail.description
                // Begin and end times are treated as epoch milliseconds and formatted in the
                // device's default locale.
                val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
                mBinding.tvTime.text =
                    sdf.format(Date(couponDetail.beginTime)) + '-' + sdf.format(
                        Date(couponDetail.endTime)
                    )
                mBinding.tvActiveNoStart.visibility = View.GONE
                mBinding.ivStatus.visibility = View.VISIBLE
                // The same builder is reused for the code line, which puts only the code in red
                // after the "券号：" label.
                ssb.clear()
                ssb.append("券号：")
                val code = SpannableString(couponDetail.thirdPartyCode)
                code.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(applicationContext, R.color.order_theme_red)
                    ), 0, code.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.append(code)
                mBinding.textCode.text = ssb
                // A null or empty use rule clears the text instead of being parsed as HTML.
                if (TextUtils.isEmpty(couponDetail.useRule)) {
                    mBinding.textRule.text = ""
                } else {
                    // API 24 and later take the two-argument form with compact mode, and older
                    // versions use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mBinding.textRule.text =
                            Html.fromHtml(
                                couponDetail.useRule,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                    } else {
                        mBinding.textRule.text = Html.fromHtml(couponDetail.useRule)
                    }
                }
            }

            // The failure text is ignored, and tapping the error view retries through the status
            // view's click listener.
            override fun onGetGoodsInfoFailed(failTips: String) {
                mBinding.statusView.showErrorView()
            }

            // Exceptions end in the same error view as a reported failure.
            override fun onError(e: Throwable) {
                mBinding.statusView.showErrorView()
            }
        }


    private fun getData() {
        // The account service supplies the token, and both ids go to the presenter whichever one
        // the launching intent actually set.
        mPresenter!!.getCouponDetail(ServiceFactory.getAccountService().hqToken, couponId, mCouponInstId)
        mBinding.statusView.showLoadingProgressBarView()
    }

    private fun initViews() {
        mBinding.textCopyCode.setOnClickListener {
            // Copies the code of the most recently loaded detail to the clipboard and confirms
            // with a short toast.
            ClipboardUtils.setData(this@ThirdCouponDetailActivity, mCouponDetail!!.thirdPartyCode)
            Toast.makeText(this@ThirdCouponDetailActivity, "复制成功", Toast.LENGTH_SHORT).show()
        }
        mBinding.statusView.setOnClickListener {
            getData()
        }
    }

    companion object {

        @JvmStatic
        fun startWithCouponId(context: Context, couponId: Long) {
            val intent = Intent(context, ThirdCouponDetailActivity::class.java)
            intent.putExtra("couponId", couponId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 显示优惠券详情 activity
         *
         * @param context      activity appContext
         * @param couponInstId 优惠券id
         */
        @JvmStatic
        fun showActivity(context: Context, couponInstId: Long) {
            val intent = Intent(context, ThirdCouponDetailActivity::class.java)
            intent.putExtra("couponInstId", couponInstId)
            context.startActivity(intent)
        }
    }
}
