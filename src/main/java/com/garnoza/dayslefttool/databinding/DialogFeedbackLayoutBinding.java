/*
 * Typed handles to four views of R.layout.dialog_feedback_layout: the EditTexts etEmail and
 * etSuggest and the TextViews tvSubmitBtn and tvSuggestNumber. Every static inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout id, and bind goes through the
 * default component with the same id; the binder mapper then builds a
 * DialogFeedbackLayoutBindingImpl, which fills the final fields.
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
 * Views of dialog_feedback_layout that the code reads, each set once in the constructor.
 */
public abstract class DialogFeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.EditText etSuggest;

  @NonNull
  public final android.widget.TextView tvSubmitBtn;

  @NonNull
  public final android.widget.TextView tvSuggestNumber;

  /**
   * _localFieldCount is the number of observed fields the parent tracks; the Impl passes 0. The
   * views arrive already found and cast.
   */
  public DialogFeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etEmail,
      android.widget.EditText etSuggest,
      android.widget.TextView tvSubmitBtn,
      android.widget.TextView tvSuggestNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etSuggest = etSuggest;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvSuggestNumber = tvSuggestNumber;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params for the inflated root.
   */
  @NonNull
  public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackLayoutBinding>inflateInternal(inflater, R.layout.dialog_feedback_layout, root, attachToRoot, component);
  }

  /**
   * No parent at all: the root view gets no parent layout params and is not attached.
   */
  @NonNull
  public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogFeedbackLayoutBinding>inflateInternal(inflater, R.layout.dialog_feedback_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFeedbackLayoutBinding bind(@NonNull View view) {
    return (DialogFeedbackLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_feedback_layout);
  }
}
