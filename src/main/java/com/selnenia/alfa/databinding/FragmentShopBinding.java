/*
 * Binds the three views of the fragment_shop layout, a TabLayout, a ViewPager and a Fresco image,
 * under a LinearLayout root. Inflate creates the tree, attaches it if asked, looks up all three by
 * id and throws before construction if any is absent.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_shop: the header image, the section tabs and their pager.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Private; inflate is the only producer, so all three fields are non-null.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager pager, @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent only gives layout parameters.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // True with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    TabLayout tabs = ViewBindings.findChildViewById(root, R.id.tabs);
    ViewPager pager = ViewBindings.findChildViewById(root, R.id.pager);
    SimpleDraweeView image = ViewBindings.findChildViewById(root, R.id.image);
    // One check over all three ids, with a message that does not name the missing one.
    if (tabs == null || pager == null || image == null) {
      throw new NullPointerException("Missing required view in fragment_shop");
    }
    // Throws ClassCastException unless the layout root is a LinearLayout.
    return new FragmentShopBinding((LinearLayout) root, tabs, pager, image);
  }
}
