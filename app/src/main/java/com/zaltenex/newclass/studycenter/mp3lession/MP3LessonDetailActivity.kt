/*
 * Runs the audio lesson player screen. It reads product and order ids from the launch intent and
 * asks the presenter for the lesson list, the last study record and the saved speed and loop
 * settings. It then picks a lesson and gives its download URL to MP3PlayerController. Controller
 * callbacks, button clicks and dialog listeners all update a few shared fields (isPlaying,
 * mCurrentAudioLesson, selectSpeed, mPlayStatus) and then call setShowBt or the playback helpers.
 * Progress is saved through MP3PlayerLogDelegate, which reads playback numbers back from the
 * mMP3LogParam getter object, before each lesson switch, on pause, on error and on completion.
 */
package com.zaltenex.newclass.studycenter.mp3lession

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.edu24.data.db.entity.DBUploadVideoLog
import com.edu24.data.server.response.StudyCenterMP3LastStudyRes
import com.edu24.data.server.response.StudyCenterMP3LessonRes.AudioLesson
import com.edu24.data.server.response.StudyCenterMP3LessonRes.StudyProgressLogDTO
import com.edu24.data.server.wechatsale.entity.WechatSaleBean
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.coursedetail.CourseDetailEvaluateListFragment
import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog
import com.zaltenex.newclass.studycenter.mp3lession.adapter.MP3LessonDetailPagerAdapter
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.mp3lession.bean.MP3LessonModel
import com.zaltenex.newclass.studycenter.mp3lession.mp3player.MP3PlayerController
import com.zaltenex.newclass.studycenter.mp3lession.mp3player.MP3PlayerLogDelegate
import com.zaltenex.newclass.studycenter.mp3lession.mp3player.MP3View
import com.zaltenex.newclass.studycenter.mp3lession.presenter.MP3LessonContract
import com.zaltenex.newclass.studycenter.mp3lession.presenter.MP3LessonPresenter
import com.zaltenex.newclass.studycenter.storage.SCPrefStore
import com.zaltenex.newclass.studycenter.studylog.StudyActionLog
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.zaltenex.newclass.video.IVideoLogDelegate
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.metrics.MetricsReportUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScActivityMp3LessonDetailBinding
import com.sankuai.waimai.router.annotation.RouterUri
import com.yy.android.educommon.utils.NetworkUtil
import de.greenrobot.event.EventBus
import io.vov.vitamio.caidao.VolumeManager
import java.util.ArrayList

/**
 * Routes to this screen by path; the companion showActivity is a second way in that builds the
 * intent extras by hand.
 */
@RouterUri(path = ["/MP3LessonDetailAct"])
class MP3LessonDetailActivity : StudyCenterBaseActivity(), MP3LessonContract.IMP3LessonView {

    private var mViewPagerAdapter: MP3LessonDetailPagerAdapter? = null
    private var mPlayController: MP3PlayerController? = null
    /**
     * True while the screen treats audio as playing; it drives the play/pause icon in setShowBt
     * and decides whether onResume restarts playback.
     */
    private var isPlaying = false
    /**
     * Current playback rate; it is restored from local storage in onGetLocalPlayStatus and mapped
     * to a dialog label in showSettingDialog.
     */
    private var selectSpeed = 1.0f
    /**
     * True means list loop, so a finished lesson moves on through playNext; false means single
     * loop, so a finished lesson restarts through rePlay.
     */
    private var mPlayStatus = true
    private var mProductId = 0
    private var mOrderId: Long = 0
    private var mGoodsId = 0
    private var mProductName: String = ""
    private var mHaveUpdateCount = 0
    private var mHaveFinishCount = 0
    private var mSecondCategory = 0
    /**
     * Lesson id to open first; it is -1 when the intent has none, and then the last-studied lesson
     * is used.
     */
    private var mEnterPlayLessonId = 0
    private val REQUEST_TYPE = 1
    /**
     * Returned as the product type by the log getter object.
     */
    private val PRODUCT_TYPE = 24

    private var mPresenter: MP3LessonContract.IMP3LessonPresenter? = null

    //日志上报相关
    private var mMP3LogDelegate: BaseVideoLogDelegate? = null

    /**
     * 当前播放课程列表
     */
    private var mAudioLessonList: MutableList<AudioLesson>? = null

    //当前音频信息
    private var mCurrentAudioLesson: AudioLesson? = null

    /**
     * Disk cache created in onCreate, handed to the presenter and closed in onDestroy.
     */
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null

    //上一课下一课标志
    private var mNextOrPreCount = 0

    /**
     * Lesson ids from the intent whose entries get setUpdateType(true) when the list arrives; null
     * when the extra is absent.
     */
    private var mUpdateList: ArrayList<Int>? = null
    //音量相关
    //系统当前音量
    private var mCurrentVolume = 0f

    /**
     * Source of the current and maximum volume for sysCurrentVolume; it is only obtained at the
     * end of onCreate.
     */
    private var mVolumeManager: VolumeManager? = null

