package com.zaltenex.newclass.mall.goodsdetail.presenter

import com.edu24.data.server.response.NewLessonListRes
import com.edu24.data.server.response.TabScheduleLiveDetailListRes
import com.edu24.data.server.response.TabScheduleMP3DetailListRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * Contract of a scheduled course's detail page: its live, recorded or MP3 lesson list.
 */
interface SCCourseDetailContract {

    interface IView : MvpView {
        /** isEmpty: the course has no lessons (status 30001) rather than a failed load. */
        fun loadErrorView(isEmpty: Boolean)
        fun onGetLiveListSuccess(tabScheduleLiveDetailListRes: TabScheduleLiveDetailListRes)
        fun onGetLiveListFailure()
        fun onGetRecordListSuccess(newLessonListRes: NewLessonListRes)
        fun onGetRecordListFailure()
        fun onGetMP3AuditionCourseSuccess(tabScheduleMP3DetailList: TabScheduleMP3DetailListRes)
        fun onGetMP3AuditionCourseFailure()
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getRecordList(mCourseId: Int)
        fun getLiveList(mCourseId: Int)
        fun getMP3AuditionCourse(mCourseId: Int, type: Int)
    }
}
