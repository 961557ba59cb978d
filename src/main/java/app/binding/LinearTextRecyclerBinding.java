/*
 * Holds a LinearLayout with a title TextView and a RecyclerView, returning the layout from b().
 * inflate attaches the new view on request and fills both fields by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenia.alfa.R;

public final class LinearTextRecyclerBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final RecyclerView listLayout;

  public final TextView titleLayout;

  public LinearTextRecyclerBinding(LinearLayout contentLayout,
      TextView titleLayout, RecyclerView listLayout) {
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }

  /** Inflates linear_text_recycler: the title above the list. */
  public static LinearTextRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than parent, which the
    // LinearLayout cast needs.
    View root = inflater.inflate(R.layout.linear_text_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Neither result is null-checked, so a view absent from the layout leaves its field null.
    TextView title = root.findViewById(R.id.titleLayout);
    RecyclerView list = root.findViewById(R.id.listLayout);
    return new LinearTextRecyclerBinding((LinearLayout) root, title, list);
  }
}