    private var mBinding: ScActivityMp3LessonDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before mPlayController exists, so the log getters report their defaults: lesson 0,
        // rate 1.0, and play length and position 1.
        report("进入播放页", 0)
        mBinding = ScActivityMp3LessonDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding?.root)
        initTheme()
        // parseIntent writes into the binding's text views, so it has to run after setContentView
        // has created mBinding.
        parseIntent()

        initBottomFragment()

        setEvent()
        // Controls stay disabled until the lesson list arrives in onGetUserAudioLessonStudySuccess
        // or a lesson starts in playLastStudyLog.
        setClickEnable(false)
        mAudioLessonList = ArrayList()
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this)
        // The cache is force-unwrapped here, so newInstance has to return a value.
        mPresenter = MP3LessonPresenter(mSimpleDiskLruCache!!)
        mPresenter?.onAttach(this)
        mPlayController = MP3PlayerController(this, mBinding?.mp3SeekBar)
        mPlayController?.setControllerListener(mControllerListener)
        // The log delegate reads every playback number through mMP3LogParam and reports saves
        // through mOnVideoLogEventListener.
        mMP3LogDelegate = MP3PlayerLogDelegate(this, mCompositeSubscription, mMP3LogParam)
        mMP3LogDelegate?.setOnVideoLogEventListener(mOnVideoLogEventListener)
        // The result comes back through onGetUserAudioLessonStudySuccess or
        // onGetUserAudioLessonStudyFailure.
        mPresenter?.getUserAudioLessonStudy(mGoodsId, mOrderId, mProductId)
        // The saved speed and loop mode come back through onGetLocalPlayStatus.
        mPresenter?.getLocalPlayStatus()
        EventBus.getDefault().register(this)
        mVolumeManager = VolumeManager.getInstance(this)
        // Caches the volume as a percentage of the maximum; see sysCurrentVolume.
        mCurrentVolume = sysCurrentVolume
    }

    /**
     * Reads the launch extras with defaults of 0, an empty name, -1 for the entry lesson and null
     * for the update list, then fills the header texts.
     */
    private fun parseIntent() {
        val intent = intent
        mProductId = intent.getIntExtra("extra_product_id", 0)
        mOrderId = intent.getLongExtra("extra_order_id", 0)
        mGoodsId = intent.getIntExtra("extra_goods_id", 0)
        mProductName = intent.getStringExtra("extra_product_name") ?: ""
        mHaveUpdateCount = intent.getIntExtra("extra_update_count", 0)
        mHaveFinishCount = intent.getIntExtra("extra_finish_count", 0)
        mSecondCategory = intent.getIntExtra("extra_second_category", 0)
        mEnterPlayLessonId = intent.getIntExtra("extra_enter_play_lesson", -1)
        mUpdateList = intent.getIntegerArrayListExtra("extra_update_lesson_id")
        mBinding?.courseProductNameView?.text = mProductName
        // The string resource takes the update count and then the finish count as its two
        // arguments.
        mBinding?.courseProductFinishStatusView?.text = getString(R.string.sc_product_update_finish_info, mHaveUpdateCount, mHaveFinishCount)
    }

    /**
     * Builds three tabs in a fixed order: index 0 is the lesson list, 1 the manuscript and 2 the
     * evaluations. setLessonListCurrent, refreshManuscriptFragment, refreshCommentListFragment,
     * openComment and onGetUserAudioLessonStudySuccess fetch fragments by these indexes, so
     * reordering the tabs breaks them.
     */
    private fun initBottomFragment() {
        val fragments: MutableList<Fragment> = ArrayList()
        val mp3LessonListFragment: MP3LessonListFragment = MP3LessonListFragment.Companion.newInstance()
        fragments.add(mp3LessonListFragment)
        val mp3ManuscriptFragment: MP3ManuscriptFragment = MP3ManuscriptFragment.Companion.newInstance()
        fragments.add(mp3ManuscriptFragment)
        // The evaluation list starts with object id 0 and an empty name;
        // refreshCommentListFragment later sets the current lesson's id and title.
        val courseDetailEvaluateListFragment: CourseDetailEvaluateListFragment = CourseDetailEvaluateListFragment.newInstance(0, 0, mGoodsId, mProductId, "")
        fragments.add(courseDetailEvaluateListFragment)
        val titles: MutableList<String> = ArrayList()
        titles.add("音频目录")
        titles.add("文稿")
        titles.add("评价")
        mViewPagerAdapter = MP3LessonDetailPagerAdapter(supportFragmentManager, fragments, titles)
        mBinding?.mp3DetailViewPager?.setAdapter(mViewPagerAdapter)
        // A limit of 3 covers every page, so the neighbouring tabs stay created while the user
        // swipes.
        mBinding?.mp3DetailViewPager?.setOffscreenPageLimit(3)
        mBinding?.mp3DetailFrgTabLayout?.setupWithViewPager(mBinding?.mp3DetailViewPager)
    }

    /**
     * Saves the log without uploading, then copies the current position into the lesson's progress
     * log so that going back to the lesson resumes from here.
     */
    override fun onPause() {
        super.onPause()
        report("切换后台", 0)
        saveAndUploadLesson(false)
        saveCurrentVideoPlayProgress()
    }

    override fun onStop() {
        super.onStop()
        // Playback stops when the screen leaves the foreground only if background play is switched
        // off in SCPrefStore.
        if (!SCPrefStore.getInstance().isSupportPlayBackground(application)) {
            mPlayController?.onStop()
        }
    }

    override fun onResume() {
        super.onResume()
        report("切换前台", 0)
        // Resumes only if the user had audio playing and background play is off; with background
        // play on, onStop never stopped the player.
        if (!SCPrefStore.getInstance().isSupportPlayBackground(application) && isPlaying) {
            mPlayController?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        report("退出播放页", 0)
        EventBus.getDefault().unregister(this)
        // The final upload of the lesson log happens before the cache is closed and the presenter
        // detached.
        onDestroySaveLessonStateAndUploadLesson()
        mSimpleDiskLruCache?.close()
        mPresenter?.onDetach()
        mPlayController?.onDestroy()
        // Once these fields are cleared, the mMP3LogParam getters return defaults instead of
        // reaching the destroyed controller.
        mPlayController = null
        mMP3LogDelegate = null
    }

    /**
     * Callbacks from MP3PlayerController; each one updates isPlaying and the play icon, and saves
     * progress where playback stops or jumps.
     */
    private val mControllerListener: MP3PlayerController.IControllerListener = object : MP3PlayerController.IControllerListener {
        override fun playerError() {
            ToastUtil.showMessage(this@MP3LessonDetailActivity, "播放出错")
            // After an error the controls stay disabled until another lesson starts through
            // playLastStudyLog.
            setClickEnable(false)
            isPlaying = false
            setShowBt()
            saveAndUploadLesson(false)
            saveCurrentVideoPlayProgress()
        }

        override fun playerFinish() {
            // Completion saves with status 1 and uploads, while the periodic saves pass 0.
            onCompletionSaveLog()
            isPlaying = false
            setShowBt()
            // The loop mode decides the next step: list loop advances and single loop restarts the
            // same lesson.
            if (mPlayStatus) {
                playNext()
            } else {
                rePlay()
            }
        }

        override fun playerPrepared() {}
        override fun updateEverySecond() {}
        // After a seek drag the player is treated as playing, and progress is saved with upload.
        override fun barDragEnd() {
            isPlaying = true
            setShowBt()
            saveAndUploadLesson()
            saveCurrentVideoPlayProgress()
        }

        // Periodic save started by the controller's interval handler, using the uploading default.
        override fun onUploadByIntervalHandler() {
            saveAndUploadLesson()
        }
    }

    private fun rePlay() {
        mPlayController?.rePlay()
        isPlaying = true
        setShowBt()
    }

    /**
     * Moves to the next playable lesson, wrapping from the last entry to the first. It skips
     * entries whose isValidMP3Lesson is false by calling itself, and mNextOrPreCount counts the
     * skips in one run.
     */
    private fun playNext() {
        if (mNextOrPreCount == 0) {
            // Progress is saved only on the first call of a run, not on the recursive calls that
            // skip invalid lessons.
            saveAndUploadLesson(true)
            saveCurrentVideoPlayProgress()
        }

        val copyLessonList = mAudioLessonList
        if (copyLessonList != null && mCurrentAudioLesson != null) {

            // Finds the current lesson by id, not by reference, so a rebuilt list still matches.
            var nextIndex = copyLessonList.indexOfFirst { audioLesson: AudioLesson -> audioLesson.id == mCurrentAudioLesson?.id }
            if (nextIndex < 0) {
                ToastUtil.showMessage(this, "播放错误")
                return
            }
            // Example: with 5 lessons and the current one at index 4, nextIndex becomes 5 and
            // wraps to 0.
            nextIndex++
            if (nextIndex >= copyLessonList.size) {
                nextIndex = 0
            }

            // mCurrentAudioLesson moves even when the target is invalid, so the recursive call
            // searches onward from the skipped lesson.
            mCurrentAudioLesson = copyLessonList[nextIndex]
            // Stops once more lessons have been skipped than the list holds. Example: with 3
            // lessons that are all invalid, the calls with counts 0 to 3 each skip, and the call
            // with count 4 shows the toast and returns.
            if (mNextOrPreCount > copyLessonList.size) {
                ToastUtil.showMessage(this, "音频暂未更新，请耐心等待！")
                return
            }
            if (mCurrentAudioLesson != null && !mCurrentAudioLesson!!.isValidMP3Lesson) {
                mNextOrPreCount++
                //播放下一个
                playNext()
                return
            }
            // The count is reset here and in playLastStudyLog so that the next manual skip starts
            // a new run.
            mNextOrPreCount = 0

            // playCheckLog decides whether to resume from the saved position or start over.
            playCheckLog(copyLessonList[nextIndex])
            isPlaying = true
            setShowBt()
        }
    }

    /**
     * Works like playNext but moves backwards, wrapping from index 0 to the last entry, with the
     * same skip counting and stop rule.
     */
    private fun playPre() {
        if (mNextOrPreCount == 0) {
            saveAndUploadLesson(true)
            saveCurrentVideoPlayProgress()
        }

        val copyLessonList = mAudioLessonList
        if (copyLessonList != null && mCurrentAudioLesson != null) {
            var preIndex = copyLessonList.indexOfFirst { audioLesson: AudioLesson -> audioLesson.id == mCurrentAudioLesson?.id }

            if (preIndex < 0) {
                ToastUtil.showMessage(this, "播放错误")
                return
            }
            preIndex--
            if (preIndex < 0) {
                // Example: the current lesson at index 0 of 4 gives -1, which wraps to 3.
                preIndex = copyLessonList.size - 1
            }

            mCurrentAudioLesson = copyLessonList[preIndex]
            if (mNextOrPreCount > copyLessonList.size) {
                ToastUtil.showMessage(this, "音频暂未更新，请耐心等待！")
                return
            }
            if (mCurrentAudioLesson != null && !mCurrentAudioLesson!!.isValidMP3Lesson) {
                mNextOrPreCount++
                //播放上一个
                playPre()
                return
            }
            mNextOrPreCount = 0

            playCheckLog(copyLessonList[preIndex])
            isPlaying = true
            setShowBt()
        }
    }

    /**
     * Passes the saved progress log on only when the lesson was not almost finished; a null log
     * makes playLastStudyLog start from the beginning.
     */
    private fun playCheckLog(lesson: AudioLesson) {
        if (lesson.studyProgressLog == null) {
            playLastStudyLog(lesson, null)
        } else {
            //判断是否已播放完成，如果完成，从头播起
            val studyProgressLog = lesson.studyProgressLog
            // Positions are treated as seconds, since playLastStudyLog multiplies by 1000 for the
            // controller. Example: with duration 600, position 592 counts as finished because 592
            // >= 590, so playback restarts; position 300 resumes at 300.
            if (studyProgressLog.getAudioPosition() >= studyProgressLog.getAudioDuration() - 10) {
                playLastStudyLog(lesson, null)
            } else {
                playLastStudyLog(lesson, studyProgressLog)
            }
        }
    }

    private fun setEvent() {
        mBinding?.vMp3ClickSpeed?.setOnClickListener { v: View? -> showSpeedDialog() }
        // The play button flips isPlaying first and passes the new value, so clickStart receives
        // the state to move into.
        mBinding?.ivMp3PlayStatus?.setOnClickListener { v: View? ->
            isPlaying = !isPlaying
            mPlayController?.clickStart(isPlaying)
            setShowBt()
        }
        // Jumping with add15 or less15 also sets isPlaying to true and refreshes the icon.
        mBinding?.ivMp3AddTo?.setOnClickListener { v: View? ->
            isPlaying = true
            mPlayController?.add15()
            setShowBt()
        }
        mBinding?.ivMp3CutBack?.setOnClickListener { v: View? ->
            isPlaying = true
            mPlayController?.less15()
            setShowBt()
        }
        mBinding?.vMp3ClickLoop?.setOnClickListener { v: View? -> setLoopPlayStatus() }
        mBinding?.llMp3Left?.setOnClickListener { v: View? -> finish() }
        mBinding?.ivMp3PlayPre?.setOnClickListener { v: View? -> playPre() }
        mBinding?.ivMp3PlayNext?.setOnClickListener { v: View? -> playNext() }
        mBinding?.llMp3Setting?.setOnClickListener { v: View? -> showSettingDialog() }
        // Feedback needs a positive order id to look up an assistant; otherwise it opens the
        // general feedback screen directly.
        mBinding?.llMp3Feedback?.setOnClickListener { v: View? ->
            if (mOrderId > 0) {
                getAssistTeacherByOrderId()
            } else {
                onGetAssistTeacherFailure()
            }
        }
    }

    /**
     * Switches the skip buttons, the play button and seek-bar dragging together; previous, next
     * and settings stay clickable.
     */
    private fun setClickEnable(enable: Boolean) {
        mBinding?.ivMp3AddTo?.isEnabled = enable
        mBinding?.ivMp3CutBack?.isEnabled = enable
        mBinding?.ivMp3PlayStatus?.isEnabled = enable
        mBinding?.mp3SeekBar?.setEnableDrag(enable)
    }

    private val mSpeedListener: MP3PlaySpeedSelectDialog.ISpeedListener = object : MP3PlaySpeedSelectDialog.ISpeedListener {
        override fun speed(speed: Float) {
            // changeSpeedUpload runs before selectSpeed is overwritten because it compares the new
            // speed with the old one to decide whether to save the log.
            changeSpeedUpload(speed)
            selectSpeed = speed
            setPlaySpeed(selectSpeed)
            showSpeed(selectSpeed)
            savePlayerSpeed(selectSpeed)
        }
    }

    /**
     * Switches between list loop and single loop, updates the label and icon, and saves the choice
     * under KEY_LOOP_STATUS.
     */
    private fun setLoopPlayStatus() {
        mPlayStatus = !mPlayStatus
        setLoopPlayShow()
        saveLoopPlayStatus()
    }

    private fun saveLoopPlayStatus() {
        mPresenter?.saveLocalPlayStatus(KEY_LOOP_STATUS, mPlayStatus)
    }


    private fun setLoopPlayShow() {
        if (mPlayStatus) {
            setLooperPlay()
        } else {
            setSinglePlay()
        }
    }

    private fun setLooperPlay() {
        mBinding?.ivMp3PlayLoop?.setImageResource(R.mipmap.sc_mp3_ic_player_loop)
        mBinding?.tvMp3PlayLoop?.text = "列表循环"
    }

    private fun setSinglePlay() {
        mBinding?.ivMp3PlayLoop?.setImageResource(R.mipmap.sc_mp3_ic_player_single_loop)
        mBinding?.tvMp3PlayLoop?.text = "单曲循环"
    }

    /**
     * The icon reflects isPlaying only, so callers set isPlaying before calling this.
     */
    private fun setShowBt() {
        if (isPlaying) {
            mBinding?.ivMp3PlayStatus?.setImageResource(R.mipmap.sc_mp3_ic_player_now_playing)
        } else {
            mBinding?.ivMp3PlayStatus?.setImageResource(R.mipmap.sc_mp3_ic_player_pause_playback)
        }
    }

    private fun showSpeedDialog() {
        val dialog = MP3PlaySpeedSelectDialog(this)
        dialog.setDefaultSelect(selectSpeed)
        dialog.setSpeedListener(mSpeedListener)
        dialog.show()
    }

    private fun setPlaySpeed(selectSpeed: Float) {
        mPlayController?.setRate(selectSpeed)
    }

    private fun savePlayerSpeed(selectSpeed: Float) {
        mPresenter?.saveLocalPlayStatus(KEY_PLAYER_SPEED, selectSpeed)
    }

    /**
     * Rate 1.0 shows a fixed normal-speed label; any other rate shows its number, so 1.25 gives
     * "1.25倍速".
     */
    private fun showSpeed(selectSpeed: Float) {
        var showText = "正常倍速"
        if (selectSpeed != 1.0f) {
            showText = "${selectSpeed}倍速"
        }
        mBinding?.tvMp3PlaySpeed?.text = showText
    }

    private fun showRightPopWindow() {
        val popWindow = MP3LessonDetailMenuWindow(this)
        popWindow.setListener(object : MP3LessonDetailMenuWindow.MenuItemClickListener {
            override fun clickShare() {
                openShare()
            }

            override fun clickComment() {
                openComment()
            }
        })
    }

    /**
     * Refuses a second evaluation when the evaluation tab already holds the user's own evaluation.
     * Otherwise it opens the evaluation form for the current lesson, using id 0 when no lesson is
     * selected.
     */
    private fun openComment() {
        var courseDetailEvaluateListFragment = mViewPagerAdapter?.getFragment(2) as CourseDetailEvaluateListFragment?
        if (courseDetailEvaluateListFragment != null && courseDetailEvaluateListFragment.getOwnEvaluateBean() != null) {
            ToastUtil.showMessage(applicationContext, "无法重复评价！")
        } else {
            AppRouter.startCourseEvaluateCommitActivity(this,
                mCurrentAudioLesson?.id ?: 0,
                0,
                mGoodsId,
                mProductId,
                mCurrentAudioLesson?.title,
                null,
                mCurrentAudioLesson?.teacherName)
        }
    }

    private fun openShare() {}

    /**
     * Getter object read by the log delegate and by report(); each getter checks for a null
     * controller, view or keep-time object and returns a default instead.
     */
    private var mMP3LogParam: IVideoLogDelegate.VideoLogParamValueGetter = object : MP3PlayerLogDelegate.MP3LogParamValueGetter() {
        override fun getVideoSrc(): Int {
            return 0
        }

        override fun getTutorType(): Int {
            return 0
        }

        override fun getGoodsId(): Int {
            return mGoodsId
        }

        override fun getProductId(): Int {
            return mProductId
        }

        override fun getProductType(): Int {
            return PRODUCT_TYPE
        }

        override fun getDuration(): Long {
            return if (mPlayController == null || mPlayController!!.getMP3View() == null) {
                0
            } else mPlayController!!.getMP3View().getDuration()
        }

        override fun getStartPlayTime(): Long {
            return if (mPlayController == null) {
                0
            } else mPlayController!!.getStartPlayTime()
        }

        // The keep-time play time is converted to Int and then divided by 1000, so 65400 gives 65.
        override fun getVideoLength(): Int {
            return (if (mPlayController == null || mPlayController!!.getKeepTime() == null) 0 else mPlayController!!.getKeepTime()!!.getVideoPlayTime().toInt()) / 1000
        }

        override fun getCurrentPlayRate(): Float {
            return if (mPlayController == null || mPlayController!!.getMP3View() == null) {
                1.0f
            } else mPlayController!!.getMP3View().currentPlayRate
        }

        override fun getCurrentDefinition(): Int {
            return 0
        }

        override fun getPlayUrl(): String? {
            return ""
        }

        override fun getLessonId(): Int {
            return if (mCurrentAudioLesson == null) 0 else mCurrentAudioLesson?.getId()!!
        }

        override fun getResourceId(): Long {
            return 0L
        }

        // The start position is set by playLastStudyLog when it resumes a lesson; the getter
        // returns 0 when there is no progress log.
        override fun getStartPlayPosition(): Long {
            return if (mCurrentAudioLesson == null || mCurrentAudioLesson?.getStudyProgressLog() == null) 0 else mCurrentAudioLesson?.getStudyProgressLog()?.getStartPosition()!!
        }

        override fun getPlayLength(): Int {
            val playLength = (if (mPlayController == null || mPlayController?.getKeepTime() == null) 0 else mPlayController!!.getKeepTime()!!.getDuration().toInt() / 1000)
            // Clamped to at least 1: keep-time durations of 0 and 800 both report 1, since 800 /
            // 1000 = 0.
            return if (playLength <= 0) 1 else playLength
        }

        override fun isLocalVideo(): Boolean {
            return (mPlayController?.getMP3View() as? MP3View)?.isLocalVideo ?: false
        }

        override fun getCurrentPosition(): Long {
            // The view position is divided by 1000 and clamped to at least 1, so 45999 gives 45
            // and 0 gives 1.
            val position = (if (mPlayController == null || mPlayController?.getMP3View() == null) 0L else mPlayController?.getMP3View()?.currentPosition!! / 1000)
            return if (position <= 0) 1 else position
        }

        override fun getCurrentUploadVideoLog(): DBUploadVideoLog? {
            return if (mPlayController == null || mPlayController?.getKeepTime() == null) null else mPlayController?.getKeepTime()?.getDBUploadVideoLog()
        }
    }

    private fun initTheme() {
        // On API 21 and above the layout is drawn under a transparent status bar; status-bar light
        // mode is switched off on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        StatusBarUtils.setStatusBarLightMode(this, false)
    }

    /**
     * The default true uploads; onPause and playerError pass false to save without uploading.
     */
    private fun saveAndUploadLesson(isUpLoad: Boolean = true) {
        mMP3LogDelegate?.saveDBUploadVideoLog(0, isUpLoad)
    }

    private fun onCompletionSaveLog() {
        mMP3LogDelegate?.saveDBUploadVideoLog(1, true)
    }

    private fun onDestroySaveLessonStateAndUploadLesson() {
        mMP3LogDelegate?.uploadPlayLesson(this)
    }

    // 课后评价相关
    fun onEvent(msg: LogicMessage) {
        // Delivered by EventBus, registered in onCreate. After an evaluation is committed, it
        // reloads the evaluation tab for the current lesson and switches the pager to that tab; it
        // does nothing when no lesson is current.
        if (LogicType.ON_COMMIT_EVALUATE_SUCCESS == msg.type) {
            mCurrentAudioLesson?.run {
                refreshCommentListFragment(this.id, this.title)
                this@MP3LessonDetailActivity.mBinding?.mp3DetailViewPager?.currentItem = 2
            }
        }
    }

    /**
     * 播放课程
     */
    private fun playLastStudyLog(lesson: AudioLesson, log: StudyProgressLogDTO?) {
        // An invalid lesson is ignored, and the current lesson and UI stay as they are.
        if (!lesson.isValidMP3Lesson) {
            return
        }
        // Starting any lesson ends a skip run in playNext or playPre.
        mNextOrPreCount = 0
        setLessonListCurrent(lesson)
        refreshCommentListFragment(lesson.id, lesson.title)
        refreshManuscriptFragment(lesson)
        mBinding?.ivMp3TopImage?.let { Glide.with(this).load(lesson.productPic).into(it) }
        mBinding?.tvMp3Title?.setText(lesson.title)
        // The bar is reset before any resume position is applied.
        mPlayController?.moveBarToStart()
        // Resumes only when playCheckLog passed a log. The position in seconds goes to the
        // controller in milliseconds and is also stored as the start position that
        // getStartPlayPosition reports; audioPosition 120 seeks to 120000.
        if (log != null && lesson.studyProgressLog != null) {
            mPlayController?.setCurrentStartPosition(lesson.studyProgressLog.getAudioPosition() * 1000)
            lesson.studyProgressLog.setStartPosition(lesson.studyProgressLog.getAudioPosition())
        }
        // Playback starts from the download URL once the start position has been set.
        mPlayController?.setPlayVideoPath(lesson.downloadUrl)
        isPlaying = true
        setClickEnable(true)
        setShowBt()
        // Records the click for this goods, product and lesson through the presenter.
        updateTime(lesson)
    }

    /**
     * Matches the last-study log's lessonId against the list; returns null when there is no log or
     * no match.
     */
    private fun getLessonById(lessons: List<AudioLesson>, log: StudyProgressLogDTO?): AudioLesson? {
        if (log == null) {
            return null
        }
        return lessons.firstOrNull { it.id == log.lessonId }
    }

    /**
     * Keeps the current lesson field and the highlight in the list tab in step.
     */
    private fun setLessonListCurrent(lesson: AudioLesson) {
        mCurrentAudioLesson = lesson
        val mp3LessonListFragment = mViewPagerAdapter?.getFragment(0) as? MP3LessonListFragment
        mp3LessonListFragment?.setCurrentPlayItem(lesson)
    }

    /**
     * 设置当前播放的音频课程
     */
    fun setCurrentLessonDetailBean(position: Int, lessonId: Int) {
        // Saves and uploads the outgoing lesson before switching. position indexes
        // mAudioLessonList, which holds only the shown lessons, so callers must take it from that
        // same filtered list.
        saveAndUploadLesson(true)
        saveCurrentVideoPlayProgress()
        mAudioLessonList?.run {
            mCurrentAudioLesson = get(position)
            playCheckLog(get(position))
        }
    }


    /**
     * 重置评价列表信息
     *
     * @param lessonId 音频Id
     * @param lessonTitle 音频标题
     */
    fun refreshCommentListFragment(lessonId: Int, lessonTitle: String) {
        // Points the evaluation tab at this lesson's id and title.
        val evaluateListFragment = mViewPagerAdapter?.getFragment(2) as? CourseDetailEvaluateListFragment
        evaluateListFragment?.setCurrentObjName(lessonTitle)
        evaluateListFragment?.setCurrentObjId(lessonId)
    }

    /**
     * 刷新文稿信息
     * */
    fun refreshManuscriptFragment(lesson: AudioLesson) {
        val manuscriptFragment = mViewPagerAdapter?.getFragment(1) as? MP3ManuscriptFragment
        manuscriptFragment?.refreshManuscript(lesson)
    }

    /***
     * 解析富文本源码
     * */
    fun parseHtmlReturn(lesson: AudioLesson, resultHtml: String) {
        // Stores the rendered HTML on the list entry with the same id; if no entry matches,
        // nothing changes.
        val parseLesson = mAudioLessonList?.firstOrNull { it.id == lesson.id }
        parseLesson?.contentHtml = resultHtml
    }

    override fun onGetUserAudioLessonStudySuccess(mp3Model: MP3LessonModel) {
        val lesson = mp3Model.lesson
        val lessonList = lesson?.data
        val lastStudy = mp3Model.lastStudy
        val log = lastStudy?.data
        // The list is cleared even when the result carries no data, so an empty result leaves an
        // empty list.
        mAudioLessonList?.clear()
        if (lessonList != null) {
            // Update flags are set on the full server list before filtering, so they survive on
            // the shown entries.
            if (mUpdateList != null && mUpdateList!!.isNotEmpty()) {
                for (lessonId in mUpdateList!!) {
                    for (audiolLesson in lessonList) {
                        if (lessonId == audiolLesson.id) {
                            audiolLesson.setUpdateType(true)
                        }
                    }
                }
            }
            // Only entries with isShow equal to 1 are kept; list indexes used elsewhere refer to
            // this filtered list.
            mAudioLessonList?.addAll(lessonList.filter { it.isShow == 1 })
        }

        if (mAudioLessonList == null) {
            return
        }
        // With no shown lessons the controls stay disabled and nothing plays.
        if (mAudioLessonList?.size!! <= 0) {
            return
        }
        setClickEnable(true)
        val mp3LessonListFragment = mViewPagerAdapter?.getFragment(0) as? MP3LessonListFragment
        mp3LessonListFragment?.refreshList(mAudioLessonList!!)

        var lessonById = getLessonById(mAudioLessonList!!, log)
        // An entry lesson id overrides the last-study lesson even when it is missing from the
        // list; lessonById is then null and the first entry is used. Example: entry id 42 absent
        // and last-study lesson 7 present gives the first lesson, not lesson 7.
        if (mEnterPlayLessonId != -1) {
            lessonById = mAudioLessonList!!.firstOrNull {
                it.id == mEnterPlayLessonId
            }
        }

        lessonById = lessonById ?: mAudioLessonList!![0]

        // If the chosen lesson is invalid, nothing starts and no other entry is tried.
        if (!lessonById!!.isValidMP3Lesson) {
            return
        }
        playLastStudyLog(lessonById, log)

        // Uploads the log one second after playback starts, posted on the root view.
        mBinding?.getRoot()?.postDelayed(Runnable { saveAndUploadLesson(true) }, 1000)
    }

    override fun onGetUserAudioLessonStudyFailure(throwable: Throwable) {
        setClickEnable(false)
        ToastUtil.showMessage(this, "获取课程失败")
    }

    override fun onGetLastStudyLogSuccess(lastStudyLog: StudyCenterMP3LastStudyRes) {}
    override fun onGetLastStudyLogFailure(throwable: Throwable) {}
    /**
     * Restores the saved speed and loop mode into the fields, the labels and the controller.
     */
    override fun onGetLocalPlayStatus(localStatus: MP3LessonContract.LocalPlayStatus) {
        selectSpeed = localStatus.speed
        mPlayStatus = localStatus.loopStatus
        setLoopPlayShow()
        showSpeed(selectSpeed)
        setPlaySpeed(selectSpeed)
    }

    fun getAssistTeacherByOrderId() {
        mPresenter?.getAssistTeacherByOrderId(mOrderId)
    }

    override fun onGetAssistTeacher(wechatSaleBean: WechatSaleBean) {
        AppRouter.startPlayFeedBackActivity(this, wechatSaleBean.jsonString, mOrderId)
    }

    override fun onGetAssistTeacherFailure() {
        AppRouter.startFeedBackActivity(this)
    }

    private fun showSettingDialog() {
        val dialog = PlaySettingDialog(this, true)
        dialog.isShowBackPlay = true
        dialog.setEnableBackgroundPlay(SCPrefStore.getInstance().isSupportPlayBackground(application))
        dialog.setLoop(if (mPlayStatus) "列表循环" else "单曲循环")
        val currentSpeed: String
        // Maps selectSpeed to a label in BaseVideoPlaySpeedView.rateSelectText by exact float
        // match; any other speed shows the label at index 1.
        when (selectSpeed) {
            .7f -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[0]
            }
            1.0f -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[1]
            }
            1.25f -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[2]
            }
            1.5f -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[3]
            }
            2f -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[4]
            }
            else -> {
                currentSpeed = BaseVideoPlaySpeedView.rateSelectText[1]
            }
        }

        dialog.setSpeed(currentSpeed)
        // Volume is passed as a percentage from sysCurrentVolume.
        dialog.setCurrentVolume(sysCurrentVolume)
        dialog.setPlaySettingListener(mPlayerSettingListener)
        dialog.show()
    }

    private fun updateTime(lesson: AudioLesson) {
        mPresenter?.submitUserGoodsLastClickLog(mGoodsId, mProductId, lesson.id)
    }

    private val mPlayerSettingListener = object : PlaySettingDialog.PlaySettingListenerAdapter() {
        override fun changeLight(current: Int) {}
        override fun changeVoice(current: Int) {
            // Keeps the dialog's volume value in mCurrentVolume.
            mCurrentVolume = current.toFloat()
        }

        override fun changSpeed(current: Float) {
            changeSpeedUpload(current)
            // changeSpeedUpload runs first against the old speed; the dialog value is then mapped
            // to a fixed speed by its position in rateSelect, and unmatched values fall back to
            // 1.0.
            if (current == BaseVideoPlaySpeedView.rateSelect[0]) {
                selectSpeed = .7f
            } else if (current == BaseVideoPlaySpeedView.rateSelect[1]) {
                selectSpeed = 1.0f
            } else if (current == BaseVideoPlaySpeedView.rateSelect[2]) {
                selectSpeed = 1.25f
            } else if (current == BaseVideoPlaySpeedView.rateSelect[3]) {
                selectSpeed = 1.5f
            } else if (current == BaseVideoPlaySpeedView.rateSelect[4]) {
                selectSpeed = 2.0f
            } else {
                selectSpeed = 1.0f
            }
            setPlaySpeed(selectSpeed)
            showSpeed(selectSpeed)
            savePlayerSpeed(selectSpeed)
        }

        override fun changeClarity(current: String) {}
        override fun changLoopStatus(current: String) {
            // The loop mode is chosen by comparing the label with the single-loop text, the same
            // text showSettingDialog passes in.
            if (current == "单曲循环") {
                mPlayStatus = false
            } else {
                mPlayStatus = true
            }
            setLoopPlayShow()
            saveLoopPlayStatus()
        }

        override fun clickPlayFeedback() {}
        override fun clickPlayFaq() {}
        override fun changBackgroundPlay(canBackground: Boolean) {
            // Only the preference changes here; onStop and onResume read it at the next lifecycle
            // change.
            SCPrefStore.getInstance().enablePlayBackground(application, canBackground)
        }
    }

    private val sysCurrentVolume: Float
        private get() {
            val currentVolume = mVolumeManager?.currentVolume ?: 0
            val maxVolume = mVolumeManager?.maxVolume ?: 0
            // An integer percentage computed in Int before conversion: 7 of 15 gives 700 / 15 =
            // 46, not 46.67.
            return (currentVolume * 100 / maxVolume).toFloat()
        }

    private var mOnVideoLogEventListener: IVideoLogDelegate.OnVideoLogEventListener = object : IVideoLogDelegate.OnVideoLogEventListener {
        override fun onSaveVideoLog(logStatus: Int) {
            if (logStatus == 1 || mMP3LogParam.playLength > 30) {
            }
        }
    }

    /**
     * 比例是否改变
     */
    private fun changeSpeedUpload(distanceSpeed: Float) {
        // Saves and uploads only when the rate really changes, so picking the same speed again
        // saves nothing.
        if (selectSpeed != distanceSpeed) {
            saveAndUploadLesson()
        }
    }

    /**
     * Sends a media trace built from the current getter values; when there is no network it also
     * writes the same values to the study action log, keyed by lesson and resource id.
     */
    protected fun report(name: String?, beforePos: Long) {
        val playUrl = if (mMP3LogParam!!.playUrl == null) "" else mMP3LogParam!!.playUrl
        val lessonId: Int = mMP3LogParam?.lessonId!!
        val resourceId: Long = mMP3LogParam?.resourceId!!
        val playLength: Int = mMP3LogParam?.playLength!!
        val videoLength: Int = mMP3LogParam?.videoLength!!
        val startPlayTime: Long = mMP3LogParam?.startPlayTime!!
        val currentPlayRate: Float = mMP3LogParam?.currentPlayRate!!
        val currentDefinition: Int = mMP3LogParam?.currentDefinition!!
        val curPos: Long = mMP3LogParam?.currentPosition!!
        // Divides the caller's position by 1000 to match the scale of currentPosition; 90500 gives
        // 90.
        val beforePosition = beforePos / 1000
        MetricsReportUtils.reportMediaPlayerTrace(name!!, lessonId, playLength,
            videoLength, startPlayTime, currentPlayRate, 0, 0,
            currentDefinition, curPos, beforePosition, playUrl, "音频播放页")
        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
            val actionLog = (" actionName:" + name
                    + " lessonId:" + lessonId
                    + " resourceId :" + resourceId
                    + " playLength :" + playLength
                    + " videoLength:" + videoLength
                    + " startPlayTime:" + startPlayTime
                    + " currentPlayRate:" + currentPlayRate
                    + " currentDefinition:" + currentDefinition
                    + " curPos:" + curPos + " beforePosition :" + beforePosition
                    + "  \n")
            StudyActionLog.i(lessonId.toString() + "/resId:" + resourceId, actionLog)
        }
    }

    /**
     * 保存当前播放信息用于返回页面播放
     */
    private fun saveCurrentVideoPlayProgress() {
        // Copies the current position (at least 1) into the lesson's own progress log so that
        // playCheckLog can resume from it later; a lesson without a log is left alone.
        if (mCurrentAudioLesson == null) {
            return
        }
        // Skipped after onDestroy has cleared the delegate.
        if (mMP3LogDelegate == null) {
            return
        }
        if (mCurrentAudioLesson?.getStudyProgressLog() != null) {
            mCurrentAudioLesson?.getStudyProgressLog()?.setAudioPosition(mMP3LogParam!!.currentPosition)
        }
    }

    companion object {
        /**
         * Preference keys passed to the presenter when saving the loop mode and the speed.
         */
        val KEY_LOOP_STATUS = "key_loop_status"
        val KEY_PLAYER_SPEED = "key_player_speed"


        /**
         * Starts the screen without the entry-lesson and update-list extras, so parseIntent falls
         * back to -1 and null for them.
         */
        fun showActivity(context: Context,
                         productId: Int,
                         orderId: Long,
                         goodsId: Int,
                         productName: String?,
                         haveUpdateCount: Int,
                         haveFinishCount: Int,
                         secondCategory: Int) {
            val intent = Intent(context, MP3LessonDetailActivity::class.java)
            intent.putExtra("extra_product_id", productId)
            intent.putExtra("extra_order_id", orderId)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_product_name", productName)
            intent.putExtra("extra_update_count", haveUpdateCount)
            intent.putExtra("extra_finish_count", haveFinishCount)
            intent.putExtra("extra_second_category", secondCategory)
            context.startActivity(intent)
        }
    }
}
