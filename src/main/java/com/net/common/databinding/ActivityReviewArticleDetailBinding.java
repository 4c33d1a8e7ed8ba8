/*
 * Abstract holder for the four views of the article detail layout, which its Impl subclass fills
 * in. Static inflate overloads create the view tree and the binding together through
 * ViewDataBinding.inflateInternal, either under a given parent or detached, while bind wraps a
 * view tree inflated elsewhere. Overloads that lack a component argument substitute
 * DataBindingUtil.getDefaultComponent.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_review_article_detail.
 */
public abstract class ActivityReviewArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArticleMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Protected, so only the Impl subclass constructs it, passing views already cast from its mapped
   * slots and a local field count of 0.
   */
  protected ActivityReviewArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArticleMain,
      ImageView ivBack,
      TextView tvArticleContent,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArticleMain = imgArticleMain;
    this.ivBack = ivBack;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
  }

  @NonNull
  public static ActivityReviewArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets a caller supply a binding component explicitly; the other inflate
   * overloads delegate here or to its parentless twin.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewArticleDetailBinding>inflateInternal(inflater, R.layout.activity_review_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewArticleDetailBinding>inflateInternal(inflater, R.layout.activity_review_article_detail, null, false, component);
  }

  public static ActivityReviewArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to activity_review_article_detail, since that layout id
   * selects which binding class is built.
   */
  @Deprecated
  public static ActivityReviewArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReviewArticleDetailBinding)bind(component, view, R.layout.activity_review_article_detail);
  }
}
