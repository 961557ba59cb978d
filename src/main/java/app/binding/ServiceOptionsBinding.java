/*
 * Holds typed references to the views of the service options layout, one field per required child,
 * so callers read them without looking them up again. Either inflate overload inflates the layout
 * without attaching it, adds the root to the parent when asked, then hands the root to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one missing. It also casts
 * the root to LinearLayout, so the layout's root must be one. The constructor is private, so bind
 * is the only way to build an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_service_manage_options: the service's option rows (preferred numbers, EOC, bundles), its status switch with the progress bar shown while the status is pending, and the manage button.
 */
public final class ServiceOptionsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preferredLayout;

  @NonNull
  public final LinearLayout eocLayout;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button manageButton;

  @NonNull
  public final LinearLayout bundlesLayout;

  private ServiceOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout preferredLayout, @NonNull LinearLayout eocLayout, @NonNull SwitchCompat switchView, @NonNull ProgressBar progressBar, @NonNull Button manageButton, @NonNull LinearLayout bundlesLayout) {
    this.rootView = rootView;
    this.preferredLayout = preferredLayout;
    this.eocLayout = eocLayout;
    this.switchView = switchView;
    this.progressBar = progressBar;
    this.manageButton = manageButton;
    this.bundlesLayout = bundlesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root is never added to a view and the
    // inflater gives it no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_service_manage_options; a missing view throws NullPointerException.
   */
  @NonNull
  public static ServiceOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching even when attachToParent is true, while a
    // non-null parent still supplies layout params; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_service_manage_options, parent, false);
    if (attachToParent) {
      // The parent is not null-checked, so attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOptionsBinding bind(@NonNull View root) {
    // Lookups run in this order, so when several views are missing the exception names
    // preferredLayout, the first of them.
    LinearLayout preferredLayout = ViewBindings.findChildViewById(root, R.id.preferredLayout);
    if (preferredLayout == null) {
      throw new NullPointerException("Missing required view with ID: preferredLayout");
    }
    LinearLayout eocLayout = ViewBindings.findChildViewById(root, R.id.eocLayout);
    if (eocLayout == null) {
      throw new NullPointerException("Missing required view with ID: eocLayout");
    }
    SwitchCompat switchView = ViewBindings.findChildViewById(root, R.id.switchView);
    if (switchView == null) {
      throw new NullPointerException("Missing required view with ID: switchView");
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    Button manageButton = ViewBindings.findChildViewById(root, R.id.manageButton);
    if (manageButton == null) {
      throw new NullPointerException("Missing required view with ID: manageButton");
    }
    LinearLayout bundlesLayout = ViewBindings.findChildViewById(root, R.id.bundlesLayout);
    if (bundlesLayout == null) {
      throw new NullPointerException("Missing required view with ID: bundlesLayout");
    }
    // Throws ClassCastException if the inflated or passed root is not a LinearLayout.
    return new ServiceOptionsBinding((LinearLayout) root, preferredLayout, eocLayout, switchView, progressBar, manageButton, bundlesLayout);
  }
}
