/*
 * Groups the two halves of an MVP contract and holds no state of its own. IView lists the
 * callbacks a screen implements to receive results such as QR code images, share eligibility,
 * paper lists, NPS prompts, bullet chat, banners, evaluations, paragraphs and live lesson data.
 * IPresenter, bound to IView through MvpPresenter, declares one request that loads live product
 * lesson info by goods id, product id and type.
 */
package com.zaltenex.newclass.studycenter.playerdetails.presenter

import android.content.Context

import com.edu24.data.server.cspro.entity.CSProParagraphInfo
import com.edu24.data.server.entity.EvaluateBean
import com.edu24.data.server.study.entity.NewBannerBean
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.studycenter.playerdetails.model.CourseLiveDetailsModel
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CourseLiveDetaisContract {

    /**
     * Several requests come with a separate success and failure callback, so a screen must handle
     * both for each of those.
     */
    interface IView: MvpView {

        fun onLoadSynVideoLogSuccess()

        /**
         * Nullable, so callers must handle a view that supplies no DownloadManager.
         */
        fun getDownloadManager(): DownloadManager?


        fun setCourseCanAsk(isCanAsk: Boolean)

        fun onGetCourseQrCodeSuccess(imageUrl: String?)

        fun onGetCourseQrCodeFailure(throwable: Throwable?)

        /**
         * @param isCanShareGift true:可以以分享领送课程 false:不能
         */
        fun onGetShareFreesCourseSuccess(isCanShareGift: Boolean)

        // 获取卷子信息
        fun onGetEpaperList(scMockTestRes: SCMockTestRes?)

        fun onGetNpsPopup(result: Boolean, isTimeCheck: Boolean)
        fun onSaveNpsEvaluate(result: Boolean)

        fun onGetSupportBulletChat(result: Boolean)
        fun onGetSaveBulletChat(result: SCBulletDetailsRes?)
        fun onGetSaveBulletChatFailure(throwable: Throwable?)

        fun onGetMultipleBannerSuccess(bean: NewBannerBean?)
        /**
         * Unlike the other failure callbacks, this one also carries an isNoMore flag beside the
         * throwable.
         */
        fun onGetMultipleBannerFailure(throwable: Throwable?, isNoMore: Boolean)

        fun onGetIsCanAskResult(isCanAsk: Boolean)

        /**
         * objId and objType are passed back with the result so the view can match it to its
         * request.
         */
        fun onGetOwnEvaluateSuccess(evaluateBean: EvaluateBean?, objId: Int, objType: Int)

        fun onGetResourceParagraphs(resourceId: Long, data: MutableList<CSProParagraphInfo>)
        /**
         * 直播课接口
         */
        fun onGetLiveProductLessonInfoByIdSuccess(result: CourseLiveDetailsModel)
        fun onGetLiveProductLessonInfoByIdFail(t: Throwable)


        /**
         * Nullable Context; check it before building anything that needs one.
         */
        fun getMyContext(): Context?
    }

    interface IPresenter: MvpPresenter<IView> {

        /**
         * The view side declares onGetLiveProductLessonInfoByIdSuccess, which takes a
         * CourseLiveDetailsModel, and onGetLiveProductLessonInfoByIdFail as the matching result
         * callbacks.
         */
        fun getLiveProductLessonInfoById(goodsId: Long, productId: Long, type: Int)

    }

}
