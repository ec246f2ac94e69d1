/*
 * Exposes the card container and image view of item_days_detail_image_layout, plus static
 * factories that inflate the layout or bind an existing view. Each factory delegates to
 * ViewDataBinding, which constructs the generated subclass. That subclass fills contentLayout and
 * image once and never reassigns them.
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
 * Views of item_days_detail_image_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemDaysDetailImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView contentLayout;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * contentLayout is a CardView and image an ImageView; the subclass casts its mapped views to
   * exactly these types before calling here.
   */
  public ItemDaysDetailImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView contentLayout,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.image = image;
  }

  @NonNull
  public static ItemDaysDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this behaves like the four-argument
    // overload with no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view gets layout params from root but is
    // not added to it, the usual choice when a container such as a RecyclerView adds the view
    // itself.
    return ViewDataBinding.<ItemDaysDetailImageLayoutBinding>inflateInternal(inflater, R.layout.item_days_detail_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDaysDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no parent-specific layout
    // params.
    return ViewDataBinding.<ItemDaysDetailImageLayoutBinding>inflateInternal(inflater, R.layout.item_days_detail_image_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDaysDetailImageLayoutBinding bind(@NonNull View view) {
    // Looks up the binding registered for this layout id on an existing view and casts it.
    return (ItemDaysDetailImageLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_days_detail_image_layout);
  }
}
