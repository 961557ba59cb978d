/*
 * Inflates the account screen, whose root is a NestedScrollView, finds its fifteen child views by
 * ID and keeps them in public final fields, with the scroll root kept private behind getRoot.
 * Instances come only from inflate, because the constructor is private and there is no bind
 * method. Lookup, the null check and construction all happen in that one call.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_my_account: the account menu, one card per entry, under the user's name and
 * number with the verified badge and the Postpaid options row.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * The scroll container that holds the whole account menu; callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The LinearLayout inside the scroll root that holds the cards; it is found by ID like the other
   * views.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView personalCard;

  @NonNull
  public final CardView accountCard;

  @NonNull
  public final CardView changePasswordCard;

  @NonNull
  public final CardView languageCard;

  @NonNull
  public final CardView notificationsCard;

  @NonNull
  public final CardView helpCard;

  @NonNull
  public final CardView helpPrivacyCard;

  @NonNull
  public final CardView deleteAccountCard;

  @NonNull
  public final CardView optionsCard;

  @NonNull
  public final CardView logoutCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Typed as plain View, so any view type with this ID binds, and callers get only View methods,
   * such as visibility, unless they cast.
   */
  @NonNull
  public final View verifiedBadgeView;

  /**
   * Also a plain View, with the same rule as verifiedBadgeView: any view type with the ID binds.
   */
  @NonNull
  public final View postpaidOptionsView;

  /**
   * Private, so only inflate creates instances, and it has already checked every argument for
   * null.
   */
  private FragmentMyAccountBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentLayout, @NonNull CardView personalCard, @NonNull CardView accountCard, @NonNull CardView changePasswordCard, @NonNull CardView languageCard, @NonNull CardView notificationsCard, @NonNull CardView helpCard, @NonNull CardView helpPrivacyCard, @NonNull CardView deleteAccountCard, @NonNull CardView optionsCard, @NonNull CardView logoutCard, @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull View verifiedBadgeView, @NonNull View postpaidOptionsView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.personalCard = personalCard;
    this.accountCard = accountCard;
    this.changePasswordCard = changePasswordCard;
    this.languageCard = languageCard;
    this.notificationsCard = notificationsCard;
    this.helpCard = helpCard;
    this.helpPrivacyCard = helpPrivacyCard;
    this.deleteAccountCard = deleteAccountCard;
    this.optionsCard = optionsCard;
    this.logoutCard = logoutCard;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.verifiedBadgeView = verifiedBadgeView;
    this.postpaidOptionsView = postpaidOptionsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_my_account; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so a caller with no parent passes null and
    // false. A parent, when given, supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup searches all views below the scroll root, so the cards and texts may sit at any
    // depth under contentLayout or elsewhere in the tree.
    LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
    CardView personalCard = ViewBindings.findChildViewById(root, R.id.personalCard);
    CardView accountCard = ViewBindings.findChildViewById(root, R.id.accountCard);
    CardView changePasswordCard = ViewBindings.findChildViewById(root, R.id.changePasswordCard);
    CardView languageCard = ViewBindings.findChildViewById(root, R.id.languageCard);
    CardView notificationsCard = ViewBindings.findChildViewById(root, R.id.notificationsCard);
    CardView helpCard = ViewBindings.findChildViewById(root, R.id.helpCard);
    CardView helpPrivacyCard = ViewBindings.findChildViewById(root, R.id.helpPrivacyCard);
    CardView deleteAccountCard = ViewBindings.findChildViewById(root, R.id.deleteAccountCard);
    CardView optionsCard = ViewBindings.findChildViewById(root, R.id.optionsCard);
    CardView logoutCard = ViewBindings.findChildViewById(root, R.id.logoutCard);
    TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
    TextView phoneText = ViewBindings.findChildViewById(root, R.id.phoneText);
    View verifiedBadgeView = ViewBindings.findChildViewById(root, R.id.verifiedBadgeView);
    View postpaidOptionsView = ViewBindings.findChildViewById(root, R.id.postpaidOptionsView);
    // If any of the fifteen views is null, inflate throws with a message that names only the
    // layout, so one renamed or removed ID breaks the whole screen.
    if (contentLayout == null || personalCard == null || accountCard == null || changePasswordCard == null || languageCard == null || notificationsCard == null || helpCard == null || helpPrivacyCard == null || deleteAccountCard == null || optionsCard == null || logoutCard == null || nameText == null || phoneText == null || verifiedBadgeView == null || postpaidOptionsView == null) {
      throw new NullPointerException("Missing required view in fragment_my_account");
    }
    // The layout's root must be a NestedScrollView; otherwise this cast throws ClassCastException.
    return new FragmentMyAccountBinding((NestedScrollView) root, contentLayout, personalCard, accountCard, changePasswordCard, languageCard, notificationsCard, helpCard, helpPrivacyCard, deleteAccountCard, optionsCard, logoutCard, nameText, phoneText, verifiedBadgeView, postpaidOptionsView);
  }
}
