/*
 * Maps an inflated layout_home_guest tree to typed references for four rows and the text views of
 * the first three; the fourth row has no text field here. inflate builds the tree and passes it to
 * bind, which fills the private constructor, so every instance has all seven views. The binding
 * keeps only these references.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of layout_home_guest: the home card shown without a session.
 */
public final class LayoutHomeGuestBinding implements ViewBinding {
  /**
   * Root of the card; getRoot hands it out narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guestRow1;

  @NonNull
  public final TextView guestRow1Text;

  @NonNull
  public final LinearLayout guestRow2;

  @NonNull
  public final TextView guestRow2Text;

  @NonNull
  public final LinearLayout guestRow3;

  @NonNull
  public final TextView guestRow3Text;

  /**
   * The only row bound without a text view.
   */
  @NonNull
  public final LinearLayout guestRow4;

  private LayoutHomeGuestBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guestRow1, @NonNull TextView guestRow1Text, @NonNull LinearLayout guestRow2, @NonNull TextView guestRow2Text, @NonNull LinearLayout guestRow3, @NonNull TextView guestRow3Text, @NonNull LinearLayout guestRow4) {
    this.rootView = rootView;
    this.guestRow1 = guestRow1;
    this.guestRow1Text = guestRow1Text;
    this.guestRow2 = guestRow2;
    this.guestRow2Text = guestRow2Text;
    this.guestRow3 = guestRow3;
    this.guestRow3Text = guestRow3Text;
    this.guestRow4 = guestRow4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the root, so the parent only supplies
    // layout parameters. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static LayoutHomeGuestBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing. For example,
    // with guestRow1 and guestRow1Text present but guestRow2 absent, the exception names
    // guestRow2.
    int id;
    missingId: {
      id = R.id.guestRow1;
      // Searches below rootView only, so a view carrying one of these ids at the root itself is
      // not found.
      LinearLayout guestRow1 = ViewBindings.findChildViewById(rootView, id);
      if (guestRow1 == null) {
        break missingId;
      }

      id = R.id.guestRow1Text;
      TextView guestRow1Text = ViewBindings.findChildViewById(rootView, id);
      if (guestRow1Text == null) {
        break missingId;
      }

      id = R.id.guestRow2;
      LinearLayout guestRow2 = ViewBindings.findChildViewById(rootView, id);
      if (guestRow2 == null) {
        break missingId;
      }

      id = R.id.guestRow2Text;
      TextView guestRow2Text = ViewBindings.findChildViewById(rootView, id);
      if (guestRow2Text == null) {
        break missingId;
      }

      id = R.id.guestRow3;
      LinearLayout guestRow3 = ViewBindings.findChildViewById(rootView, id);
      if (guestRow3 == null) {
        break missingId;
      }

      id = R.id.guestRow3Text;
      TextView guestRow3Text = ViewBindings.findChildViewById(rootView, id);
      if (guestRow3Text == null) {
        break missingId;
      }

      id = R.id.guestRow4;
      LinearLayout guestRow4 = ViewBindings.findChildViewById(rootView, id);
      if (guestRow4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHomeGuestBinding((ConstraintLayout) rootView, guestRow1, guestRow1Text, guestRow2, guestRow2Text, guestRow3, guestRow3Text, guestRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
