/*
 * Gives typed access to the course record download screen, whose LinearLayout root contains a
 * plain View, a TabLayout, a HomeViewPager and a TitleBar. Callers use inflate, which creates the
 * layout and hands it to bind, or call bind on an inflated view. bind finds the four views by id
 * and either returns a holder whose fields are final or throws naming the first view that is
 * absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.HomeViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityCourseRecordDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View courseRecordDownloadTabBadger;

  @NonNull
  public final TabLayout courseRecordDownloadTabLayout;

  @NonNull
  public final HomeViewPager courseRecordDownloadViewPager;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCourseRecordDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull View courseRecordDownloadTabBadger,
      @NonNull TabLayout courseRecordDownloadTabLayout,
      @NonNull HomeViewPager courseRecordDownloadViewPager, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.courseRecordDownloadTabBadger = courseRecordDownloadTabBadger;
    this.courseRecordDownloadTabLayout = courseRecordDownloadTabLayout;
    this.courseRecordDownloadViewPager = courseRecordDownloadViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRecordDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRecordDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout root; passing
    // true to inflate would return parent instead. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_course_record_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRecordDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.course_record_download_tab_badger;
      // The generic findViewById result is assigned to View here, so unlike the lookups below,
      // this one cannot raise ClassCastException.
      View courseRecordDownloadTabBadger = rootView.findViewById(id);
      if (courseRecordDownloadTabBadger == null) {
        missingId = "courseRecordDownloadTabBadger";
        break missingId;
      }

      id = R.id.course_record_download_tab_layout;
      TabLayout courseRecordDownloadTabLayout = rootView.findViewById(id);
      if (courseRecordDownloadTabLayout == null) {
        missingId = "courseRecordDownloadTabLayout";
        break missingId;
      }

      id = R.id.course_record_download_view_pager;
      HomeViewPager courseRecordDownloadViewPager = rootView.findViewById(id);
      if (courseRecordDownloadViewPager == null) {
        missingId = "courseRecordDownloadViewPager";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast then requires rootView to
      // be a LinearLayout.
      return new ActivityCourseRecordDownloadBinding((LinearLayout) rootView,
          courseRecordDownloadTabBadger, courseRecordDownloadTabLayout,
          courseRecordDownloadViewPager, titleBar);
    }
    // A missing title_bar, for instance, produces "Missing required view with ID: titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
