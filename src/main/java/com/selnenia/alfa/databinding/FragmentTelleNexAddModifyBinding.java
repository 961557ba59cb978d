/*
 * Binds fragment_telle_nex_add_modify: a LinearLayout root with an ImageView, a TextView, two
 * TextInputLayouts and a MaterialButton. There are three entry points. The one-argument inflate
 * calls the three-argument inflate with no parent, and the three-argument inflate hands the
 * inflated root to bind. bind can also wrap a view tree inflated elsewhere. It checks each child
 * in turn and throws a message naming the first missing ID.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_telle_nex_add_modify: the close button (add mode only), the quota info text, the number and quota fields and the save button.
 */
public final class FragmentTelleNexAddModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared non-null and always looked up, so the layout must contain it even when a screen
   * chooses to hide it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputLayout minQuotaLayout;

  @NonNull
  public final TextInputLayout maxQuotaLayout;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentTelleNexAddModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView infoText, @NonNull TextInputLayout minQuotaLayout, @NonNull TextInputLayout maxQuotaLayout, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoText = infoText;
    this.minQuotaLayout = minQuotaLayout;
    this.maxQuotaLayout = maxQuotaLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: a null parent with false means no parent layout params are
   * produced and addView is never reached.
   */
  @NonNull
  public static FragmentTelleNexAddModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_telle_nex_add_modify; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentTelleNexAddModifyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telle_nex_add_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps one set of lookup rules for both fresh inflation and wrapping an
    // existing view.
    return bind(root);
  }

  @NonNull
  public static FragmentTelleNexAddModifyBinding bind(@NonNull View root) {
    // Checks run in field order and stop at the first missing view. For example, a layout lacking
    // both infoText and saveButton reports only infoText.
    ImageView closeButton = ViewBindings.findChildViewById(root, R.id.closeButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: closeButton");
    }
    TextView infoText = ViewBindings.findChildViewById(root, R.id.infoText);
    if (infoText == null) {
      throw new NullPointerException("Missing required view with ID: infoText");
    }
    // Typed as TextInputLayout, the wrapper around an input field, so callers reach the field
    // through it rather than through this binding.
    TextInputLayout minQuotaLayout = ViewBindings.findChildViewById(root, R.id.minQuotaLayout);
    if (minQuotaLayout == null) {
      throw new NullPointerException("Missing required view with ID: minQuotaLayout");
    }
    TextInputLayout maxQuotaLayout = ViewBindings.findChildViewById(root, R.id.maxQuotaLayout);
    if (maxQuotaLayout == null) {
      throw new NullPointerException("Missing required view with ID: maxQuotaLayout");
    }
    MaterialButton saveButton = ViewBindings.findChildViewById(root, R.id.saveButton);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: saveButton");
    }
    // When bind is handed a root that is not a LinearLayout, this cast throws ClassCastException
    // even after every child was found.
    return new FragmentTelleNexAddModifyBinding((LinearLayout) root, closeButton, infoText, minQuotaLayout, maxQuotaLayout, saveButton);
  }
}
