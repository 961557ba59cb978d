/*
 * Holds the nine views of the support request form under a ScrollView. inflate inflates
 * submit_suggestions, optionally attaches it to parent, looks up every child by id, and throws
 * NullPointerException if any is absent. Only then does it build the binding. The subject uses a
 * plain Spinner, while country and plan use SpinnerWithError. The name, email, both mobile numbers
 * and the message are TextInputLayout wrappers. There is no bind method for a tree inflated
 * elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.spinner.SpinnerWithError;

/**
 * The support request form: a subject, the sender's name and contacts, country and plan, and the
 * message. The fields are final and are assigned only in the constructor.
 */
public final class SubmitSuggestionsBinding implements ViewBinding {
    /**
     * Named root rather than rootView; getRoot returns it.
     */
    @NonNull
    public final ScrollView root;

    /**
     * A plain Spinner, unlike countrySpinner and planSpinner, which are SpinnerWithError.
     */
    @NonNull
    public final Spinner subjectSpinner;

    /**
     * A TextInputLayout; its text comes from the layout's inner edit text, and the same holds for
     * the other input fields.
     */
    @NonNull
    public final TextInputLayout fullNameInput;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextInputLayout mobileNumberInput;

    @NonNull
    public final TextInputLayout alternativeMobileNumberInput;

    /**
     * A SpinnerWithError, the same type as planSpinner.
     */
    @NonNull
    public final SpinnerWithError countrySpinner;

    @NonNull
    public final SpinnerWithError planSpinner;

    /**
     * The message field, also a TextInputLayout wrapper.
     */
    @NonNull
    public final TextInputLayout letUsKnow;

    /**
     * Public and unchecked: the non-null annotations are not enforced here, so only a binding from
     * inflate is certain to hold every view.
     */
    public SubmitSuggestionsBinding(
            @NonNull ScrollView root,
            @NonNull Spinner subjectSpinner,
            @NonNull TextInputLayout fullNameInput,
            @NonNull TextInputLayout emailInput,
            @NonNull TextInputLayout mobileNumberInput,
            @NonNull TextInputLayout alternativeMobileNumberInput,
            @NonNull SpinnerWithError countrySpinner,
            @NonNull SpinnerWithError planSpinner,
            @NonNull TextInputLayout letUsKnow) {
        this.root = root;
        this.subjectSpinner = subjectSpinner;
        this.fullNameInput = fullNameInput;
        this.emailInput = emailInput;
        this.mobileNumberInput = mobileNumberInput;
        this.alternativeMobileNumberInput = alternativeMobileNumberInput;
        this.countrySpinner = countrySpinner;
        this.planSpinner = planSpinner;
        this.letUsKnow = letUsKnow;
    }

    /**
     * Inflates submit_suggestions; a missing view throws NullPointerException.
     */
    @NonNull
    public static SubmitSuggestionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching is done by hand and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.submit_suggestions, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // All eight lookups run before the check, so one missing id cannot be told apart from
        // another.
        Spinner subjectSpinner = ViewBindings.findChildViewById(root, R.id.subjectSpinner);
        TextInputLayout fullNameInput = ViewBindings.findChildViewById(root, R.id.fullNameInput);
        TextInputLayout emailInput = ViewBindings.findChildViewById(root, R.id.emailInput);
        TextInputLayout mobileNumberInput = ViewBindings.findChildViewById(root, R.id.mobileNumberInput);
        TextInputLayout alternativeMobileNumberInput = ViewBindings.findChildViewById(root, R.id.alternativeMobileNumberInput);
        SpinnerWithError countrySpinner = ViewBindings.findChildViewById(root, R.id.countrySpinner);
        SpinnerWithError planSpinner = ViewBindings.findChildViewById(root, R.id.planSpinner);
        TextInputLayout letUsKnow = ViewBindings.findChildViewById(root, R.id.letUsKnow);
        // If attachToParent was true, the view is already in parent when this check throws.
        if (subjectSpinner == null || fullNameInput == null || emailInput == null || mobileNumberInput == null
                || alternativeMobileNumberInput == null || countrySpinner == null || planSpinner == null
                || letUsKnow == null) {
            throw new NullPointerException("Missing required view in submit_suggestions");
        }
        // The cast requires the layout's top element to be a ScrollView, or it throws
        // ClassCastException.
        return new SubmitSuggestionsBinding((ScrollView) root, subjectSpinner, fullNameInput, emailInput,
                mobileNumberInput, alternativeMobileNumberInput, countrySpinner, planSpinner, letUsKnow);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ScrollView kept in the field named root.
        return this.root;
    }
}
