/*
 * Inflates or binds one fleet bundle row and keeps its nine child views alongside the LinearLayout
 * root. Both inflate overloads lead into bind. The three-argument form inflates detached and calls
 * addView itself when attachToParent is set, so parent must be non-null in that case. bind looks
 * the ids up one at a time in declaration order and throws NullPointerException naming the first
 * missing id. The private constructor leaves bind as the only way in.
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
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.widget.ProgressView;

/**
 * Binding of item_dashboard_fleet: one fleet bundle row: type, name and unit, the progress ring with its value, the separator, the hint and detail lines and the action text.
 */
public final class DashboardFleetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressView progressView;

  /**
   * separator is typed as plain View, so a view of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  private DashboardFleetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull ProgressView progressView, @NonNull View separator, @NonNull TextView hintText, @NonNull TextView detailText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.progressView = progressView;
    this.separator = separator;
    this.hintText = hintText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFleetBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned outside any hierarchy; the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_dashboard_fleet; a missing view throws NullPointerException.
   */
  @NonNull
  public static DashboardFleetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the row's own root, which bind then casts to LinearLayout.
    // Attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.item_dashboard_fleet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFleetBinding bind(@NonNull View root) {
    // When several ids are missing, only the first one in this order is reported. For example,
    // missing both titleText and actionText reports titleText.
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: titleText");
    }
    TextView labelText = ViewBindings.findChildViewById(root, R.id.labelText);
    if (labelText == null) {
      throw new NullPointerException("Missing required view with ID: labelText");
    }
    TextView subtitleText = ViewBindings.findChildViewById(root, R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: subtitleText");
    }
    TextView valueText = ViewBindings.findChildViewById(root, R.id.valueText);
    if (valueText == null) {
      throw new NullPointerException("Missing required view with ID: valueText");
    }
    // The generic lookup result is cast to ProgressView on assignment. A view of another class at
    // this id therefore fails with ClassCastException here, not with the NullPointerException
    // below.
    ProgressView progressView = ViewBindings.findChildViewById(root, R.id.progressView);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: progressView");
    }
    View separator = ViewBindings.findChildViewById(root, R.id.separator);
    if (separator == null) {
      throw new NullPointerException("Missing required view with ID: separator");
    }
    TextView hintText = ViewBindings.findChildViewById(root, R.id.hintText);
    if (hintText == null) {
      throw new NullPointerException("Missing required view with ID: hintText");
    }
    TextView detailText = ViewBindings.findChildViewById(root, R.id.detailText);
    if (detailText == null) {
      throw new NullPointerException("Missing required view with ID: detailText");
    }
    TextView actionText = ViewBindings.findChildViewById(root, R.id.actionText);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: actionText");
    }
    // The cast assumes the row's root is a LinearLayout.
    return new DashboardFleetBinding((LinearLayout) root, titleText, labelText, subtitleText, valueText, progressView, separator, hintText, detailText, actionText);
  }
}
