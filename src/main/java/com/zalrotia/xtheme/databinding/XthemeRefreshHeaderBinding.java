/*
 * Wraps the refresh header layout, whose one required view is the PAGView iv, using plain view
 * binding with no binding runtime or dirty tracking. inflate adds the layout's views directly
 * under the given parent and then binds against that parent, so getRoot returns the parent itself.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;

import java.util.Objects;

import org.libpag.PAGView;

public final class XthemeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PAGView iv;

  private XthemeRefreshHeaderBinding(@NonNull View rootView, @NonNull PAGView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form of inflate attaches the new views to it, which is why bind
    // receives the parent rather than the returned view.
    inflater.inflate(R.layout.xtheme_refresh_header, parent);
    return XthemeRefreshHeaderBinding.bind(parent);
  }

  @NonNull
  public static XthemeRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to a single failure path, while a found view returns
    // early.
    missingId: {
      id = R.id.iv;
      PAGView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new XthemeRefreshHeaderBinding((View) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing iv is reported as a NullPointerException carrying the id's resource name in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
