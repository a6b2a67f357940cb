/*
 * Gives typed access to the first setting step's layout: a RelativeLayout root holding a
 * TagFlowLayout and a title TextView. inflate builds the tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves each child by ID in declaration order. It returns a complete
 * binding, or throws NullPointerException naming the first child it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewStudySettingStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentCsproNewStudySettingStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own view; addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_cspro_new_study_setting_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its field name set.
    String missingId;
    lookup: {
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        missingId = "flowLayout";
        break lookup;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break lookup;
      }

      return new FragmentCsproNewStudySettingStep1Binding((RelativeLayout) rootView, flowLayout,
          tvTitle);
    }
    // Reached only through break lookup. For example, with flow_layout present and tv_title
    // absent, the message ends in tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
