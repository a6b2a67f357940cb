/*
 * Binds the knowledge-video layout, which is inflated straight into a caller-supplied parent
 * instead of getting a root of its own. inflate adds the layout's views to the parent and then
 * binds the parent itself, so getRoot returns that parent and the three typed fields point to
 * views found beneath it. bind throws, naming the field, as soon as one of the three ids is
 * absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutTopQuestionKnowledgeVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout analyzeVideoKnowledgeView;

  @NonNull
  public final TextView knowledgeTitleTv;

  @NonNull
  public final TextView videoNameKnowledgeTv;

  private LayoutTopQuestionKnowledgeVideoBinding(@NonNull View rootView,
      @NonNull FrameLayout analyzeVideoKnowledgeView, @NonNull TextView knowledgeTitleTv,
      @NonNull TextView videoNameKnowledgeTv) {
    this.rootView = rootView;
    this.analyzeVideoKnowledgeView = analyzeVideoKnowledgeView;
    this.knowledgeTitleTv = knowledgeTitleTv;
    this.videoNameKnowledgeTv = videoNameKnowledgeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopQuestionKnowledgeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this layout can only be placed into an existing container; the
    // annotation alone does not reject a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views land inside
    // parent. That is why the next line binds from parent. findViewById returns the first match it
    // finds, so a view with one of these ids that parent already holds may be picked instead.
    inflater.inflate(R.layout.layout_top_question_knowledge_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTopQuestionKnowledgeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this block to the throw, with missingId naming that field. For
    // example, a missing knowledge_title_tv yields "Missing required view with ID:
    // knowledgeTitleTv".
    missingId: {
      missingId = "analyzeVideoKnowledgeView";
      FrameLayout analyzeVideoKnowledgeView = rootView.findViewById(R.id.analyze_video_knowledge_view);
      if (analyzeVideoKnowledgeView == null) {
        break missingId;
      }

      missingId = "knowledgeTitleTv";
      TextView knowledgeTitleTv = rootView.findViewById(R.id.knowledge_title_tv);
      if (knowledgeTitleTv == null) {
        break missingId;
      }

      missingId = "videoNameKnowledgeTv";
      TextView videoNameKnowledgeTv = rootView.findViewById(R.id.video_name_knowledge_tv);
      if (videoNameKnowledgeTv == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View: it is whatever container the
      // layout was inflated into.
      return new LayoutTopQuestionKnowledgeVideoBinding(rootView, analyzeVideoKnowledgeView,
          knowledgeTitleTv, videoNameKnowledgeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
