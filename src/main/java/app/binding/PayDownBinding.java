/*
 * Binds the fragment_pay_down_payment form under a ScrollView root, so a screen can read the
 * entered amount, the chosen payment option and currency, and the confirm box, and can wire the
 * pay button. inflate looks up the top-level views; two of them are containers whose inner views
 * are resolved by the nested AmountLayout and CurrencyChild binders, which return null instead of
 * throwing. The nine results are then checked together, and any null stops construction. getRoot
 * returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds the down payment form: the amount text, the typed amount, the payment options, the currency choice, the confirm box, the disclaimer and the pay button.
 */
public final class PayDownBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Holds only the inner amountText of the amountLayout container, not the container view
     * itself.
     */
    @NonNull
    public final AmountLayout amountLayout;

    /**
     * Stored as the TextInputLayout wrapper; the text field inside it is not kept as its own
     * field.
     */
    @NonNull
    public final TextInputLayout amountTextLayout;

    @NonNull
    public final RadioGroup paymentOptionsGroup;

    /**
     * Groups the radio group and the two currency radio buttons found inside the view with the
     * child id.
     */
    @NonNull
    public final CurrencyChild child;

    @NonNull
    public final CheckBox confirmCheckBox;

    @NonNull
    public final TextView txtViewPayDownDisclaimer;

    @NonNull
    public final MaterialButton btnPayDown;

    /** Shown while the bill state loads. */
    @NonNull
    public final View loadingView;

    /** The bill reference line. */
    @NonNull
    public final TextView titleView;

    public PayDownBinding(@NonNull ScrollView rootView,
            @NonNull AmountLayout amountLayout,
            @NonNull TextInputLayout amountTextLayout,
            @NonNull RadioGroup paymentOptionsGroup,
            @NonNull CurrencyChild child,
            @NonNull CheckBox confirmCheckBox,
            @NonNull TextView txtViewPayDownDisclaimer,
            @NonNull MaterialButton btnPayDown,
            @NonNull View loadingView,
            @NonNull TextView titleView) {
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.amountTextLayout = amountTextLayout;
        this.paymentOptionsGroup = paymentOptionsGroup;
        this.child = child;
        this.confirmCheckBox = confirmCheckBox;
        this.txtViewPayDownDisclaimer = txtViewPayDownDisclaimer;
        this.btnPayDown = btnPayDown;
    }

    /**
     * Inflates fragment_pay_down_payment; a missing view throws NullPointerException.
     */
    @NonNull
    public static PayDownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay_down_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // amountLayout is a container, and its amountText is searched inside it; a missing
        // container and a missing text both end as null.
        View amountView = ViewBindings.findChildViewById(root, R.id.amountLayout);
        AmountLayout amountLayout = amountView == null ? null : AmountLayout.bind(amountView);
        TextInputLayout amountTextLayout = ViewBindings.findChildViewById(root, R.id.amountTextLayout);
        RadioGroup paymentOptionsGroup = ViewBindings.findChildViewById(root, R.id.paymentOptionsGroup);
        // The same two-step lookup for the currency container: null if the container or any of its
        // three inner views is absent.
        View childView = ViewBindings.findChildViewById(root, R.id.child);
        CurrencyChild child = childView == null ? null : CurrencyChild.bind(childView);
        CheckBox confirmCheckBox = ViewBindings.findChildViewById(root, R.id.confirmCheckBox);
        TextView txtViewPayDownDisclaimer = ViewBindings.findChildViewById(root, R.id.txtViewPayDownDisclaimer);
        MaterialButton btnPayDown = ViewBindings.findChildViewById(root, R.id.btnPayDown);
        View loadingView = ViewBindings.findChildViewById(root, R.id.loadingView);
        TextView titleView = ViewBindings.findChildViewById(root, R.id.titleView);
        // One combined check covers all nine results, including the two nested binders, so the
        // message cannot say which view is missing.
        if (amountLayout == null || amountTextLayout == null || paymentOptionsGroup == null || child == null || confirmCheckBox == null || txtViewPayDownDisclaimer == null || btnPayDown == null
                || loadingView == null || titleView == null) {
            throw new NullPointerException("Missing required view in fragment_pay_down_payment");
        }
        // The root is cast to ScrollView, so a layout with another top view type fails with
        // ClassCastException.
        return new PayDownBinding((ScrollView) root, amountLayout, amountTextLayout, paymentOptionsGroup, child, confirmCheckBox, txtViewPayDownDisclaimer, btnPayDown,
                loadingView, titleView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static PayDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The amount line: the text telling the down payment amount. */
    public static final class AmountLayout {
        @NonNull
        public final TextView amountText;

        public AmountLayout(@NonNull TextView amountText) {
            this.amountText = amountText;
        }

        /** Returns null when the view is missing; the caller then throws. */
        static AmountLayout bind(@NonNull View view) {
            TextView amountText = ViewBindings.findChildViewById(view, R.id.amountText);
            return amountText == null ? null : new AmountLayout(amountText);
        }
    }

    /** The currency choice: local (LBP) or international (USD) cards, in one radio group. */
    public static final class CurrencyChild {
        @NonNull
        public final RadioGroup radioGroup;

        /**
         * Found under the radioButton_lbp id.
         */
        @NonNull
        public final RadioButton firstRadioButton;

        /**
         * Found under the radioButton_usd id.
         */
        @NonNull
        public final RadioButton secondRadioButton;

        public CurrencyChild(@NonNull RadioGroup radioGroup, @NonNull RadioButton firstRadioButton,
                @NonNull RadioButton secondRadioButton) {
            this.radioGroup = radioGroup;
            this.firstRadioButton = firstRadioButton;
            this.secondRadioButton = secondRadioButton;
        }

        /** Returns null when a view is missing; the caller then throws. */
        static CurrencyChild bind(@NonNull View view) {
            RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
            RadioButton first = ViewBindings.findChildViewById(view, R.id.radioButton_lbp);
            RadioButton second = ViewBindings.findChildViewById(view, R.id.radioButton_usd);
            return radioGroup == null || first == null || second == null ? null
                    : new CurrencyChild(radioGroup, first, second);
        }
    }
}
