/*
 * Holds the account header's three child views together with its ConstraintLayout root. The
 * constructor only stores what the caller has already found, with no lookups or null checks of its
 * own, and getRoot hands back that root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The dashboard's account header (dbSubInfo): the account image, name and email. It is built by
 * MyDashboardBindingInflater.
 */
public final class AccountHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dbMainEmailTxt;

  @NonNull
  public final SimpleDraweeView dbMainImage;

  @NonNull
  public final TextView dbMainNameTxt;

  /**
   * There is no inflate or bind method here, so whoever constructs this binding must resolve all
   * three child views first.
   */
  public AccountHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dbMainEmailTxt,
      @NonNull SimpleDraweeView dbMainImage, @NonNull TextView dbMainNameTxt) {
    this.rootView = rootView;
    this.dbMainEmailTxt = dbMainEmailTxt;
    this.dbMainImage = dbMainImage;
    this.dbMainNameTxt = dbMainNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
