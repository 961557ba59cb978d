/*
 * Inflates or binds one expandable troubleshooting section and keeps its title, toggle button,
 * expandable layout and body alongside the LinearLayout root. inflate inflates detached, attaches
 * by hand when asked, and delegates to bind. bind walks the ids inside a labeled block, recording
 * each id before its lookup, so a missing view can be reported by resource name once the block
 * exits.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.ExpandableLinearLayout;

/**
 * One troubleshooting section: the title with its expand/collapse button, and the body inside
 * the expandable layout.
 */
public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final ExpandableLinearLayout expandableLayout;

  @NonNull
  public final TextView body;

  /**
   * The constructor is public, so a caller can build this binding from views it found itself; in
   * that case none of bind's checks run.
   */
  public ExpandableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull ImageButton toggleButton,
      @NonNull ExpandableLinearLayout expandableLayout,
      @NonNull TextView body) {
    this.rootView = rootView;
    this.title = title;
    this.toggleButton = toggleButton;
    this.expandableLayout = expandableLayout;
    this.body = body;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. A break jumps past the return below with
    // id still set to the missing view's id.
    int id = 0;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toggleButton;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }
      id = R.id.expandableLayout;
      ExpandableLinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // This line is reached only when all four lookups found their views.
      return new ExpandableItemBinding((LinearLayout) rootView, title, toggleButton, expandableLayout, body);
    }
    // getResourceName turns the int id into its full resource name, in package:id/name form, so
    // the message names the missing view instead of printing a number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
