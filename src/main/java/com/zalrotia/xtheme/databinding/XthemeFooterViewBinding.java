/*
 * Wraps the root LinearLayout of the xtheme_footer_view layout so callers can either inflate it or
 * attach to a copy already inflated. The layout exposes no child views, so the binding holds only
 * the root.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;

public final class XthemeFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XthemeFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaches in
    // a separate step; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xtheme_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XthemeFooterViewBinding((LinearLayout) rootView);
  }
}
