/*
 * Binds an item layout made of a divider View, a CheckBox, four TextViews and two nested
 * ConstraintLayouts. inflate creates the view tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind searches for eight children in a fixed order and builds the holder
 * only when every one is found. The root handed to bind is stored apart from the viewRoot child
 * and is what getRoot returns.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemReportKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final TextView iconReserve;

  @NonNull
  public final TextView tvKnowledgeHomework;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvKnowledgeStudyLength;

  /**
   * viewItem and viewRoot both come from findViewById, which also checks the root itself, so
   * either one is the root when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout viewItem;

  @NonNull
  public final ConstraintLayout viewRoot;

  private CsproItemReportKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerDivider, @NonNull CheckBox checkIcon, @NonNull TextView iconReserve,
      @NonNull TextView tvKnowledgeHomework, @NonNull TextView tvKnowledgeName,
      @NonNull TextView tvKnowledgeStudyLength, @NonNull ConstraintLayout viewItem,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.checkIcon = checkIcon;
    this.iconReserve = iconReserve;
    this.tvKnowledgeHomework = tvKnowledgeHomework;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvKnowledgeStudyLength = tvKnowledgeStudyLength;
    this.viewItem = viewItem;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false for the inflater: parent only shapes the root's layout params, and attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.cspro_item_report_knowledge, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemReportKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The block exits only by a break on a miss or by the return inside it, so the throw after it
    // handles every miss.
    missingId: {
      missingId = "centerDivider";
      View centerDivider = rootView.findViewById(R.id.center_divider);
      if (centerDivider == null) {
        break missingId;
      }

      missingId = "checkIcon";
      // The result is typed as CheckBox, so a view with this id of an unrelated type fails the
      // assignment cast with a ClassCastException.
      CheckBox checkIcon = rootView.findViewById(R.id.check_icon);
      if (checkIcon == null) {
        break missingId;
      }

      missingId = "iconReserve";
      TextView iconReserve = rootView.findViewById(R.id.icon_reserve);
      if (iconReserve == null) {
        break missingId;
      }

      missingId = "tvKnowledgeHomework";
      TextView tvKnowledgeHomework = rootView.findViewById(R.id.tv_knowledge_homework);
      if (tvKnowledgeHomework == null) {
        break missingId;
      }

      missingId = "tvKnowledgeName";
      TextView tvKnowledgeName = rootView.findViewById(R.id.tv_knowledge_name);
      if (tvKnowledgeName == null) {
        break missingId;
      }

      missingId = "tvKnowledgeStudyLength";
      TextView tvKnowledgeStudyLength = rootView.findViewById(R.id.tv_knowledge_study_length);
      if (tvKnowledgeStudyLength == null) {
        break missingId;
      }

      missingId = "viewItem";
      ConstraintLayout viewItem = rootView.findViewById(R.id.view_item);
      if (viewItem == null) {
        break missingId;
      }

      missingId = "viewRoot";
      ConstraintLayout viewRoot = rootView.findViewById(R.id.view_root);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast needs the top element to be a ConstraintLayout; otherwise it throws a
      // ClassCastException, not the NullPointerException below.
      return new CsproItemReportKnowledgeBinding((ConstraintLayout) rootView, centerDivider,
          checkIcon, iconReserve, tvKnowledgeHomework, tvKnowledgeName, tvKnowledgeStudyLength,
          viewItem, viewRoot);
    }
    // Lookups stop at the first miss: if check_icon and view_root are both absent, only checkIcon
    // is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
