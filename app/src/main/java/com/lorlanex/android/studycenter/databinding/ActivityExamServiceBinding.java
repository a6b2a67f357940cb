/*
 * Holds typed references to the views of the activity_exam_service layout, whose root is a
 * LinearLayout. Callers either inflate the layout, optionally adding the root to a parent, or pass
 * an existing root to bind directly. In both cases bind resolves eighteen descendant views by ID,
 * checking each one before the next. It builds an instance only when all eighteen are present and
 * throws NullPointerException naming the first one absent. Because only bind reaches the private
 * constructor, an instance never holds a null view reference.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityExamServiceBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the concrete LinearLayout type instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examServiceActExamNameView;

  @NonNull
  public final TextView examServiceActExistDayView;

  @NonNull
  public final RelativeLayout examServiceCourseAgreementLayout;

  @NonNull
  public final RelativeLayout examServiceExpressLayout;

  @NonNull
  public final TextView examServiceExpressView;

  @NonNull
  public final RelativeLayout examServiceKeeperLayout;

  @NonNull
  public final RelativeLayout examServiceLearnStudyLayout;

  @NonNull
  public final LoadingDataStatusView examServiceLoadingStatusView;

  @NonNull
  public final RelativeLayout examServiceProxySignLayout;

  @NonNull
  public final TextView examServiceProxySignStatusView;

  @NonNull
  public final RelativeLayout examServiceQqLayout;

  @NonNull
  public final TextView examServiceQqNumberView;

  @NonNull
  public final RelativeLayout examServiceRefundRequestLayout;

  @NonNull
  public final TextView examServiceRefundStatusView;

  @NonNull
  public final RelativeLayout examServiceRestudyRequestLayout;

  @NonNull
  public final TextView examServiceRestudyStatusView;

  /**
   * This field has the TitleBar widget type, so the view under R.id.title_bar in this layout must
   * be a TitleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Only assigns the fields. All null checks happen in bind, which is this constructor's sole
   * caller, so the public final fields are never null.
   */
  private ActivityExamServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examServiceActExamNameView, @NonNull TextView examServiceActExistDayView,
      @NonNull RelativeLayout examServiceCourseAgreementLayout,
      @NonNull RelativeLayout examServiceExpressLayout, @NonNull TextView examServiceExpressView,
      @NonNull RelativeLayout examServiceKeeperLayout,
      @NonNull RelativeLayout examServiceLearnStudyLayout,
      @NonNull LoadingDataStatusView examServiceLoadingStatusView,
      @NonNull RelativeLayout examServiceProxySignLayout,
      @NonNull TextView examServiceProxySignStatusView, @NonNull RelativeLayout examServiceQqLayout,
      @NonNull TextView examServiceQqNumberView,
      @NonNull RelativeLayout examServiceRefundRequestLayout,
      @NonNull TextView examServiceRefundStatusView,
      @NonNull RelativeLayout examServiceRestudyRequestLayout,
      @NonNull TextView examServiceRestudyStatusView, @NonNull TitleBar titleBar,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.examServiceActExamNameView = examServiceActExamNameView;
    this.examServiceActExistDayView = examServiceActExistDayView;
    this.examServiceCourseAgreementLayout = examServiceCourseAgreementLayout;
    this.examServiceExpressLayout = examServiceExpressLayout;
    this.examServiceExpressView = examServiceExpressView;
    this.examServiceKeeperLayout = examServiceKeeperLayout;
    this.examServiceLearnStudyLayout = examServiceLearnStudyLayout;
    this.examServiceLoadingStatusView = examServiceLoadingStatusView;
    this.examServiceProxySignLayout = examServiceProxySignLayout;
    this.examServiceProxySignStatusView = examServiceProxySignStatusView;
    this.examServiceQqLayout = examServiceQqLayout;
    this.examServiceQqNumberView = examServiceQqNumberView;
    this.examServiceRefundRequestLayout = examServiceRefundRequestLayout;
    this.examServiceRefundStatusView = examServiceRefundStatusView;
    this.examServiceRestudyRequestLayout = examServiceRestudyRequestLayout;
    this.examServiceRestudyStatusView = examServiceRestudyStatusView;
    this.titleBar = titleBar;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one bind received and cast.
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false. The
   * returned root is detached, and its layout params are not taken from any parent.
   */
  @NonNull
  public static ActivityExamServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment under this method's control, while a
    // non-null parent still supplies the root's layout params. With attachToParent true the parent
    // must not be null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_exam_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere. The eighteen lookups run in field order, and
   * the first null ends the search. For example, if both examServiceQqLayout and tvPhoneNumber
   * were absent, only "examServiceQqLayout" would be reported.
   */
  @NonNull
  public static ActivityExamServiceBinding bind(@NonNull View rootView) {
    // The first missing view records its field name and leaves the block.
    int id;
    String missingId;
    // Leaving this labeled block with break skips the constructor call and drops to the throw.
    // Finishing it normally always ends in the return inside it, so the throw is reached only
    // through a break.
    missingId: {
      // Each step overwrites id. When the throw happens, id still holds the resource ID that
      // failed, although the message uses only the field name.
      id = R.id.exam_service_act_exam_name_view;
      TextView examServiceActExamNameView = rootView.findViewById(id);
      if (examServiceActExamNameView == null) {
        missingId = "examServiceActExamNameView";
        break missingId;
      }

      id = R.id.exam_service_act_exist_day_view;
      TextView examServiceActExistDayView = rootView.findViewById(id);
      if (examServiceActExistDayView == null) {
        missingId = "examServiceActExistDayView";
        break missingId;
      }

      id = R.id.exam_service_course_agreement_layout;
      RelativeLayout examServiceCourseAgreementLayout = rootView.findViewById(id);
      if (examServiceCourseAgreementLayout == null) {
        missingId = "examServiceCourseAgreementLayout";
        break missingId;
      }

      id = R.id.exam_service_express_layout;
      RelativeLayout examServiceExpressLayout = rootView.findViewById(id);
      if (examServiceExpressLayout == null) {
        missingId = "examServiceExpressLayout";
        break missingId;
      }

      id = R.id.exam_service_express_view;
      TextView examServiceExpressView = rootView.findViewById(id);
      if (examServiceExpressView == null) {
        missingId = "examServiceExpressView";
        break missingId;
      }

      id = R.id.exam_service_keeper_layout;
      RelativeLayout examServiceKeeperLayout = rootView.findViewById(id);
      if (examServiceKeeperLayout == null) {
        missingId = "examServiceKeeperLayout";
        break missingId;
      }

      id = R.id.exam_service_learn_study_layout;
      RelativeLayout examServiceLearnStudyLayout = rootView.findViewById(id);
      if (examServiceLearnStudyLayout == null) {
        missingId = "examServiceLearnStudyLayout";
        break missingId;
      }

      id = R.id.exam_service_loading_status_view;
      LoadingDataStatusView examServiceLoadingStatusView = rootView.findViewById(id);
      if (examServiceLoadingStatusView == null) {
        missingId = "examServiceLoadingStatusView";
        break missingId;
      }

      id = R.id.exam_service_proxy_sign_layout;
      RelativeLayout examServiceProxySignLayout = rootView.findViewById(id);
      if (examServiceProxySignLayout == null) {
        missingId = "examServiceProxySignLayout";
        break missingId;
      }

      id = R.id.exam_service_proxy_sign_status_view;
      TextView examServiceProxySignStatusView = rootView.findViewById(id);
      if (examServiceProxySignStatusView == null) {
        missingId = "examServiceProxySignStatusView";
        break missingId;
      }

      id = R.id.exam_service_qq_layout;
      RelativeLayout examServiceQqLayout = rootView.findViewById(id);
      if (examServiceQqLayout == null) {
        missingId = "examServiceQqLayout";
        break missingId;
      }

      id = R.id.exam_service_qq_number_view;
      TextView examServiceQqNumberView = rootView.findViewById(id);
      if (examServiceQqNumberView == null) {
        missingId = "examServiceQqNumberView";
        break missingId;
      }

      id = R.id.exam_service_refund_request_layout;
      RelativeLayout examServiceRefundRequestLayout = rootView.findViewById(id);
      if (examServiceRefundRequestLayout == null) {
        missingId = "examServiceRefundRequestLayout";
        break missingId;
      }

      id = R.id.exam_service_refund_status_view;
      TextView examServiceRefundStatusView = rootView.findViewById(id);
      if (examServiceRefundStatusView == null) {
        missingId = "examServiceRefundStatusView";
        break missingId;
      }

      id = R.id.exam_service_restudy_request_layout;
      RelativeLayout examServiceRestudyRequestLayout = rootView.findViewById(id);
      if (examServiceRestudyRequestLayout == null) {
        missingId = "examServiceRestudyRequestLayout";
        break missingId;
      }

      id = R.id.exam_service_restudy_status_view;
      TextView examServiceRestudyStatusView = rootView.findViewById(id);
      if (examServiceRestudyStatusView == null) {
        missingId = "examServiceRestudyStatusView";
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById returns its result as the declared type without a check here. A view under
      // this ID that is not a TitleBar would cause a ClassCastException, not the missing-view
      // exception.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // This is the last of the eighteen lookups, so passing this check means every field has a
      // non-null view.
      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        missingId = "tvPhoneNumber";
        break missingId;
      }

      // Arguments are positional, and many neighbours share a type: eight TextViews and eight
      // RelativeLayouts. Reordering two of them would still compile but bind the wrong views to
      // the fields. The cast also needs a LinearLayout root, otherwise it throws
      // ClassCastException.
      return new ActivityExamServiceBinding((LinearLayout) rootView, examServiceActExamNameView,
          examServiceActExistDayView, examServiceCourseAgreementLayout, examServiceExpressLayout,
          examServiceExpressView, examServiceKeeperLayout, examServiceLearnStudyLayout,
          examServiceLoadingStatusView, examServiceProxySignLayout, examServiceProxySignStatusView,
          examServiceQqLayout, examServiceQqNumberView, examServiceRefundRequestLayout,
          examServiceRefundStatusView, examServiceRestudyRequestLayout,
          examServiceRestudyStatusView, titleBar, tvPhoneNumber);
    }
    // Reached only through a break, so missingId is always set here. The message ends in a field
    // name such as "tvPhoneNumber", not the layout's ID entry "tv_phone_number".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
