/*
 * Binds fragment_telno_rex_details: a LinearLayout root with six TextViews. inflate inflates the
 * layout, attaches it on request, resolves all six, and throws if any is missing. The binding sets
 * no text and no click listeners. Callers fill every field and wire any actions on the last two.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_telno_rex_details: one store's name, address, distance, hours and its call and directions links.
 */
public final class FragmentTelnoRexDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOpeningHours;

  /**
   * Typed as a plain TextView, so tapping it does nothing until a caller sets a click listener;
   * the same holds for tvDirections.
   */
  @NonNull
  public final TextView tvCallStore;

  @NonNull
  public final TextView tvDirections;

  private FragmentTelnoRexDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvOpeningHours, @NonNull TextView tvCallStore, @NonNull TextView tvDirections) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvOpeningHours = tvOpeningHours;
    this.tvCallStore = tvCallStore;
    this.tvDirections = tvDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_telno_rex_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentTelnoRexDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telno_rex_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All six lookups run before any check, so a missing view is only reported after every lookup
    // has run.
    TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    TextView tvAddress = ViewBindings.findChildViewById(root, R.id.tvAddress);
    TextView tvDistance = ViewBindings.findChildViewById(root, R.id.tvDistance);
    TextView tvOpeningHours = ViewBindings.findChildViewById(root, R.id.tvOpeningHours);
    TextView tvCallStore = ViewBindings.findChildViewById(root, R.id.tvCallStore);
    TextView tvDirections = ViewBindings.findChildViewById(root, R.id.tvDirections);
    // Six conditions joined by ||; evaluation stops at the first null, and the message does not
    // say which view it was.
    if (tvTitle == null || tvAddress == null || tvDistance == null || tvOpeningHours == null || tvCallStore == null || tvDirections == null) {
      throw new NullPointerException("Missing required view in fragment_telno_rex_details");
    }
    // The cast requires the layout's top element to be a LinearLayout.
    return new FragmentTelnoRexDetailsBinding((LinearLayout) root, tvTitle, tvAddress, tvDistance, tvOpeningHours, tvCallStore, tvDirections);
  }
}
