/*
 * Collects the eleven views of the suggestion form under a ScrollView root. inflate inflates the
 * layout, optionally attaches it to parent, then looks up every child by id. It throws
 * NullPointerException if any child is missing, so a binding from inflate holds no nulls. The four
 * contact fields are TextInputLayout wrappers, while the suggestion text is a bare EditText. The
 * map image and the two address text views are reached separately through ivMap, tvAddressLabel
 * and tvAddress.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;

/**
 * fragment_submit_suggestions: the contact fields, the two emirate spinners, the suggestion text,
 * the map pick (ivMap, tvAddressLabel, tvAddress) and the submit button.
 */
public final class FragmentSubmitSuggestionsBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Despite the et prefix, this is the TextInputLayout; its text is reached through the layout's
   * getEditText, and the same holds for etEmail, etMobileNumber and etCardNumber.
   */
  public final TextInputLayout etName;

  public final TextInputLayout etEmail;

  public final TextInputLayout etMobileNumber;

  public final TextInputLayout etCardNumber;

  public final Spinner spinnerEmirate1;

  public final Spinner spinnerEmirate2;

  /**
   * Unlike the four contact fields, this is a plain EditText, so its text is read directly and
   * there is no layout to show an error on.
   */
  public final EditText etSuggestions;

  public final ImageView ivMap;

  public final TextView tvAddressLabel;

  public final TextView tvAddress;

  public final Button btnSubmit;

  /**
   * Public and without null checks: only a binding that comes from inflate is certain to hold
   * non-null views.
   */
  public FragmentSubmitSuggestionsBinding(ScrollView rootView, TextInputLayout etName, TextInputLayout etEmail,
      TextInputLayout etMobileNumber, TextInputLayout etCardNumber, Spinner spinnerEmirate1, Spinner spinnerEmirate2,
      EditText etSuggestions, ImageView ivMap, TextView tvAddressLabel, TextView tvAddress, Button btnSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etCardNumber = etCardNumber;
    this.spinnerEmirate1 = spinnerEmirate1;
    this.spinnerEmirate2 = spinnerEmirate2;
    this.etSuggestions = etSuggestions;
    this.ivMap = ivMap;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddress = tvAddress;
    this.btnSubmit = btnSubmit;
  }

  /**
   * Inflates fragment_submit_suggestions; a missing view throws NullPointerException.
   */
  public static FragmentSubmitSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_submit_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs before the single check, so a failure does not say which of the eleven ids
    // was absent.
    TextInputLayout etName = ViewBindings.findChildViewById(root, R.id.etName);
    TextInputLayout etEmail = ViewBindings.findChildViewById(root, R.id.etEmail);
    TextInputLayout etMobileNumber = ViewBindings.findChildViewById(root, R.id.etMobileNumber);
    TextInputLayout etCardNumber = ViewBindings.findChildViewById(root, R.id.etCardNumber);
    Spinner spinnerEmirate1 = ViewBindings.findChildViewById(root, R.id.spinnerEmirate1);
    Spinner spinnerEmirate2 = ViewBindings.findChildViewById(root, R.id.spinnerEmirate2);
    EditText etSuggestions = ViewBindings.findChildViewById(root, R.id.etSuggestions);
    ImageView ivMap = ViewBindings.findChildViewById(root, R.id.ivMap);
    TextView tvAddressLabel = ViewBindings.findChildViewById(root, R.id.tvAddressLabel);
    TextView tvAddress = ViewBindings.findChildViewById(root, R.id.tvAddress);
    Button btnSubmit = ViewBindings.findChildViewById(root, R.id.btnSubmit);
    // With attachToParent true, the view is already in parent if this check fails and throws.
    if (etName == null || etEmail == null || etMobileNumber == null || etCardNumber == null
        || spinnerEmirate1 == null || spinnerEmirate2 == null || etSuggestions == null || ivMap == null
        || tvAddressLabel == null || tvAddress == null || btnSubmit == null) {
      throw new NullPointerException("Missing required view in fragment_submit_suggestions");
    }
    // The cast requires a ScrollView at the top of the layout, or it throws ClassCastException.
    return new FragmentSubmitSuggestionsBinding((ScrollView) root, etName, etEmail, etMobileNumber,
        etCardNumber, spinnerEmirate1, spinnerEmirate2, etSuggestions, ivMap, tvAddressLabel, tvAddress,
        btnSubmit);
  }

  @Override
  public final View getRoot() {
    // Returns the ScrollView, which the fragment hands back as its view.
    return rootView;
  }
}
