/*
 * Binds the autonomy tab layout, which, unlike the other bindings here, is inflated straight into
 * a caller-supplied parent that then serves as the binding's root. The binding holds a constraint
 * Group, a TextView and two plain indicator views. bind finds each by id under the root and throws
 * on the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproAutonomyTabBinding implements ViewBinding {
  /**
   * Typed as View. When built through inflate, this is the caller's parent, not a view from the
   * layout, so getRoot returns the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group indicatorGroup;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final View vLastStudyShape;

  private CsproAutonomyTabBinding(@NonNull View rootView, @NonNull Group indicatorGroup,
      @NonNull TextView text1, @NonNull View vIndicator, @NonNull View vLastStudyShape) {
    this.rootView = rootView;
    this.indicatorGroup = indicatorGroup;
    this.text1 = text1;
    this.vIndicator = vIndicator;
    this.vLastStudyShape = vLastStudyShape;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproAutonomyTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", before anything is inflated, rather than later inside
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent. Its return
    // value is ignored because the lookups start from parent.
    inflater.inflate(R.layout.cspro_autonomy_tab, parent);
    // The lookups search all of parent. If parent already holds views with these ids, for example
    // from an earlier inflation, findViewById returns the first match it finds, which may not be a
    // newly added view.
    return bind(parent);
  }

  @NonNull
  public static CsproAutonomyTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.indicator_group;
      Group indicatorGroup = rootView.findViewById(id);
      if (indicatorGroup == null) {
        missingId = "indicatorGroup";
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        missingId = "vIndicator";
        break missingId;
      }

      id = R.id.v_last_study_shape;
      View vLastStudyShape = rootView.findViewById(id);
      if (vLastStudyShape == null) {
        missingId = "vLastStudyShape";
        break missingId;
      }

      // No cast is applied, so any view type can serve as the root.
      return new CsproAutonomyTabBinding(rootView, indicatorGroup, text1, vIndicator, vLastStudyShape);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
