/*
 * Inflates the deposit payment form, finds its views by ID and keeps them in public final fields,
 * with a nested CurrencyLayout bound from the currencyLayout subview. Two pairs of fields hold the
 * same view, amountsGroup with cardTypeGroup and payButton with saveButton, so a listener or state
 * set through either name affects the other. The only failure path is the combined null check in
 * inflate. That check also catches a currency block that lacks its radio group or dollar button,
 * because CurrencyLayout.bind returns null in that case.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the pay-a-deposit form: amount options or typed amount, the card type (new or saved card) and number, saving the card, the currency choice, terms, help link and the save and pay buttons.
 */
public final class FragmentPayADepositBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView noticeView;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextInputLayout amountInput;

    /**
     * Only inflate makes this the same object as cardTypeGroup; the public constructor accepts two
     * different groups.
     */
    @NonNull
    public final RadioGroup amountsGroup;

    @NonNull
    public final RadioGroup cardTypeGroup;

    @NonNull
    public final TextInputLayout cardNumber;

    @NonNull
    public final CheckBox saveCardCheckBox;

    /**
     * A holder object for the currency views, not a view itself; the view it was bound from is not
     * kept.
     */
    @NonNull
    public final CurrencyLayout currencyLayout;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView helpLink;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Only inflate makes this the same button as saveButton; a binding built through the
     * constructor may hold two separate buttons.
     */
    @NonNull
    public final MaterialButton payButton;

    /**
     * Public and unchecked, so the aliasing and null guarantees of inflate do not hold for
     * bindings built here.
     */
    public FragmentPayADepositBinding(@NonNull ScrollView rootView,
            @NonNull ProgressBar loadingView,
            @NonNull TextView noticeView,
            @NonNull TextView amountLabel,
            @NonNull TextView amountText,
            @NonNull TextInputLayout amountInput,
            @NonNull RadioGroup amountsGroup,
            @NonNull RadioGroup cardTypeGroup,
            @NonNull TextInputLayout cardNumber,
            @NonNull CheckBox saveCardCheckBox,
            @NonNull CurrencyLayout currencyLayout,
            @NonNull TextView termsText,
            @NonNull TextView helpLink,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialButton payButton) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.noticeView = noticeView;
        this.amountLabel = amountLabel;
        this.amountText = amountText;
        this.amountInput = amountInput;
        this.amountsGroup = amountsGroup;
        this.cardTypeGroup = cardTypeGroup;
        this.cardNumber = cardNumber;
        this.saveCardCheckBox = saveCardCheckBox;
        this.currencyLayout = currencyLayout;
        this.termsText = termsText;
        this.helpLink = helpLink;
        this.saveButton = saveButton;
        this.payButton = payButton;
    }

    /**
     * Inflates fragment_pay_a_deposit; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentPayADepositBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the ScrollView root. It must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_pay_a_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ProgressBar loadingView = ViewBindings.findChildViewById(root, R.id.loadingView);
        TextView noticeView = ViewBindings.findChildViewById(root, R.id.noticeView);
        TextView amountLabel = ViewBindings.findChildViewById(root, R.id.amountLabel);
        TextView amountText = ViewBindings.findChildViewById(root, R.id.amountText);
        TextInputLayout amountInput = ViewBindings.findChildViewById(root, R.id.amountInput);
        RadioGroup cardTypeGroup = ViewBindings.findChildViewById(root, R.id.cardTypeGroup);
        // The deposit options fill the card type group (their tags are what getSelectedCard reads): one group, two names.
        RadioGroup amountsGroup = cardTypeGroup;
        TextInputLayout cardNumber = ViewBindings.findChildViewById(root, R.id.cardNumber);
        CheckBox saveCardCheckBox = ViewBindings.findChildViewById(root, R.id.saveCardCheckBox);
        // The currency block is found first as a plain view, and its own children are then looked
        // up inside it, so radioGroup and dollarCards must sit under the currencyLayout view and
        // not elsewhere in the form.
        View currencyView = ViewBindings.findChildViewById(root, R.id.currencyLayout);
        // A missing currency view gives null directly instead of calling bind with null, which
        // leaves the throw to the check below.
        CurrencyLayout currencyLayout = currencyView == null ? null : CurrencyLayout.bind(currencyView);
        TextView termsText = ViewBindings.findChildViewById(root, R.id.termsText);
        TextView helpLink = ViewBindings.findChildViewById(root, R.id.helpLink);
        MaterialButton saveButton = ViewBindings.findChildViewById(root, R.id.saveButton);
        // The button that the save listener pays with and the deposit list enables: one button, two names.
        MaterialButton payButton = saveButton;
        // One check covers every field, including the aliases and the nested currency holder. The
        // message does not say which lookup failed, and a gap inside the currency block shows up
        // here only as currencyLayout being null.
        if (loadingView == null || noticeView == null || amountLabel == null || amountText == null || amountInput == null || amountsGroup == null || cardTypeGroup == null || cardNumber == null || saveCardCheckBox == null || currencyLayout == null || termsText == null || helpLink == null || saveButton == null || payButton == null) {
            throw new NullPointerException("Missing required view in fragment_pay_a_deposit");
        }
        // The form's root must be a ScrollView, or this cast throws ClassCastException.
        return new FragmentPayADepositBinding((ScrollView) root, loadingView, noticeView, amountLabel, amountText, amountInput, amountsGroup, cardTypeGroup, cardNumber, saveCardCheckBox, currencyLayout, termsText, helpLink, saveButton, payButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentPayADepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns View, not ScrollView; callers that need the scroll type can use the public rootView
     * field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The currency choice: local cards or dollar cards, in one radio group. */
    public static final class CurrencyLayout {
        @NonNull
        public final RadioGroup radioGroup;

        /**
         * The only button kept besides the group, so callers read the dollar choice from this
         * button's checked state or by comparing the group's checked ID with this button's ID.
         */
        @NonNull
        public final RadioButton dollarCards;

        /**
         * Public and unchecked. Because bind is package-private, code outside this package can
         * create a CurrencyLayout only through this constructor, or else read one from a binding.
         */
        public CurrencyLayout(@NonNull RadioGroup radioGroup, @NonNull RadioButton dollarCards) {
            this.radioGroup = radioGroup;
            this.dollarCards = dollarCards;
        }

        /** Returns null when a view is missing; the caller then throws. */
        static CurrencyLayout bind(@NonNull View view) {
            // Both lookups search below the currency view. A null from either one makes bind
            // return null instead of throwing.
            RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
            RadioButton dollarCards = ViewBindings.findChildViewById(view, R.id.dollarCards);
            return radioGroup == null || dollarCards == null ? null : new CurrencyLayout(radioGroup, dollarCards);
        }
    }
}
