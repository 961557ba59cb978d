/*
 * Binds the credit transfer verification step: a description text, a PIN field and a confirm
 * button under a LinearLayout root. Only inflate can create it, because the constructor is
 * private. It inflates detached, attaches on request, then finds the three views and throws a
 * single NullPointerException when any is missing.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_credit_transfer_verification: the explanation, the PIN field and the confirm button.
 */
public final class FragmentCreditTransferVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentCreditTransferVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextInputLayout pinLayout, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.pinLayout = pinLayout;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_credit_transfer_verification; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentCreditTransferVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below; pass null and false for a
    // detached view.
    View root = inflater.inflate(R.layout.fragment_credit_transfer_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView descriptionText = ViewBindings.findChildViewById(root, R.id.descriptionText);
    TextInputLayout pinLayout = ViewBindings.findChildViewById(root, R.id.pinLayout);
    MaterialButton confirmButton = ViewBindings.findChildViewById(root, R.id.confirmButton);
    // The message names the layout only, so a failure gives no hint which of the three ids is
    // missing.
    if (descriptionText == null || pinLayout == null || confirmButton == null) {
      throw new NullPointerException("Missing required view in fragment_credit_transfer_verification");
    }
    // The cast needs a LinearLayout root, otherwise ClassCastException.
    return new FragmentCreditTransferVerificationBinding((LinearLayout) root, descriptionText, pinLayout, confirmButton);
  }
}
