/*
 * Gives typed access to the views of the rating dialog: close and logo images, a StarBarView, a
 * confirm text acting as a button, and the title and description texts. The static inflate and
 * bind methods pass the layout resource to the data-binding runtime, which creates the concrete
 * subclass and fills these final fields through the constructor. Callers use the fields directly,
 * for example to attach listeners to the close and confirm views.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.my.base.ui.view.StarBarView;
import com.garnoza.dayslefttool.R;

public abstract class DialogEvaluateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * StarBarView comes from the shared base UI module, not from the standard widget set.
   */
  @NonNull
  public final StarBarView starBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments map to fields by position: two ImageViews, then the StarBarView, then three
   * TextViews. Swapping two views of the same type would still compile but would store each view
   * under the wrong name.
   */
  public DialogEvaluateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseBtn, ImageView ivLogo, StarBarView sbvStar,
      TextView tvConfirmBtn, TextView tvDescribe, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = ivCloseBtn;
    this.logoImage = ivLogo;
    this.starBar = sbvStar;
    this.confirmButton = tvConfirmBtn;
    this.describeText = tvDescribe;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component so that all plain inflate calls share one route.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params taken from a parent, so the caller
    // must add the root itself.
    return ViewDataBinding.<DialogEvaluateLayoutBinding>inflateInternal(inflater, R.layout.dialog_evaluate_layout, null, false, component);
  }

  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to that
    // parent.
    return ViewDataBinding.<DialogEvaluateLayoutBinding>inflateInternal(inflater, R.layout.dialog_evaluate_layout, root, attachToRoot, component);
  }

  public static DialogEvaluateLayoutBinding bind(@NonNull View view) {
    // Returns the binding for an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime resolves the binding class from dialog_evaluate_layout, and the cast depends on
    // that match.
    return (DialogEvaluateLayoutBinding)bind(component, view, R.layout.dialog_evaluate_layout);
  }
}
