/*
 * Contract for pager adapters that rebuild fragments for given category ids.
 */
package com.zaltenex.newclass.studycenter.category.widgets

interface ICategoryManagerPagerAdapter {

    fun refreshFragments(categoryIds : List<Long>)
}
