/*
 * Shows an audio course's lessons in a RecyclerView and links taps to the host
 * MP3LessonDetailActivity. The host pushes data in: refreshList stores the lessons and fills the
 * adapter, and setCurrentPlayItem highlights the playing lesson by id and scrolls to it. A tap
 * goes the other way, updating the adapter's current id and asking the host to switch the lesson
 * detail, manuscript and comments. The adapter is only built in onViewCreated, so pushes made
 * before then reach the stored fields but not the list.
 */
package com.zaltenex.newclass.studycenter.mp3lession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.zaltenex.newclass.studycenter.mp3lession.adapter.MP3LessonListAdapter
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.databinding.ScMp3LessonListFrgLayoutBinding

class MP3LessonListFragment: StudyCenterBaseFragment() {

    private var mBinding: ScMp3LessonListFrgLayoutBinding? = null

    private var mParentActivity: MP3LessonDetailActivity? = null

    private var mAdapter: MP3LessonListAdapter? = null

    private var mLessonList: MutableList<StudyCenterMP3LessonRes.AudioLesson>? = null

    private var mAudioLesson: StudyCenterMP3LessonRes.AudioLesson? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when attached to any other activity, and then the tap callbacks to the host are
        // skipped.
        mParentActivity = context as? MP3LessonDetailActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ScMp3LessonListFrgLayoutBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        mAdapter = MP3LessonListAdapter(context)
        mBinding?.let {
            it.mp3LessonListRecyclerView.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(this@MP3LessonListFragment.context)
            }
        }

        mAdapter?.let {
            it.setItemClickListener(object : MP3LessonListAdapter.ILessonClickListener{
                override fun click(position: Int) {
                    mLessonList?.let {lessonList ->
                        if (lessonList.size <=0 || lessonList.size < position) {
                            return
                        }

                        val lessonId = lessonList[position].id
                        // Tapping the lesson that is already highlighted returns without reloading
                        // anything.
                        if (lessonId == mAdapter?.currentLessonId) {
                            return@click
                        }

                        // Only valid lessons switch, and any other lesson leaves the highlight and
                        // host unchanged and shows a wait message.
                        if (lessonList[position].isValidMP3Lesson) {
                            mAdapter?.currentLessonId = lessonId
                            // The whole list is redrawn so both the previous and the new
                            // highlighted rows update.
                            mAdapter?.notifyDataSetChanged()
                            mParentActivity?.setCurrentLessonDetailBean(position, lessonId)
                            mParentActivity?.refreshManuscriptFragment(lessonList[position])
                            mParentActivity?.refreshCommentListFragment(lessonId, lessonList[position].title)
                        } else {
                            ToastUtil.showMessage(context, "音频暂未更新，请耐心等待！")
                        }


                    }
                }
            })
        }




    }

    fun refreshList(lessonList: MutableList<StudyCenterMP3LessonRes.AudioLesson>) {
        // The list reference is kept for tap lookups and scrolling, and the same list is handed to
        // the adapter.
        mLessonList = lessonList

        mAdapter?.let {
            it.setData(mLessonList)
            it.notifyDataSetChanged()
        }
    }

    fun setCurrentPlayItem(audioLesson: StudyCenterMP3LessonRes.AudioLesson) {
        mAudioLesson = audioLesson

        mAdapter?.let {
            it.currentLessonId = audioLesson.id
            it.notifyDataSetChanged()
        }

        // Scrolling needs a list from refreshList, and before one arrives only the highlight
        // changes.
        mLessonList?.let {
            scrollAdapterViewToPosition(getBeanIndex(it, audioLesson))
        }

    }

    private fun getBeanIndex(lessonList: MutableList<StudyCenterMP3LessonRes.AudioLesson>, audioLesson: StudyCenterMP3LessonRes.AudioLesson): Int {
        // A lesson not found in the list maps to index 0, so an id missing from five lessons
        // scrolls to the top.
        val index = lessonList.indexOfFirst { it.id == audioLesson.id }
        if (index < 0) return 0
        return index
    }

    fun scrollAdapterViewToPosition(position: Int) {
        mAdapter?.let {
            // With no adapter data the size reads as -1 and nothing scrolls, and with 3 items any
            // position of 3 or more is ignored.
            if ((it.datas?.size ?: -1) <= position) {
                return
            }
            mBinding?.let { binding ->
                binding.mp3LessonListRecyclerView.scrollToPosition(position)
            }
        }


    }


    companion object {
        fun newInstance() = MP3LessonListFragment()
    }
}
