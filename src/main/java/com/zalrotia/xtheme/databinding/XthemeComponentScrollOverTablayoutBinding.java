/*
 * Plain view binding for the xtheme_component_scroll_over_tablayout layout: a SlidingTabLayout and
 * a ViewPager2 under a ConstraintLayout root. bind finds both by id in that order and throws
 * NullPointerException naming the first one missing. inflate always inflates with attach false so
 * the parent only supplies layout params, adds the view when asked, then calls bind on the
 * inflated root.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.SlidingTabLayout;

/**
 * Final, with fields fixed at construction and no dirty state or binding pass.
 */
public final class XthemeComponentScrollOverTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  private XthemeComponentScrollOverTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 tabViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the result is the layout root. When attachToParent is set, the
    // view is added on the next line.
    View root = inflater.inflate(R.layout.xtheme_component_scroll_over_tablayout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported. If both are missing, id still holds
    // R.id.tabLayout and the message names it.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after tabLayout was found. A null here leaves id as R.id.tabViewPager.
      id = R.id.tabViewPager;
      ViewPager2 tabViewPager = rootView.findViewById(id);
      if (tabViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new XthemeComponentScrollOverTablayoutBinding((ConstraintLayout) rootView, tabLayout,
          tabViewPager);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
