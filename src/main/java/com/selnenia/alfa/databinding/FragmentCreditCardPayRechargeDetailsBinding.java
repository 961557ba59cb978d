/*
 * Gathers the views of the credit card recharge details layout: a web view, a credit card radio
 * button, and an amount row passed on as an ItemTextBinding built from its container and text.
 * inflate checks those four lookups and throws NullPointerException when any is missing. The
 * private constructor then fills eight more fields with plain findViewById calls on the root.
 * Those eight are not checked, so each can be null when the layout lacks its id, and callers have
 * to test them before use.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ItemTextBinding;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_credit_card_pay_recharge_details: the payment instructions page, the credit
 * card option and the amount line.
 */
public final class FragmentCreditCardPayRechargeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RadioButton ibCreditCard;

  @NonNull
  public final ItemTextBinding amountInfo;

  /** The chosen card's charge (FragmentUpdateLambda 21 binds it under the name ChargeBinding). */
  public final com.facebook.drawee.view.SimpleDraweeView itemImage;
  public final TextView priceText;
  public final TextView nameText;
  public final TextView descriptionText;
  public final TextView totalText;
  public final TextView termsText;
  public final WebView detailsWebView;
  public final View payButton;

  private FragmentCreditCardPayRechargeDetailsBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull RadioButton ibCreditCard, @NonNull ItemTextBinding amountInfo) {
    this.rootView = rootView;
    this.webView = webView;
    this.ibCreditCard = ibCreditCard;
    this.amountInfo = amountInfo;
    // These lookups run against rootView only after inflate's check has passed; a missing id
    // leaves the field null instead of throwing.
    this.itemImage = rootView.findViewById(R.id.itemImage);
    this.priceText = rootView.findViewById(R.id.priceText);
    this.nameText = rootView.findViewById(R.id.nameText);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.totalText = rootView.findViewById(R.id.totalText);
    this.termsText = rootView.findViewById(R.id.termsText);
    this.detailsWebView = rootView.findViewById(R.id.detailsWebView);
    this.payButton = rootView.findViewById(R.id.payButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_credit_card_pay_recharge_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentCreditCardPayRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_credit_card_pay_recharge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    RadioButton ibCreditCard = ViewBindings.findChildViewById(root, R.id.ibCreditCard);
    ConstraintLayout amountInfo = ViewBindings.findChildViewById(root, R.id.amountInfo);
    // The amount text is looked up from the whole root, not from inside the amountInfo container,
    // and must be present together with it.
    TextView amountInfoText = ViewBindings.findChildViewById(root, R.id.amountInfoText);
    if (webView == null || ibCreditCard == null || amountInfo == null || amountInfoText == null) {
      throw new NullPointerException("Missing required view in fragment_credit_card_pay_recharge_details");
    }
    // The cast needs a LinearLayout root; the ItemTextBinding is built here from the container and
    // its text, so the constructor receives it ready-made.
    return new FragmentCreditCardPayRechargeDetailsBinding((LinearLayout) root, webView, ibCreditCard,
        new ItemTextBinding(amountInfo, amountInfoText));
  }
}
