/*
 * Binds a layout rooted at a ScrollView, whose lookups find three LinearLayouts, a ScrollView and
 * three TextViews, and exposes each as a final field. The inflate overloads inflate the layout
 * without attaching it, add it to the given parent if asked, and pass the root to bind. bind
 * resolves the seven views by ID in the order the fields are declared and builds the binding only
 * when all are present. The first missing view ends the search and is named in a
 * NullPointerException.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutParagraphHomeworkSubmitFinishViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout knowledgePointsList;

  @NonNull
  public final LinearLayout knowledgePointsView;

  @NonNull
  public final LinearLayout listAnswerResultView;

  @NonNull
  public final ScrollView paragraphHomeworkAnalyzeView;

  @NonNull
  public final TextView paragraphShowAnalyzeView;

  @NonNull
  public final TextView takeWeikeButton;

  @NonNull
  public final TextView takeWeikeTips;

  private LayoutParagraphHomeworkSubmitFinishViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout knowledgePointsList, @NonNull LinearLayout knowledgePointsView,
      @NonNull LinearLayout listAnswerResultView, @NonNull ScrollView paragraphHomeworkAnalyzeView,
      @NonNull TextView paragraphShowAnalyzeView, @NonNull TextView takeWeikeButton,
      @NonNull TextView takeWeikeTips) {
    this.rootView = rootView;
    this.knowledgePointsList = knowledgePointsList;
    this.knowledgePointsView = knowledgePointsView;
    this.listAnswerResultView = listAnswerResultView;
    this.paragraphHomeworkAnalyzeView = paragraphHomeworkAnalyzeView;
    this.paragraphShowAnalyzeView = paragraphShowAnalyzeView;
    this.takeWeikeButton = takeWeikeButton;
    this.takeWeikeTips = takeWeikeTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParagraphHomeworkSubmitFinishViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParagraphHomeworkSubmitFinishViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_paragraph_homework_submit_finish_view, parent,
        false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParagraphHomeworkSubmitFinishViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Each name is set just before its lookup. If take_weike_button is the first missing ID, the
    // message ends with "takeWeikeButton" and takeWeikeTips is never looked up.
    missingId: {
      missingId = "knowledgePointsList";
      LinearLayout knowledgePointsList = rootView.findViewById(R.id.knowledge_points_list);
      if (knowledgePointsList == null) {
        break missingId;
      }

      missingId = "knowledgePointsView";
      LinearLayout knowledgePointsView = rootView.findViewById(R.id.knowledge_points_view);
      if (knowledgePointsView == null) {
        break missingId;
      }

      missingId = "listAnswerResultView";
      LinearLayout listAnswerResultView = rootView.findViewById(R.id.list_answer_result_view);
      if (listAnswerResultView == null) {
        break missingId;
      }

      missingId = "paragraphHomeworkAnalyzeView";
      // findViewById also checks the root's own ID, so this ScrollView can be the root itself when
      // the IDs match; nothing here requires them to differ.
      ScrollView paragraphHomeworkAnalyzeView =
          rootView.findViewById(R.id.paragraph_homework_analyze_view);
      if (paragraphHomeworkAnalyzeView == null) {
        break missingId;
      }

      missingId = "paragraphShowAnalyzeView";
      TextView paragraphShowAnalyzeView = rootView.findViewById(R.id.paragraph_show_analyze_view);
      if (paragraphShowAnalyzeView == null) {
        break missingId;
      }

      missingId = "takeWeikeButton";
      TextView takeWeikeButton = rootView.findViewById(R.id.take_weike_button);
      if (takeWeikeButton == null) {
        break missingId;
      }

      missingId = "takeWeikeTips";
      TextView takeWeikeTips = rootView.findViewById(R.id.take_weike_tips);
      if (takeWeikeTips == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast requires the layout root to be a ScrollView,
      // otherwise it throws ClassCastException.
      return new LayoutParagraphHomeworkSubmitFinishViewBinding((ScrollView) rootView,
          knowledgePointsList, knowledgePointsView, listAnswerResultView,
          paragraphHomeworkAnalyzeView, paragraphShowAnalyzeView, takeWeikeButton, takeWeikeTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
