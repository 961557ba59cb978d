/*
 * Holds typed references to a root LinearLayout, a ViewPager, a SimpleDraweeView and a TabLayout,
 * all passed in through the public constructor. It has no inflate or bind method of its own, so
 * its builder must find the views first. getRoot returns the root exactly as given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * The troubleshooting screen: tabs over a pager, with the current-indicator image between them.
 * It is built by TroubleshootingBindingInflater, which inflates fragment_troubleshooting.
 */
public final class SingleImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SimpleDraweeView currentIndicatorImageView;

  @NonNull
  public final TabLayout tabLayout;

  public SingleImageBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull SimpleDraweeView currentIndicatorImageView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.currentIndicatorImageView = currentIndicatorImageView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
