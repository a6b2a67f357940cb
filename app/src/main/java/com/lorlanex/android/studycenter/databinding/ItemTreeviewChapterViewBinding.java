/*
 * Binds the views of item_treeview_chapter_view directly under a container supplied by the caller,
 * with no top view of the layout's own. inflate adds the layout's views into that parent and then
 * runs bind on the parent itself, which searches it for seven IDs. getRoot therefore returns the
 * container, typed only as View. Because the parent becomes the root, it must exist before inflate
 * is called, and the single inflate overload has no attach flag.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class ItemTreeviewChapterViewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind rather than a view created from the layout, so
   * it may also contain unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout llytItem;

  @NonNull
  public final CanvasClipTextView questionBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionCount;

  private ItemTreeviewChapterViewBinding(@NonNull View rootView, @NonNull TextView answerBtn,
      @NonNull ImageView ivIcon, @NonNull View lineView, @NonNull RelativeLayout llytItem,
      @NonNull CanvasClipTextView questionBtn, @NonNull TextView tvName,
      @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.ivIcon = ivIcon;
    this.lineView = lineView;
    this.llytItem = llytItem;
    this.questionBtn = questionBtn;
    this.tvName = tvName;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeviewChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the new views and returns parent,
    // so the return value is dropped and parent is bound directly.
    inflater.inflate(R.layout.item_treeview_chapter_view, parent);
    return bind(parent);
  }

  /**
   * findViewById searches the whole subtree of rootView, so if the container already holds another
   * view with one of these IDs and that view is reached first, it is bound in place of the new
   * one.
   */
  @NonNull
  public static ItemTreeviewChapterViewBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.answer_btn;
      TextView answerBtn = rootView.findViewById(id);
      if (answerBtn == null) {
        missingId = "answerBtn";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        missingId = "lineView";
        break missingId;
      }

      id = R.id.llyt_item;
      RelativeLayout llytItem = rootView.findViewById(id);
      if (llytItem == null) {
        missingId = "llytItem";
        break missingId;
      }

      id = R.id.question_btn;
      CanvasClipTextView questionBtn = rootView.findViewById(id);
      if (questionBtn == null) {
        missingId = "questionBtn";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        missingId = "tvQuestionCount";
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ItemTreeviewChapterViewBinding(rootView, answerBtn, ivIcon, lineView, llytItem,
          questionBtn, tvName, tvQuestionCount);
    }
    // missingId comes from whichever break ran; if answerBtn through questionBtn are found but
    // tvName is not, the message reads "Missing required view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
