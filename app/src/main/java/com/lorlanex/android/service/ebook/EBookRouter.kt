package com.lorlanex.android.service.ebook

import android.content.Context
import android.content.Intent
import android.app.Activity

/** Opens the e-book part's screens: the list of the user's e-books (the list reads no extras). */
object EBookRouter {

    fun startEBookList(context: Context, goodsId: Int, from: Int, goodsName: String?) {
        val intent = Intent().setClassName(context.packageName, "com.zaltenex.newclass.ebook.list.EBookListActivity")
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
