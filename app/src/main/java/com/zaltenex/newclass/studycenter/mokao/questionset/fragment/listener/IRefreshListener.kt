/*
 * Callback that reloads one category, optionally showing a loading indicator.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment.listener

interface IRefreshListener {
    fun refreshCategory(categoryId: Int, showLoading: Boolean)
}
