/*
 * Holds direct references to the views of the automatic bill payment layout, so callers reach them
 * without repeated lookups. The three-argument inflate builds the view tree detached and adds it
 * to the parent only on request. It then looks up all seven child views by id and checks them
 * together, throwing one NullPointerException if any is absent. The parentless overload delegates
 * to it, and getRoot returns the same ScrollView held in the public rootView field.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the automatic bill payment screen: the instructions, the terms link, the accept and skip buttons
 * and the banner image.
 */
public final class FragmentAutomaticBillPaymentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView tvBillPayInstructions;

    @NonNull
    public final TextView bankAutoPayNo;

    @NonNull
    public final MaterialButton btnAccept;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final View contentView;

    @NonNull
    public final View loadingView;

    public FragmentAutomaticBillPaymentBinding(@NonNull ScrollView rootView,
            @NonNull TextView tvBillPayInstructions,
            @NonNull TextView bankAutoPayNo,
            @NonNull MaterialButton btnAccept,
            @NonNull MaterialButton btnSkip,
            @NonNull SimpleDraweeView image,
            @NonNull View contentView,
            @NonNull View loadingView) {
        this.image = image;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.rootView = rootView;
        this.tvBillPayInstructions = tvBillPayInstructions;
        this.bankAutoPayNo = bankAutoPayNo;
        this.btnAccept = btnAccept;
        this.btnSkip = btnSkip;
    }

    /**
     * Inflates fragment_automatic_bill_payment; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentAutomaticBillPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree; attachment happens just below
        // through addView, so attachToParent true needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_automatic_bill_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView tvBillPayInstructions = ViewBindings.findChildViewById(root, R.id.tvBillPayInstructions);
        TextView bankAutoPayNo = ViewBindings.findChildViewById(root, R.id.bankAutoPayNo);
        MaterialButton btnAccept = ViewBindings.findChildViewById(root, R.id.btnAccept);
        MaterialButton btnSkip = ViewBindings.findChildViewById(root, R.id.btnSkip);
        SimpleDraweeView image = ViewBindings.findChildViewById(root, R.id.image);
        View contentView = ViewBindings.findChildViewById(root, R.id.contentView);
        View loadingView = ViewBindings.findChildViewById(root, R.id.loadingView);
        // One combined check: the message names the layout but not which of the seven ids was
        // missing, so finding the absent view means testing each lookup.
        if (tvBillPayInstructions == null || bankAutoPayNo == null || btnAccept == null || btnSkip == null || image == null
                || contentView == null || loadingView == null) {
            throw new NullPointerException("Missing required view in fragment_automatic_bill_payment");
        }
        // The cast assumes the layout's root element is a ScrollView; any other root type fails
        // here with ClassCastException.
        return new FragmentAutomaticBillPaymentBinding((ScrollView) root, tvBillPayInstructions, bankAutoPayNo, btnAccept, btnSkip, image,
                contentView, loadingView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentAutomaticBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the attach branch is skipped, so the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
