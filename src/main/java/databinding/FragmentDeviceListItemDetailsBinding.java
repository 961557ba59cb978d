/*
 * Builds typed access to fragment_device_list_item_details. inflate creates the tree and can
 * attach it to a parent. bind then finds the image and the text by id, fails on the first one
 * absent, and calls the private constructor with the LinearLayout root.
 */
package databinding;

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
 * Binding of fragment_device_list_item_details: the device image and its description text.
 */
public final class FragmentDeviceListItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so each instance holds views that passed their checks.
   */
  private FragmentDeviceListItemDetailsBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_device_list_item_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentDeviceListItemDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind needs; the manual addView
    // attaches it and throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_device_list_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListItemDetailsBinding bind(@NonNull View root) {
    SimpleDraweeView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
    // Each view is checked on its own and the message names its id; when both are missing,
    // imageView is the one reported.
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: imageView");
    }
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: titleText");
    }
    // A root other than LinearLayout throws ClassCastException here.
    return new FragmentDeviceListItemDetailsBinding((LinearLayout) root, imageView, titleText);
  }
}
