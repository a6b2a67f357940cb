/*
 * Binds the third setting step's layout, a RelativeLayout root with sixteen required children.
 * Their names refer to a calendar, a failure state, a ruler and time labels, and several
 * containers. inflate creates the tree from fragment_cspro_new_study_setting_step3 and calls bind,
 * which resolves every child by ID in declaration order. The first lookup that returns null ends
 * the search and becomes a NullPointerException naming that field. Otherwise all sixteen
 * references go into one binding with final fields, and getRoot returns the root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.ruleview.RulerView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewStudySettingStep3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarLayout;

  @NonNull
  public final Switch calendarSwitch;

  /**
   * findViewById also matches the view it is called on. If the root itself carried the
   * content_layout ID, this field and rootView would be the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final ImageView ivTj;

  /**
   * findViewById's result is cast to the declared type on assignment. A view under ruler_view that
   * is not a RulerView therefore throws ClassCastException in bind rather than the missing-view
   * error.
   */
  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final LinearLayout timeLineLayout;

  @NonNull
  public final TextView tvCalendarTime;

  @NonNull
  public final TextView tvChangeStudyContent;

  @NonNull
  public final TextView tvFailDesc;

  @NonNull
  public final TextView tvFailReset;

  @NonNull
  public final TextView tvFailTitle;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvTimeRuler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind after every argument has passed its null check, which
   * is what makes the NonNull annotations hold.
   */
  private FragmentCsproNewStudySettingStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout calendarLayout, @NonNull Switch calendarSwitch,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout failLayout,
      @NonNull ImageView ivTj, @NonNull RulerView rulerView, @NonNull FrameLayout timeLayout,
      @NonNull LinearLayout timeLineLayout, @NonNull TextView tvCalendarTime,
      @NonNull TextView tvChangeStudyContent, @NonNull TextView tvFailDesc,
      @NonNull TextView tvFailReset, @NonNull TextView tvFailTitle, @NonNull TextView tvTimeLength,
      @NonNull TextView tvTimeRuler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarSwitch = calendarSwitch;
    this.contentLayout = contentLayout;
    this.failLayout = failLayout;
    this.ivTj = ivTj;
    this.rulerView = rulerView;
    this.timeLayout = timeLayout;
    this.timeLineLayout = timeLineLayout;
    this.tvCalendarTime = tvCalendarTime;
    this.tvChangeStudyContent = tvChangeStudyContent;
    this.tvFailDesc = tvFailDesc;
    this.tvFailReset = tvFailReset;
    this.tvFailTitle = tvFailTitle;
    this.tvTimeLength = tvTimeLength;
    this.tvTimeRuler = tvTimeRuler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own view rather than the parent, while a
    // non-null parent still supplies layout parameters. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cspro_new_study_setting_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep3Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its field name set.
    String missingId;
    // Sixteen checks run top to bottom. If, say, both tv_fail_desc and tv_title are missing, the
    // block stops at tvFailDesc and tv_title is never looked up.
    lookup: {
      FrameLayout calendarLayout = rootView.findViewById(R.id.calendar_layout);
      if (calendarLayout == null) {
        missingId = "calendarLayout";
        break lookup;
      }

      Switch calendarSwitch = rootView.findViewById(R.id.calendar_switch);
      if (calendarSwitch == null) {
        missingId = "calendarSwitch";
        break lookup;
      }

      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break lookup;
      }

      LinearLayout failLayout = rootView.findViewById(R.id.fail_layout);
      if (failLayout == null) {
        missingId = "failLayout";
        break lookup;
      }

      ImageView ivTj = rootView.findViewById(R.id.iv_tj);
      if (ivTj == null) {
        missingId = "ivTj";
        break lookup;
      }

      RulerView rulerView = rootView.findViewById(R.id.ruler_view);
      if (rulerView == null) {
        missingId = "rulerView";
        break lookup;
      }

      FrameLayout timeLayout = rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        missingId = "timeLayout";
        break lookup;
      }

      LinearLayout timeLineLayout = rootView.findViewById(R.id.time_line_layout);
      if (timeLineLayout == null) {
        missingId = "timeLineLayout";
        break lookup;
      }

      TextView tvCalendarTime = rootView.findViewById(R.id.tv_calendar_time);
      if (tvCalendarTime == null) {
        missingId = "tvCalendarTime";
        break lookup;
      }

      TextView tvChangeStudyContent = rootView.findViewById(R.id.tv_change_study_content);
      if (tvChangeStudyContent == null) {
        missingId = "tvChangeStudyContent";
        break lookup;
      }

      TextView tvFailDesc = rootView.findViewById(R.id.tv_fail_desc);
      if (tvFailDesc == null) {
        missingId = "tvFailDesc";
        break lookup;
      }

      TextView tvFailReset = rootView.findViewById(R.id.tv_fail_reset);
      if (tvFailReset == null) {
        missingId = "tvFailReset";
        break lookup;
      }

      TextView tvFailTitle = rootView.findViewById(R.id.tv_fail_title);
      if (tvFailTitle == null) {
        missingId = "tvFailTitle";
        break lookup;
      }

      TextView tvTimeLength = rootView.findViewById(R.id.tv_time_length);
      if (tvTimeLength == null) {
        missingId = "tvTimeLength";
        break lookup;
      }

      TextView tvTimeRuler = rootView.findViewById(R.id.tv_time_ruler);
      if (tvTimeRuler == null) {
        missingId = "tvTimeRuler";
        break lookup;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break lookup;
      }

      // Only reached after all sixteen checks pass. The root cast throws ClassCastException if the
      // bound view is not a RelativeLayout.
      return new FragmentCsproNewStudySettingStep3Binding((RelativeLayout) rootView, calendarLayout,
          calendarSwitch, contentLayout, failLayout, ivTj, rulerView, timeLayout, timeLineLayout,
          tvCalendarTime, tvChangeStudyContent, tvFailDesc, tvFailReset, tvFailTitle, tvTimeLength,
          tvTimeRuler, tvTitle);
    }
    // The definite-assignment rule accepts this read because every break lookup is preceded by an
    // assignment to missingId, and the success path leaves the block through return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
