/*
 * Fetches a goods item's update log and, on an IO thread, flattens it into one ordered list of
 * date, category and content rows for the view. The flattening carries the last date and category
 * name forward, so each row records the headings it sits under. A second request saves the
 * position the user viewed. Both requests deliver their results on the main thread through the
 * view callbacks.
 */
package com.zaltenex.newclass.studycenter.courseupdate.presenter

import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateCategoryModel
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateContentModel
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateDateModel
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CourseUpdatePresenter : BaseMvpPresenter<CourseUpdateContract.IView>(), CourseUpdateContract.IPresenter {

    override fun getProductUpdateLogList(zaltenex_token: String, goodsId: Int) {
        // The request and the flatMap below run on IO, and rows follow the server's order of
        // entries, categories and contents.
        val ob = DataApiFactory.getInstance().studyCenterApi.getProductUpdateLogList(zaltenex_token, goodsId)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val list = mutableListOf<Visitable>()
                    var tempViewPosition: String? = null
                    // A null data list is replaced on the response itself, which gives an empty
                    // row list and a null view position.
                    if (it.data == null) {
                        it.data = ArrayList()
                    }
                    val updateLogList = it.data ?: ArrayList()
                    // Both trackers start empty, so the first non-blank date always opens a date
                    // row, and content seen before any named category gets an empty name.
                    var updateDate: String? = ""
                    var categoryName: String? = ""
                    for ((index, bean) in updateLogList.withIndex()) {
                        // Example: entries dated d1, d1, d2 give a d1 row, then both entries'
                        // rows, then a d2 row. An entry with a blank date adds no date row, so its
                        // content stays under the previous date.
                        if (bean.updateDate.isNotBlank() && !updateDate.equals(bean.updateDate)) {
                            // Only index 0 can set the view position, so it stays null when the
                            // first entry's date is blank.
                            if (index == 0) {
                                tempViewPosition = bean.viewPosition
                            }
                            list.add(CourseUpdateDateModel().apply {
                                // A date row takes the category name left over from earlier
                                // entries, or an empty name for the first entry.
                                this.categoryNameStr = categoryName ?: ""
                                this.dateStr = bean.updateDate
                            })
                            updateDate = bean.updateDate
                        }
                        bean.productUpdateCategoryInfoVoList?.let { categoryList ->
                            for (categoryDetail in categoryList) {
                                // A blank name adds no heading and leaves categoryName unchanged,
                                // so the content rows that follow keep the last named category.
                                if (!categoryDetail.categoryAliasOrName.isNullOrBlank()) {
                                    list.add(CourseUpdateCategoryModel().apply {
                                        this.categoryNameStr = categoryDetail.categoryAliasOrName
                                        this.dateStr = updateDate ?: ""
                                    })
                                    categoryName = categoryDetail.categoryAliasOrName
                                }
                                categoryDetail.productUpdateDetailVoList?.let { contentList ->
                                    for (contentDetail in contentList) {
                                        //文件夫处的状态不好处理，这里在每个课节上统一增加下文件夹的状态
                                        contentDetail.status = bean.status
                                        list.add(CourseUpdateContentModel(contentDetail).apply {
                                            this.categoryNameStr = categoryName ?: ""
                                            this.dateStr = updateDate ?: ""
                                        })
                                    }
                                }
                            }
                        }
                    }
                    Observable.just(Pair(list, tempViewPosition))
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoadingView() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

        ob.toSubscribe(compositeSubscription, mvpView, {
            mvpView.onGetProductUpdateLogListSuccess(it)
        }, {
            mvpView.hideLoadingView()
            mvpView.onGetProductUpdateLogListFail(it)
        })
    }

    override fun saveUserViewProductUpdate(zaltenex_token: String, goodsId: Int, viewPosition: String) {
        val ob = DataApiFactory.getInstance().studyCenterApi.saveUserViewProductUpdate(zaltenex_token, goodsId, viewPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        ob.toSubscribe(compositeSubscription, mvpView, {
            // The response's data value goes to the view unchanged as the save result.
            mvpView.onSaveUserViewProductUpdateSuccess(it.data)
        }, {
            mvpView.onSaveUserViewProductUpdateFail(it)
        })
    }
}
