/*
 * Binds the activity_faq_question_select_material layout to typed fields. inflate builds the view
 * tree from that resource and hands its root to bind. bind finds eleven child views by ID and
 * passes them, with the root, to the private constructor. Only bind calls the constructor and
 * every field is final, so a binding exists only when all eleven lookups succeeded and its fields
 * need no null checks. The root must be a RelativeLayout, and getRoot returns it.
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

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqQuestionSelectMaterialBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout selectCategoryView;

  @NonNull
  public final LinearLayout selectChapterView;

  @NonNull
  public final LinearLayout selectKnowledgeView;

  @NonNull
  public final LinearLayout selectTeachMaterialView;

  @NonNull
  public final TextView textCategoryName;

  @NonNull
  public final TextView textChapterName;

  @NonNull
  public final TextView textKnowledgeName;

  @NonNull
  public final TextView textOtherQuestion;

  @NonNull
  public final TextView textTeachMaterialName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNext;

  private ActivityFaqQuestionSelectMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectCategoryView, @NonNull LinearLayout selectChapterView,
      @NonNull LinearLayout selectKnowledgeView, @NonNull LinearLayout selectTeachMaterialView,
      @NonNull TextView textCategoryName, @NonNull TextView textChapterName,
      @NonNull TextView textKnowledgeName, @NonNull TextView textOtherQuestion,
      @NonNull TextView textTeachMaterialName, @NonNull TitleBar titleBar,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.selectCategoryView = selectCategoryView;
    this.selectChapterView = selectChapterView;
    this.selectKnowledgeView = selectKnowledgeView;
    this.selectTeachMaterialView = selectTeachMaterialView;
    this.textCategoryName = textCategoryName;
    this.textChapterName = textChapterName;
    this.textKnowledgeName = textKnowledgeName;
    this.textOtherQuestion = textOtherQuestion;
    this.textTeachMaterialName = textTeachMaterialName;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqQuestionSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqQuestionSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout params. With attachToRoot false the inflater
    // returns the layout's own root, which bind needs, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_faq_question_select_material, parent, false);
    // When this is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqQuestionSelectMaterialBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed check breaks out of this labeled block, skipping the constructor and reaching the
    // throw. At that point missingId holds the field name of the first view not found.
    missingId: {
      id = R.id.select_category_view;
      // findViewById searches the root and its descendants and casts to the declared type. A view
      // with this ID but of another class therefore throws ClassCastException instead of counting
      // as missing.
      LinearLayout selectCategoryView = rootView.findViewById(id);
      if (selectCategoryView == null) {
        missingId = "selectCategoryView";
        break missingId;
      }

      id = R.id.select_chapter_view;
      LinearLayout selectChapterView = rootView.findViewById(id);
      if (selectChapterView == null) {
        missingId = "selectChapterView";
        break missingId;
      }

      id = R.id.select_knowledge_view;
      LinearLayout selectKnowledgeView = rootView.findViewById(id);
      if (selectKnowledgeView == null) {
        missingId = "selectKnowledgeView";
        break missingId;
      }

      id = R.id.select_teach_material_view;
      LinearLayout selectTeachMaterialView = rootView.findViewById(id);
      if (selectTeachMaterialView == null) {
        missingId = "selectTeachMaterialView";
        break missingId;
      }

      id = R.id.text_category_name;
      TextView textCategoryName = rootView.findViewById(id);
      if (textCategoryName == null) {
        missingId = "textCategoryName";
        break missingId;
      }

      id = R.id.text_chapter_name;
      TextView textChapterName = rootView.findViewById(id);
      if (textChapterName == null) {
        missingId = "textChapterName";
        break missingId;
      }

      id = R.id.text_knowledge_name;
      TextView textKnowledgeName = rootView.findViewById(id);
      if (textKnowledgeName == null) {
        missingId = "textKnowledgeName";
        break missingId;
      }

      id = R.id.text_other_question;
      TextView textOtherQuestion = rootView.findViewById(id);
      if (textOtherQuestion == null) {
        missingId = "textOtherQuestion";
        break missingId;
      }

      id = R.id.text_teach_material_name;
      TextView textTeachMaterialName = rootView.findViewById(id);
      if (textTeachMaterialName == null) {
        missingId = "textTeachMaterialName";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If text_chapter_name and
      // tv_next are both absent, only textChapterName is reported.
      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        missingId = "tvNext";
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException unless
      // the layout root is a RelativeLayout.
      return new ActivityFaqQuestionSelectMaterialBinding((RelativeLayout) rootView,
          selectCategoryView, selectChapterView, selectKnowledgeView, selectTeachMaterialView,
          textCategoryName, textChapterName, textKnowledgeName, textOtherQuestion,
          textTeachMaterialName, titleBar, tvNext);
    }
    // The message uses the field name, not the resource name: a missing R.id.tv_next gives
    // "Missing required view with ID: tvNext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
