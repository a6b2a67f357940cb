/*
 * Declares the contract for sorting categories when choosing an exam-preparation plan: the
 * presenter receives a list of SCGoodsProductCategory, and the view gets back either a
 * ChoosePrepareExamModel or the Throwable that stopped the sort.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.studyplan.bean.ChoosePrepareExamModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class ChoosePrepareExamPlanContract {
    interface IView : MvpView {
        fun onCategoriesPublicMajorSortSuccess(model: ChoosePrepareExamModel)
        fun onCategoriesPublicMajorSortFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun categoriesPublicMajorSort(scGoodsProductCategoryList: List<SCGoodsProductCategory>)
    }
}
