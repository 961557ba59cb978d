/*
 * Wraps the fragment_give4life_donate layout: a description text, an amount input and a donate
 * button under a LinearLayout root. inflate finds the three views, throws if any is missing, and
 * builds the binding through the private constructor.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_give4life_donate: the NGO's description, the amount and the donate button.
 */
public final class FragmentGive4LifeDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Button donateButton;

  /**
   * Private, so the checked inflate path is the only source of instances.
   */
  private FragmentGive4LifeDonateBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull EditText amountInput, @NonNull Button donateButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.amountInput = amountInput;
    this.donateButton = donateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_give4life_donate; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentGive4LifeDonateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a true attachToParent leads to the manual addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_give4life_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView descriptionText = ViewBindings.findChildViewById(root, R.id.descriptionText);
    EditText amountInput = ViewBindings.findChildViewById(root, R.id.amountInput);
    Button donateButton = ViewBindings.findChildViewById(root, R.id.donateButton);
    // One combined test, so the message does not identify which of the three views is absent.
    if (descriptionText == null || amountInput == null || donateButton == null) {
      throw new NullPointerException("Missing required view in fragment_give4life_donate");
    }
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentGive4LifeDonateBinding((LinearLayout) root, descriptionText, amountInput, donateButton);
  }
}
