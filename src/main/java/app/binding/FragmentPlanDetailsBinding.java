/*
 * Keeps typed references to the views of fragment_plan_details: a SimpleDraweeView, text views, a
 * WebView, the subscribe container and button, and the terms text. inflate creates the tree and
 * hands it to bind. bind looks up the seven children in order and throws, naming the first ID it
 * cannot find. Nothing here loads the image or the page or sets listeners; the binding only holds
 * the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * The plan details screen: image, name, price, the details page, the subscribe button in its
 * container and the clickable terms line.
 */
public final class FragmentPlanDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView terms;

  /**
   * Stores its arguments as given; bind is the path that ensures none of them is null.
   */
  public FragmentPlanDetailsBinding(@NonNull ScrollView rootView,
      @NonNull SimpleDraweeView image,
      @NonNull TextView title,
      @NonNull TextView price,
      @NonNull WebView webView,
      @NonNull LinearLayout subscribeContainer,
      @NonNull Button subscribeButton,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.price = price;
    this.webView = webView;
    this.subscribeContainer = subscribeContainer;
    this.subscribeButton = subscribeButton;
    this.terms = terms;
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; a true attachToParent with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    int id = 0;
    // id tracks the last ID looked up, and each failed lookup breaks out of this block to the
    // throw, so the message names that view.
    missingId: {
      // Lookups follow field order; if both image and terms are missing, image is the one
      // reported.
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The container and the button are found separately from the root, so binding does not
      // depend on the button being nested inside the container.
      id = R.id.subscribeContainer;
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }
      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }
      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentPlanDetailsBinding((ScrollView) rootView, image, title, price, webView, subscribeContainer, subscribeButton, terms);
    }
    // Reached only by a break. getResourceName gives the package:type/entry name of the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Returns the ScrollView type, so no cast is needed to scroll the details.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
