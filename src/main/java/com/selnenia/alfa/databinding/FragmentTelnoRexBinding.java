/*
 * Binds fragment_telno_rex: a LinearLayout root holding a TabLayout, a ViewPager and a
 * MaterialButton. inflate inflates the layout, attaches it when asked, then resolves the three
 * children. It throws unless all of them are found. The binding does not connect the tabs to the
 * pager or set an adapter; callers do that.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_telno_rex: the store category tabs, their pager and the map button.
 */
public final class FragmentTelnoRexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout containerTab;

  /**
   * The pager is bound under the ID container, while the tab strip uses containerTab; the two IDs
   * differ, so each lookup resolves to its own view.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final MaterialButton button;

  private FragmentTelnoRexBinding(@NonNull LinearLayout rootView, @NonNull TabLayout containerTab, @NonNull ViewPager container, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.containerTab = containerTab;
    this.container = container;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_telno_rex; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentTelnoRexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telno_rex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups go through the children of root in order and return the first view carrying the ID,
    // so a duplicated ID resolves to the earliest match.
    TabLayout containerTab = ViewBindings.findChildViewById(root, R.id.containerTab);
    ViewPager container = ViewBindings.findChildViewById(root, R.id.container);
    // A view with ID button but not of class MaterialButton throws ClassCastException at this
    // assignment, before the null check is reached.
    MaterialButton button = ViewBindings.findChildViewById(root, R.id.button);
    if (containerTab == null || container == null || button == null) {
      throw new NullPointerException("Missing required view in fragment_telno_rex");
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentTelnoRexBinding((LinearLayout) root, containerTab, container, button);
  }
}
