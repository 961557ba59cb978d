/*
 * Binds the fragment_login layout under a LinearLayout root: header image, two buttons, the phone
 * and PIN inputs with their layouts, a toolbar and two text views. inflate creates the view tree
 * and hands it to bind. bind resolves ten ids in sequence inside a labelled block, and the first
 * one missing ends the block with its id. That id is turned into a resource name for the
 * exception, and the binding is built only after all ten are found.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_login: the login form with its toolbar, header image and buttons.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etMPin;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvText;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imageView, @NonNull MaterialButton btnCreateAccount, @NonNull MaterialButton btnNext, @NonNull TextInputEditText etMPin, @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputLayout passwordInput, @NonNull TextInputLayout phoneInput, @NonNull MaterialToolbar toolbar, @NonNull TextView tvForgotPwd, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnNext = btnNext;
    this.etMPin = etMPin;
    this.etPhoneNumber = etPhoneNumber;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    this.tvForgotPwd = tvForgotPwd;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached, without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even for a true attachToParent; the manual addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so after a break it identifies the missing view.
    int id;
    // A break from any check below skips the return at the end of the block, so falling out of the
    // block always means a view was absent.
    missingId: {
      id = R.id.imageView;
      // A lookup returns null when no descendant of rootView carries the id, which triggers the
      // break.
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMPin;
      TextInputEditText etMPin = ViewBindings.findChildViewById(rootView, id);
      if (etMPin == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, imageView, btnCreateAccount, btnNext, etMPin, etPhoneNumber, passwordInput, phoneInput, toolbar, tvForgotPwd, tvText);
    }
    // For example, if tvForgotPwd is the first missing view, id holds R.id.tvForgotPwd and the
    // message ends with a name of the form package:id/tvForgotPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
