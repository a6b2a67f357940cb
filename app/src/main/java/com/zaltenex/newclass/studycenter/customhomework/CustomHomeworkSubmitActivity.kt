/*
 * Collects a homework answer of text plus optionally picked photos or videos, and submits it
 * through CustomHomeworkSubmitPresenter. onCreate records the entry time, reads the launch
 * parameters, attaches the presenter and wires the views. Tapping publish either submits at once
 * or first uploads the picked media and submits from onUploadPicsSuccess. Both paths build the
 * request in getSubmitModel, where isAl == 1 selects the other submit call and extendType. On
 * success it broadcasts an EventBus message, opens the answers view and closes itself.
 */
package com.zaltenex.newclass.studycenter.customhomework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.edu24.data.server.discover.entity.ArticleImage
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams
import com.zaltenex.newclass.studycenter.customhomework.model.SubmitCustomHomeworkModel
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkSubmitContract
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkSubmitPresenter
import com.zaltenex.newclass.studycenter.customhomework.widget.CommonOptionListDialog
import com.zaltenex.newclass.studycenter.customhomework.widget.CommonOptionListDialog.OptionListItemBean
import com.zaltenex.newclass.widget.photopicker.PhotoPicker
import com.zaltenex.newclass.widget.photopicker.PhotoPreview
import com.zaltenex.newclass.widget.photopicker.PickerConfig
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper
import com.lorlanex.android.base.module.ModuleBasePermissionActivity
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitTextWatcher
import com.lorlanex.android.studycenter.databinding.CsproCustomHomeworkSubmitActivityBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus

/**
 * 自定义作业提交Act
 */
class CustomHomeworkSubmitActivity : ModuleBasePermissionActivity(), CustomHomeworkSubmitContract.IView {

