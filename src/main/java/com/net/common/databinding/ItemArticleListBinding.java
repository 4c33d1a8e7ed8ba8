/*
 * Exposes the nine views of one article list item (the root, two images, five texts and a divider
 * view) as public final fields. It provides static factories that inflate item_article_list or
 * bind an already-inflated view. Factories without a component argument use DataBindingUtil's
 * default component and delegate to the overload that takes one.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemArticleListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clArticleRoot;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final ImageView imgArticleHead;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final MediumBoldTextView tvArticleTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSplit;

  /**
   * ItemArticleListBindingImpl passes views in this parameter order, which differs from their slot
   * order in its mapped array. A mismatch would hand a view to the wrong field or fail its cast.
   */
  protected ItemArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clArticleRoot, ImageView imgArticle, ImageView imgArticleHead,
      TextView tvArticleContent, TextView tvArticleCount, TextView tvArticleName,
      TextView tvArticleTime, MediumBoldTextView tvArticleTitle, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArticleRoot = clArticleRoot;
    this.imgArticle = imgArticle;
    this.imgArticleHead = imgArticleHead;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleCount = tvArticleCount;
    this.tvArticleName = tvArticleName;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArticleListBinding)inflateInternal(inflater, R.layout.item_article_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied
    // against any container.
    return (ItemArticleListBinding)inflateInternal(inflater, R.layout.item_article_list, null, false, component);
  }

  public static ItemArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the item_article_list hierarchy and casts the result to this
    // type.
    return (ItemArticleListBinding)bind(component, view, R.layout.item_article_list);
  }
}
