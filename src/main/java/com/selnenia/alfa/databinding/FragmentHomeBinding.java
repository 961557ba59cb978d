/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout. It mixes plain views with
 * three nested bindings (guest, loggedIn and amountRow) that wrap included sub-layouts. inflate
 * creates the view tree and delegates to bind. bind walks the ids one by one inside a labelled
 * block and, on the first missing id, exits with that id so the exception can name it. Nested
 * bindings are built as soon as their container view is found, so a failure inside one surfaces
 * before the later lookups run.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;
import com.selnenia.alfa.databinding.LayoutHomeGuestBinding;
import com.selnenia.alfa.databinding.LayoutHomeLoggedInBinding;
import com.selnenia.alfa.ui.widget.ProgressView;

/**
 * Binding of fragment_home: header, banner, the signed-in and guest cards, progress and promotions.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView badge;

  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding over an included sub-layout, not a view; its own views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutHomeGuestBinding guest;

  @NonNull
  public final TextView label;

  @NonNull
  public final LayoutHomeLoggedInBinding loggedIn;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Like guest and loggedIn, this is a nested binding built from the amountRow container view.
   */
  @NonNull
  public final LayoutHomeAmountRowBinding amountRow;

  @NonNull
  public final TextView textView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton, @NonNull ImageView avatar, @NonNull TextView badge, @NonNull SimpleDraweeView bannerImage, @NonNull ConstraintLayout contentLayout, @NonNull LayoutHomeGuestBinding guest, @NonNull TextView label, @NonNull LayoutHomeLoggedInBinding loggedIn, @NonNull ProgressView progress, @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull LayoutHomeAmountRowBinding amountRow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.badge = badge;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.guest = guest;
    this.label = label;
    this.loggedIn = loggedIn;
    this.progress = progress;
    this.recycler = recycler;
    this.title = title;
    this.amountRow = amountRow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break, it still names the failed lookup, which the
    // error message below reports.
    int id;
    // Each failed lookup breaks out of this block. Leaving it any other way is impossible, because
    // its last statement returns, so the code after the block runs only on a missing view.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      SimpleDraweeView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Not looked up: the root itself is used as contentLayout, so this step can never fail.
      // contentLayout and getRoot therefore return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guest;
      // Only the container is found here; its children are resolved by LayoutHomeGuestBinding.bind
      // on the next line.
      View guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the order of the steps decides which failure is
      // reported first.
      LayoutHomeGuestBinding guest = LayoutHomeGuestBinding.bind(guestView);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loggedIn;
      View loggedInView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInView == null) {
        break missingId;
      }
      LayoutHomeLoggedInBinding loggedIn = LayoutHomeLoggedInBinding.bind(loggedInView);

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.amountRow;
      View amountRowView = ViewBindings.findChildViewById(rootView, id);
      if (amountRowView == null) {
        break missingId;
      }
      LayoutHomeAmountRowBinding amountRow = LayoutHomeAmountRowBinding.bind(amountRowView);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout, as the
      // earlier cast for contentLayout already required.
      return new FragmentHomeBinding((ConstraintLayout) rootView, actionButton, avatar, badge, bannerImage, contentLayout, guest, label, loggedIn, progress, recycler, title, amountRow, textView);
    }
    // getResourceName gives the id's full resource name. For example, if actionButton and avatar
    // are found but badge is not, id holds R.id.badge and the name has the form package:id/badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
