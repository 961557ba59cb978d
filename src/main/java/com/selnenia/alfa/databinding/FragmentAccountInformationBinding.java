/*
 * Gives the account information screen typed access to its views. inflate builds the layout, looks
 * up five views and wraps them with the ScrollView root. A missing view fails the whole inflation
 * at once rather than leaving a null field, so each public field can be used without checks. The
 * one-argument inflate only fills in no parent.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the account information form: profile image, mobile number, password and its confirmation, and the submit button.
 */
public final class FragmentAccountInformationBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SimpleDraweeView profileImage;

    @NonNull
    public final TextInputLayout mobileNumber;

    @NonNull
    public final TextInputLayout password;

    @NonNull
    public final TextInputLayout confirmPassword;

    @NonNull
    public final MaterialButton submitButton;

    public FragmentAccountInformationBinding(@NonNull ScrollView rootView,
            @NonNull SimpleDraweeView profileImage,
            @NonNull TextInputLayout mobileNumber,
            @NonNull TextInputLayout password,
            @NonNull TextInputLayout confirmPassword,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_account_information; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attach is false, inflate returns this layout's root, not parent; parent, when
        // given, only lends its layout params.
        View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, before any
            // lookup.
            parent.addView(root);
        }
        SimpleDraweeView profileImage = ViewBindings.findChildViewById(root, R.id.profileImage);
        TextInputLayout mobileNumber = ViewBindings.findChildViewById(root, R.id.mobileNumber);
        // These are TextInputLayout wrappers; the typed text sits in their EditText, reached
        // through getEditText.
        TextInputLayout password = ViewBindings.findChildViewById(root, R.id.password);
        TextInputLayout confirmPassword = ViewBindings.findChildViewById(root, R.id.confirmPassword);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // All five lookups are checked together, so the message names the layout but not which
        // view was absent.
        if (profileImage == null || mobileNumber == null || password == null || confirmPassword == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_account_information");
        }
        // The root must be a ScrollView, or the cast throws ClassCastException.
        return new FragmentAccountInformationBinding((ScrollView) root, profileImage, mobileNumber, password, confirmPassword, submitButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This returns the ScrollView typed as View; the public rootView field gives it as a
        // ScrollView.
        return this.rootView;
    }
}
