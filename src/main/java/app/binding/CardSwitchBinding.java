/*
 * Holds the views of a card in one of two shapes, either two image views or a switch with a
 * button, and returns its CardView root from b(). Each constructor fixes layoutType and fills the
 * same five fields, which are typed loosely as View where the shapes differ. The typed getters
 * cast those fields back to image views, so they suit only instances built by the first
 * constructor, the one inflate uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnenia.alfa.R;

public final class CardSwitchBinding implements W1.a_2 {
  // 0: built with two image views, 1: built with a switch and a button
  public final int layoutType;

  public final CardView rootView;

  /**
   * Typed as View so it can carry type 0's image view or type 1's SwitchMaterial; secondaryView
   * likewise carries an image view or a MaterialButton.
   */
  public final View primaryView;

  public final TextView topLayout;

  public final View secondaryView;

  public final TextView bottomLayout;

  public CardSwitchBinding(CardView rootView, SimpleDraweeView primaryView, TextView topLayout,
      SimpleDraweeView secondaryView, TextView bottomLayout) {
    layoutType = 0;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.topLayout = topLayout;
    this.secondaryView = secondaryView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public final View b() {
    // Both branches return rootView, so the result is the CardView whatever layoutType holds.
    switch (layoutType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Builds type 1; unlike the first constructor it takes the bottom text view before the button.
   */
  public CardSwitchBinding(CardView rootView, SwitchMaterial primaryView, TextView topLayout,
      TextView bottomLayout, MaterialButton secondaryView) {
    layoutType = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.secondaryView = secondaryView;
  }

  /** Inflates card_switch, the image card (type 0). */
  public static CardSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new card rather than parent, which the CardView
    // cast below needs; attaching, when asked, is done by hand right after.
    View root = inflater.inflate(R.layout.card_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // IDs map to fields as dividerView to primaryView, secondText to topLayout, secondDivider to
    // secondaryView and firstText to bottomLayout, and the getters read them back the same way; no
    // result is null-checked, so a view absent from the layout leaves a null field.
    SimpleDraweeView background = root.findViewById(R.id.dividerView);
    TextView title = root.findViewById(R.id.secondText);
    SimpleDraweeView image = root.findViewById(R.id.secondDivider);
    TextView description = root.findViewById(R.id.firstText);
    return new CardSwitchBinding((CardView) root, background, title, image, description);
  }

  public CardView getCardView() {
    return rootView;
  }

  public SimpleDraweeView getDividerView() {
    return (SimpleDraweeView) primaryView;
  }

  public SimpleDraweeView getSecondDivider() {
    return (SimpleDraweeView) secondaryView;
  }

  public TextView getSecondText() {
    return topLayout;
  }

  public TextView getFirstText() {
    return bottomLayout;
  }
}
