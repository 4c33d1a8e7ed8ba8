/*
 * Binds the xtheme_fragement_component_viewpager layout, whose ConstraintLayout root holds the
 * LinearLayoutCompat lyDots and a ViewPager2. Both inflate overloads end in bind, which looks up
 * each child by id. If a child is missing, bind fails with the resource name of the first one it
 * cannot find, so a binding never exists with a null child.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrotia.xtheme.R;

public final class XthemeFragementComponentViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lyDots;

  @NonNull
  public final ViewPager2 viewpager;

  private XthemeFragementComponentViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat lyDots, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.lyDots = lyDots;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeFragementComponentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeFragementComponentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params; calling with attachToParent
    // true and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.xtheme_fragement_component_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeFragementComponentViewpagerBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, so a missing one can be reported
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. lyDots is checked
    // first, so when both views are missing, its name is the one reported.
    missingId: {
      id = R.id.lyDots;
      LinearLayoutCompat lyDots = rootView.findViewById(id);
      if (lyDots == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new XthemeFragementComponentViewpagerBinding((ConstraintLayout) rootView, lyDots,
          viewpager);
    }
    // getResourceName turns the last id tried into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
