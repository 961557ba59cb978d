/*
 * Wraps the fragment_manage_accounts layout: a RecyclerView and an action button under a
 * LinearLayout root. inflate finds both views, throws if either is absent, and passes them to the
 * private constructor.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_manage_accounts: the saved numbers and the add-account button.
 */
public final class FragmentManageAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private, so instances exist only through inflate, which has already checked both views for
   * null.
   */
  private FragmentManageAccountsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.listView = listView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_manage_accounts; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentManageAccountsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds it manually below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_manage_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView listView = ViewBindings.findChildViewById(root, R.id.listView);
    MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
    // The combined check means the message does not say which of the two views was missing.
    if (listView == null || actionButton == null) {
      throw new NullPointerException("Missing required view in fragment_manage_accounts");
    }
    // The layout's root element must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentManageAccountsBinding((LinearLayout) root, listView, actionButton);
  }
}
