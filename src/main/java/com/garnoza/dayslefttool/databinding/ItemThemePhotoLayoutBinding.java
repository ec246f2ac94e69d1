/*
 * Exposes a card, an image, an inner ConstraintLayout and a tips text view of
 * item_theme_photo_layout. The static factories create the binding by inflating the layout or by
 * binding an already inflated view. Each factory passes through ViewDataBinding, which returns the
 * generated subclass after it has assigned these four fields once.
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
 * Views of item_theme_photo_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemThemePhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView contentLayout;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userPhotoLayout;

  @NonNull
  public final android.widget.TextView userPhotoTips;

  /**
   * Takes the card, the image, the inner ConstraintLayout and the text view in that order; the
   * generated subclass supplies them from array slots 1 to 4.
   */
  public ItemThemePhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView contentLayout,
      android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout userPhotoLayout,
      android.widget.TextView userPhotoTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.image = image;
    this.userPhotoLayout = userPhotoLayout;
    this.userPhotoTips = userPhotoTips;
  }

  @NonNull
  public static ItemThemePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThemePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the view takes its layout params from root
    // but stays detached.
    return ViewDataBinding.<ItemThemePhotoLayoutBinding>inflateInternal(inflater, R.layout.item_theme_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root view is returned on its own.
    return ViewDataBinding.<ItemThemePhotoLayoutBinding>inflateInternal(inflater, R.layout.item_theme_photo_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemThemePhotoLayoutBinding bind(@NonNull View view) {
    // Obtains the binding for this layout id from an existing view and casts it.
    return (ItemThemePhotoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_theme_photo_layout);
  }
}
