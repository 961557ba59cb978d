/*
 * Holds two text views and one further view under a root that is a CardView or a ConstraintLayout,
 * and returns that root from b(). bind wraps an existing tree, requires all three children and
 * derives layoutType from the root's class. inflate, by contrast, casts its root to CardView
 * without testing it and does no null checks. The getters read the same fields whichever path
 * built them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;

public final class CardTextDividerBinding implements W1.a_2 {
  // 0: the root is a CardView, otherwise a ConstraintLayout
  public final int layoutType;

  public final ViewGroup rootView;

  public final TextView leftLayout;

  public final View bottomLayout;

  public final TextView rightLayout;

  public CardTextDividerBinding(ViewGroup rootView, TextView leftLayout, View bottomLayout,
      TextView rightLayout, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.bottomLayout = bottomLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  public final View b() {
    // layoutType selects the cast, so it has to agree with the root's actual class or b() throws
    // ClassCastException.
    switch (layoutType) {
      case 0:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static CardTextDividerBinding bind(View rootView) {
    TextView leftLayout = ViewBindings.findChildViewById(rootView, R.id.leftLayout);
    View bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
    TextView rightLayout = ViewBindings.findChildViewById(rootView, R.id.rightLayout);
    // The message names the layout, not which of the three IDs was missing.
    if (leftLayout == null || bottomLayout == null || rightLayout == null) {
      throw new NullPointerException("Missing required view in card_text_divider");
    }
    // A CardView root yields type 0 and any other root type 1, which keeps b()'s cast in step with
    // what was found.
    return new CardTextDividerBinding((ViewGroup) rootView, leftLayout, bottomLayout, rightLayout,
        rootView instanceof CardView ? 0 : 1);
  }

  /** Inflates card_text_divider, the fleet card (type 0): a colored box with a title over a subtitle. */
  public static CardTextDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate uses different IDs from bind: secondText fills leftLayout, parentLayout fills
    // bottomLayout and firstText fills rightLayout.
    TextView title = root.findViewById(R.id.secondText);
    View box = root.findViewById(R.id.parentLayout);
    TextView subtitle = root.findViewById(R.id.firstText);
    return new CardTextDividerBinding((CardView) root, title, box, subtitle, 0);
  }

  public ViewGroup getContainer() {
    return rootView;
  }

  public View getParentLayout() {
    return bottomLayout;
  }

  public TextView getSecondText() {
    return leftLayout;
  }

  public TextView getFirstText() {
    return rightLayout;
  }
}
