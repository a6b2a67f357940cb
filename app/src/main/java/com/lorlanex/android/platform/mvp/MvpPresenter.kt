package com.lorlanex.android.platform.mvp

/**
 * A presenter bound to one view from onAttach until onDetach.
 */
interface MvpPresenter<in V : MvpView?> {

    fun onAttach(mvpView: V)

    fun onDetach()
}
