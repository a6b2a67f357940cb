/*
 * Collects a feedback form (a type from a radio group, a text body, a phone number and optional
 * photos) and submits it. onViewCreated reads the ids that newInstance stored, then initView wires
 * listeners that keep the commit button enabled only while all three fields are filled. A commit
 * click runs an Rx chain on the io scheduler that compresses and uploads the photos, joins the
 * returned strings with commas and calls the feedback API, then reports the result on the main
 * thread. On success the keyboard is hidden and the activity is finished 2000 ms later. The
 * subscription is kept so onDestroyView can cancel it.
 */
package com.zaltenex.newclass.cspro.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.WorkerThread
import com.edu24.data.ApiUtils
import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.ErrorReport
import com.lorlanex.android.platform.image.ImageCompressor
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitTextWatcher
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproFragmentFeedbackCommitBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CSProFeedbackCommitFragment : AppBaseFragment() {
    private lateinit var mBinding: CsproFragmentFeedbackCommitBinding
    /**
     * -1 means no type is chosen yet, which keeps the commit button disabled until the radio
     * listener sets 0, 1 or 2.
     */
    private var mFeedbackType = -1
    /**
     * Used only in the over-limit toast text. The limit actually passed to the watcher is
     * textContent.maxLength.
     */
    private val maxContentLength = 200
    private var mCategoryId = 0
    private var mProductId: Long = 0
    private var mGoodsId: Long = 0
    private var mSecondCategoryId: Long = 0
    /**
     * Held so onDestroyView can cancel a submission that is still running.
     */
    private var mFeedbackSubscription: Subscription? = null

    /**
     * Carries the upload step's result into the flatMap. uploadPictures stays null when no photo
     * was picked.
     */
    inner class UploadResource {
        var zipPath: String? = null
        var uploadPictures: List<String>? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CsproFragmentFeedbackCommitBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave each id at 0.
        mGoodsId = arguments?.getLong("intent_goods_id") ?: 0
        mCategoryId = arguments?.getInt("intent_category_id") ?: 0
        mProductId = arguments?.getLong("intent_product_id") ?: 0
        mSecondCategoryId = arguments?.getLong("intent_second_category_id") ?: 0

        initView()
    }

    private fun initView() {
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            mFeedbackType = when (checkedId) {
                // Question maps to 0 and suggestion to 1, and any other checked button maps to 2,
                // so once any button is checked the type is non-negative.
                R.id.type_question -> 0
                R.id.type_suggest -> 1
                else -> 2
            }
            setCommitViewEnableView()
        }

        // The overriding afterTextChanged keeps the base watcher's behaviour through super and
        // then rechecks whether commit is allowed.
        mBinding.textContent.addTextChangedListener(
            object : MaxCountLimitTextWatcher(
                mBinding.textContent.maxLength,
                mBinding.textContent,
                MaxCountLimitTextWatcher.OnOverMaxCountListener {
                    ToastUtil.showMessage(context, "最多输入${maxContentLength}字")
                }
            ) {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    setCommitViewEnableView()
                }
            }
        )
        // Only afterTextChanged does work: clearing the phone number disables commit again.
        mBinding.textPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setCommitViewEnableView()
            }
        })
        mBinding.commitButton.setOnClickListener { sendFeedbackString() }

        // The first call disables the button, because mFeedbackType is still -1.
        setCommitViewEnableView()

        // Posted on the default bus after all listeners are wired.
        EventBus.getDefault()
            .post(LogicMessage.newMessage(LogicType.CSPRO_INIT_FEEDBACK))
    }

    protected fun setCommitViewEnableView() {
        // Example: type 1, content "abc" and an empty phone give false. Content is checked
        // untrimmed, so whitespace-only text enables the button even though the text sent is
        // trimmed.
        mBinding.commitButton.isEnabled =
            (mFeedbackType >= 0 && isCommitContentNotNull() && !TextUtils.isEmpty(mBinding.textPhoneNumber.text))
    }

    private fun isCommitContentNotNull(): Boolean {
        return !TextUtils.isEmpty(mBinding.textContent.text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reaches the photo grid. Cancelled or other results
        // are dropped.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mBinding.gridPhotoView.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called by the commit button. The body is trimmed here, and the phone number is trimmed later
     * inside the request.
     */
    internal fun sendFeedbackString() {
        val picturePath = mBinding.gridPhotoView.pickedPhoto
        val sendString = mBinding.textContent.text.toString().trim()
        feedBackFile(sendString, mFeedbackType, picturePath)
    }

    private fun feedBackFile(
        sendString: String,
        type: Int,
        picturePath: List<String>
    ) {
        //上传图片后提交反馈
        mFeedbackSubscription = Observable.create(Observable.OnSubscribe<UploadResource> { subscriber ->
            try {
                // One UploadResource is always emitted, even with no photos, so the request step
                // still runs.
                val uploadResource = UploadResource()
                if (picturePath.isNotEmpty()) {
                    // Blocking upload. It runs off the main thread because of
                    // subscribeOn(Schedulers.io()).
                    uploadResource.uploadPictures = uploadPictures(picturePath)
                }
                subscriber.onNext(uploadResource)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        })
            .flatMap { uploadResource ->
                Observable.create<Boolean> { subscriber ->
                    try {
                        // Example: uploads returning ["a","b"] build "a,b," here, and the trailing
                        // comma is dropped to give "a,b".
                        val sb = StringBuilder()
                        if (uploadResource.uploadPictures != null) {
                            for (s in uploadResource.uploadPictures!!) {
                                sb.append(s)
                                sb.append(",")
                            }
                        }
                        // An empty builder means no pictures, so null is sent instead of an empty
                        // string.
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(sb.length - 1)
                        }

                        // A synchronous Retrofit-style call made on the io thread. The 0 argument
                        // is fixed. If body() is null, null is emitted and onNext treats it as a
                        // failure.
                        val baseDataJson =
                            DataApiFactory.getInstance().csProApi
                                .feedback(
                                    mBinding.textPhoneNumber.text.toString().trim(),
                                    ServiceFactory.getAccountService().hqToken,
                                    sendString,
                                    0,
                                    type,
                                    if (sb.isNotEmpty()) sb.toString() else null,
                                    mCategoryId,
                                    mProductId,
                                    mGoodsId,
                                    mSecondCategoryId
                                ).execute()
                                .body()

                        subscriber.onNext(baseDataJson?.isSuccessful)
                        subscriber.onCompleted()
                    } catch (e: Exception) {
                        subscriber.onError(e)
                    }

                }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { ProgressDialogUtil.show(activity, false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Boolean>() {
                // Intentionally empty, because onNext and onError already dismiss the dialog.
                override fun onCompleted() {

                }

                // Any exception from compression, upload or the request ends here: it is logged,
                // reported wrapped in a new Exception, the dialog is closed and a failure toast is
                // shown.
                override fun onError(e: Throwable?) {
                    YLog.error("", e)
                    ErrorReport.report(Exception("feedback error", e))
                    ProgressDialogUtil.dismiss()
                    ToastUtil.showMessage(context, "反馈失败～")
                }

                override fun onNext(result: Boolean?) {
                    ProgressDialogUtil.dismiss()
                    // Both false and null count as failure, and the activity stays open so the
                    // user can retry.
                    if (result != true) {
                        ToastUtil.showMessage(context, "反馈失败～")
                        return
                    }
                    ToastUtil.showMessage(context, "反馈成功～")
                    val imm =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(
                        mBinding.textContent.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // The activity finishes 2000 ms after the success toast. The activity is read
                    // again when the runnable runs, so nothing happens if the fragment has been
                    // detached by then.
                    mBinding.root.postDelayed(object : Runnable {
                        override fun run() {
                            val activity = activity
                            activity?.finish()
                        }
                    }, 2000L)
                }
            })
    }

    @WorkerThread
    private fun uploadPictures(picturePath: List<String>): List<String>? {
        val bitmapList = ArrayList<Bitmap>()
        for (path in picturePath) {
            // Every picked path is compressed into a Bitmap, and all bitmaps are held in memory
            // before one upload call sends them together.
            val bitmap = ImageCompressor.width().autoCompress(path)
            bitmapList.add(bitmap)
        }

        // Returns the strings that feedBackFile joins with commas. An exception here propagates to
        // the subscriber's onError.
        return ApiUtils.uploadMultiBitmapSync(StudyCenterUserHelper.getAuthorization(), bitmapList)
    }

    override fun onDestroyView() {
        // Unsubscribing stops delivery to the subscriber, so its onNext cannot touch mBinding
        // after the view is gone. The dialog is dismissed here because neither callback will run.
        mFeedbackSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                ProgressDialogUtil.dismiss()
            }
        }
        mFeedbackSubscription = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The grid's state goes into the same bundle and is read back in onViewStateRestored.
        mBinding.gridPhotoView.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // savedInstanceState is null on first creation and is passed to the grid as-is.
        mBinding.gridPhotoView.onRestoreInstanceState(savedInstanceState)
    }

    companion object {
        /**
         * The keys must match those read in onViewCreated. categoryId is stored with putInt and
         * read with getInt, and the others use Long.
         */
        @JvmStatic
        fun newInstance(
            goodsId: Long,
            categoryId: Int,
            productId: Long,
            secondCategoryId: Long
        ): CSProFeedbackCommitFragment {
            val fragment = CSProFeedbackCommitFragment()
            val args = Bundle()
            args.putLong("intent_goods_id", goodsId)
            args.putInt("intent_category_id", categoryId)
            args.putLong("intent_product_id", productId)
            args.putLong("intent_second_category_id", secondCategoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
