/*
 * Exposes a ConstraintLayout container and two text views of item_vip_purchase_price_layout, along
 * with static factories that inflate the layout or bind an already inflated view. Every factory
 * goes through ViewDataBinding, which looks up the binding registered for the layout and returns
 * it as this type with the three fields already set.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

/**
 * Views of item_vip_purchase_price_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemVipPurchasePriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView priceDiscountsView;

  /**
   * nameView and priceDiscountsView are both TextView, so their order here is the only thing tying
   * each field to the right view.
   */
  public ItemVipPurchasePriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.TextView nameView,
      android.widget.TextView priceDiscountsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.priceDiscountsView = priceDiscountsView;
  }

  @NonNull
  public static ItemVipPurchasePriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPurchasePriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False with a non-null root still uses root to build
    // layout params.
    return ViewDataBinding.<ItemVipPurchasePriceLayoutBinding>inflateInternal(inflater, R.layout.item_vip_purchase_price_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPurchasePriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, giving a standalone root view.
    return ViewDataBinding.<ItemVipPurchasePriceLayoutBinding>inflateInternal(inflater, R.layout.item_vip_purchase_price_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipPurchasePriceLayoutBinding bind(@NonNull View view) {
    // Returns the binding for this layout id found on an existing view, cast to this type.
    return (ItemVipPurchasePriceLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_purchase_price_layout);
  }
}
