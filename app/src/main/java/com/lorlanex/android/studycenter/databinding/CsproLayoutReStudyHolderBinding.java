/*
 * Exposes the re-study holder layout through typed fields for a save-tips LinearLayout and five
 * TextViews for category, content and tips text. The inflate methods create the views from the
 * layout resource, and bind resolves all six children by ID before building the binding with the
 * root. If any child cannot be found, bind throws instead of returning a partial binding, so a
 * binding always holds every field it declares. Callers fill in the text views and toggle the tips
 * row through these fields, and reach the root through getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutReStudyHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSaveTips;

  @NonNull
  public final TextView tvReCategoryContent;

  @NonNull
  public final TextView tvReStudyContent;

  @NonNull
  public final TextView tvReStudyTips;

  @NonNull
  public final TextView tvSaveTips;

  @NonNull
  public final TextView tvTextCategoryName;

  private CsproLayoutReStudyHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSaveTips, @NonNull TextView tvReCategoryContent,
      @NonNull TextView tvReStudyContent, @NonNull TextView tvReStudyTips,
      @NonNull TextView tvSaveTips, @NonNull TextView tvTextCategoryName) {
    this.rootView = rootView;
    this.llSaveTips = llSaveTips;
    this.tvReCategoryContent = tvReCategoryContent;
    this.tvReStudyContent = tvReStudyContent;
    this.tvReStudyTips = tvReStudyTips;
    this.tvSaveTips = tvSaveTips;
    this.tvTextCategoryName = tvTextCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutReStudyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutReStudyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, with parent still supplying
    // layout params; attaching is done afterwards only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.cspro_layout_re_study_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutReStudyHolderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Six lookups run in field order, from llSaveTips through tvTextCategoryName, each recording
    // its id and name before the null test. The first null one breaks to the throw. For example,
    // if tvReStudyTips is absent, the message ends in tvReStudyTips, and tvSaveTips and
    // tvTextCategoryName are not searched.
    missingId: {
      id = R.id.ll_save_tips;
      LinearLayout llSaveTips = rootView.findViewById(id);
      if (llSaveTips == null) {
        missingId = "llSaveTips";
        break missingId;
      }

      id = R.id.tv_re_category_content;
      TextView tvReCategoryContent = rootView.findViewById(id);
      if (tvReCategoryContent == null) {
        missingId = "tvReCategoryContent";
        break missingId;
      }

      id = R.id.tv_re_study_content;
      TextView tvReStudyContent = rootView.findViewById(id);
      if (tvReStudyContent == null) {
        missingId = "tvReStudyContent";
        break missingId;
      }

      id = R.id.tv_re_study_tips;
      TextView tvReStudyTips = rootView.findViewById(id);
      if (tvReStudyTips == null) {
        missingId = "tvReStudyTips";
        break missingId;
      }

      id = R.id.tv_save_tips;
      TextView tvSaveTips = rootView.findViewById(id);
      if (tvSaveTips == null) {
        missingId = "tvSaveTips";
        break missingId;
      }

      id = R.id.tv_text_category_name;
      TextView tvTextCategoryName = rootView.findViewById(id);
      if (tvTextCategoryName == null) {
        missingId = "tvTextCategoryName";
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six children are passed in the same order
      // the constructor declares them.
      return new CsproLayoutReStudyHolderBinding((ConstraintLayout) rootView, llSaveTips,
          tvReCategoryContent, tvReStudyContent, tvReStudyTips, tvSaveTips, tvTextCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
