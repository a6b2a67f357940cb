/*
 * Wraps an inflated layout_question_analyze tree so that its RelativeLayout root and fourteen
 * child views can be reached as typed, non-null fields, without repeated findViewById calls or
 * casts. Both inflate overloads end in bind. bind is the only caller of the private constructor,
 * so an instance exists only once every ID has been found; otherwise bind throws, naming the first
 * missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionAnalyzeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView analyzeTextView;

  @NonNull
  public final TextView analyzeTitleTv;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final CanvasClipLine ccKdMkd;

  @NonNull
  public final TagFlowLayout flowZsdWord;

  @NonNull
  public final TextView kdTv;

  /**
   * Typed TextView, so the view with ID line_view must be a TextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final TextView lineView;

  @NonNull
  public final TextView mkdTv;

  @NonNull
  public final TextView statTitleTv;

  @NonNull
  public final TextView statTv;

  @NonNull
  public final TextView stndTitleTv;

  @NonNull
  public final LinearLayout stndView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView zsdTitleTv;

  private LayoutQuestionAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView analyzeTextView, @NonNull TextView analyzeTitleTv,
      @NonNull ImageView audioIv, @NonNull CanvasClipLine ccKdMkd,
      @NonNull TagFlowLayout flowZsdWord, @NonNull TextView kdTv, @NonNull TextView lineView,
      @NonNull TextView mkdTv, @NonNull TextView statTitleTv, @NonNull TextView statTv,
      @NonNull TextView stndTitleTv, @NonNull LinearLayout stndView, @NonNull TextView titleTv,
      @NonNull TextView zsdTitleTv) {
    this.rootView = rootView;
    this.analyzeTextView = analyzeTextView;
    this.analyzeTitleTv = analyzeTitleTv;
    this.audioIv = audioIv;
    this.ccKdMkd = ccKdMkd;
    this.flowZsdWord = flowZsdWord;
    this.kdTv = kdTv;
    this.lineView = lineView;
    this.mkdTv = mkdTv;
    this.statTitleTv = statTitleTv;
    this.statTv = statTv;
    this.stndTitleTv = stndTitleTv;
    this.stndView = stndView;
    this.titleTv = titleTv;
    this.zsdTitleTv = zsdTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes have no parent to become LayoutParams
    // for, and the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent, not the new view,
    // when it attaches. The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_question_analyze, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionAnalyzeBinding bind(@NonNull View rootView) {
    // Assigned each view's name just before that view's lookup, so a failed lookup leaves it
    // naming the view that was not found.
    String missingId;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all fourteen views were found.
    missingId: {
      missingId = "analyzeTextView";
      ImageTextView analyzeTextView = rootView.findViewById(R.id.analyze_text_view);
      if (analyzeTextView == null) {
        break missingId;
      }

      missingId = "analyzeTitleTv";
      TextView analyzeTitleTv = rootView.findViewById(R.id.analyze_title_tv);
      if (analyzeTitleTv == null) {
        break missingId;
      }

      missingId = "audioIv";
      ImageView audioIv = rootView.findViewById(R.id.audio_iv);
      if (audioIv == null) {
        break missingId;
      }

      missingId = "ccKdMkd";
      CanvasClipLine ccKdMkd = rootView.findViewById(R.id.cc_kd_mkd);
      if (ccKdMkd == null) {
        break missingId;
      }

      missingId = "flowZsdWord";
      TagFlowLayout flowZsdWord = rootView.findViewById(R.id.flow_zsd_word);
      if (flowZsdWord == null) {
        break missingId;
      }

      missingId = "kdTv";
      TextView kdTv = rootView.findViewById(R.id.kd_tv);
      if (kdTv == null) {
        break missingId;
      }

      missingId = "lineView";
      TextView lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "mkdTv";
      TextView mkdTv = rootView.findViewById(R.id.mkd_tv);
      if (mkdTv == null) {
        break missingId;
      }

      missingId = "statTitleTv";
      TextView statTitleTv = rootView.findViewById(R.id.stat_title_tv);
      if (statTitleTv == null) {
        break missingId;
      }

      missingId = "statTv";
      TextView statTv = rootView.findViewById(R.id.stat_tv);
      if (statTv == null) {
        break missingId;
      }

      missingId = "stndTitleTv";
      TextView stndTitleTv = rootView.findViewById(R.id.stnd_title_tv);
      if (stndTitleTv == null) {
        break missingId;
      }

      missingId = "stndView";
      LinearLayout stndView = rootView.findViewById(R.id.stnd_view);
      if (stndView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "zsdTitleTv";
      TextView zsdTitleTv = rootView.findViewById(R.id.zsd_title_tv);
      if (zsdTitleTv == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other view type throws ClassCastException
      // here even when every child lookup succeeded.
      return new LayoutQuestionAnalyzeBinding((RelativeLayout) rootView, analyzeTextView,
          analyzeTitleTv, audioIv, ccKdMkd, flowZsdWord, kdTv, lineView, mkdTv, statTitleTv, statTv,
          stndTitleTv, stndView, titleTv, zsdTitleTv);
    }
    // Reached only through a break. For example, if audio_iv is absent, the first two lookups
    // succeed, missingId is audioIv, and the message reads Missing required view with ID: audioIv;
    // no later IDs are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
