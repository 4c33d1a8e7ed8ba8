/*
 * Holds typed references to the develop_tool layout's buttons, edit fields, rows and labels, and
 * offers static factories that inflate or bind that layout. The concrete subclass maps the view
 * tree and passes each view into the protected constructor. After that the fields are final and
 * cannot be reassigned. Overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Those call inflateInternal or bind with
 * R.layout.develop_tool.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DevelopToolBinding extends ViewDataBinding {
  @NonNull
  public final Button copyDeviceID;

  @NonNull
  public final Button copyUserID;

  @NonNull
  public final Button copyUserToken;

  /**
   * The three EditTexts are the only input views; every other field is a Button, LinearLayout or
   * TextView.
   */
  @NonNull
  public final EditText editChannel;

  @NonNull
  public final EditText editDomain;

  @NonNull
  public final EditText editTrackChannel;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout llEditChannel;

  @NonNull
  public final LinearLayout llEditDomain;

  @NonNull
  public final LinearLayout llEditTrackChannel;

  @NonNull
  public final Button releaseDomain;

  @NonNull
  public final Button sureChannel;

  @NonNull
  public final Button sureDomain;

  @NonNull
  public final Button sureTrackChannel;

  @NonNull
  public final Button testDomain;

  @NonNull
  public final TextView tvDeviceID;

  @NonNull
  public final TextView tvNotice;

  /**
   * tvOpenTest, tvPreventCheat, tvSyncDrama and tvVip are declared as Button despite the tv
   * prefix. Button extends TextView, so code treating them as TextViews still works, but their
   * field type is Button.
   */
  @NonNull
  public final Button tvOpenTest;

  @NonNull
  public final Button tvPreventCheat;

  @NonNull
  public final Button tvSyncDrama;

  @NonNull
  public final TextView tvUserID;

  @NonNull
  public final TextView tvUserToken;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final Button tvVip;

  /**
   * Twenty-six views arrive in alphabetical field order, from copyDeviceID to tvVip, not in the
   * order of the id table. The subclass must pass them in exactly this sequence. Many arguments
   * share a type, so a swapped pair would still compile but point fields at the wrong views.
   */
  protected DevelopToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyDeviceID, Button copyUserID, Button copyUserToken, EditText editChannel,
      EditText editDomain, EditText editTrackChannel, LinearLayout line1, LinearLayout line2,
      LinearLayout line3, LinearLayout llEditChannel, LinearLayout llEditDomain,
      LinearLayout llEditTrackChannel, Button releaseDomain, Button sureChannel, Button sureDomain,
      Button sureTrackChannel, Button testDomain, TextView tvDeviceID, TextView tvNotice,
      Button tvOpenTest, Button tvPreventCheat, Button tvSyncDrama, TextView tvUserID,
      TextView tvUserToken, TextView tvVersion, Button tvVip) {
    // ViewDataBinding keeps the root and component; the assignments below only fill this class's
    // view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyDeviceID = copyDeviceID;
    this.copyUserID = copyUserID;
    this.copyUserToken = copyUserToken;
    this.editChannel = editChannel;
    this.editDomain = editDomain;
    this.editTrackChannel = editTrackChannel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llEditChannel = llEditChannel;
    this.llEditDomain = llEditDomain;
    this.llEditTrackChannel = llEditTrackChannel;
    this.releaseDomain = releaseDomain;
    this.sureChannel = sureChannel;
    this.sureDomain = sureDomain;
    this.sureTrackChannel = sureTrackChannel;
    this.testDomain = testDomain;
    this.tvDeviceID = tvDeviceID;
    this.tvNotice = tvNotice;
    this.tvOpenTest = tvOpenTest;
    this.tvPreventCheat = tvPreventCheat;
    this.tvSyncDrama = tvSyncDrama;
    this.tvUserID = tvUserID;
    this.tvUserToken = tvUserToken;
    this.tvVersion = tvVersion;
    this.tvVip = tvVip;
  }

  @NonNull
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; either way root provides its
    // layout params.
    return ViewDataBinding.<DevelopToolBinding>inflateInternal(inflater, R.layout.develop_tool, root, attachToRoot, component);
  }

  @NonNull
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply until the view is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevelopToolBinding>inflateInternal(inflater, R.layout.develop_tool, null, false, component);
  }

  @NonNull
  public static DevelopToolBinding bind(@NonNull View view) {
    // Binds an already inflated develop_tool view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding ViewDataBinding creates for this layout id, cast to
    // DevelopToolBinding.
    return (DevelopToolBinding)bind(component, view, R.layout.develop_tool);
  }
}
