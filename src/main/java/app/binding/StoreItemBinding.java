/*
 * Holds typed references to the image, name, address and distance views of one store row, so the
 * row's code reads them without looking them up again. The inflate overloads inflate the row
 * without attaching it, add it to the parent only when asked, and pass the root to bind. bind
 * looks up each child by ID in a fixed order, throws NullPointerException at the first one missing
 * and casts the root to LinearLayout. The constructor is private, so bind is the only way to build
 * an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * Binding of item_store: one store row: category image, name, address and distance.
 */
public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  private StoreItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView image, @NonNull TextView name, @NonNull TextView address, @NonNull TextView distance) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.address = address;
    this.distance = distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is never attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_store; a missing view throws NullPointerException.
   */
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching even when attachToParent is true; a non-null
    // parent still lends its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View root) {
    // The order of lookups decides which missing view the exception names: image first, then name,
    // address and distance.
    SimpleDraweeView image = ViewBindings.findChildViewById(root, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: image");
    }
    TextView name = ViewBindings.findChildViewById(root, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: name");
    }
    TextView address = ViewBindings.findChildViewById(root, R.id.address);
    if (address == null) {
      throw new NullPointerException("Missing required view with ID: address");
    }
    TextView distance = ViewBindings.findChildViewById(root, R.id.distance);
    if (distance == null) {
      throw new NullPointerException("Missing required view with ID: distance");
    }
    // Throws ClassCastException if the row's root view is not a LinearLayout.
    return new StoreItemBinding((LinearLayout) root, image, name, address, distance);
  }
}
