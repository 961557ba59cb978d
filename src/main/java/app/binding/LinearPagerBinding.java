/*
 * Holds a ViewPager and a nested FlipLayoutBinding under a LinearLayout, which b() returns as the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public final class LinearPagerBinding implements W1.a_2 {
  public final FlipLayoutBinding layoutBinding;

  public final LinearLayout rootView;

  public final ViewPager viewPager;

  /**
   * Stores the three arguments as given; nothing is inflated or looked up here.
   */
  public LinearPagerBinding(LinearLayout rootView,
      FlipLayoutBinding layoutBinding, ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBinding = layoutBinding;
    this.viewPager = viewPager;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
