/*
 * Binds the discover_activity_report layout: a text field, a character-count label, six radio
 * buttons, two radio groups, a submit button and a title bar under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which looks up all eleven children in a fixed
 * order before calling the private constructor. If any lookup fails, no binding is created and a
 * NullPointerException names the first missing field.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class DiscoverActivityReportBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioButton rbAd;

  @NonNull
  public final RadioButton rbAttack;

  @NonNull
  public final RadioButton rbCrime;

  @NonNull
  public final RadioButton rbFake;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbTort;

  /**
   * The two groups are held apart from the six buttons. Which buttons sit in which group is set by
   * the layout, not by this class.
   */
  @NonNull
  public final RadioGroup reportRg1;

  @NonNull
  public final RadioGroup reportRg2;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TitleBar titleBar;

  private DiscoverActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull RadioButton rbAd, @NonNull RadioButton rbAttack,
      @NonNull RadioButton rbCrime, @NonNull RadioButton rbFake, @NonNull RadioButton rbLow,
      @NonNull RadioButton rbTort, @NonNull RadioGroup reportRg1, @NonNull RadioGroup reportRg2,
      @NonNull Button submit, @NonNull TextView textCount, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.rbAd = rbAd;
    this.rbAttack = rbAttack;
    this.rbCrime = rbCrime;
    this.rbFake = rbFake;
    this.rbLow = rbLow;
    this.rbTort = rbTort;
    this.reportRg1 = reportRg1;
    this.reportRg2 = reportRg2;
    this.submit = submit;
    this.textCount = textCount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    missingId: {
      // Checks run from editText through title_bar. For example, if only rb_fake is absent,
      // editText through rbCrime are found, the lookup stops at rbFake, and rbLow onward are never
      // looked up.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        missingId = "editText";
        break missingId;
      }

      id = R.id.rb_ad;
      RadioButton rbAd = rootView.findViewById(id);
      if (rbAd == null) {
        missingId = "rbAd";
        break missingId;
      }

      id = R.id.rb_attack;
      RadioButton rbAttack = rootView.findViewById(id);
      if (rbAttack == null) {
        missingId = "rbAttack";
        break missingId;
      }

      id = R.id.rb_crime;
      RadioButton rbCrime = rootView.findViewById(id);
      if (rbCrime == null) {
        missingId = "rbCrime";
        break missingId;
      }

      id = R.id.rb_fake;
      RadioButton rbFake = rootView.findViewById(id);
      if (rbFake == null) {
        missingId = "rbFake";
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = rootView.findViewById(id);
      if (rbLow == null) {
        missingId = "rbLow";
        break missingId;
      }

      id = R.id.rb_tort;
      RadioButton rbTort = rootView.findViewById(id);
      if (rbTort == null) {
        missingId = "rbTort";
        break missingId;
      }

      id = R.id.report_rg1;
      // The radio groups are required just like the buttons, so a layout that drops either group
      // cannot be bound.
      RadioGroup reportRg1 = rootView.findViewById(id);
      if (reportRg1 == null) {
        missingId = "reportRg1";
        break missingId;
      }

      id = R.id.report_rg2;
      RadioGroup reportRg2 = rootView.findViewById(id);
      if (reportRg2 == null) {
        missingId = "reportRg2";
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }

      // text_count is the only TextView here, and it is looked up after the submit button.
      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        missingId = "textCount";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and is reached only when all eleven
      // lookups succeed.
      return new DiscoverActivityReportBinding((ConstraintLayout) rootView, editText, rbAd, rbAttack,
          rbCrime, rbFake, rbLow, rbTort, reportRg1, reportRg2, submit, textCount, titleBar);
    }
    // The message uses the Java field name, such as reportRg1 for report_rg1, rather than the
    // resource name. The last ID held in id is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
