/*
 * Keeps a direct reference to every view of the fragment_manage_profile form, so a fragment can
 * read and update it without looking views up again. inflate builds the view tree and passes it to
 * bind. bind finds each child by ID in a fixed order and either returns a full instance or throws
 * on the first ID it cannot find. Because the constructor only stores its arguments, an instance
 * made through bind never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * The personal-information form: profile fields, the gender text and spinner (one shown at a
 * time), the edit and save buttons and the error line.
 */
public final class FragmentManageProfileBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ScrollView, and getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout numberInput;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final FrameLayout genderSpinnerLayout;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout securityQuestionInput;

  @NonNull
  public final TextInputLayout securityAnswerInput;

  @NonNull
  public final TextInputLayout otpInput;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button saveButton;

  /**
   * Stores the views without checking them; only bind guarantees that none of them is null before
   * calling this.
   */
  public FragmentManageProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout numberInput,
      @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout birthDateLayout,
      @NonNull TextInputLayout genderLayout,
      @NonNull FrameLayout genderSpinnerLayout,
      @NonNull Spinner genderSpinner,
      @NonNull TextInputLayout addressLayout,
      @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout securityQuestionInput,
      @NonNull TextInputLayout securityAnswerInput,
      @NonNull TextInputLayout otpInput,
      @NonNull TextView errorView,
      @NonNull Button editButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.numberInput = numberInput;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.birthDateLayout = birthDateLayout;
    this.genderLayout = genderLayout;
    this.genderSpinnerLayout = genderSpinnerLayout;
    this.genderSpinner = genderSpinner;
    this.addressLayout = addressLayout;
    this.phoneLayout = phoneLayout;
    this.securityQuestionInput = securityQuestionInput;
    this.securityAnswerInput = securityAnswerInput;
    this.otpInput = otpInput;
    this.errorView = errorView;
    this.editButton = editButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from parent
    // without being added to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_manage_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind may still throw after this point, and by then the root is already a child of parent if
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as it contains every required ID and
   * its root is a ScrollView.
   */
  @NonNull
  public static FragmentManageProfileBinding bind(@NonNull View rootView) {
    // After each step id holds the ID most recently looked up, so after a break it names the
    // missing view; the initial 0 is always overwritten before any break.
    int id = 0;
    // The labeled block gives every failed lookup a single exit: a null result breaks out to the
    // throw below, and only the path where all sixteen views are found reaches the return.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported; for example, with
      // both emailLayout and saveButton absent, the message names emailLayout.
      id = R.id.numberInput;
      TextInputLayout numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }
      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.birthDateLayout;
      TextInputLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }
      // The gender text field, the spinner container and the spinner are all required, so a layout
      // that carries only one form of the gender input fails to bind.
      id = R.id.genderLayout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      id = R.id.genderSpinnerLayout;
      FrameLayout genderSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinnerLayout == null) {
        break missingId;
      }
      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }
      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.securityQuestionInput;
      TextInputLayout securityQuestionInput = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionInput == null) {
        break missingId;
      }
      id = R.id.securityAnswerInput;
      TextInputLayout securityAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (securityAnswerInput == null) {
        break missingId;
      }
      id = R.id.otpInput;
      TextInputLayout otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ScrollView, even though every lookup
      // succeeded.
      return new FragmentManageProfileBinding((ScrollView) rootView, numberInput, firstNameLayout, lastNameLayout, emailLayout, birthDateLayout, genderLayout, genderSpinnerLayout, genderSpinner, addressLayout, phoneLayout, securityQuestionInput, securityAnswerInput, otpInput, errorView, editButton, saveButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example ending in id/otpInput.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Declared as ScrollView rather than View, so callers can scroll the form without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
