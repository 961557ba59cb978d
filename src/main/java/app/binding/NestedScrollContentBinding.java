/*
 * Inflates a NestedScrollView and keeps its one required LinearLayout child as contentLayout,
 * returning the scroll view from b().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollContentBinding implements W1.a_2 {
  public final NestedScrollView rootView;

  public final LinearLayout contentLayout;

  public NestedScrollContentBinding(NestedScrollView rootView,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  public static NestedScrollContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView cast applies to the new view itself; attaching
    // to parent, if asked, happens by hand.
    View root = inflater.inflate(2131558614, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LinearLayout contentLayout = (LinearLayout) w0.a_2.j(root, 2131362140);
    // A null result throws before construction, with the ID's resource name in package:type/entry
    // form in the message.
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
        root.getResources().getResourceName(2131362140)));
    }

    return new NestedScrollContentBinding((NestedScrollView) root, contentLayout);
  }

  @Override
  public final View b() {
    return rootView;
  }
}
