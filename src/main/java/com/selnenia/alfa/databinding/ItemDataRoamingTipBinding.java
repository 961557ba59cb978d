/*
 * Binds item_data_roaming_tip: a LinearLayout root with a header LinearLayout, a title TextView,
 * an ImageView, an ExpandableLinearLayout and a description TextView. inflate inflates the layout,
 * attaches it on request, resolves all five children, and throws unless every one is found. The
 * binding only stores the views. Expanding, collapsing and click handling are done by whoever uses
 * it.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.ExpandableLinearLayout;

/**
 * Binding of item_data_roaming_tip: a tip's header (title and the expand button) above its
 * collapsible description.
 */
public final class ItemDataRoamingTipBinding implements W1.a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Typed as the app's own ExpandableLinearLayout; the binding only stores it and calls nothing on
   * it.
   */
  @NonNull
  public final ExpandableLinearLayout expandableContent;

  @NonNull
  public final TextView descriptionText;

  private ItemDataRoamingTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull ImageView toggleButton,
      @NonNull ExpandableLinearLayout expandableContent, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.toggleButton = toggleButton;
    this.expandableContent = expandableContent;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_data_roaming_tip; a missing view throws NullPointerException.
   */
  @NonNull
  public static ItemDataRoamingTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the row layout params that match parent while leaving
    // attaching to attachToParent.
    View root = inflater.inflate(R.layout.item_data_roaming_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LinearLayout headerLayout = ViewBindings.findChildViewById(root, R.id.headerLayout);
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    ImageView toggleButton = ViewBindings.findChildViewById(root, R.id.toggleButton);
    // The generic lookup casts on assignment, so a plain LinearLayout carrying this ID throws
    // ClassCastException here instead of returning null.
    ExpandableLinearLayout expandableContent = ViewBindings.findChildViewById(root, R.id.expandableContent);
    TextView descriptionText = ViewBindings.findChildViewById(root, R.id.descriptionText);
    // Five conditions joined by ||; one missing view fails the whole row, and the message names
    // only the layout.
    if (headerLayout == null || titleText == null || toggleButton == null || expandableContent == null
        || descriptionText == null) {
      throw new NullPointerException("Missing required view in item_data_roaming_tip");
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new ItemDataRoamingTipBinding((LinearLayout) root, headerLayout, titleText, toggleButton,
        expandableContent, descriptionText);
  }
}
