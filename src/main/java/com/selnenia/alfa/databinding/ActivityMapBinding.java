package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of activity_map: the map slot (mapFrameLayout, filled with the map fragment) and the
 * header icon over it.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  private ActivityMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_map without a parent; a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_map, null, false);
    ImageView iconImage = ViewBindings.findChildViewById(root, R.id.iconImage);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view in activity_map");
    }
    return new ActivityMapBinding((FrameLayout) root, iconImage);
  }
}
