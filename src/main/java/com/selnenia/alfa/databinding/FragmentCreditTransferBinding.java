/*
 * Binds the credit transfer form: two number fields, a contacts button, a message text, an amount
 * spinner and a disclaimer under a LinearLayout root. Only inflate builds it, since the
 * constructor is private. It inflates detached, attaches on request, finds the six views by id and
 * throws one NullPointerException if any is absent. getRoot returns the root typed as
 * LinearLayout.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_credit_transfer: the receiver's number twice, the contact picker, the amount choice with its message, and the disclaimer.
 */
public final class FragmentCreditTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final ImageView contactsButton;

  @NonNull
  public final TextInputLayout confirmNumberLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Spinner amountSpinner;

  @NonNull
  public final TextView disclaimer;

  private FragmentCreditTransferBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout numberLayout, @NonNull ImageView contactsButton, @NonNull TextInputLayout confirmNumberLayout, @NonNull TextView messageView, @NonNull Spinner amountSpinner, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.numberLayout = numberLayout;
    this.contactsButton = contactsButton;
    this.confirmNumberLayout = confirmNumberLayout;
    this.messageView = messageView;
    this.amountSpinner = amountSpinner;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_credit_transfer; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentCreditTransferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // No parentless overload exists; pass null and false for a detached view, since attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_credit_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextInputLayout numberLayout = ViewBindings.findChildViewById(root, R.id.numberLayout);
    ImageView contactsButton = ViewBindings.findChildViewById(root, R.id.contactsButton);
    TextInputLayout confirmNumberLayout = ViewBindings.findChildViewById(root, R.id.confirmNumberLayout);
    TextView messageView = ViewBindings.findChildViewById(root, R.id.messageView);
    Spinner amountSpinner = ViewBindings.findChildViewById(root, R.id.amountSpinner);
    TextView disclaimer = ViewBindings.findChildViewById(root, R.id.disclaimer);
    // One combined check over all six views; the message does not say which id failed.
    if (numberLayout == null || contactsButton == null || confirmNumberLayout == null || messageView == null || amountSpinner == null || disclaimer == null) {
      throw new NullPointerException("Missing required view in fragment_credit_transfer");
    }
    // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException.
    return new FragmentCreditTransferBinding((LinearLayout) root, numberLayout, contactsButton, confirmNumberLayout, messageView, amountSpinner, disclaimer);
  }
}
