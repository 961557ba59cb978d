/*
 * Binds the fragment_register_activation layout, which is an input field and one Material button
 * under a LinearLayout. Inflate creates the tree, optionally attaches it, finds both views by id
 * and throws before construction if either is absent.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_register_activation: the code field and the button that sends it.
 */
public final class FragmentRegisterActivationBinding implements ViewBinding {
  /**
   * Top-level LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private; only inflate creates instances, after checking both views.
   */
  private FragmentRegisterActivationBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_register_activation; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentRegisterActivationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only gives layout parameters, and any attach is done
    // below.
    View root = inflater.inflate(R.layout.fragment_register_activation, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    EditText inputField = ViewBindings.findChildViewById(root, R.id.inputField);
    MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
    // Both views are required; the message does not say which one is missing.
    if (inputField == null || actionButton == null) {
      throw new NullPointerException("Missing required view in fragment_register_activation");
    }
    // Requires the layout root to be a LinearLayout; otherwise ClassCastException.
    return new FragmentRegisterActivationBinding((LinearLayout) root, inputField, actionButton);
  }
}
