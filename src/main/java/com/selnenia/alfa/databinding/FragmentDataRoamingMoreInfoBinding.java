/*
 * Binds the roaming more-info panel: a placeholder text, a title, a description and a content
 * LinearLayout, all under a LinearLayout root. The lookups sit in a public bind, which both
 * inflate overloads call and which also accepts a tree inflated elsewhere. bind checks each view
 * right after finding it, so the first missing id in order throws a NullPointerException carrying
 * that id's name. getRoot returns the root typed as LinearLayout.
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
 * Binding of fragment_data_roaming_more_info: the placeholder shown before a country is chosen, the more-info title and description, and the content layout that holds one row per detail.
 */
public final class FragmentDataRoamingMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roamingMoreInfoPlaceholder;

  @NonNull
  public final TextView roamingMoreInfoTitle;

  @NonNull
  public final TextView roamingMoreInfoDescription;

  @NonNull
  public final LinearLayout roamingMoreInfoContentLayout;

  private FragmentDataRoamingMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView roamingMoreInfoPlaceholder, @NonNull TextView roamingMoreInfoTitle, @NonNull TextView roamingMoreInfoDescription, @NonNull LinearLayout roamingMoreInfoContentLayout) {
    this.rootView = rootView;
    this.roamingMoreInfoPlaceholder = roamingMoreInfoPlaceholder;
    this.roamingMoreInfoTitle = roamingMoreInfoTitle;
    this.roamingMoreInfoDescription = roamingMoreInfoDescription;
    this.roamingMoreInfoContentLayout = roamingMoreInfoContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataRoamingMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false skips the attach branch, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_data_roaming_more_info; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentDataRoamingMoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_roaming_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps one place for the four-view rule, shared by inflate and direct bind calls.
    return bind(root);
  }

  /**
   * The given view must be the layout root: children are searched beneath it and it is cast to
   * LinearLayout at the end, which throws ClassCastException for any other type.
   */
  @NonNull
  public static FragmentDataRoamingMoreInfoBinding bind(@NonNull View root) {
    // Each check directly follows its lookup; if the placeholder and the content layout were both
    // missing, only the placeholder would be named, since it is checked first.
    TextView roamingMoreInfoPlaceholder = ViewBindings.findChildViewById(root, R.id.roamingMoreInfoPlaceholder);
    if (roamingMoreInfoPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: roamingMoreInfoPlaceholder");
    }
    TextView roamingMoreInfoTitle = ViewBindings.findChildViewById(root, R.id.roamingMoreInfoTitle);
    if (roamingMoreInfoTitle == null) {
      throw new NullPointerException("Missing required view with ID: roamingMoreInfoTitle");
    }
    TextView roamingMoreInfoDescription = ViewBindings.findChildViewById(root, R.id.roamingMoreInfoDescription);
    if (roamingMoreInfoDescription == null) {
      throw new NullPointerException("Missing required view with ID: roamingMoreInfoDescription");
    }
    LinearLayout roamingMoreInfoContentLayout = ViewBindings.findChildViewById(root, R.id.roamingMoreInfoContentLayout);
    if (roamingMoreInfoContentLayout == null) {
      throw new NullPointerException("Missing required view with ID: roamingMoreInfoContentLayout");
    }
    // Reached only when all four lookups succeeded, so every constructor argument is non-null.
    return new FragmentDataRoamingMoreInfoBinding((LinearLayout) root, roamingMoreInfoPlaceholder, roamingMoreInfoTitle, roamingMoreInfoDescription, roamingMoreInfoContentLayout);
  }
}
