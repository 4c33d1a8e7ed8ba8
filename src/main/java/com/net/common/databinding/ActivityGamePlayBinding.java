/*
 * Abstract binding for the activity_game_play layout, holding 23 view references as public final
 * fields assigned once by the protected constructor. They are six ConstraintLayouts, six
 * ImageViews, one PAGView from org.libpag, four TextViews (tvAmount, tvNum, tvTime, tvTimeTag) and
 * six StrokeTextViews from com.net.common.view. The inflate overloads build the tree from
 * R.layout.activity_game_play through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.net.common.view.StrokeTextView;

import org.libpag.PAGView;

public abstract class ActivityGamePlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * clTop is the one container the Impl's binding pass changes, through setStatueBarMarginTop.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWithdraw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivBtnAd;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The Impl's first binding pass loads pag/game_play_reward.pag from assets into this view.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * tvAmount is a plain TextView, while tvBtn through tvMoneyUnit are StrokeTextView; all of them
   * are styled by the Impl's binding pass.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final StrokeTextView tvBtn;

  @NonNull
  public final StrokeTextView tvMoney;

  @NonNull
  public final StrokeTextView tvMoneyTag;

  @NonNull
  public final StrokeTextView tvMoneyUnit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final StrokeTextView tvTotal;

  @NonNull
  public final StrokeTextView tvTotalUnit;

  /**
   * Twenty-three view arguments in a fixed order; with six ConstraintLayouts and six
   * StrokeTextViews among them, a swapped pair would compile yet bind the wrong views.
   */
  protected ActivityGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clBox, ConstraintLayout clBtn,
      ConstraintLayout clTime, ConstraintLayout clTop, ConstraintLayout clWithdraw,
      ImageView ivBack, ImageView ivBtn, ImageView ivBtnAd, ImageView ivRecord, ImageView ivRule,
      ImageView ivTitle, PAGView pagView, TextView tvAmount, StrokeTextView tvBtn,
      StrokeTextView tvMoney, StrokeTextView tvMoneyTag, StrokeTextView tvMoneyUnit, TextView tvNum,
      TextView tvTime, TextView tvTimeTag, StrokeTextView tvTotal, StrokeTextView tvTotalUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clBox = clBox;
    this.clBtn = clBtn;
    this.clTime = clTime;
    this.clTop = clTop;
    this.clWithdraw = clWithdraw;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
    this.ivBtnAd = ivBtnAd;
    this.ivRecord = ivRecord;
    this.ivRule = ivRule;
    this.ivTitle = ivTitle;
    this.pagView = pagView;
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
    this.tvMoneyTag = tvMoneyTag;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTimeTag = tvTimeTag;
    this.tvTotal = tvTotal;
    this.tvTotalUnit = tvTotalUnit;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root only supply layout parameters.
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, null, false, component);
  }

  public static ActivityGamePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up under R.layout.activity_game_play and casts the result to this type.
    return (ActivityGamePlayBinding)bind(component, view, R.layout.activity_game_play);
  }
}
