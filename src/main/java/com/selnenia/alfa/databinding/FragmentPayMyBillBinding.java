/*
 * Holds the already-found views of the pay-my-bill screen in public final fields, with the
 * LinearLayout root behind getRoot. It inflates nothing and looks up nothing itself, so whatever
 * code builds it decides which view goes into which field.
 */
package com.selnenia.alfa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding.ItemTextBinding;
import app.binding.RadioGroupBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding of fragment_pay_my_bill, built by recharge.BindingInflater in its constructor order:
 * the terms radio button, the texts, the pay and secondary buttons, the currency group (header)
 * and the exchange-rate line (footer).
 */
public final class FragmentPayMyBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding, not a view; its root and its children are reached through it.
   */
  @NonNull
  public final RadioGroupBinding header;

  @NonNull
  public final ItemTextBinding footer;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Nothing here is checked for null. The three TextViews share a type, and so do the two
   * MaterialButtons, so swapping them in a call still compiles and shows up only at run time as
   * the wrong text or the wrong click target.
   */
  public FragmentPayMyBillBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton radioButton,
      @NonNull TextView detailText, @NonNull MaterialButton actionButton, @NonNull TextView titleText,
      @NonNull RadioGroupBinding header, @NonNull ItemTextBinding footer,
      @NonNull MaterialButton secondaryButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.detailText = detailText;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.header = header;
    this.footer = footer;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the root exactly as passed to the constructor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
