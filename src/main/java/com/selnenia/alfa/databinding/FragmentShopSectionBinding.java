/*
 * Wraps the fragment_shop_section layout so callers reach its two choice frames, and the Fresco
 * SimpleDraweeView inside each, without repeated findViewById calls. inflate builds the view tree,
 * adds it to parent only when asked, and looks up all four children. It builds a binding only when
 * every one of them is found. The fields are final, so a binding always refers to the one tree it
 * was created from.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_shop_section: the prepaid and postpaid choices, each an image to tap.
 */
public final class FragmentShopSectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout prepaidLayout;

  @NonNull
  public final SimpleDraweeView prepaidImage;

  @NonNull
  public final FrameLayout postpaidLayout;

  @NonNull
  public final SimpleDraweeView postpaidImage;

  private FragmentShopSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout prepaidLayout, @NonNull SimpleDraweeView prepaidImage, @NonNull FrameLayout postpaidLayout, @NonNull SimpleDraweeView postpaidImage) {
    this.rootView = rootView;
    this.prepaidLayout = prepaidLayout;
    this.prepaidImage = prepaidImage;
    this.postpaidLayout = postpaidLayout;
    this.postpaidImage = postpaidImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop_section; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentShopSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_section, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null and throws
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    FrameLayout prepaidLayout = ViewBindings.findChildViewById(root, R.id.prepaidLayout);
    SimpleDraweeView prepaidImage = ViewBindings.findChildViewById(root, R.id.prepaidImage);
    FrameLayout postpaidLayout = ViewBindings.findChildViewById(root, R.id.postpaidLayout);
    SimpleDraweeView postpaidImage = ViewBindings.findChildViewById(root, R.id.postpaidImage);
    // One combined check: the message names the layout but not which of the four views is missing,
    // so a debugger must inspect the locals to tell.
    if (prepaidLayout == null || prepaidImage == null || postpaidLayout == null || postpaidImage == null) {
      throw new NullPointerException("Missing required view in fragment_shop_section");
    }
    // The root is cast to LinearLayout, which holds only while the layout's top element keeps that
    // class.
    return new FragmentShopSectionBinding((LinearLayout) root, prepaidLayout, prepaidImage, postpaidLayout, postpaidImage);
  }
}
