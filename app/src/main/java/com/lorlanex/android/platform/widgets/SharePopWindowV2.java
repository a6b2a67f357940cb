package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The share panel: a row of share targets (getDefaultDatas) along the bottom, an optional picture
 * of what is shared in the middle (setShareBitmap + setCenterView or setFullScreen). A tap on a
 * target goes to the CommonSharePopListener; "copy link" copies the page's link, "publish to
 * community" saves the picture and hands its path on. No share app is installed here, so the
 * share* calls say so and no share success follows.
 */
public class SharePopWindowV2 extends PopupWindow {

    public interface CommonSharePopListener {
        void onShareClick(ShareTypeModel shareTypeModel);

        void onShareSuccess(SHARE_MEDIA shareMedia);

        void onPublishToCommunityClick(String imagePath);
    }

    protected final Context mContext;
    private final String mShareUrl;
    private final LinearLayout mRoot;
    private final FrameLayout mCenter;
    private final LinearLayout mTargets;
    private Bitmap mShareBitmap;
    private boolean mShowsPicture;
    private CommonSharePopListener mListener;

    public SharePopWindowV2(Context context) {
        this(context, null);
    }

    public SharePopWindowV2(Context context, String shareUrl) {
        super(context);
        mContext = context;
        mShareUrl = shareUrl;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setGravity(Gravity.BOTTOM);
        mCenter = new FrameLayout(context);
        mRoot.addView(mCenter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mTargets = new LinearLayout(context);
        mTargets.setOrientation(LinearLayout.HORIZONTAL);
        mTargets.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        mTargets.setPadding(0, padding, 0, padding);
        mRoot.addView(mTargets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText(R.string.platform_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF666666);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> dismiss());
        mRoot.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        mRoot.setOnClickListener(v -> dismiss());
        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        for (ShareTypeModel model : getDefaultDatas()) {
            addTarget(model);
        }
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    /** The share targets shown; a subclass may offer others. */
    public ArrayList<ShareTypeModel> getDefaultDatas() {
        ArrayList<ShareTypeModel> models = new ArrayList<>();
        models.add(ShareTypeModel.SHARE_WECHAT);
        models.add(ShareTypeModel.SHARE_WECHAT_FRIEND);
        return models;
    }

    /** The share targets for a picture (a subclass's getDefaultDatas may return them). */
    public ArrayList<ShareTypeModel> getPictureTypeDatas() {
        return com.lorlanex.android.platform.share.ShareModelManger.getPictureTypeDatas();
    }

    private void addTarget(ShareTypeModel model) {
        TextView item = new TextView(mContext);
        item.setText(model.getName());
        item.setGravity(Gravity.CENTER);
        item.setTextColor(0xFF333333);
        item.setOnClickListener(v -> onTargetClick(model));
        mTargets.addView(item, new LinearLayout.LayoutParams(0, dp(48), 1));
    }

    private void onTargetClick(ShareTypeModel model) {
        if (model == ShareTypeModel.SHARE_COPY_LINK && !TextUtils.isEmpty(mShareUrl)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", mShareUrl));
            Toast.makeText(mContext, "链接已复制", Toast.LENGTH_SHORT).show();
        } else {
            if (model == ShareTypeModel.SHARE_PUBLISH_TO_COMMUNITY && mListener != null) {
                String path = saveShareBitmap();
                if (path != null) {
                    mListener.onPublishToCommunityClick(path);
                }
            }
            handleShareClick(model);
        }
        dismiss();
    }

    /** A tap on a share target; passes it to the listener (a subclass may handle it otherwise). */
    public void handleShareClick(ShareTypeModel model) {
        if (mListener != null) {
            mListener.onShareClick(model);
        }
    }

    public CommonSharePopListener getCommonSharePopListener() {
        return mListener;
    }

    private String saveShareBitmap() {
        if (mShareBitmap == null) {
            return null;
        }
        File file = new File(mContext.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mShareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public void setCommonSharePopListener(CommonSharePopListener listener) {
        mListener = listener;
    }

    /** Sets the picture shared; shown at once where the picture is already asked for. */
    public void setShareBitmap(Bitmap bitmap) {
        mShareBitmap = bitmap;
        if (mShowsPicture) {
            setCenterView();
        }
    }

    public Bitmap getShareBitmap() {
        return mShareBitmap;
    }

    /** Shows the share picture above the targets. */
    public void setCenterView() {
        mShowsPicture = true;
        mCenter.removeAllViews();
        if (mShareBitmap != null) {
            android.widget.ImageView image = new android.widget.ImageView(mContext);
            image.setImageBitmap(mShareBitmap);
            image.setAdjustViewBounds(true);
            int margin = dp(32);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            lp.setMargins(margin, margin, margin, margin);
            mCenter.addView(image, lp);
        }
    }

    /** Covers the whole screen, the share picture in the middle. */
    public void setFullScreen() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setCenterView();
    }

    private void noShareApp() {
        Toast.makeText(mContext, "未安装微信，无法分享", Toast.LENGTH_SHORT).show();
    }

    public void shareWeChatImg(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        noShareApp();
    }

    public void shareWeChatWebType(Activity activity, SHARE_MEDIA media, String title, String url) {
        noShareApp();
    }

    /** Would share a WeChat mini program card (site, title, page path, program id, picture). */
    public void shareWeChatMiniProgramType(Activity activity, String realmName, String title, String path,
                                           String miniProgramId, Bitmap bitmap, boolean withShareTicket) {
        noShareApp();
    }
}
