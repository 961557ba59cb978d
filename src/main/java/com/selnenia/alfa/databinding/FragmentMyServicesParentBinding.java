package com.selnenia.alfa.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.binding.FlipLayoutBinding;

/**
 * Binding of tab_host_content for My services, built by MyServicesParentFragment's inflater: the
 * header (image and tabs, as contentBinding) and the pager of service pages.
 */
public final class FragmentMyServicesParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlipLayoutBinding contentBinding;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMyServicesParentBinding(@NonNull LinearLayout rootView,
      @NonNull FlipLayoutBinding contentBinding, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
