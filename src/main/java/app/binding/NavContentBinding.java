/*
 * Binds the content_main_fab layout: a FloatingActionButton, four MaterialButtons and one plain
 * View under a LinearLayout root. Both inflate overloads build the tree and delegate to bind,
 * which can also wrap a view inflated elsewhere. bind resolves the six children one at a time and
 * builds the binding only when all of them are found; on a miss it throws with the resource name
 * of that id. getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selnenia.alfa.R;

/**
 * Binding of content_main_fab: the main screen's FAB and the menu buttons it opens.
 */
public final class NavContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FloatingActionButton image;

  @NonNull
  public final MaterialButton lastButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final View dividerView;

  private NavContentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull FloatingActionButton image, @NonNull MaterialButton lastButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull View dividerView) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.lastButton = lastButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView attaches only on
    // request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static NavContentBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so after a break it still
    // holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block and falls through to the error code after
    // it; reaching the return inside means all six lookups succeeded.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      FloatingActionButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lastButton;
      MaterialButton lastButton = ViewBindings.findChildViewById(rootView, id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top view type throws ClassCastException
      // here.
      return new NavContentBinding((LinearLayout) rootView, button, image, lastButton, secondButton, thirdButton, dividerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if the FAB is
    // missing, for example, the message ends in id/image, so it points at the layout id rather
    // than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
