/*
 * Describes a tab by id, title and type; for two TabModel instances, equality, hashing and
 * ordering all go by id alone, so sorting puts tabs in ascending id order.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail

open class TabModel (val id: Int, val title: String?, val type: Int) : Comparable<TabModel> {

    override fun compareTo(other: TabModel): Int {
        return id - other.id
    }

    override fun equals(other: Any?): Boolean {
        val hashCode = hashCode()
        return other != null && hashCode == other.hashCode()
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val TAB_INTRO = 0x01

        const val TAB_RECOMMEND = 0x02
    }
}
