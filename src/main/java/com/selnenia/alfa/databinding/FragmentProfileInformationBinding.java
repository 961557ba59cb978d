/*
 * Gives typed access to the profile editing form of fragment_profile_information: a back button, a
 * header image, five text input layouts, a radio group and a save button. Construction runs only
 * through inflate, which creates the tree, optionally adds it to a parent, resolves each of the
 * nine children by id and throws before building the binding if any is missing. The root is a
 * NestedScrollView, so getRoot returns the scrolling container rather than the form inside it.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_profile_information: the header image (imageView), name, email, referral code and session token fields,
 * the gender choice (maleInput, femaleInput), the save and back buttons.
 */
public final class FragmentProfileInformationBinding implements ViewBinding {
  /**
   * Scrolling container at the top of the layout; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Each of these five fields is the outer TextInputLayout; the text itself lives in the EditText
   * it wraps, reached through the layout.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout referralLayout;

  @NonNull
  public final TextInputLayout sessionTokenLayout;

  @NonNull
  public final TextInputLayout dateInputLayout;

  /**
   * The selected gender is read from this group's checked child, not from separate button fields.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final MaterialButton saveInput;

  /**
   * Private; inflate is the only producer, so the nine references are non-null once an instance
   * exists.
   */
  private FragmentProfileInformationBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
      @NonNull SimpleDraweeView imageView, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout referralLayout, @NonNull TextInputLayout sessionTokenLayout,
      @NonNull TextInputLayout dateInputLayout, @NonNull RadioGroup genderGroup, @NonNull MaterialButton saveInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.referralLayout = referralLayout;
    this.sessionTokenLayout = sessionTokenLayout;
    this.dateInputLayout = dateInputLayout;
    this.genderGroup = genderGroup;
    this.saveInput = saveInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_profile_information; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so that attaching stays under the explicit check below and
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_information, parent, false);
    // Needs a non-null parent when true; the root is added before any lookup, so a later missing
    // view still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run in declaration order, but every one runs before the combined null test, so all
    // nine ids are looked up even when an early one is absent.
    ImageView backButton = ViewBindings.findChildViewById(root, R.id.backButton);
    SimpleDraweeView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
    TextInputLayout nameLayout = ViewBindings.findChildViewById(root, R.id.nameLayout);
    TextInputLayout emailLayout = ViewBindings.findChildViewById(root, R.id.emailLayout);
    TextInputLayout referralLayout = ViewBindings.findChildViewById(root, R.id.referralLayout);
    TextInputLayout sessionTokenLayout = ViewBindings.findChildViewById(root, R.id.sessionTokenLayout);
    TextInputLayout dateInputLayout = ViewBindings.findChildViewById(root, R.id.dateInputLayout);
    RadioGroup genderGroup = ViewBindings.findChildViewById(root, R.id.genderGroup);
    MaterialButton saveInput = ViewBindings.findChildViewById(root, R.id.saveInput);
    // A single test over all nine; the thrown message does not name the missing id.
    if (backButton == null || imageView == null || nameLayout == null || emailLayout == null || referralLayout == null
        || sessionTokenLayout == null || dateInputLayout == null || genderGroup == null || saveInput == null) {
      throw new NullPointerException("Missing required view in fragment_profile_information");
    }
    // Throws ClassCastException unless the root element of the layout is a NestedScrollView.
    return new FragmentProfileInformationBinding((NestedScrollView) root, backButton, imageView, nameLayout,
        emailLayout, referralLayout, sessionTokenLayout, dateInputLayout, genderGroup, saveInput);
  }
}
