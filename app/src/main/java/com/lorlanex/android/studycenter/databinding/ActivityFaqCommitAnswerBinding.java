/*
 * Looks up each required view of R.layout.activity_faq_commit_answer by id and keeps it in a final
 * field, so callers reach the widgets without repeated lookups. inflate builds the view tree from
 * that layout and hands its root to bind, and bind can also be called on a tree built elsewhere.
 * bind checks the fifteen ids in field order and wraps the two included sub-layouts in their own
 * binding classes. It builds the object only when every view is found, and otherwise throws a
 * NullPointerException naming the first missing field. Once built, the object only holds
 * references and does no further lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.askquestion.RelatedIssuesView;
import com.zaltenex.newclass.faq.ui.StudyCenterDynamicPhotoView;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqCommitAnswerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final StudyCenterDynamicPhotoView dynamicPictureRecyclerView;

  @NonNull
  public final MaxCountLimitEditText etQuestionContent;

  @NonNull
  public final MaxCountLimitEditText etQuestionTitle;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Holds a nested binding over the included header layout rather than a View. The header's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final StudyCenterPublishHeaderLayoutIncludeBinding layoutPublishHeader;

  @NonNull
  public final ConstraintLayout layoutQuestionTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RelatedIssuesView relatedIssues;

  @NonNull
  public final RecyclerView rvTopCategory;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Also a nested binding, built from the view with id toolbar_layout.
   */
  @NonNull
  public final StudyCenterFaqBottomLayoutIncludeBinding toolbarLayout;

  @NonNull
  public final TextView tvContentTextCount;

  @NonNull
  public final TextView tvTitleTextCount;

  @NonNull
  public final View viewCategoryDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFaqCommitAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView,
      @NonNull StudyCenterDynamicPhotoView dynamicPictureRecyclerView,
      @NonNull MaxCountLimitEditText etQuestionContent,
      @NonNull MaxCountLimitEditText etQuestionTitle, @NonNull ConstraintLayout layoutData,
      @NonNull StudyCenterPublishHeaderLayoutIncludeBinding layoutPublishHeader,
      @NonNull ConstraintLayout layoutQuestionTitle, @NonNull View line,
      @NonNull RelatedIssuesView relatedIssues, @NonNull RecyclerView rvTopCategory,
      @NonNull NestedScrollView scrollView,
      @NonNull StudyCenterFaqBottomLayoutIncludeBinding toolbarLayout,
      @NonNull TextView tvContentTextCount, @NonNull TextView tvTitleTextCount,
      @NonNull View viewCategoryDivider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dynamicPictureRecyclerView = dynamicPictureRecyclerView;
    this.etQuestionContent = etQuestionContent;
    this.etQuestionTitle = etQuestionTitle;
    this.layoutData = layoutData;
    this.layoutPublishHeader = layoutPublishHeader;
    this.layoutQuestionTitle = layoutQuestionTitle;
    this.line = line;
    this.relatedIssues = relatedIssues;
    this.rvTopCategory = rvTopCategory;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvContentTextCount = tvContentTextCount;
    this.tvTitleTextCount = tvTitleTextCount;
    this.viewCategoryDivider = viewCategoryDivider;
  }

  /**
   * Returns the same view that was inflated or passed to bind, so attaching it or setting it as
   * content shows every bound widget.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityFaqCommitAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params. When attachToParent is true it must also be non-null, or the
   * addView call below throws.
   */
  @NonNull
  public static ActivityFaqCommitAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the layout root.
    // LayoutInflater.inflate with attach true would return the parent instead, which bind cannot
    // use as this layout's root.
    View root = inflater.inflate(R.layout.activity_faq_commit_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout. Any other root type makes the final cast
   * throw ClassCastException, even when every id is found.
   */
  @NonNull
  public static ActivityFaqCommitAnswerBinding bind(@NonNull View rootView) {
    // missingId always names the field whose lookup ran last, so after a break it names the absent
    // view.
    String missingId;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // Only a run where every lookup succeeds reaches the return.
    missingIdBlock: {
      missingId = "contentView";
      // findViewById also matches the view it is called on. When this layout is bound from a view
      // that itself has id content_view, this field is the root itself.
      ConstraintLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingIdBlock;
      }

      missingId = "dynamicPictureRecyclerView";
      StudyCenterDynamicPhotoView dynamicPictureRecyclerView = rootView.findViewById(R.id.dynamic_picture_recycler_view);
      if (dynamicPictureRecyclerView == null) {
        break missingIdBlock;
      }

      missingId = "etQuestionContent";
      MaxCountLimitEditText etQuestionContent = rootView.findViewById(R.id.et_question_content);
      if (etQuestionContent == null) {
        break missingIdBlock;
      }

      missingId = "etQuestionTitle";
      MaxCountLimitEditText etQuestionTitle = rootView.findViewById(R.id.et_question_title);
      if (etQuestionTitle == null) {
        break missingIdBlock;
      }

      missingId = "layoutData";
      ConstraintLayout layoutData = rootView.findViewById(R.id.layout_data);
      if (layoutData == null) {
        break missingIdBlock;
      }

      missingId = "layoutPublishHeader";
      // Found as a plain View and then wrapped. The nested bind can throw on its own, with a field
      // name from the header layout rather than one from this class.
      View layoutPublishHeader = rootView.findViewById(R.id.layout_publish_header);
      if (layoutPublishHeader == null) {
        break missingIdBlock;
      }
      StudyCenterPublishHeaderLayoutIncludeBinding layoutPublishHeaderBinding = StudyCenterPublishHeaderLayoutIncludeBinding.bind(layoutPublishHeader);

      missingId = "layoutQuestionTitle";
      ConstraintLayout layoutQuestionTitle = rootView.findViewById(R.id.layout_question_title);
      if (layoutQuestionTitle == null) {
        break missingIdBlock;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingIdBlock;
      }

      missingId = "relatedIssues";
      RelatedIssuesView relatedIssues = rootView.findViewById(R.id.related_issues);
      if (relatedIssues == null) {
        break missingIdBlock;
      }

      missingId = "rvTopCategory";
      RecyclerView rvTopCategory = rootView.findViewById(R.id.rv_top_category);
      if (rvTopCategory == null) {
        break missingIdBlock;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingIdBlock;
      }

      missingId = "toolbarLayout";
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingIdBlock;
      }
      // Same pattern as the header: the nested bind validates the included bottom layout before
      // the lookups continue.
      StudyCenterFaqBottomLayoutIncludeBinding toolbarLayoutBinding = StudyCenterFaqBottomLayoutIncludeBinding.bind(toolbarLayout);

      missingId = "tvContentTextCount";
      TextView tvContentTextCount = rootView.findViewById(R.id.tv_content_text_count);
      if (tvContentTextCount == null) {
        break missingIdBlock;
      }

      missingId = "tvTitleTextCount";
      TextView tvTitleTextCount = rootView.findViewById(R.id.tv_title_text_count);
      if (tvTitleTextCount == null) {
        break missingIdBlock;
      }

      missingId = "viewCategoryDivider";
      View viewCategoryDivider = rootView.findViewById(R.id.view_category_divider);
      if (viewCategoryDivider == null) {
        break missingIdBlock;
      }

      // Reached only after all fifteen lookups succeed, so every constructor argument is non-null.
      return new ActivityFaqCommitAnswerBinding((ConstraintLayout) rootView, contentView,
          dynamicPictureRecyclerView, etQuestionContent, etQuestionTitle, layoutData,
          layoutPublishHeaderBinding, layoutQuestionTitle, line, relatedIssues, rvTopCategory,
          scrollView, toolbarLayoutBinding, tvContentTextCount, tvTitleTextCount,
          viewCategoryDivider);
    }
    // Example: if the tree lacks R.id.line, the first seven lookups succeed, the eighth breaks
    // out, and the message ends with "line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
