/*
 * Turns a list of subject categories into one ChoosePrepareExamModel for the view. Common subjects
 * come first, then major subjects. The work runs on the io scheduler, and the result is handed to
 * the view on the Android main thread. Each category becomes a display row after a leading header
 * row, plus a sort entry. Categories already in the study plan have their row positions recorded
 * and their names joined into one text. Any error in the chain is dropped, so the view hears
 * nothing on failure.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.zaltenex.newclass.studycenter.studyplan.bean.ChoosePrepareExamModel
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Collections

class ChoosePrepareExamPlanPresenter : BaseMvpPresenter<ChoosePrepareExamPlanContract.IView>(), ChoosePrepareExamPlanContract.IPresenter {

    /**
     * Sorts the given list by type first, because the group labels and row positions below depend
     * on that order.
     */
    override fun categoriesPublicMajorSort(scGoodsProductCategoryList: List<SCGoodsProductCategory>) {
        compositeSubscription.add(
                Observable.create<ChoosePrepareExamModel>({
                    val sortList = mutableListOf<SCGoodsProductCategory>()
                    sortList.addAll(getSCGoodsProductCategorysort(scGoodsProductCategoryList))

                    val choosePrepareExamModel = ChoosePrepareExamModel()
                    val isStudyPLanPosList = LinkedHashSet<Int>()
                    val resultList = mutableListOf<SCCategoryGroupBean>()

                    // This header row takes position 0, so each category row sits one past its
                    // sortList index; for example, sorted [common A, major B] gives rows [header,
                    // A, B].
                    val bean = SCCategoryGroupBean()
                    bean.locationType = 1
                    resultList.add(bean)

                    val scGoodsProductCategorySortList = mutableListOf<SCGoodsProductCategorySort>()

                    // Here -1 means no label has been given yet for that group. Only the first
                    // category of each type gets the group name, which the view can show as a
                    // title above that run.
                    var firstCommonPos = -1
                    var firstMajorPos = -1
                    val selectedCategoriesStr = StringBuilder()
                    // Since sortList is ordered by type, every type 0 item comes before every type
                    // 1 item, so each label lands on the first row of its run.
                    for ((index, it) in sortList.withIndex()) {
                        if (it.type == 0) {
                            val scCategoryGroupBean = SCCategoryGroupBean()
                            scCategoryGroupBean.setData(it)
                            // 第一个公共科目组
                            if (firstCommonPos == -1) {
                                scCategoryGroupBean.groupName = "公共科目"
                                firstCommonPos = index
                            }
                            if (it.isIsInStudyPlan) {
                                scCategoryGroupBean.selected = true
                            }
                            resultList.add(scCategoryGroupBean)
                        } else if (it.type == 1) {
                            val scCategoryGroupBean = SCCategoryGroupBean()
                            scCategoryGroupBean.setData(it)
                            // 第一个专业科目组
                            if (firstMajorPos == -1) {
                                scCategoryGroupBean.groupName = "专业科目"
                                firstMajorPos = index
                            }
                            if (it.isIsInStudyPlan) {
                                scCategoryGroupBean.selected = true
                            }
                            resultList.add(scCategoryGroupBean)
                        }

                        // A sort entry is built for every item, whatever its type, copying its
                        // category, its in-plan flag and its sort value.
                        val sort = SCGoodsProductCategorySort()
                        sort.category = it.category
                        sort.isInStudyPlan = it.isIsInStudyPlan
                        sort.sort = it.sort
                        scGoodsProductCategorySortList.add(sort)
                        if (it.isIsInStudyPlan) {
                            // +1 是因为新增了一项
                            isStudyPLanPosList.add(index + 1)

                            // The separator goes only between names: names A and B give "A、B", and
                            // with no item in the plan the text stays empty.
                            if (selectedCategoriesStr.isNotEmpty()) {
                                selectedCategoriesStr.append("、")
                            }
                            selectedCategoriesStr.append(it.categoryName)
                        }
                    }

                    choosePrepareExamModel.allSortList = resultList
                    choosePrepareExamModel.sortList = scGoodsProductCategorySortList
                    choosePrepareExamModel.selectedCategoryStr = selectedCategoriesStr.toString()
                    choosePrepareExamModel.selectedPosList = isStudyPLanPosList
                    // Emits exactly one model and then completes, so the success callback runs at
                    // most once per call.
                    it.onNext(choosePrepareExamModel)
                    it.onCompleted()
                }, Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // If mvpView is null when the result arrives, the safe call skips
                            // delivery.
                            mvpView?.onCategoriesPublicMajorSortSuccess(it)
                        }, {
                            // 忽略错误
                        }, {
                            //完成事件，不需要action
                        }
                        ))
    }

    /**
     * A null element counts as type 0, and lower types come first. Items of the same type compare
     * as equal and keep their order.
     */
    fun getSCGoodsProductCategorysort(list: List<SCGoodsProductCategory>): List<SCGoodsProductCategory>{
        // 按科目类型排序，公共科目在前
        val comparator: Comparator<SCGoodsProductCategory> = Comparator { d1, d2 ->
            (d1?.type ?: 0).compareTo(d2?.type ?: 0)
        }
        // Collections.sort is stable and sorts the caller's list in place, so the returned value
        // is that same list object, now reordered.
        Collections.sort(list, comparator)
        return list
    }
}
