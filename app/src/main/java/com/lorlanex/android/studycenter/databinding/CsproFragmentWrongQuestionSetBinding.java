/*
 * Binds the wrong question set screen: a ConstraintLayout root holding a TitleBar, a TabLayout, a
 * HackyViewPager, three ImageViews, two TextViews and two plain Views. inflate builds the view
 * tree and passes it to bind. bind looks up all ten children one after another and returns a
 * holder only if every lookup succeeds. A failed lookup stops the chain at once, so only the first
 * missing view is reported even when several are absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentWrongQuestionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScWqsDelete;

  @NonNull
  public final ImageView ivScWqsSetting;

  @NonNull
  public final ImageView ivWqsProgress;

  @NonNull
  public final TitleBar scWqsTitleBar;

  @NonNull
  public final TabLayout tbScWqs;

  @NonNull
  public final TextView tvWqsCount;

  @NonNull
  public final TextView tvWqsCountMsg;

  @NonNull
  public final View vScWqsTabLine;

  @NonNull
  public final View vWqsCenterLine;

  @NonNull
  public final HackyViewPager vpScWqsContent;

  private CsproFragmentWrongQuestionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScWqsDelete, @NonNull ImageView ivScWqsSetting,
      @NonNull ImageView ivWqsProgress, @NonNull TitleBar scWqsTitleBar, @NonNull TabLayout tbScWqs,
      @NonNull TextView tvWqsCount, @NonNull TextView tvWqsCountMsg, @NonNull View vScWqsTabLine,
      @NonNull View vWqsCenterLine, @NonNull HackyViewPager vpScWqsContent) {
    this.rootView = rootView;
    this.ivScWqsDelete = ivScWqsDelete;
    this.ivScWqsSetting = ivScWqsSetting;
    this.ivWqsProgress = ivWqsProgress;
    this.scWqsTitleBar = scWqsTitleBar;
    this.tbScWqs = tbScWqs;
    this.tvWqsCount = tvWqsCount;
    this.tvWqsCountMsg = tvWqsCountMsg;
    this.vScWqsTabLine = vScWqsTabLine;
    this.vWqsCenterLine = vWqsCenterLine;
    this.vpScWqsContent = vpScWqsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies only layout params. The root joins parent solely through the addView
    // call when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cspro_fragment_wrong_question_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentWrongQuestionSetBinding bind(@NonNull View rootView) {
    // Each lookup sets missingId first and breaks to the throw on null. For example, if
    // iv_sc_wqs_setting and tb_sc_wqs are both absent, the check stops at the second lookup. The
    // message then ends in ivScWqsSetting, and tbScWqs goes unreported.
    String missingId;
    missingId: {
      missingId = "ivScWqsDelete";
      ImageView ivScWqsDelete = (ImageView) rootView.findViewById(R.id.iv_sc_wqs_delete);
      if (ivScWqsDelete == null) {
        break missingId;
      }

      missingId = "ivScWqsSetting";
      ImageView ivScWqsSetting = (ImageView) rootView.findViewById(R.id.iv_sc_wqs_setting);
      if (ivScWqsSetting == null) {
        break missingId;
      }

      missingId = "ivWqsProgress";
      ImageView ivWqsProgress = (ImageView) rootView.findViewById(R.id.iv_wqs_progress);
      if (ivWqsProgress == null) {
        break missingId;
      }

      missingId = "scWqsTitleBar";
      TitleBar scWqsTitleBar = (TitleBar) rootView.findViewById(R.id.sc_wqs_title_bar);
      if (scWqsTitleBar == null) {
        break missingId;
      }

      missingId = "tbScWqs";
      TabLayout tbScWqs = (TabLayout) rootView.findViewById(R.id.tb_sc_wqs);
      if (tbScWqs == null) {
        break missingId;
      }

      missingId = "tvWqsCount";
      TextView tvWqsCount = (TextView) rootView.findViewById(R.id.tv_wqs_count);
      if (tvWqsCount == null) {
        break missingId;
      }

      missingId = "tvWqsCountMsg";
      TextView tvWqsCountMsg = (TextView) rootView.findViewById(R.id.tv_wqs_count_msg);
      if (tvWqsCountMsg == null) {
        break missingId;
      }

      missingId = "vScWqsTabLine";
      // vScWqsTabLine and vWqsCenterLine are typed as plain View, so their lookups have no cast
      // and accept a view of any type with the ID.
      View vScWqsTabLine = rootView.findViewById(R.id.v_sc_wqs_tab_line);
      if (vScWqsTabLine == null) {
        break missingId;
      }

      missingId = "vWqsCenterLine";
      View vWqsCenterLine = rootView.findViewById(R.id.v_wqs_center_line);
      if (vWqsCenterLine == null) {
        break missingId;
      }

      missingId = "vpScWqsContent";
      // This is the last lookup. Reaching the return below means all ten children were found, each
      // with the type its field declares.
      HackyViewPager vpScWqsContent = (HackyViewPager) rootView.findViewById(R.id.vp_sc_wqs_content);
      if (vpScWqsContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type, so
      // a reordering would still compile but assign views to the wrong fields, for example
      // swapping tvWqsCount and tvWqsCountMsg.
      return new CsproFragmentWrongQuestionSetBinding((ConstraintLayout) rootView, ivScWqsDelete,
          ivScWqsSetting, ivWqsProgress, scWqsTitleBar, tbScWqs, tvWqsCount, tvWqsCountMsg,
          vScWqsTabLine, vWqsCenterLine, vpScWqsContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
