/*
 * Binds the preferred number details form: two TextInputLayouts for the number and its
 * confirmation, a radio button, and a submit button, all in a LinearLayout. inflate inflates and
 * optionally attaches the layout, then hands the root to bind. bind checks each view right after
 * looking it up, so its error names the first missing id. The constructor is private, so inflate
 * and bind are the only ways to get an instance, and both return a binding only with all four
 * views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of service_preferred_number_details: the preferred number and its confirmation field, the terms text and the submit button.
 */
public final class ServicePreferredNumberDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so no binding can be built without the lookups in bind.
   */
  private ServicePreferredNumberDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout numberLayout, @NonNull TextInputLayout confirmLayout, @NonNull RadioButton radioButton, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.numberLayout = numberLayout;
    this.confirmLayout = confirmLayout;
    this.radioButton = radioButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout from ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ServicePreferredNumberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates service_preferred_number_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static ServicePreferredNumberDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_preferred_number_details, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after attaching, the view stays in parent.
    return bind(root);
  }

  @NonNull
  public static ServicePreferredNumberDetailsBinding bind(@NonNull View root) {
    // Lookups and checks alternate: for example, if both confirmLayout and submitButton are
    // missing, only confirmLayout is reported, because the check stops at the first failure.
    TextInputLayout numberLayout = ViewBindings.findChildViewById(root, R.id.numberLayout);
    if (numberLayout == null) {
      throw new NullPointerException("Missing required view with ID: numberLayout");
    }
    TextInputLayout confirmLayout = ViewBindings.findChildViewById(root, R.id.confirmLayout);
    if (confirmLayout == null) {
      throw new NullPointerException("Missing required view with ID: confirmLayout");
    }
    RadioButton radioButton = ViewBindings.findChildViewById(root, R.id.radioButton);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: radioButton");
    }
    MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: submitButton");
    }
    // The cast requires a LinearLayout at the top of the layout, or it throws ClassCastException.
    return new ServicePreferredNumberDetailsBinding((LinearLayout) root, numberLayout, confirmLayout, radioButton, submitButton);
  }
}
