/*
 * Wraps an already inflated layout_home_amount_row. bind is the only factory, so callers inflate
 * the row elsewhere and pass its root in.
 */
package com.selnenia.alfa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of layout_home_amount_row: the home screen's exchange-rate text.
 */
public final class LayoutHomeAmountRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  private LayoutHomeAmountRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAmountRowBinding bind(@NonNull View rootView) {
    // There is only one required view, so a failed lookup throws straight away instead of tracking
    // the id through a labelled block. A root that is not a LinearLayout fails at the cast below.
    TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
    if (amountText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amountText)));
    }
    return new LayoutHomeAmountRowBinding((LinearLayout) rootView, amountText);
  }
}
