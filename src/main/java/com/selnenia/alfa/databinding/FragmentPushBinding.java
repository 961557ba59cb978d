/*
 * Binds the five views of the fragment_push layout, title, Fresco image, body text and two
 * Material buttons, to final fields. Inflate is the only entry: it creates the tree with the
 * inflater, adds it to parent when asked, finds each view by id and throws before construction if
 * any lookup comes back null. The resulting object is then read field by field, with getRoot
 * giving the LinearLayout that contains them.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_push: a push notification's title, image, body and its two buttons.
 */
public final class FragmentPushBinding implements ViewBinding {
  /**
   * The inflated root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A SimpleDraweeView from Fresco; images are loaded into it by that library rather than by
   * setting a bitmap here.
   */
  @NonNull
  public final SimpleDraweeView mediaImageView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Private, so a binding only exists after inflate has confirmed all five views; values are
   * stored without copying.
   */
  private FragmentPushBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull SimpleDraweeView mediaImageView, @NonNull TextView bodyTextView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.mediaImageView = mediaImageView;
    this.bodyTextView = bodyTextView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_push; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; parent, if given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_push, parent, false);
    // True with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each call returns null when no child of root has that id.
    TextView titleTextView = ViewBindings.findChildViewById(root, R.id.titleTextView);
    SimpleDraweeView mediaImageView = ViewBindings.findChildViewById(root, R.id.mediaImageView);
    TextView bodyTextView = ViewBindings.findChildViewById(root, R.id.bodyTextView);
    MaterialButton primaryButton = ViewBindings.findChildViewById(root, R.id.primaryButton);
    MaterialButton secondaryButton = ViewBindings.findChildViewById(root, R.id.secondaryButton);
    // Fails on the first absent view in this expression, but the message is the same for all five.
    if (titleTextView == null || mediaImageView == null || bodyTextView == null || primaryButton == null || secondaryButton == null) {
      throw new NullPointerException("Missing required view in fragment_push");
    }
    // The root element of fragment_push must be a LinearLayout, or this cast throws
    // ClassCastException.
    return new FragmentPushBinding((LinearLayout) root, titleTextView, mediaImageView, bodyTextView, primaryButton, secondaryButton);
  }
}
