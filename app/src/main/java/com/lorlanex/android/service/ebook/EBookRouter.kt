package com.lorlanex.android.service.ebook

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.ebook.list.EBookListActivity

/**
 * The way to the e-book shelf from a goods' pages (the CSPro home and the study goods detail's
 * 电子书 buttons). The shelf lists all of the signed-in user's e-books, grouped by product; the goods
 * the user came from (id, type 1 CSPro or 2 course schedule, name) does not narrow it.
 */
object EBookRouter {

    @JvmStatic
    fun startEBookList(context: Context, goodsId: Int, type: Int, goodsName: String?) {
        context.startActivity(Intent(context, EBookListActivity::class.java))
    }
}