    companion object {
        /**
         * Intent extra key for the launch parameters; when absent, mParams stays null and every
         * submit model carries only default values.
         */
        private const val EXTRA_PARAMS = "extra_params"

        @JvmStatic
        fun startActivity(context: Context, params: CustomHomeworkSubmitParams?) {
            val intent = Intent(context, CustomHomeworkSubmitActivity::class.java)
            // The extra is added only for non-null params, so a null argument launches the screen
            // with no parameters at all.
            params?.let {
                intent.putExtra(EXTRA_PARAMS, it)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any view is touched; the view callbacks below rely on that.
     */
    private lateinit var mBinding: CsproCustomHomeworkSubmitActivityBinding
    /**
     * Nullable so each call can go through ?. and be skipped if the presenter is missing.
     */
    private var mPresenter: CustomHomeworkSubmitPresenter? = null

    // 传参
    private var mParams: CustomHomeworkSubmitParams? = null

    // 进入页面时间
    private var mEnterTime = 0L

    // 图片列表
    private val mPics: MutableList<ArticleImage> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before anything else; getSubmitModel sends it as answerStartTime.
        mEnterTime = System.currentTimeMillis()
        mBinding = CsproCustomHomeworkSubmitActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Parameters are read before the publish button is wired, so any later commit sees them.
        initIntentData()
        initPresenter()
        initViews()
    }

    private fun initPresenter() {
        mPresenter = CustomHomeworkSubmitPresenter()
        // Registers this Activity as the IView that receives the upload and submit callbacks;
        // onDestroy undoes it with onDetach.
        mPresenter!!.onAttach(this)
    }

    private fun initIntentData() {
        // getParcelableExtra returns null when the extra was never put.
        mParams = intent.getParcelableExtra(EXTRA_PARAMS)
    }

    private fun initViews() {
        // 图片相关
        // 标准的PhotoPicker
        val config =
            PickerConfig.Builder().setShowVideo(true).setColumn(4).create()
        // Deletion in the preview is allowed, but the interceptor set below decides whether a
        // deletion actually happens.
        config.setCanDeletePreview(true)
        mBinding.includeContent.dynamicPictureRecyclerView.setPickerConfig(config)
        mBinding.layoutPublishHeader.tvHeaderTitle.text = ""
        mBinding.layoutPublishHeader.ivClose.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.layoutPublishHeader.tvPublish.setOnClickListener(View.OnClickListener {
            commitDynamic()
        })


        // Opens the picker list of the recycler view; picked items later come back through
        // onActivityResult.
        mBinding.toolbarLayout.toolbarCamera.setOnClickListener(View.OnClickListener {
            mBinding.includeContent.dynamicPictureRecyclerView.showPhotoBottomListDialog()
        })
        mBinding.toolbarLayout.toolbarTopic.visibility = View.GONE
        addEditTextChangeListener()
        mBinding.includeContent.dynamicEditText.requestFocus()
        // The interceptor replaces the direct delete, so an item is removed only when
        // triggerDelete.triggerToDelete() is called.
        mBinding.includeContent.dynamicPictureRecyclerView.setOnDeleteInterceptListener(object :
            PhotoPreview.OnDeleteClickInterceptListener {
            override fun onDeleteClickIntercept(
                context: Context,
                photo: String,
                triggerDelete: PhotoPreview.ITriggerDelete
            ) {
                // The current selection comes from the shared PickerHelper; if it is null, no
                // dialog is shown and nothing is deleted.
                val helper = PickerHelper.getHelper()
                val mPickedList = helper.getSelectedList()
                if (mPickedList == null) {
                    return
                }
                // The dialog needs an Activity context; with any other context the tap does
                // nothing.
                if (context is Activity) {
                    val list = mPickedList
                    // With exactly one picked item, only an acknowledgement dialog appears and
                    // there is no delete action, so the last item cannot be removed here. With
                    // three items, the delete prompt is shown instead.
                    if (list.size == 1) { // 只有一张照片时，给用户弹窗提示至少发布一张照片
                        val listDialogList: MutableList<OptionListItemBean> = ArrayList()
                        // 不可点击的文案
                        val bottomListBean1 = OptionListItemBean("至少发布一张照片哦？")
                        listDialogList.add(bottomListBean1)
                        // 可点击的知道了
                        val bottomListBean2 = OptionListItemBean("知道了")
                        val optionListDialog = CommonOptionListDialog(
                            context, listDialogList, bottomListBean2
                        )
                        optionListDialog.showAtBottom()
                    } else { // 多张照片时，直接弹窗提示是否删除这张图
                        val listDialogList: MutableList<OptionListItemBean> = ArrayList()
                        // 不可点击的文案
                        val bottomListBean1 = OptionListItemBean("要删除这张照片吗？")
                        listDialogList.add(bottomListBean1)
                        // 可点击的文案
                        val spannableStringBuilder = SpannableStringBuilder("删除")
                        // Colours the whole "删除" label, spanning from index 0 to its length.
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#366DE8")), 0,
                            spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        val bottomListBean2 =
                            OptionListItemBean(spannableStringBuilder) { _, _ -> triggerDelete.triggerToDelete() }
                        listDialogList.add(bottomListBean2)
                        val optionListDialog = CommonOptionListDialog(
                            context, listDialogList
                        )
                        optionListDialog.showAtBottom()
                    }
                    YLog.info(this, "keepon onDeleteClickIntercept " + list.size)
                }
            }
        })
    }

    private fun addEditTextChangeListener() {
        mBinding.includeContent.dynamicEditText.addTextChangedListener(object :
            MaxCountLimitTextWatcher(mBinding.includeContent.dynamicEditText.maxLength) {
            @SuppressLint("SetTextI18n")
            override fun onHandleAfterTextChanged(s: Editable, textMax: Int) {
                // Publish is enabled only while the text is non-empty, so even a submission with
                // photos needs some text. For example, "abc" with a textMax of 200 shows "3/200".
                val flag = !TextUtils.isEmpty(s.toString())
                mBinding.layoutPublishHeader.tvPublish.setEnabled(flag)
                if (flag) {
                    mBinding.includeContent.tvTextCount.setVisibility(View.VISIBLE)
                    mBinding.includeContent.tvTextCount.setText(
                        s.toString().length.toString() + "/" + textMax
                    )
                } else {
                    // For empty text the counter is hidden and reset to "0/textMax".
                    mBinding.includeContent.tvTextCount.setVisibility(View.GONE)
                    mBinding.includeContent.tvTextCount.text = "0/$textMax"
                }
            }
        })
    }

    /**
     * 提交动态
     */
    protected fun commitDynamic() {
        // 如果没有图片，直接提交动态
        if (mBinding.includeContent.dynamicPictureRecyclerView.pickedPhoto.size == 0) {
            // With no picked media, the request is submitted directly. When mParams is null, isAl
            // is not 1, so submitHomework is used. With media, the upload runs first and
            // onUploadPicsSuccess submits afterwards.
            if (mParams?.isAl == 1) {
                mPresenter?.submitAlHomework(getSubmitModel())
            } else {
                mPresenter?.submitHomework(getSubmitModel())
            }
        } else {
            // 有图片时需要先上传图片，获得服务器url才能提交动态
            mPresenter?.uploadPics(mBinding.includeContent.dynamicPictureRecyclerView.getPickedPhoto())
        }
    }

    /**
     * Opens PhotoPicker with a fresh empty selection, up to 9 items and the camera enabled, and
     * routes the result under saveKey.
     */
    private fun jumpToPhotoPicker(saveKey: String) {
        val picker = PhotoPicker.instance().setMaxCount(9).setShowCamera(true)
        picker.setSelectedList(ArrayList())
            .setCallback(object : PhotoPicker.PhotoPickerCallback {
                override fun onPhotoPick(userCancel: Boolean, result: List<String>) {
                    YLog.info(this, "3699 onPhotoPick " + userCancel + " " + result.size)
                    // Cancelled picks are dropped; only confirmed picks reach
                    // handlePhotoPickResult.
                    if (!userCancel) {
                        handlePhotoPickResult(saveKey, result)
                    }
                }

                override fun onPhotoCapture(picPath: String) {
                    YLog.info(this, "3699 onPhotoCapture $picPath")
                    // A captured photo is wrapped in a one-item list so capture and pick share the
                    // same handler.
                    val result = ArrayList<String>()
                    result.add(picPath)
                    handlePhotoPickResult(saveKey, result)
                }
            })
            .startPick(this@CustomHomeworkSubmitActivity)
    }

    /**
     * 处理图片选择结果
     */
    private fun handlePhotoPickResult(saveKey: String, result: List<String>) {
    }

    /**
     * 获取发布动态的内容
     */
    protected fun getCommitContent(): String? {
        // getText().toString() yields an empty string for empty input, not null.
        return mBinding.includeContent.dynamicEditText.getText().toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 1 and RESULT_OK is passed on to the picture recycler
        // view.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mBinding.includeContent.dynamicPictureRecyclerView.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching this finished Activity.
        mPresenter?.onDetach()
    }

    /**
     * 显示loading
     *
     * @param msg loading提示文本
     */
    override fun onShowProgressDialog(msg: String) {
        ProgressDialogUtil.show(this, msg)
    }

    override fun onSubmitHomeworkSuccess() {
        ToastUtil.showMessage(this, "提交成功");
        // The message carries homeworkId, or 0L when no parameters were passed.
        val logicMessage = LogicMessage.newMessage(LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS)
        logicMessage.put("homeworkId", mParams?.homeworkId ?: 0L)
        EventBus.getDefault().post(logicMessage)
        // Copies the identifiers for the answers screen; without mParams, it opens with default
        // values.
        val tmpParams = CustomHomeworkAnswerParamsParams()
        mParams?.let {
            tmpParams.goodsId = it.goodsId
            tmpParams.homeworkId = it.homeworkId
            tmpParams.categoryId = it.categoryId
            tmpParams.productId = it.productId
            tmpParams.objId = it.objId
            tmpParams.isAl = it.isAl
        }
        CustomHomeworkAnswersViewActivity.startActivity(this, tmpParams)
        // Finishing after starting the answers screen keeps the submit screen out of the back
        // stack.
        finish()
    }

    override fun onSubmitHomeworkFailure(e: Throwable) {
        // The screen stays open with its text and picks intact, so publish can be tapped again.
        ToastUtil.showMessage(this, e.message)
        YLog.error(this, "3699onSubmitHomeworkFailure", e)
    }

    override fun onUploadPicsSuccess(pics: List<ArticleImage>) {
        // Clearing first means a retried upload replaces the stored images instead of appending to
        // them.
        mPics.clear()
        mPics.addAll(pics)
        // Same routing as the text-only path: isAl == 1 selects submitAlHomework.
        if (mParams?.isAl == 1) {
            mPresenter?.submitAlHomework(getSubmitModel())
        } else {
            mPresenter?.submitHomework(getSubmitModel())
        }
    }

    override fun onUploadPicsFailure(e: Throwable) {
        ToastUtil.showMessage(this, e.message)
        YLog.error(this, "3699onUploadPicsFailure", e)
    }

    private fun getSubmitModel(): SubmitCustomHomeworkModel {
        val model = SubmitCustomHomeworkModel()
        // Every field is set only when mParams is present; otherwise an empty model is returned.
        mParams?.let {
            model.answerStartTime = mEnterTime
            // The end time is read at build time. On the media path that is after the upload
            // finishes, so uploading counts toward the answer span.
            model.answerEndTime = System.currentTimeMillis()
            model.goodsId = it.goodsId
            model.homeworkId = it.homeworkId
            model.categoryId = it.categoryId
            model.productId = it.productId
            model.objId = it.objId
            model.questionId = it.questionId
            model.topicId = it.topicId
            // Stays empty unless an upload has succeeded, since mPics is filled only in
            // onUploadPicsSuccess.
            model.imageList = mPics
            model.txt = getCommitContent()
            model.isAl = it.isAl
            // isAl 1 gives extendType 208; any other value, including the default, gives 400.
            model.extendType = if (it.isAl == 1) 208 else 400
            model.userAnswerId = it.userAnswerId
        }
        return model
    }

}
