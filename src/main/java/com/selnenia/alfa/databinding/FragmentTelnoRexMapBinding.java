/*
 * Binds fragment_telno_rex_map: a FrameLayout root with a CardView, three TextViews and two
 * MaterialButtons. inflate inflates the layout, attaches it when asked, resolves all six children,
 * and throws unless each is found. The binding holds no reference to any map view and changes no
 * visibility; callers fill the card and decide when to show it.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_telno_rex_map: the map slot (mapContainer, filled with the map fragment) and
 * the card of the picked store, hidden until a store is bound.
 */
public final class FragmentTelnoRexMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card, not the root, is what callers would show or hide; the binding itself leaves its
   * visibility as the layout declares it.
   */
  @NonNull
  public final CardView storeCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  /**
   * The binding gives neither button a listener or label; the two are told apart only by their
   * IDs.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private FragmentTelnoRexMapBinding(@NonNull FrameLayout rootView, @NonNull CardView storeCard,
      @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView distanceText,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.storeCard = storeCard;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_telno_rex_map; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentTelnoRexMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telno_rex_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CardView storeCard = ViewBindings.findChildViewById(root, R.id.storeCard);
    TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
    TextView addressText = ViewBindings.findChildViewById(root, R.id.addressText);
    TextView distanceText = ViewBindings.findChildViewById(root, R.id.distanceText);
    MaterialButton primaryButton = ViewBindings.findChildViewById(root, R.id.primaryButton);
    MaterialButton secondaryButton = ViewBindings.findChildViewById(root, R.id.secondaryButton);
    // Six conditions joined by ||; any null aborts the whole inflate, and the exception does not
    // say which view was absent.
    if (storeCard == null || nameText == null || addressText == null || distanceText == null
        || primaryButton == null || secondaryButton == null) {
      throw new NullPointerException("Missing required view in fragment_telno_rex_map");
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new FragmentTelnoRexMapBinding((FrameLayout) root, storeCard, nameText, addressText,
        distanceText, primaryButton, secondaryButton);
  }
}
