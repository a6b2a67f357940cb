/*
 * Builds the shared frame of a CSPro study-report share image. The constructor inflates a base
 * layout into this view and looks up the avatar, user name, category and divider views. It then
 * calls addMiddleView so subclasses can fill mClContainer. showCategory toggles the category label
 * and divider and sets the second-category line. loadAvatar fetches the avatar with Glide and
 * reports the result to the inherited mOnLoadImageListener, passing the share bitmap on success.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

/**
 * CSPro学习报告分享View的基础布局
 */
public class BaseShareStudyReportContentView extends ShareImageContentView {
  private CircleImageView mIvAvatar;
  protected TextView mTvUsername;
  private TextView mTvCategoryName;

  private TextView mTv1;
  private ImageView mIvLine;
  /**
   * Public container that subclasses fill from addMiddleView.
   */
  public ViewGroup mClContainer;

  public BaseShareStudyReportContentView(Context context) {
    this(context, null);
  }

  public BaseShareStudyReportContentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseShareStudyReportContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with attachToRoot true returns the root, so contentView is this view itself.
    View contentView = LayoutInflater.from(context).inflate(R.layout.base_study_report_share_content_layout, this, true);
    mClContainer = contentView.findViewById(R.id.cl_container);

    // Binding runs before addMiddleView so an override can use the bound fields. Both run inside
    // the constructor, so subclass fields with initializers are not yet assigned when they run.
    bindView(this);

    addMiddleView();
  }

  /**
   * Empty hook; subclasses override it to add content between header and footer.
   */
  public void addMiddleView() {

  }

  /**
   * The category name and divider appear only when isShowCategory is true. The second line is
   * cleared when secondCategoryName is empty; for example "数学" becomes "数学学霸".
   */
  protected void showCategory(boolean isShowCategory, String categroyName, String secondCategoryName) {
    if(isShowCategory) {
      mIvLine.setVisibility(View.VISIBLE);
      mTvCategoryName.setVisibility(View.VISIBLE);
      mTvCategoryName.setText(categroyName);
    } else {
      mIvLine.setVisibility(View.GONE);
      mTvCategoryName.setVisibility(View.GONE);
    }
    if(TextUtils.isEmpty(secondCategoryName)) {
      mTv1.setText("");
    } else {
      mTv1.setText(secondCategoryName + "学霸");
    }
  }

  /**
   * 加载头像
   */
  public void loadAvatar(String avatar) {
    // The listener below decides what the avatar view shows, so the result reaches the share
    // listener only after the image is in place.
    Glide.with(getContext())
        .load(avatar)
        .listener(new RequestListener<Drawable>() {
          // Returning true tells Glide the failure is handled, so Glide draws nothing into the
          // view. The default avatar is set only when a load listener is registered.
          @Override
          public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // 加载头像失败要显示默认头像
            if (mOnLoadImageListener != null) {
              mIvAvatar.setImageResource(R.mipmap.default_ic_avatar);
              mOnLoadImageListener.onLoadFailed();
            }
            return true;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (mOnLoadImageListener != null) {
              // The drawable is set by hand before getShareBitmap so the captured bitmap already
              // contains the avatar.
              mIvAvatar.setImageDrawable(resource);
              mOnLoadImageListener.onLoadSuccess(getShareBitmap());
            }

            // Returning false lets Glide also put the resource into mIvAvatar as usual.
            return false;
          }
        })
        .into(mIvAvatar);
  }

  /**
   * Subclasses may override this; an override that skips super leaves the avatar, name, category
   * and divider fields null.
   */
  protected void bindView(View view) {
    mIvAvatar = view.findViewById(R.id.iv_avatar);
    mTvUsername = view.findViewById(R.id.tv_username);
    mTvCategoryName = view.findViewById(R.id.tv_category_name);
    mTv1 = view.findViewById(R.id.tv1);
    mIvLine = view.findViewById(R.id.iv_line);
  }
}
