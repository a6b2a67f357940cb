/*
 * Handles teacher-card clicks for LiveIntroFragment. Follow toggles go through the fragment's
 * follow presenter with the account token. Homepage clicks record the teacher on the fragment's
 * liveBehaviorDetails.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.fragment

import com.edu24.data.server.discover.entity.ArticleAuthor
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher.LiveTeacherViewHolder
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory

class TeacherClickListener(
    private val list: List<*>,
    private val fragment: LiveIntroFragment
) : LiveTeacherViewHolder.OnTeacherViewHolderClickListener {

    override fun onFollowButtonClick(author: ArticleAuthor) {
        val service = ServiceFactory.getAccountService()
        // Following requires a logged-in user; otherwise open the login page.
        if (!service.isLogin) {
            AppRouter.startAccountPhoneLogin(fragment.activity);
            return
        }
        // The author's current follow flag picks the action: a followed author is unfollowed, and
        // any other author is followed.
        if (author.isAttendAuthor) {
            // If followPresenter is null, the safe call skips the request and the click has no
            // effect.
            fragment.followPresenter?.unFollowAuthor(ServiceFactory.getAccountService().hqToken, author.id)
        } else {
            fragment.followPresenter?.followAuthor(ServiceFactory.getAccountService().hqToken, author.id)
        }
    }

    override fun onTeacherHomePageClick(teacherName: String?) {
        // The teacher name is set before stat, so stat sees it; a null liveBehaviorDetails skips
        // both calls.
        fragment.liveBehaviorDetails?.setClickTeacherHomepage(teacherName)
        fragment.liveBehaviorDetails?.stat(fragment.context)
    }
}
