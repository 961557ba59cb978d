/*
 * Wraps the change-password layout's root and its four input and button views in one object, which
 * only inflate can create because the constructor is private. inflate builds the tree detached,
 * attaches it to parent when asked, looks up the code, new password, confirmation and submit views
 * by id, and throws a single NullPointerException if any is absent. getRoot returns the root typed
 * as LinearLayout, so callers need no cast.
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
 * Binding of fragment_change_password: the code received, the new password twice and the submit button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout otp;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout otp, @NonNull TextInputLayout newPassword, @NonNull TextInputLayout confirmPassword, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.otp = otp;
    this.newPassword = newPassword;
    this.confirmPassword = confirmPassword;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_change_password; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // There is no parentless overload here, so callers wanting a detached view pass null and
    // false; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextInputLayout otp = ViewBindings.findChildViewById(root, R.id.otp);
    TextInputLayout newPassword = ViewBindings.findChildViewById(root, R.id.newPassword);
    TextInputLayout confirmPassword = ViewBindings.findChildViewById(root, R.id.confirmPassword);
    MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
    // All four lookups run before this single test, and the message does not say which id was
    // missing.
    if (otp == null || newPassword == null || confirmPassword == null || submitButton == null) {
      throw new NullPointerException("Missing required view in fragment_change_password");
    }
    // The cast needs the layout root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new FragmentChangePasswordBinding((LinearLayout) root, otp, newPassword, confirmPassword, submitButton);
  }
}
