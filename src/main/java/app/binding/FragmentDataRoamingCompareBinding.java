/*
 * Inflates or binds the roaming carrier comparison layout and keeps its ten child views alongside
 * the LinearLayout root. inflate inflates detached, adds the view to parent when attachToParent is
 * true, then delegates to bind. bind resolves the ids in a fixed order inside a labeled block,
 * saving each id before its lookup. The first missing view therefore ends the block, and the
 * exception names that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnenia.alfa.R;

/**
 * The roaming carrier comparison: the two option slots (icon and title each), the tabs and
 * content of the comparison, and the placeholder shown before two carriers are picked.
 */
public final class FragmentDataRoamingCompareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView roamingComparePlaceholder;

  @NonNull
  public final LinearLayout roamingCompareContentLayout;

  @NonNull
  public final TabLayout roamingCompareTabLayout;

  /** The comparison pages under the tabs. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewPager is the last parameter but is assigned first. The order of the assignments has no
   * effect, since every field is an independent final field set once.
   */
  public FragmentDataRoamingCompareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstOption,
      @NonNull ImageView firstIcon,
      @NonNull TextView firstTitle,
      @NonNull LinearLayout secondOption,
      @NonNull ImageView secondIcon,
      @NonNull TextView secondTitle,
      @NonNull TextView roamingComparePlaceholder,
      @NonNull LinearLayout roamingCompareContentLayout,
      @NonNull TabLayout roamingCompareTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.viewPager = viewPager;
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.secondOption = secondOption;
    this.secondIcon = secondIcon;
    this.secondTitle = secondTitle;
    this.roamingComparePlaceholder = roamingComparePlaceholder;
    this.roamingCompareContentLayout = roamingCompareContentLayout;
    this.roamingCompareTabLayout = roamingCompareTabLayout;
  }

  @NonNull
  public static FragmentDataRoamingCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind casts to LinearLayout.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_data_roaming_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataRoamingCompareBinding bind(@NonNull View rootView) {
    // The starting value of 0 is always overwritten before the first possible break, so the
    // message never uses it.
    int id = 0;
    missingId: {
      // The lookup order decides which id is reported. A layout missing both secondIcon and
      // viewPager reports secondIcon.
      id = R.id.firstOption;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }
      id = R.id.secondOption;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }
      id = R.id.roamingComparePlaceholder;
      TextView roamingComparePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (roamingComparePlaceholder == null) {
        break missingId;
      }
      id = R.id.roamingCompareContentLayout;
      LinearLayout roamingCompareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (roamingCompareContentLayout == null) {
        break missingId;
      }
      id = R.id.roamingCompareTabLayout;
      TabLayout roamingCompareTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (roamingCompareTabLayout == null) {
        break missingId;
      }
      // viewPager is checked last, so a layout missing both the tab layout and the pager reports
      // the tab layout's id.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // This line is reached only when all ten lookups succeeded. The cast assumes the layout's
      // root is a LinearLayout.
      return new FragmentDataRoamingCompareBinding((LinearLayout) rootView, firstOption, firstIcon, firstTitle, secondOption, secondIcon, secondTitle, roamingComparePlaceholder, roamingCompareContentLayout, roamingCompareTabLayout, viewPager);
    }
    // The int id is turned into its full resource name for the message, so the failure points at
    // the view by name rather than by number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
