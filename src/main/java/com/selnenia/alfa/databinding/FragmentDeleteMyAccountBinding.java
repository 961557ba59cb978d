/*
 * Wraps the fragment_delete_my_account layout, whose root is a LinearLayout holding three text
 * input layouts and a submit button. The inflate method is the sole way in: it inflates, finds all
 * four views, throws if any is absent, and passes them to the private constructor. getRoot returns
 * the root view for use as the fragment's content.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_delete_my_account: the three required fields (the middle one a phone number) and the submit button.
 */
public final class FragmentDeleteMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout requiredInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout secondRequiredInputLayout;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from inflate, which has already checked every argument for
   * null.
   */
  private FragmentDeleteMyAccountBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout requiredInputLayout, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputLayout secondRequiredInputLayout, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.requiredInputLayout = requiredInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.secondRequiredInputLayout = secondRequiredInputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_delete_my_account; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent leads to a manual addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All four lookups happen first, and each yields null when no descendant of root carries that
    // id.
    TextInputLayout requiredInputLayout = ViewBindings.findChildViewById(root, R.id.requiredInputLayout);
    TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(root, R.id.phoneInputLayout);
    TextInputLayout secondRequiredInputLayout = ViewBindings.findChildViewById(root, R.id.secondRequiredInputLayout);
    MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
    // One combined test, so the exception text does not name the missing view. Any view added to
    // this binding needs a matching clause here.
    if (requiredInputLayout == null || phoneInputLayout == null || secondRequiredInputLayout == null || submitButton == null) {
      throw new NullPointerException("Missing required view in fragment_delete_my_account");
    }
    // The cast assumes the layout's root element is a LinearLayout; otherwise ClassCastException
    // is thrown.
    return new FragmentDeleteMyAccountBinding((LinearLayout) root, requiredInputLayout, phoneInputLayout, secondRequiredInputLayout, submitButton);
  }
}
