/*
 * Declares the typed view fields for the VIP purchase screen and the static entry points that
 * create them. inflate inflates R.layout.activity_vip_purchase, and bind attaches to a view that
 * is already inflated; both go through ViewDataBinding, which builds the concrete subclass and
 * calls this constructor with the views found in the layout. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the longer ones. Every path therefore ends in
 * inflateInternal or the inherited bind with this layout id.
 */
package com.garnoza.dayslefttool.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.garnoza.dayslefttool.R;

public abstract class ActivityVipPurchaseBinding extends ViewDataBinding {
  /**
   * All fields are final and set only in the constructor, so a binding's view references never
   * change after it is built.
   */
  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ConstraintLayout introduce1Layout;

  @NonNull
  public final ConstraintLayout introduce2Layout;

  @NonNull
  public final ConstraintLayout introduce3Layout;

  @NonNull
  public final ConstraintLayout introduce4Layout;

  @NonNull
  public final ConstraintLayout introduceLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView introduce1Icon;

  @NonNull
  public final ImageView introduce2Icon;

  @NonNull
  public final ImageView introduce3Icon;

  @NonNull
  public final ImageView introduce4Icon;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView help1Text;

  @NonNull
  public final TextView help2Text;

  @NonNull
  public final TextView help3Text;

  @NonNull
  public final TextView help4Text;

  @NonNull
  public final TextView introduce1Text;

  @NonNull
  public final TextView introduce2Text;

  @NonNull
  public final TextView introduce3Text;

  @NonNull
  public final TextView introduce4Text;

  @NonNull
  public final TextView productTips;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in the order the subclass casts its bindings array, and each one is stored
   * in exactly one field; swapping two parameters of the same type would compile but point fields
   * at the wrong views.
   */
  public ActivityVipPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBuyLayout, ConstraintLayout clIntroduce1, ConstraintLayout clIntroduce2,
      ConstraintLayout clIntroduce3, ConstraintLayout clIntroduce4,
      ConstraintLayout clIntroduceLayout, ConstraintLayout clTitleLayout, ImageView ivBackBtn,
      ImageView ivIntroduce1, ImageView ivIntroduce2, ImageView ivIntroduce3, ImageView ivIntroduce4,
      ImageView ivTopImg, RecyclerView rvPrice, TextView tvAgreement, TextView tvBuyBtn,
      TextView tvHelp1, TextView tvHelp2, TextView tvHelp3, TextView tvHelp4, TextView tvIntroduce1,
      TextView tvIntroduce2, TextView tvIntroduce3, TextView tvIntroduce4, TextView tvProductTips,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayout = clBuyLayout;
    this.introduce1Layout = clIntroduce1;
    this.introduce2Layout = clIntroduce2;
    this.introduce3Layout = clIntroduce3;
    this.introduce4Layout = clIntroduce4;
    this.introduceLayout = clIntroduceLayout;
    this.titleLayout = clTitleLayout;
    this.backButton = ivBackBtn;
    this.introduce1Icon = ivIntroduce1;
    this.introduce2Icon = ivIntroduce2;
    this.introduce3Icon = ivIntroduce3;
    this.introduce4Icon = ivIntroduce4;
    this.topImage = ivTopImg;
    this.priceList = rvPrice;
    this.agreementText = tvAgreement;
    this.buyButton = tvBuyBtn;
    this.help1Text = tvHelp1;
    this.help2Text = tvHelp2;
    this.help3Text = tvHelp3;
    this.help4Text = tvHelp4;
    this.introduce1Text = tvIntroduce1;
    this.introduce2Text = tvIntroduce2;
    this.introduce3Text = tvIntroduce3;
    this.introduce4Text = tvIntroduce4;
    this.productTips = tvProductTips;
    this.tipsText = tvTips;
    this.titleText = tvTitle;
  }

  /**
   * Inflates with the default component and no parent, going through the two-argument overload.
   */
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root with attachToRoot false lets the parent supply layout params without the view
   * being added to it.
   */
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates it and returns the binding built for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityVipPurchaseBinding>inflateInternal(inflater, R.layout.activity_vip_purchase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityVipPurchaseBinding>inflateInternal(inflater, R.layout.activity_vip_purchase, null, false, component);
  }

  public static ActivityVipPurchaseBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_vip_purchase, since the
    // lookup is keyed by that layout id.
    return (ActivityVipPurchaseBinding)bind(component, view, R.layout.activity_vip_purchase);
  }
}
