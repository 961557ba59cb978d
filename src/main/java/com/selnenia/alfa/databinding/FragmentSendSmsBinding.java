/*
 * Binds the fragment_send_sms layout to eight typed child references under a LinearLayout root.
 * Unlike the other inflate methods here, inflate delegates the lookups to a public bind method,
 * which checks each id one at a time and throws a message naming the first missing one. The flow
 * is: inflate or the one-argument overload creates the tree, bind resolves the children, and the
 * private constructor stores them. Because bind takes any view, it can also be applied to a tree
 * that was inflated elsewhere.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.spinner.country.PhoneCountrySpinner;

/**
 * Binding of fragment_send_sms: the header title, the free-SMS count icons, the number field with its country picker, the message field, the send button and the actions row.
 */
public final class FragmentSendSmsBinding implements ViewBinding {
  /**
   * The root LinearLayout, cast in bind from whatever view is passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout freeSMSCountLayout;

  @NonNull
  public final PhoneCountrySpinner countrySpinner;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Private; instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentSendSmsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView titleView, @NonNull LinearLayout freeSMSCountLayout, @NonNull PhoneCountrySpinner countrySpinner, @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout messageLayout, @NonNull Button sendButton, @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.freeSMSCountLayout = freeSMSCountLayout;
    this.countrySpinner = countrySpinner;
    this.mobileNumberLayout = mobileNumberLayout;
    this.messageLayout = messageLayout;
    this.sendButton = sendButton;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means no parent and no attach, so the root gets no layout parameters
    // from the XML until added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_send_sms; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_send_sms, parent, false);
    // When true, parent must be non-null; it is attached before bind runs, so a failing lookup
    // leaves the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks are delegated to bind, so this method and a direct bind on the same
    // layout give the same result.
    return bind(root);
  }

  @NonNull
  public static FragmentSendSmsBinding bind(@NonNull View root) {
    // Checks follow declaration order and stop at the first miss; if contentLayout and titleView
    // were both absent, only contentLayout would be named.
    LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: contentLayout");
    }
    TextView titleView = ViewBindings.findChildViewById(root, R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: titleView");
    }
    // Lookups return null when no child of root has the id.
    LinearLayout freeSMSCountLayout = ViewBindings.findChildViewById(root, R.id.freeSMSCountLayout);
    if (freeSMSCountLayout == null) {
      throw new NullPointerException("Missing required view with ID: freeSMSCountLayout");
    }
    // The spinner is a PhoneCountrySpinner; the lookup's generic return type is inferred from this
    // variable.
    PhoneCountrySpinner countrySpinner = ViewBindings.findChildViewById(root, R.id.countrySpinner);
    if (countrySpinner == null) {
      throw new NullPointerException("Missing required view with ID: countrySpinner");
    }
    TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(root, R.id.mobileNumberLayout);
    if (mobileNumberLayout == null) {
      throw new NullPointerException("Missing required view with ID: mobileNumberLayout");
    }
    TextInputLayout messageLayout = ViewBindings.findChildViewById(root, R.id.messageLayout);
    if (messageLayout == null) {
      throw new NullPointerException("Missing required view with ID: messageLayout");
    }
    // Typed as a plain Button, so a view of any Button subclass in the layout fits here.
    Button sendButton = ViewBindings.findChildViewById(root, R.id.sendButton);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: sendButton");
    }
    LinearLayout actionsLayout = ViewBindings.findChildViewById(root, R.id.actionsLayout);
    if (actionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: actionsLayout");
    }
    // The cast requires root to be a LinearLayout; passing a different view to bind throws
    // ClassCastException after all lookups have succeeded.
    return new FragmentSendSmsBinding((LinearLayout) root, contentLayout, titleView, freeSMSCountLayout, countrySpinner, mobileNumberLayout, messageLayout, sendButton, actionsLayout);
  }
}
