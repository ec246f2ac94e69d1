/*
 * Exposes typed references to the welcome screen's views, including a Lottie animation view, a
 * circular image view from com.android.library and a FrameLayout named for splash ads. Callers
 * obtain an instance through inflate or bind, which delegate to ViewDataBinding with
 * R.layout.activity_welcome. The concrete subclass then supplies the views to this constructor.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.library.YLCircleImageView;
import com.garnoza.dayslefttool.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final YLCircleImageView logoImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView policyTipsText;

  @NonNull
  public final TextView startButton;

  /**
   * Stores each view argument in its matching field; the order must match the casts in the
   * subclass that calls this constructor.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStartLayout, YLCircleImageView ivLogo, LottieAnimationView lottieLoading,
      FrameLayout splashAdContainer, TextView tvName, TextView tvPolicyTips, TextView tvStartBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLayout = clStartLayout;
    this.logoImage = ivLogo;
    this.loadingAnimation = lottieLoading;
    this.splashAdContainer = splashAdContainer;
    this.nameText = tvName;
    this.policyTipsText = tvPolicyTips;
    this.startButton = tvStartBtn;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, passing the welcome layout id so that
    // the matching binding class is built.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // Binds an already inflated welcome layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
