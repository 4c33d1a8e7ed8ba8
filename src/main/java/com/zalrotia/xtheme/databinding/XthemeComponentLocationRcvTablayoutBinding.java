/*
 * Plain view binding for the xtheme_component_location_rcv_tablayout layout. It has no data
 * binding and no dirty tracking. bind looks up a RecyclerView and a SlidingTabLayout by id under a
 * ConstraintLayout root and fails at once if either is absent. inflate always inflates with attach
 * false and then adds the view by hand, so bind receives the layout's own root rather than the
 * parent.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.SlidingTabLayout;

/**
 * Final and immutable. The three references are fixed at construction.
 */
public final class XthemeComponentLocationRcvTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private XthemeComponentLocationRcvTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tabLayout = tabLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached. A null parent with attach false skips the addView step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while the returned
    // view stays the inflated root.
    View root = inflater.inflate(R.layout.xtheme_component_location_rcv_tablayout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if rcv is found but tabLayout is absent, id is R.id.tabLayout and the
    // message names that resource.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout or this throws ClassCastException.
      return new XthemeComponentLocationRcvTablayoutBinding((ConstraintLayout) rootView, rcv,
          tabLayout);
    }
    // getResourceName returns the full package:type/name form, which makes the message identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
