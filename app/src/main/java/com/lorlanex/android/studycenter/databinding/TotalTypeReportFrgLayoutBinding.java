/*
 * Binds total_type_report_frg_layout, a LinearLayout root holding a RadioGroup, two RadioButtons
 * and a FrameLayout. inflate creates the tree and hands it to bind, which resolves the four
 * children by ID and stores them in final fields. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class TotalTypeReportFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentReportLayout;

  @NonNull
  public final RadioButton oridinaryTypeRbtn;

  @NonNull
  public final RadioButton privateTypeRbtn;

  @NonNull
  public final RadioGroup radioGroup;

  private TotalTypeReportFrgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentReportLayout, @NonNull RadioButton oridinaryTypeRbtn,
      @NonNull RadioButton privateTypeRbtn, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.fragmentReportLayout = fragmentReportLayout;
    this.oridinaryTypeRbtn = oridinaryTypeRbtn;
    this.privateTypeRbtn = privateTypeRbtn;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalTypeReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalTypeReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_type_report_frg_layout, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The buttons and the group are found independently by ID, so bind does not check that the
   * buttons sit inside radioGroup.
   */
  @NonNull
  public static TotalTypeReportFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "fragmentReportLayout";
      FrameLayout fragmentReportLayout = rootView.findViewById(R.id.fragment_report_layout);
      if (fragmentReportLayout == null) {
        break missingId;
      }

      missingId = "oridinaryTypeRbtn";
      RadioButton oridinaryTypeRbtn = rootView.findViewById(R.id.oridinary_type_rbtn);
      if (oridinaryTypeRbtn == null) {
        break missingId;
      }

      missingId = "privateTypeRbtn";
      RadioButton privateTypeRbtn = rootView.findViewById(R.id.private_type_rbtn);
      if (privateTypeRbtn == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TotalTypeReportFrgLayoutBinding((LinearLayout) rootView, fragmentReportLayout,
          oridinaryTypeRbtn, privateTypeRbtn, radioGroup);
    }
    // With radio_group absent, three lookups succeed and the message is "Missing required view
    // with ID: radioGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
