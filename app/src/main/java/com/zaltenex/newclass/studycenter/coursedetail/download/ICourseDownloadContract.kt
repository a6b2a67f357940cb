/*
 * Declares the MVP contract for the course download screen. The presenter loads video or material
 * resource lists for a product and course, starts downloads and refreshes entries already
 * downloading. The view receives CourseDownloadShowBean lists, Throwable failures or boolean
 * outcomes.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import com.edu24.data.server.entity.Course
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ICourseDownloadContract {
    interface IView : MvpView {
        fun onGetDownloadVideo(result: List<CourseDownloadShowBean>)

        fun onGetDownloadVideoFail(throwable: Throwable)

        fun onDownloadSelectLesson(result: Boolean)

        fun onRefreshDownloading(result: Boolean)

        fun onGetDownloadMaterial(result: List<CourseDownloadShowBean>)

        fun onGetDownloadMaterialFail(throwable: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {

        fun getDownloadVideoResource(lessonType: Int, productId: Int, currentCourse: Course?, goodsId: Int)

        fun downloadSelectLesson(
            result: List<CourseDownloadShowBean>,
            path: String,
            currentCourse: Course?
        )

        fun refreshDownloading(downloading: List<CourseDownloadShowBean>)

        /**
         * Only the material query also takes a categoryId.
         */
        fun getDownloadMaterialResource(lessonType: Int, productId: Int, currentCourse: Course?, goodsId: Int,categoryId: Int)

        /**
         * Material downloads take a Context, whereas lesson downloads take a target path.
         */
        fun downloadMaterial(result: List<CourseDownloadShowBean>, context: Context, currentCourse: Course?)

        fun refreshDownloadingMaterial(downloading: List<CourseDownloadShowBean>)

    }
}
