/*
 * Inflates activity_map with no parent and collects the header icon, address card, address text
 * and save button in one pass, failing if any is absent. The constructor is private and there is
 * no bind(View), so each binding starts from a fresh inflation.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of activity_map: the map slot (mapFrameLayout, filled with the map fragment) and the
 * header icon over it.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull CardView addressCard, @NonNull TextView addressText,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.addressCard = addressCard;
    this.addressText = addressText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_map without a parent; a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to resolve against, and the
    // caller must attach the returned root itself.
    View root = inflater.inflate(R.layout.activity_map, null, false);
    ImageView iconImage = ViewBindings.findChildViewById(root, R.id.iconImage);
    CardView addressCard = ViewBindings.findChildViewById(root, R.id.addressCard);
    TextView addressText = ViewBindings.findChildViewById(root, R.id.addressText);
    MaterialButton saveButton = ViewBindings.findChildViewById(root, R.id.saveButton);
    // All four lookups run before this single check, so the message does not say which view was
    // missing.
    if (iconImage == null || addressCard == null || addressText == null || saveButton == null) {
      throw new NullPointerException("Missing required view in activity_map");
    }
    // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
    // here.
    return new ActivityMapBinding((FrameLayout) root, iconImage, addressCard, addressText,
        saveButton);
  }
}
