/*
 * Binds a layout with a LinearLayout root and seven TextView children, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads delegate to bind,
 * which resolves the children by ID in declaration order. It either returns a fully populated
 * instance or throws on the first one missing. Only bind calls the private constructor, so no
 * field of a returned instance is null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutPaperQuestionResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreTipsText;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textRightCount;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textShowAnalyze;

  @NonNull
  public final TextView textTotalCount;

  @NonNull
  public final TextView textWrongCount;

  private LayoutPaperQuestionResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scoreTipsText, @NonNull TextView textExit,
      @NonNull TextView textRightCount, @NonNull TextView textScore,
      @NonNull TextView textShowAnalyze, @NonNull TextView textTotalCount,
      @NonNull TextView textWrongCount) {
    this.rootView = rootView;
    this.scoreTipsText = scoreTipsText;
    this.textExit = textExit;
    this.textRightCount = textRightCount;
    this.textScore = textScore;
    this.textShowAnalyze = textShowAnalyze;
    this.textTotalCount = textTotalCount;
    this.textWrongCount = textWrongCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaperQuestionResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaperQuestionResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_paper_question_result_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaperQuestionResultViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Lookups stop at the first failure, so only one name is reported. If both text_score and
    // text_wrong_count are absent, the message names only "textScore", because textShowAnalyze,
    // textTotalCount and textWrongCount are never looked up.
    missingId: {
      missingId = "scoreTipsText";
      TextView scoreTipsText = rootView.findViewById(R.id.score_tips_text);
      if (scoreTipsText == null) {
        break missingId;
      }

      missingId = "textExit";
      TextView textExit = rootView.findViewById(R.id.text_exit);
      if (textExit == null) {
        break missingId;
      }

      missingId = "textRightCount";
      TextView textRightCount = rootView.findViewById(R.id.text_right_count);
      if (textRightCount == null) {
        break missingId;
      }

      missingId = "textScore";
      TextView textScore = rootView.findViewById(R.id.text_score);
      if (textScore == null) {
        break missingId;
      }

      missingId = "textShowAnalyze";
      TextView textShowAnalyze = rootView.findViewById(R.id.text_show_analyze);
      if (textShowAnalyze == null) {
        break missingId;
      }

      missingId = "textTotalCount";
      TextView textTotalCount = rootView.findViewById(R.id.text_total_count);
      if (textTotalCount == null) {
        break missingId;
      }

      missingId = "textWrongCount";
      TextView textWrongCount = rootView.findViewById(R.id.text_wrong_count);
      if (textWrongCount == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast requires the layout root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new LayoutPaperQuestionResultViewBinding((LinearLayout) rootView, scoreTipsText,
          textExit, textRightCount, textScore, textShowAnalyze, textTotalCount, textWrongCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
