/*
 * Binds the downloaded_tab layout by inflating it straight into a caller-supplied parent and
 * treating that parent as the root. The layout's views become children of parent immediately, and
 * bind then searches the whole parent for text1.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DownloadedTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text1;

  private DownloadedTabBinding(@NonNull View rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check rejects a null parent even from callers that ignore the annotation,
    // because the inflated views must be attached to some container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.downloaded_tab, parent);
    // bind receives parent rather than the inflated view, so getRoot returns the caller's
    // container; if parent already holds another view with id text1, findViewById may return that
    // one.
    return bind(parent);
  }

  @NonNull
  public static DownloadedTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      return new DownloadedTabBinding(rootView, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
