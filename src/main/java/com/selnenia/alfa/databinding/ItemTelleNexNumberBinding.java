/*
 * Turns an item_telle_nex_number view tree into typed references. inflate creates the tree and
 * passes it to bind, which looks up six children by id and hands them to the private constructor,
 * so a binding is only ever made through bind. The binding holds views and nothing else, so it
 * lives as long as the views it points to.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import W1.a_2;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of item_telle_nex_number: one shared number row with its status, quota and the edit and
 * delete icons.
 */
public final class ItemTelleNexNumberBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemTelleNexNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull ImageView iconView, @NonNull ImageView secondIconView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Satisfies a_2's getRoot, with the return type narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelleNexNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelleNexNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching, if
    // asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_telle_nex_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static ItemTelleNexNumberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the labelled block is
    // left with id still set to it; for example, a missing dateText leaves id at R.id.dateText for
    // the message.
    int id;
    missingId: {
      id = R.id.amountText;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.secondIconView;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemTelleNexNumberBinding((LinearLayout) rootView, amountText, dateText, iconView, secondIconView, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
