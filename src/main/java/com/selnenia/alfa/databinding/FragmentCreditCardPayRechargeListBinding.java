/*
 * Binds the credit card recharge list layout: a currency radio group, a RecyclerView and the
 * amount text, with the first and last wrapped in small nested holder classes. inflate builds the
 * tree detached, attaches it on request, then resolves the selector by finding its container and
 * handing it to CurrencySelector.bind, which looks up the group and both buttons inside that
 * container. A null from either step, a missing list or a missing amount text all end in the same
 * NullPointerException. The parentless overload delegates with null and false, and getRoot returns
 * the public LinearLayout root.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds the credit card bills list: the currency choice above the list of bills.
 */
public final class FragmentCreditCardPayRechargeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CurrencySelector currencySelector;

    @NonNull
    public final RecyclerView list;

    /** The line above the list that shows the amount to pay. */
    @NonNull
    public final AmountLayout amountLayout;

    public FragmentCreditCardPayRechargeListBinding(@NonNull LinearLayout rootView,
            @NonNull CurrencySelector currencySelector,
            @NonNull RecyclerView list, @NonNull AmountLayout amountLayout) {
        this.rootView = rootView;
        this.currencySelector = currencySelector;
        this.list = list;
        this.amountLayout = amountLayout;
    }

    /**
     * Inflates fragment_credit_card_pay_recharge_list; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentCreditCardPayRechargeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_credit_card_pay_recharge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View selectorView = ViewBindings.findChildViewById(root, R.id.currencySelector);
        // A missing container short-circuits to null, so bind is never called with null; a
        // container lacking any of its three radio views also yields null, and both cases fail the
        // check below.
        CurrencySelector currencySelector = selectorView == null ? null : CurrencySelector.bind(selectorView);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
        // The amount text is found under the generic id textView and becomes the only member of
        // AmountLayout.
        TextView amountText = ViewBindings.findChildViewById(root, R.id.textView);
        if (currencySelector == null || list == null || amountText == null) {
            throw new NullPointerException("Missing required view in fragment_credit_card_pay_recharge_list");
        }
        // The cast needs a LinearLayout root, otherwise ClassCastException; the AmountLayout
        // wrapper is built here, so the constructor takes it ready-made.
        return new FragmentCreditCardPayRechargeListBinding((LinearLayout) root, currencySelector, list,
                new AmountLayout(amountText));
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentCreditCardPayRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Because attach is false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The amount line: one text view. */
    public static final class AmountLayout {
        @NonNull
        public final TextView textView;

        public AmountLayout(@NonNull TextView textView) {
            this.textView = textView;
        }
    }

    /** The currency choice: local (LBP) or international (USD) cards. */
    public static final class CurrencySelector {
        @NonNull
        public final RadioGroup currencyGroup;

        @NonNull
        public final RadioButton local;

        @NonNull
        public final RadioButton international;

        public CurrencySelector(@NonNull RadioGroup currencyGroup, @NonNull RadioButton local,
                @NonNull RadioButton international) {
            this.currencyGroup = currencyGroup;
            this.local = local;
            this.international = international;
        }

        /** Returns null when a view is missing; the caller then throws. */
        static CurrencySelector bind(@NonNull View view) {
            // Lookups start from the given container rather than the screen root, so the radio
            // views must sit inside that container.
            RadioGroup currencyGroup = ViewBindings.findChildViewById(view, R.id.currencyGroup);
            RadioButton local = ViewBindings.findChildViewById(view, R.id.local);
            RadioButton international = ViewBindings.findChildViewById(view, R.id.international);
            // All three must be found; any null makes the whole selector null rather than a partly
            // filled one.
            return currencyGroup == null || local == null || international == null ? null
                    : new CurrencySelector(currencyGroup, local, international);
        }
    }
}
