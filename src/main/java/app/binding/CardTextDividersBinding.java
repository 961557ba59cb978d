/*
 * Holds a title and two divider views under a root that is a ConstraintLayout for type 0 and a
 * CardView otherwise, and returns that root from b(). inflate casts its root to ConstraintLayout
 * and passes type 0 to match. Callers that use the constructor directly have to pass a layoutType
 * that fits their root, or b()'s cast throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selnenia.alfa.R;

public final class CardTextDividersBinding implements W1.a_2 {
  // 0: the root is a ConstraintLayout, otherwise a CardView
  public final int layoutType;

  public final ViewGroup contentLayout;

  public final TextView titleLayout;

  public final View bottomLayout;

  /**
   * topLayout has no getter, so it is reachable only through this field.
   */
  public final View topLayout;

  public CardTextDividersBinding(ViewGroup contentLayout, TextView titleLayout,
      View bottomLayout, View topLayout, int layoutType) {
    this.layoutType = layoutType;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  @Override
  public final View b() {
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) contentLayout;
      default:
        return (CardView) contentLayout;
    }
  }

  /** Inflates card_text_dividers, the picker row (type 0): a title between a top divider and a selection bar. */
  public static CardTextDividersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_text_dividers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // secondDivider fills bottomLayout and firstDivider fills topLayout; no result is
    // null-checked, so a missing view leaves its field null.
    TextView title = root.findViewById(R.id.titleText);
    View selectionBar = root.findViewById(R.id.secondDivider);
    View topDivider = root.findViewById(R.id.firstDivider);
    return new CardTextDividersBinding((ConstraintLayout) root, title, selectionBar, topDivider, 0);
  }

  public TextView getTitleText() {
    return titleLayout;
  }

  public View getSecondDivider() {
    return bottomLayout;
  }
}
