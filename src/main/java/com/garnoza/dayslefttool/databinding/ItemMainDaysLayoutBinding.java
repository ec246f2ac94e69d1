/*
 * Gives typed access to six views of item_main_days_layout: a card container, an image and four
 * text views. The static factories either inflate the layout or bind an existing view. Both go
 * through ViewDataBinding, which creates the generated subclass that fills these fields once in
 * its constructor.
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
 * Views of item_main_days_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemMainDaysLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView contentLayout;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView dayNumber;

  @NonNull
  public final android.widget.TextView expired;

  /**
   * The four TextView parameters (name, time, dayNumber, expired) share a type, so the compiler
   * cannot catch a subclass passing them in the wrong order. The subclass passes slots 3 to 6 in
   * this order.
   */
  public ItemMainDaysLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView contentLayout,
      android.widget.ImageView ivImg,
      android.widget.TextView name,
      android.widget.TextView time,
      android.widget.TextView dayNumber,
      android.widget.TextView expired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivImg = ivImg;
    this.name = name;
    this.time = time;
    this.dayNumber = dayNumber;
    this.expired = expired;
  }

  @NonNull
  public static ItemMainDaysLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainDaysLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with an optional parent. When attachToRoot is true the view is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ItemMainDaysLayoutBinding>inflateInternal(inflater, R.layout.item_main_days_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is standalone.
    return ViewDataBinding.<ItemMainDaysLayoutBinding>inflateInternal(inflater, R.layout.item_main_days_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainDaysLayoutBinding bind(@NonNull View view) {
    // Reads back the binding for this layout from a view that already exists, then casts it.
    return (ItemMainDaysLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_main_days_layout);
  }
}
