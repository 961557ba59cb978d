/*
 * Binds the fragment_from_postpaid_pay_recharge_verification layout: a text input layout and an
 * action button under a LinearLayout root. inflate creates the view tree and optionally attaches
 * it, then delegates to bind, which performs the lookups. bind can also be called on a view tree
 * inflated elsewhere. Each lookup is checked as soon as it is made, so the exception names the
 * specific missing id.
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
 * Binding of fragment_from_postpaid_pay_recharge_verification: the verification code field and the button that submits it.
 */
public final class FragmentFromPostpaidPayRechargeVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton actionButton;

  private FragmentFromPostpaidPayRechargeVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFromPostpaidPayRechargeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_from_postpaid_pay_recharge_verification; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentFromPostpaidPayRechargeVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the manual addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_from_postpaid_pay_recharge_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Splitting the lookups into bind lets an already inflated view be wrapped without inflating
    // again.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains both ids; the view itself must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFromPostpaidPayRechargeVerificationBinding bind(@NonNull View root) {
    // Checked right away, so the message names inputLayout. If inputLayout is missing,
    // actionButton is never looked up.
    TextInputLayout inputLayout = ViewBindings.findChildViewById(root, R.id.inputLayout);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: inputLayout");
    }
    MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: actionButton");
    }
    // Reached only when both lookups succeeded.
    return new FragmentFromPostpaidPayRechargeVerificationBinding((LinearLayout) root, inputLayout, actionButton);
  }
}
