package com.zaltenex.newclass.studycenter.mp3lession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.response.StudyCenterMP3LessonRes.AudioLesson
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.lorlanex.android.studycenter.databinding.ScMp3LessonManuscriptFrgLayoutBinding

/**
 * The 文稿 tab of the audio lesson screen: the playing lesson's title and its manuscript (rich text)
 * in a web view, or an empty notice when the lesson has none. The manuscript is made a whole page
 * (pictures fit the width) once, and handed back to the screen, which keeps it on the lesson.
 */
class MP3ManuscriptFragment : StudyCenterBaseFragment() {

    private var mBinding: ScMp3LessonManuscriptFrgLayoutBinding? = null
    private var mParentActivity: MP3LessonDetailActivity? = null
    /** A lesson given before the view exists is shown once it does. */
    private var mLesson: AudioLesson? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mParentActivity = context as? MP3LessonDetailActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ScMp3LessonManuscriptFrgLayoutBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLesson?.let { refreshManuscript(it) } ?: mBinding?.ldManuscriptNoData?.showEmptyView("暂无文稿")
    }

    override fun onDestroyView() {
        mBinding?.wbMp3Manuscript?.destroy()
        mBinding = null
        super.onDestroyView()
    }

    fun refreshManuscript(lesson: AudioLesson) {
        mLesson = lesson
        val binding = mBinding ?: return
        binding.tvMp3Manuscript.text = lesson.title
        val content = lesson.contentHtml
        if (content.isNullOrBlank()) {
            binding.wbMp3Manuscript.visibility = View.GONE
            binding.ldManuscriptNoData.showEmptyView("暂无文稿")
            return
        }
        binding.ldManuscriptNoData.hide()
        binding.wbMp3Manuscript.visibility = View.VISIBLE
        val page = if (content.startsWith(PAGE_HEAD)) content else PAGE_HEAD + content + PAGE_TAIL
        if (page !== content) {
            mParentActivity?.parseHtmlReturn(lesson, page)
        }
        binding.wbMp3Manuscript.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    companion object {
        private const val PAGE_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>img{max-width:100%;height:auto}</style></head><body>"
        private const val PAGE_TAIL = "</body></html>"

        fun newInstance() = MP3ManuscriptFragment()
    }
}
