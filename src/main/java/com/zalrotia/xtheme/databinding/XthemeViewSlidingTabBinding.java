/*
 * Plain view binding for xtheme_view_sliding_tab, with no variables, dirty flags or rebinding.
 * inflate always inflates without attaching, optionally adds the root to the parent itself, and
 * then hands the root to bind. bind looks up three views by id and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public final class XthemeViewSlidingTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView ivLeftIcon;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private XthemeViewSlidingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView ivLeftIcon, @NonNull TextView tvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvMsgTip = tvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeViewSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeViewSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than the parent, which bind needs.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.xtheme_view_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeViewSlidingTabBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // A labeled block: a null lookup breaks out, leaving id set to the missing view for the error
    // below.
    missingId: {
      id = R.id.ivLeftIcon;
      CommonImageView ivLeftIcon = (CommonImageView) rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgTip;
      TextView tvMsgTip = (TextView) rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = (TextView) rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new XthemeViewSlidingTabBinding((ConstraintLayout) rootView, ivLeftIcon, tvMsgTip,
          tvTabTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
