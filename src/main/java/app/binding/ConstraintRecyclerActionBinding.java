/*
 * Inflates a ConstraintLayout holding a MaterialButton and a RecyclerView and keeps both,
 * returning the layout from b(). A missing child aborts the inflate with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ConstraintRecyclerActionBinding implements W1.a_2 {
  public final MaterialButton actionLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView listLayout;

  public ConstraintRecyclerActionBinding(ConstraintLayout contentLayout,
      RecyclerView listLayout, MaterialButton actionLayout) {
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.listLayout = listLayout;
  }

  public static ConstraintRecyclerActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(2131558602, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is set before each call so that, when a result is null and control breaks out of the
    // labelled block, it still names the view that failed. A null button, for example, leaves id
    // at the first ID, and the list is never requested.
    int id;
    missingId: {
      id = 2131361983;
      MaterialButton actionLayout = (MaterialButton) w0.a_2.j(rootView, 2131361983);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362724;
      RecyclerView listLayout = (RecyclerView) w0.a_2.j(rootView, 2131362724);
      if (listLayout != null) {
        return new ConstraintRecyclerActionBinding((ConstraintLayout) rootView, listLayout, actionLayout);
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
