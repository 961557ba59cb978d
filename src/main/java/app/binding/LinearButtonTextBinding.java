/*
 * Holds a LinearLayout with a MaterialButton and a title TextView, and returns the layout from
 * b(). inflate attaches the new view on request and fills both fields by ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonTextBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final MaterialButton replyButton;

  public final TextView titleLayout;

  public LinearButtonTextBinding(LinearLayout contentLayout,
      MaterialButton replyButton, TextView titleLayout) {
    this.contentLayout = contentLayout;
    this.replyButton = replyButton;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }

  /** Inflates linear_button_text: the title above the button. */
  public static LinearButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view, not parent, which the LinearLayout
    // cast needs.
    View root = inflater.inflate(com.selnenia.alfa.R.layout.linear_button_text, parent, false);
    if (attachToParent) parent.addView(root);
    // The findViewById results are passed straight in without null checks, so a missing view
    // becomes a null field.
    return new LinearButtonTextBinding((LinearLayout) root, root.findViewById(com.selnenia.alfa.R.id.replyButton), root.findViewById(com.selnenia.alfa.R.id.titleLayout));
  }
}
