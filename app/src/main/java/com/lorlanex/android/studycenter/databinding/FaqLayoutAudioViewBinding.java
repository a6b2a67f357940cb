/*
 * Binds the faq_layout_audio_view layout to a seek bar, a time label and a play button, with the
 * layout's views inflated straight into a parent supplied by the caller. That parent serves as the
 * root: inflate fills it, bind searches it, and getRoot returns that same ViewGroup, so only the
 * two-argument inflate is offered.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FaqLayoutAudioViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar faqAudioSeekbar;

  @NonNull
  public final TextView faqAudioTime;

  @NonNull
  public final ImageButton faqBtnPlay;

  private FaqLayoutAudioViewBinding(@NonNull View rootView, @NonNull SeekBar faqAudioSeekbar,
      @NonNull TextView faqAudioTime, @NonNull ImageButton faqBtnPlay) {
    this.rootView = rootView;
    this.faqAudioSeekbar = faqAudioSeekbar;
    this.faqAudioTime = faqAudioTime;
    this.faqBtnPlay = faqBtnPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLayoutAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload adds the inflated views to parent, so the lookups that follow run
    // against parent rather than against a separate root view.
    inflater.inflate(R.layout.faq_layout_audio_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FaqLayoutAudioViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to a field name before each lookup, and a null result breaks straight to
    // the throw; if faq_audio_time is absent, the seek bar lookup has already succeeded, the
    // message ends in faqAudioTime, and faq_btn_play is never searched.
    missingId: {
      missingId = "faqAudioSeekbar";
      SeekBar faqAudioSeekbar = rootView.findViewById(R.id.faq_audio_seekbar);
      if (faqAudioSeekbar == null) {
        break missingId;
      }

      missingId = "faqAudioTime";
      TextView faqAudioTime = rootView.findViewById(R.id.faq_audio_time);
      if (faqAudioTime == null) {
        break missingId;
      }

      missingId = "faqBtnPlay";
      ImageButton faqBtnPlay = rootView.findViewById(R.id.faq_btn_play);
      if (faqBtnPlay == null) {
        break missingId;
      }

      return new FaqLayoutAudioViewBinding(rootView, faqAudioSeekbar, faqAudioTime, faqBtnPlay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
