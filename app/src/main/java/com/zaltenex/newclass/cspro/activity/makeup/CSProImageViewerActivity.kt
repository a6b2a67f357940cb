/*
 * Shows one image full screen in a zoomable view and lets the user save it to the device. The
 * launcher passes the image location under a file-private extra key. onCreate reads that location,
 * loads it through Glide as a bitmap without the memory cache, and hands the result to the scale
 * image view through a small target class. Tapping download first checks storage permission, and
 * only when it is granted builds a downloader whose listener reports either the saved path or the
 * error to the user.
 */
package com.zaltenex.newclass.cspro.activity.makeup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zaltenex.newclass.base.AppBasePermissionActivity
import com.zaltenex.newclass.utils.ImageSimpleDownloader
import com.zaltenex.newclass.utils.StudyCenterAppPathUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.permission.PermissionDelegate
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils
import com.lorlanex.android.studycenter.databinding.ActivityCsproImageViewerBinding
import java.io.File

class CSProImageViewerActivity : AppBasePermissionActivity() {

    /**
     * Holds the image location from the launch intent and is reused as the download source, so the
     * saved file comes from the same location as the displayed image.
     */
    private var mBitmapPath: String? = null

    private lateinit var mBinding: ActivityCsproImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw under the status bar; the call after it turns off light status bar
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        StatusBarUtils.setStatusBarLightMode(this, false)

        mBinding = ActivityCsproImageViewerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBitmapPath = intent.getStringExtra(EXTRA_BITMAP)
        // When the intent carries no path, nothing is loaded and the view stays empty.
        mBitmapPath?.let {
            val builder: RequestBuilder<Bitmap> = Glide.with(this).asBitmap().load(it)
                .apply(RequestOptions.skipMemoryCacheOf(true))
            mBinding.sivContent.let { mView -> builder.into(GlideSimpleTarget(mView)) }
        }

        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.ivDownload.setOnClickListener {
            val downloadGranted: PermissionDelegate.OnPermissionAndDeniedGrantListener =
                object : PermissionDelegate.OnPermissionAndDeniedGrantListener {
                    override fun onGrant() {
                        downloadBitmap()
                    }

                    override fun onDenied(shouldShowRequestPermissionRationale: Boolean): Boolean {
                        return false
                    }
                }
            // Here downloadBitmap runs only from onGrant, so this button starts a save only once
            // storage permission is granted.
            rwStorageByCheckPermission(downloadGranted)
        }
    }

    internal fun downloadBitmap() {
        val downloader = ImageSimpleDownloader(
            mBitmapPath,
            StudyCenterAppPathUtil.getImageDownloadPath(this),
            mDownloadListener,
            this
        )
        downloader.start()
    }

    private val mDownloadListener: ImageSimpleDownloader.DownloadListener =
        object : ImageSimpleDownloader.DownloadListener {
            override fun onStart() {

            }

            override fun onCompleted(path: String?) {
                // Asks the media scanner to index the saved file so that it shows up in gallery
                // apps.
                val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                val uri = Uri.fromFile(File(path))
                localIntent.data = uri
                sendBroadcast(localIntent)
                ToastUtil.showMessage(
                    applicationContext,
                    "已保存到：$path"
                )
            }

            override fun onError(throwable: Throwable?) {
                ToastUtil.showMessage(
                    applicationContext,
                    "保存失败：${throwable?.message}"
                )
            }
        }

    /**
     * Passes the bitmap Glide delivers into the scale image view as an image source, because that
     * view is not an ImageView.
     */
    class GlideSimpleTarget(private val mView: SubsamplingScaleImageView) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            mView.setImage(ImageSource.bitmap(resource))
        }
    }

    companion object {
        fun startActivity(context: Context, bitmapPath: String) {
            val intent = Intent(context, CSProImageViewerActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_BITMAP, bitmapPath)
            context.startActivity(intent)
        }
    }
}

/**
 * startActivity and onCreate both use this key, which is how the path reaches the viewer.
 */
private const val EXTRA_BITMAP = "extra_bitmap"
