/*
 * Shows a report form for one content item, opened through the router path "/report" behind a
 * login interceptor. onCreate reads the content id, wires six radio buttons, the submit button and
 * a character counter, then builds a ReportPresenter and attaches this view. Choosing a type sets
 * tipsType and clears the other radio group. Submit passes the authorization, id, text and type to
 * the presenter, which answers through onSubmitSuccess or onSubmitFailure.
 */
package com.zaltenex.newclass.discover.report

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.discover.DiscoverBaseActivity
import com.zaltenex.newclass.discover.util.DiscoverUserHelper
import com.lorlanex.android.discover.R
import com.lorlanex.android.discover.databinding.DiscoverActivityReportBinding
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.account.LoginInterceptor
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest

/**
 * 发现频道 -> 举报
 */
@RouterUri(
        path = ["/report"],
        interceptors = [(LoginInterceptor::class)],
)
class DiscoverReportActivity : DiscoverBaseActivity(), ReportActivityContract.IReportMvpView {
    /**
     * Id of the reported content; it stays 0 if the intent has no "content_id" extra.
     */
    var contentId = 0L
    /**
     * -1 means no type has been chosen yet; the checked listener sets a value from 1 to 6.
     */
    var tipsType = -1
    lateinit var presenter: ReportActivityContract.IReportPresenter<ReportActivityContract.IReportMvpView>
    private lateinit var binding: DiscoverActivityReportBinding
    companion object {
        @JvmStatic
        fun start(context: Context, contentId: Long) {
            // The key "content_id" must match the one onCreate reads.
            DefaultUriRequest(
                    context,
                    "/report"
            ).putExtra("content_id", contentId).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = intent.getLongExtra("content_id", 0)
        binding = DiscoverActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // checkedChangeListener is a property set when the object is built, so it is already
        // non-null here even though it is declared further down.
        binding.rbAd.setOnCheckedChangeListener(checkedChangeListener)
        binding.rbLow.setOnCheckedChangeListener(checkedChangeListener)
        binding.rbCrime.setOnCheckedChangeListener(checkedChangeListener)
        binding.rbFake.setOnCheckedChangeListener(checkedChangeListener)
        binding.rbAttack.setOnCheckedChangeListener(checkedChangeListener)
        binding.rbTort.setOnCheckedChangeListener(checkedChangeListener)
        binding.submit.setOnClickListener { view: View? ->
            val content = binding.editText.text.toString()
            // This blocks submission until a type is chosen; the text may be empty.
            if (tipsType == -1) {
                ToastUtil.showMessage(view!!.context, "请选择举报类型")
            } else {
                val authorization = DiscoverUserHelper.getAuthorization()
                presenter.submitReport(authorization, contentId, content, tipsType)
            }
        }

        val textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Shows the current length, so 15 characters gives "15/200".
                    binding.textCount.text = "${it.length}/200"
                }
            }

        }
        binding.editText.addTextChangedListener(textWatcher
        )
        val discoverjApi = DataApiFactory.getInstance().discoverjApi
        presenter = ReportPresenter(discoverjApi)
        // The presenter is attached last, after all listeners are set; onDestroy detaches it.
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * 举报类型切换的时候，自动切换另一组的选择，这样就可以保证两组中只有最后选择的可以被选中。
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            // Example: checking rb_fake sets tipsType to 4 and clears reportRg1, so a button left
            // checked there no longer counts.
            when(buttonView.id) {
                // check(-1) clears the group; the button it unchecks fires this listener with
                // isChecked false, which is ignored.
                R.id.rb_low -> { tipsType = 1; binding.reportRg2.check(-1)}
                R.id.rb_ad -> { tipsType = 2; binding.reportRg2.check(-1) }
                R.id.rb_crime -> { tipsType = 3; binding.reportRg2.check(-1) }
                R.id.rb_fake -> { tipsType = 4; binding.reportRg1.check(-1) }
                R.id.rb_attack -> { tipsType = 5; binding.reportRg1.check(-1) }
                R.id.rb_tort -> { tipsType = 6; binding.reportRg1.check(-1) }
            }
            // Once any type is chosen, submit stays enabled.
            binding.submit.isEnabled = true
        }
    }

    override fun onSubmitSuccess() {
        ToastUtil.showMessageWithSuccess(this, "举报成功")
        // The form closes only on success; on failure it stays open for another try.
        finish()
    }

    override fun onSubmitFailure(t: Throwable) {
        ToastUtil.showMessage(this, t.message)
    }
}
