/*
 * Gives typed access to the fragment_pay_recharge_categories screen: seven CardView and
 * SimpleDraweeView pairs plus one extra view, under a ScrollView root. inflate builds the tree,
 * attaches it only on request and delegates to bind, which can also wrap a view inflated
 * elsewhere. bind resolves the fifteen children in a fixed order and builds the binding only if
 * all of them are found. On the first miss it throws with the resource name of that id. getRoot
 * returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * The pay and recharge menu: seven category cards, each with its section image, and the extra
 * action shown when the line allows it.
 */
public final class PayRechargeCategoriesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Cards and images are paired by number: cardN is looked up just before imageN, and both are
   * required.
   */
  @NonNull
  public final CardView card1;

  /**
   * A Fresco SimpleDraweeView, which displays images through Fresco's pipeline, for example from a
   * URI given to setImageURI.
   */
  @NonNull
  public final SimpleDraweeView image1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final SimpleDraweeView image2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final SimpleDraweeView image3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final SimpleDraweeView image4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final SimpleDraweeView image5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final SimpleDraweeView image6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final SimpleDraweeView image7;

  /**
   * Kept as a plain View, so any view type carrying this id passes the lookup; callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View actionView;

  public PayRechargeCategoriesBinding(@NonNull ScrollView rootView,
      @NonNull CardView card1,
      @NonNull SimpleDraweeView image1,
      @NonNull CardView card2,
      @NonNull SimpleDraweeView image2,
      @NonNull CardView card3,
      @NonNull SimpleDraweeView image3,
      @NonNull CardView card4,
      @NonNull SimpleDraweeView image4,
      @NonNull CardView card5,
      @NonNull SimpleDraweeView image5,
      @NonNull CardView card6,
      @NonNull SimpleDraweeView image6,
      @NonNull CardView card7,
      @NonNull SimpleDraweeView image7,
      @NonNull View actionView) {
    this.rootView = rootView;
    this.card1 = card1;
    this.image1 = image1;
    this.card2 = card2;
    this.image2 = image2;
    this.card3 = card3;
    this.image3 = image3;
    this.card4 = card4;
    this.image4 = image4;
    this.card5 = card5;
    this.image5 = image5;
    this.card6 = card6;
    this.image6 = image6;
    this.card7 = card7;
    this.image7 = image7;
    this.actionView = actionView;
  }

  @NonNull
  public static PayRechargeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches it on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_recharge_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRechargeCategoriesBinding bind(@NonNull View rootView) {
    // The initial 0 is always overwritten before the first lookup; on the error path id holds the
    // last id tried.
    int id = 0;
    // A failed lookup leaves this labelled block early; only a full pass of fifteen successful
    // lookups reaches the return at its end.
    missingId: {
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      id = R.id.image1;
      SimpleDraweeView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      id = R.id.image2;
      SimpleDraweeView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }
      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }
      id = R.id.image3;
      SimpleDraweeView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }
      id = R.id.image4;
      SimpleDraweeView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }
      id = R.id.card5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }
      id = R.id.image5;
      SimpleDraweeView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }
      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }
      id = R.id.image6;
      SimpleDraweeView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }
      id = R.id.card7;
      CardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }
      id = R.id.image7;
      SimpleDraweeView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }
      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // The cast requires a ScrollView root, otherwise ClassCastException is thrown.
      return new PayRechargeCategoriesBinding((ScrollView) rootView, card1, image1, card2, image2, card3, image3, card4, image4, card5, image5, card6, image6, card7, image7, actionView);
    }
    // Example: if card1 through card3 and image1 and image2 exist but image3 does not, the block
    // stops at image3, the message names that id, and card4 onward are never looked up.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
