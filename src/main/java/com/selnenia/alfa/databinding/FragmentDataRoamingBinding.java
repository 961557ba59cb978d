/*
 * Binds the data roaming screen: two tab texts with their indicators, a country row with two
 * icons, a content layout, a tab strip and a ViewPager2, all under a LinearLayout root. Unlike the
 * inflate-only bindings, the lookups live in a public bind that also works on a view tree inflated
 * elsewhere. Both inflate overloads end in bind. bind checks each view right after finding it, so
 * the first missing id in its fixed order throws a NullPointerException that names that id, and
 * later ids are not looked up.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_data_roaming: the Postpaid/Prepaid tab texts with their indicators, the selected country row (name, map icon, favourite switch), the content area and the tab strip over the pager.
 */
public final class FragmentDataRoamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView container1;

  @NonNull
  public final View postpaidTabIndicator;

  @NonNull
  public final TextView container2;

  @NonNull
  public final View prepaidTabIndicator;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView switchFav;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDataRoamingBinding(@NonNull LinearLayout rootView, @NonNull TextView container1, @NonNull View postpaidTabIndicator, @NonNull TextView container2, @NonNull View prepaidTabIndicator, @NonNull TextView countryName, @NonNull ImageView imgMap, @NonNull ImageView switchFav, @NonNull LinearLayout contentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container1 = container1;
    this.postpaidTabIndicator = postpaidTabIndicator;
    this.container2 = container2;
    this.prepaidTabIndicator = prepaidTabIndicator;
    this.countryName = countryName;
    this.imgMap = imgMap;
    this.switchFav = switchFav;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach branch is skipped with false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_data_roaming; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentDataRoamingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are delegated, so inflate and a direct bind call enforce the same ten-view rule.
    return bind(root);
  }

  /**
   * root must be the layout's root: children are searched under it, and it is cast to LinearLayout
   * at the end, so another root type throws ClassCastException.
   */
  @NonNull
  public static FragmentDataRoamingBinding bind(@NonNull View root) {
    // Each check follows its own lookup; if, for example, both countryName and tabLayout were
    // absent, only countryName would be reported because it comes first.
    TextView container1 = ViewBindings.findChildViewById(root, R.id.container1);
    if (container1 == null) {
      throw new NullPointerException("Missing required view with ID: container1");
    }
    View postpaidTabIndicator = ViewBindings.findChildViewById(root, R.id.postpaidTabIndicator);
    if (postpaidTabIndicator == null) {
      throw new NullPointerException("Missing required view with ID: postpaidTabIndicator");
    }
    TextView container2 = ViewBindings.findChildViewById(root, R.id.container2);
    if (container2 == null) {
      throw new NullPointerException("Missing required view with ID: container2");
    }
    View prepaidTabIndicator = ViewBindings.findChildViewById(root, R.id.prepaidTabIndicator);
    if (prepaidTabIndicator == null) {
      throw new NullPointerException("Missing required view with ID: prepaidTabIndicator");
    }
    TextView countryName = ViewBindings.findChildViewById(root, R.id.countryName);
    if (countryName == null) {
      throw new NullPointerException("Missing required view with ID: countryName");
    }
    ImageView imgMap = ViewBindings.findChildViewById(root, R.id.imgMap);
    if (imgMap == null) {
      throw new NullPointerException("Missing required view with ID: imgMap");
    }
    ImageView switchFav = ViewBindings.findChildViewById(root, R.id.switchFav);
    if (switchFav == null) {
      throw new NullPointerException("Missing required view with ID: switchFav");
    }
    LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: contentLayout");
    }
    TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tabLayout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: tabLayout");
    }
    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: viewPager");
    }
    // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
    return new FragmentDataRoamingBinding((LinearLayout) root, container1, postpaidTabIndicator, container2, prepaidTabIndicator, countryName, imgMap, switchFav, contentLayout, tabLayout, viewPager);
  }
}
