/*
 * Uploads the images picked for a custom homework and submits the answers through one of two
 * study-center endpoints, passing each result to the view. uploadPics builds one Observable per
 * path with createObservable, zips them into a single list and shows a progress dialog while they
 * run. The volatile uploadFail flag is shared by all image tasks: one failing task sets it, so
 * sources that have not yet started skip their work and the zip emits null. Both submit methods
 * convert the model's ids with toInt() and send the account's hqToken. An unsuccessful response is
 * wrapped in an HqException, so the view gets one failure callback for both server and transport
 * errors.
 */
package com.zaltenex.newclass.studycenter.customhomework.presenter

import android.graphics.Bitmap
import android.text.TextUtils
import com.edu24.data.ApiUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.server.discover.entity.ArticleImage
import com.zaltenex.newclass.discover.util.DiscoverUserHelper
import com.zaltenex.newclass.studycenter.customhomework.model.SubmitCustomHomeworkModel
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.image.ImageCompressor
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import java.io.File
import java.io.IOException
import java.util.ArrayList
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CustomHomeworkSubmitPresenter : BaseMvpPresenter<CustomHomeworkSubmitContract.IView>(), CustomHomeworkSubmitContract.IPresenter {

    /**
     * 是否上传图片失败
     */
    @Volatile
    var uploadFail: Boolean = false

    /**
     * 多图上传
     *
     * @param localPics 本地图片文件路径
     */
    override fun uploadPics(localPics: List<String>) {
        // Reset first, so a failure left over from an earlier batch does not make this batch's
        // images skip their upload or the zip return null.
        uploadFail = false
        val observableList = ArrayList<Observable<ArticleImage>>()
        for (path in localPics) {
            val articleImageObservable = createObservable(path)
            observableList.add(articleImageObservable)
        }
        // zip emits only after every source has emitted one ArticleImage, and an error from any
        // source goes to the failure callback instead.
        Observable.zip<List<ArticleImage>?>(observableList) { objects ->
            if (uploadFail || objects.size != observableList.size) {
                // Emitting null instead of a list makes the success callback only hide the dialog,
                // because it checks for null before calling onUploadPicsSuccess.
                return@zip null
            }
            // Results keep the order of localPics: for paths [a, b, c] the list holds the images
            // of a, b and c in that order.
            objects.map { it as ArticleImage }
        }.subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.onShowProgressDialog("上传中") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    mvpView.hideLoading()
                    if (it != null) {
                        mvpView.onUploadPicsSuccess(it)
                    }
                }, {
                    mvpView.hideLoading()
                    mvpView.onUploadPicsFailure(it)
                })
    }

    /**
     * 提交作业
     */
    override fun submitHomework(submitBean: SubmitCustomHomeworkModel) {
        // 取样时间
        val endTime = System.currentTimeMillis()
        // The reported answering window is always exactly ten seconds: an endTime of 100000 ms
        // gives a startTime of 90000 ms.
        val startTime = endTime - 10 * 1000
        DataApiFactory.getInstance().getStudyCenterApi()
                .submitHomeWork(
                        ServiceFactory.getAccountService().hqToken,
                        submitBean.goodsId.toInt(),
                        submitBean.productId,
                        submitBean.objId.toInt(),
                        null,
                        startTime,
                        endTime,
                        submitBean.submitHomeworkAnswerListStr,
                        submitBean.categoryId.toInt(),
                        submitBean.isSubmit,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        400,
                        submitBean.homeworkId,
                        submitBean.userAnswerId
                )
                .toSubscribe(compositeSubscription, mvpView, {
                    // A response that arrives but is marked unsuccessful is turned into an
                    // HqException with the server's message.
                    if (it.isSuccessful) {
                        mvpView.onSubmitHomeworkSuccess()
                    } else {
                        mvpView.onSubmitHomeworkFailure(HqException(it.message))
                    }
                }, {
                    mvpView.onSubmitHomeworkFailure(it)
                })
    }

    /**
     * 通过 CSPro 接口提交作业
     */
    override fun submitAlHomework(submitBean: SubmitCustomHomeworkModel) {

        // Unlike submitHomework, this request sends the answer times, pathSource and planDate
        // taken from the model.
        DataApiFactory.getInstance().getCSProApi()
                .submitCSProHomework(
                        ServiceFactory.getAccountService().hqToken,
                        submitBean.categoryId.toInt(),
                        submitBean.resourceId,
                        submitBean.answerStartTime,
                        submitBean.answerEndTime,
                        208,
                        submitBean.submitHomeworkAnswerListStr,
                        0,
                        submitBean.productId,
                        null,
                        submitBean.pathSource,
                        submitBean.planDate,
                        null,
                        null,
                        submitBean.objId.toInt(),
                        submitBean.goodsId.toInt(),
                        0,
                        38,
                        null,
                        null,
                        submitBean.homeworkId,
                        submitBean.userAnswerId
                )
                .toSubscribe(compositeSubscription, mvpView, {
                    if (it.isSuccessful) {
                        mvpView.onSubmitHomeworkSuccess()
                    } else {
                        mvpView.onSubmitHomeworkFailure(HqException(it.message))
                    }
                }, {
                    mvpView.onSubmitHomeworkFailure(it)
                })
    }

    /**
     * 创建异步任务
     *
     * @param path 图片文件路径
     * @return Observable<ArticleImage>
     */
    private fun createObservable(path: String): Observable<ArticleImage> {
        // Compression and upload both run synchronously inside the subscribe call, on the io
        // scheduler set in uploadPics.
        return Observable.create { subscriber ->
            val file = File(path)
            val name = file.name
            // 如果已经失败不再进行其他任务执行
            if (uploadFail) {
                // Returns without calling onNext, onError or onCompleted; the earlier source that
                // set the flag has already sent onError, which ends the zip.
                return@create
            }
            var bm: Bitmap? = null
            try {
                // 压缩图片
                bm = ImageCompressor.width().autoCompress(path)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // 如果图片为空直接认定为上传失败
            if (bm == null) {
                // The flag is set before onError, so image tasks that start after this one return
                // early.
                uploadFail = true
                subscriber.onError(HqException("bitmap is null!"))
            } else {
                // 图片不为空执行上传图片请求
                try {
                    // 同步调用上传图片接口，返回图片地址在服务器上的位置
                    val imageUrl = ApiUtils.uploadImageSync(DiscoverUserHelper.getAuthorization(), bm)

                    // A null or empty URL counts as a failed upload, just like an IOException.
                    if (TextUtils.isEmpty(imageUrl)) {
                        uploadFail = true
                        subscriber.onError(Throwable())
                    } else {
                        val articleImage = ArticleImage()
                        articleImage.setUrl(imageUrl)
                        // The size is copied into the ArticleImage before the bitmap is recycled
                        // below.
                        articleImage.setWidth(bm.width)
                        articleImage.setHeight(bm.height)

                        subscriber.onNext(articleImage)

                        if (!bm.isRecycled) {
                            bm.recycle()
                        }
                        // onCompleted follows the single onNext, so each image source emits
                        // exactly one item.
                        subscriber.onCompleted()
                    }
                } catch (e: IOException) {
                    uploadFail = true
                    // The IOException's message is kept in the HqException that reaches
                    // onUploadPicsFailure.
                    subscriber.onError(HqException("call upload api error:" + e.message))
                }
            }
        }
    }
}
