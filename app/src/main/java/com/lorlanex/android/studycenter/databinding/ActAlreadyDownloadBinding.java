/*
 * Holds typed references to the views of the act_already_download layout so callers do not look
 * them up by id. inflate builds the view tree and hands it to bind; bind finds each child by id,
 * in a fixed order, and builds the holder only when all of them are present. If any one is absent
 * it throws a NullPointerException that names the first missing field. The fields are final, so
 * the references never change once the holder exists.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActAlreadyDownloadBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout downloadContent;

  @NonNull
  public final ImageView ivDownloadFileIcon;

  @NonNull
  public final ImageView ivDownloadOverlap;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final ProgressBar proDownloading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlDownloadFile;

  @NonNull
  public final LinearLayout rlWarn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadingLessonName;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvProgressRatio;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final TextView tvWarnDesc1;

  @NonNull
  public final TextView tvWarnDesc2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActAlreadyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout downloadContent, @NonNull ImageView ivDownloadFileIcon,
      @NonNull ImageView ivDownloadOverlap, @NonNull ImageView ivWarn,
      @NonNull ProgressBar proDownloading, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlDownloadFile, @NonNull LinearLayout rlWarn,
      @NonNull TitleBar titleBar, @NonNull TextView tvCount, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadingLessonName, @NonNull TextView tvFinished,
      @NonNull TextView tvProgressRatio, @NonNull TextView tvState,
      @NonNull TextView tvStorageInfo, @NonNull TextView tvWarnDesc1,
      @NonNull TextView tvWarnDesc2) {
    this.rootView = rootView;
    this.downloadContent = downloadContent;
    this.ivDownloadFileIcon = ivDownloadFileIcon;
    this.ivDownloadOverlap = ivDownloadOverlap;
    this.ivWarn = ivWarn;
    this.proDownloading = proDownloading;
    this.recyclerView = recyclerView;
    this.rlDownloadFile = rlDownloadFile;
    this.rlWarn = rlWarn;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.tvDownloadingLessonName = tvDownloadingLessonName;
    this.tvFinished = tvFinished;
    this.tvProgressRatio = tvProgressRatio;
    this.tvState = tvState;
    this.tvStorageInfo = tvStorageInfo;
    this.tvWarnDesc1 = tvWarnDesc1;
    this.tvWarnDesc2 = tvWarnDesc2;
  }

  /**
   * Returns the same root view that was passed to bind; callers hand this to setContentView or to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAlreadyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAlreadyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always left to
    // the next step. If attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.act_already_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAlreadyDownloadBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: a break jumps past the return to the throw, with missingId still holding the
    // name set just before the failed lookup.
    missingId: {
      // Each name is set before its lookup, so the exception names the field that actually failed.
      missingId = "downloadContent";
      RelativeLayout downloadContent = rootView.findViewById(R.id.download_content);
      if (downloadContent == null) {
        break missingId;
      }

      missingId = "ivDownloadFileIcon";
      ImageView ivDownloadFileIcon = rootView.findViewById(R.id.iv_download_file_icon);
      if (ivDownloadFileIcon == null) {
        break missingId;
      }

      missingId = "ivDownloadOverlap";
      ImageView ivDownloadOverlap = rootView.findViewById(R.id.iv_download_overlap);
      if (ivDownloadOverlap == null) {
        break missingId;
      }

      missingId = "ivWarn";
      ImageView ivWarn = rootView.findViewById(R.id.iv_warn);
      if (ivWarn == null) {
        break missingId;
      }

      missingId = "proDownloading";
      ProgressBar proDownloading = rootView.findViewById(R.id.pro_downloading);
      if (proDownloading == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlDownloadFile";
      ConstraintLayout rlDownloadFile = rootView.findViewById(R.id.rl_download_file);
      if (rlDownloadFile == null) {
        break missingId;
      }

      missingId = "rlWarn";
      LinearLayout rlWarn = rootView.findViewById(R.id.rl_warn);
      if (rlWarn == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(R.id.tv_download);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvDownloadingLessonName";
      TextView tvDownloadingLessonName = rootView.findViewById(R.id.tv_downloading_lesson_name);
      if (tvDownloadingLessonName == null) {
        break missingId;
      }

      missingId = "tvFinished";
      TextView tvFinished = rootView.findViewById(R.id.tv_finished);
      if (tvFinished == null) {
        break missingId;
      }

      missingId = "tvProgressRatio";
      TextView tvProgressRatio = rootView.findViewById(R.id.tv_progress_ratio);
      if (tvProgressRatio == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingId = "tvStorageInfo";
      TextView tvStorageInfo = rootView.findViewById(R.id.tv_storage_info);
      if (tvStorageInfo == null) {
        break missingId;
      }

      missingId = "tvWarnDesc1";
      TextView tvWarnDesc1 = rootView.findViewById(R.id.tv_warn_desc_1);
      if (tvWarnDesc1 == null) {
        break missingId;
      }

      missingId = "tvWarnDesc2";
      TextView tvWarnDesc2 = rootView.findViewById(R.id.tv_warn_desc_2);
      if (tvWarnDesc2 == null) {
        break missingId;
      }

      // Reached only when all 18 child lookups returned a view; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead.
      return new ActAlreadyDownloadBinding((ConstraintLayout) rootView, downloadContent,
          ivDownloadFileIcon, ivDownloadOverlap, ivWarn, proDownloading, recyclerView,
          rlDownloadFile, rlWarn, titleBar, tvCount, tvDownload, tvDownloadingLessonName,
          tvFinished, tvProgressRatio, tvState, tvStorageInfo, tvWarnDesc1, tvWarnDesc2);
    }
    // The message is the field name, such as "tvCount", not the resource id name such as
    // "tv_count".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
