/*
 * Inflates the coverage report layout, whose root is a BottomSheetLayout, and holds its twelve
 * child views for the screen code. The static inflate is the only builder here. It inflates
 * detached, attaches when asked, resolves all twelve ids, and throws a single NullPointerException
 * if any of them is absent. getRoot returns the bottom sheet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.spinner.SpinnerWithError;

/**
 * Binds the coverage report form: contact inputs, the coverage type and network pickers and the
 * picked address, inside a bottom sheet layout. typesView and networkPicker are the same pickers
 * as coverageTypeSpinner and coverageNetworkSpinner.
 */
public final class CoverageFragment implements ViewBinding {
    @NonNull
    public final BottomSheetLayout bottomSheet;

    @NonNull
    public final TextInputLayout fullNameInput;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextInputLayout mobileNumberInput;

    @NonNull
    public final TextInputLayout alternativeMobileNumberInput;

    @NonNull
    public final TextView coverageTypeLayout;

    @NonNull
    public final SpinnerWithError coverageTypeSpinner;

    @NonNull
    public final SpinnerWithError typesView;

    @NonNull
    public final TextView coverageNetworkLayout;

    @NonNull
    public final SpinnerWithError coverageNetworkSpinner;

    @NonNull
    public final SpinnerWithError networkPicker;

    @NonNull
    public final Button addLocationButton;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView addressHeaderText;

    @NonNull
    public final TextView addressText;

    /**
     * The constructor takes thirteen views. The two alias fields, typesView and networkPicker,
     * have no parameter of their own and are filled from the spinner arguments.
     */
    public CoverageFragment(
            @NonNull BottomSheetLayout bottomSheet,
            @NonNull TextInputLayout fullNameInput,
            @NonNull TextInputLayout emailInput,
            @NonNull TextInputLayout mobileNumberInput,
            @NonNull TextInputLayout alternativeMobileNumberInput,
            @NonNull TextView coverageTypeLayout,
            @NonNull SpinnerWithError coverageTypeSpinner,
            @NonNull TextView coverageNetworkLayout,
            @NonNull SpinnerWithError coverageNetworkSpinner,
            @NonNull Button addLocationButton,
            @NonNull LinearLayout addressContainer,
            @NonNull TextView addressHeaderText,
            @NonNull TextView addressText) {
        this.bottomSheet = bottomSheet;
        this.fullNameInput = fullNameInput;
        this.emailInput = emailInput;
        this.mobileNumberInput = mobileNumberInput;
        this.alternativeMobileNumberInput = alternativeMobileNumberInput;
        this.coverageTypeLayout = coverageTypeLayout;
        this.coverageTypeSpinner = coverageTypeSpinner;
        // No separate view exists behind typesView. An adapter, listener or error set through it
        // changes coverageTypeSpinner itself.
        this.typesView = coverageTypeSpinner;
        this.coverageNetworkLayout = coverageNetworkLayout;
        this.coverageNetworkSpinner = coverageNetworkSpinner;
        // As with typesView, anything set through networkPicker acts on the same spinner object as
        // coverageNetworkSpinner.
        this.networkPicker = coverageNetworkSpinner;
        this.addLocationButton = addLocationButton;
        this.addressContainer = addressContainer;
        this.addressHeaderText = addressHeaderText;
        this.addressText = addressText;
    }

    /**
     * Inflates fragment_coverage; a missing view throws NullPointerException.
     */
    @NonNull
    public static CoverageFragment inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the BottomSheetLayout itself, which the constructor
        // call later casts. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_coverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All twelve lookups run before any check. A single combined condition follows, so the
        // exception does not say which id was missing, and each lookup has to be checked to find
        // it.
        TextInputLayout fullNameInput = ViewBindings.findChildViewById(root, R.id.fullNameInput);
        TextInputLayout emailInput = ViewBindings.findChildViewById(root, R.id.emailInput);
        TextInputLayout mobileNumberInput = ViewBindings.findChildViewById(root, R.id.mobileNumberInput);
        TextInputLayout alternativeMobileNumberInput = ViewBindings.findChildViewById(root, R.id.alternativeMobileNumberInput);
        TextView coverageTypeLayout = ViewBindings.findChildViewById(root, R.id.coverageTypeLayout);
        SpinnerWithError coverageTypeSpinner = ViewBindings.findChildViewById(root, R.id.coverageTypeSpinner);
        TextView coverageNetworkLayout = ViewBindings.findChildViewById(root, R.id.coverageNetworkLayout);
        SpinnerWithError coverageNetworkSpinner = ViewBindings.findChildViewById(root, R.id.coverageNetworkSpinner);
        Button addLocationButton = ViewBindings.findChildViewById(root, R.id.addLocationButton);
        LinearLayout addressContainer = ViewBindings.findChildViewById(root, R.id.addressContainer);
        TextView addressHeaderText = ViewBindings.findChildViewById(root, R.id.addressHeaderText);
        TextView addressText = ViewBindings.findChildViewById(root, R.id.addressText);
        if (fullNameInput == null || emailInput == null || mobileNumberInput == null
                || alternativeMobileNumberInput == null || coverageTypeLayout == null
                || coverageTypeSpinner == null || coverageNetworkLayout == null
                || coverageNetworkSpinner == null || addLocationButton == null
                || addressContainer == null || addressHeaderText == null || addressText == null) {
            throw new NullPointerException("Missing required view in fragment_coverage");
        }
        // The bottomSheet field is the inflated root itself, cast to BottomSheetLayout rather than
        // found by id. Any other root type fails here with ClassCastException.
        return new CoverageFragment((BottomSheetLayout) root, fullNameInput, emailInput, mobileNumberInput,
                alternativeMobileNumberInput, coverageTypeLayout, coverageTypeSpinner, coverageNetworkLayout,
                coverageNetworkSpinner, addLocationButton, addressContainer, addressHeaderText, addressText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The return type is declared as plain View, so callers that need BottomSheetLayout
        // methods should read the bottomSheet field instead.
        return this.bottomSheet;
    }
}
