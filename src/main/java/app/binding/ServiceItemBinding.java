/*
 * Holds typed references to the eighteen child views of the item_service row, under a LinearLayout
 * root, for the adapters that fill it. Both inflate overloads build the row, attach it only on
 * request and delegate to bind, which can also wrap a row inflated elsewhere. bind looks the
 * children up one at a time and throws as soon as one is missing, naming that field, so no later
 * lookup runs. The constructor is private, so bind is the only way to build an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.widget.ProgressView;

/**
 * Binding of item_service: one service row. The services list fills name, price, validity, description, the bundle banner and the subscribe switch; the dashboard list fills type/name/unit, consumption with its progress ring, the exceedance note, the expiry line, the divider/line and the renewal and buy buttons.
 */
public final class ServiceItemBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView bundleText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView regularTitle;

  @NonNull
  public final TextView regularTitleSub;

  @NonNull
  public final TextView regularPlan;

  @NonNull
  public final TextView serviceUnit;

  @NonNull
  public final TextView bundleConsumption;

  /**
   * A ProgressView from the app's ui.widget package, not the platform ProgressBar its name
   * suggests.
   */
  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final ImageView exceedanceIcon;

  @NonNull
  public final TextView exceedanceText;

  /**
   * Kept as a plain View, so any view type with this id passes the lookup; only View methods are
   * usable without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View, with the same lookup rule as divider.
   */
  @NonNull
  public final View line;

  /**
   * Typed as the platform Button; a MaterialButton in the layout also passes, since it extends
   * Button.
   */
  @NonNull
  public final Button autoRenewalEnableDisableButton;

  @NonNull
  public final Button buyButton;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView validityText, @NonNull TextView descriptionText, @NonNull TextView bundleText, @NonNull SwitchCompat toggleSwitch, @NonNull TextView regularTitle, @NonNull TextView regularTitleSub, @NonNull TextView regularPlan, @NonNull TextView serviceUnit, @NonNull TextView bundleConsumption, @NonNull ProgressView progressBar, @NonNull ImageView exceedanceIcon, @NonNull TextView exceedanceText, @NonNull View divider, @NonNull View line, @NonNull Button autoRenewalEnableDisableButton, @NonNull Button buyButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.validityText = validityText;
    this.descriptionText = descriptionText;
    this.bundleText = bundleText;
    this.toggleSwitch = toggleSwitch;
    this.regularTitle = regularTitle;
    this.regularTitleSub = regularTitleSub;
    this.regularPlan = regularPlan;
    this.serviceUnit = serviceUnit;
    this.bundleConsumption = bundleConsumption;
    this.progressBar = progressBar;
    this.exceedanceIcon = exceedanceIcon;
    this.exceedanceText = exceedanceText;
    this.divider = divider;
    this.line = line;
    this.autoRenewalEnableDisableButton = autoRenewalEnableDisableButton;
    this.buyButton = buyButton;
  }

  /**
   * The covariant return type gives callers the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_service; a missing view throws NullPointerException.
   */
  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked at once, in field order; the message text is a literal field name, not
   * derived from the id through resources.
   */
  @NonNull
  public static ServiceItemBinding bind(@NonNull View root) {
    // Example: a layout that has nameText but lacks priceText throws "Missing required view with
    // ID: priceText", and the remaining sixteen lookups never run.
    TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: nameText");
    }
    TextView priceText = ViewBindings.findChildViewById(root, R.id.priceText);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: priceText");
    }
    TextView validityText = ViewBindings.findChildViewById(root, R.id.validityText);
    if (validityText == null) {
      throw new NullPointerException("Missing required view with ID: validityText");
    }
    TextView descriptionText = ViewBindings.findChildViewById(root, R.id.descriptionText);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: descriptionText");
    }
    TextView bundleText = ViewBindings.findChildViewById(root, R.id.bundleText);
    if (bundleText == null) {
      throw new NullPointerException("Missing required view with ID: bundleText");
    }
    SwitchCompat toggleSwitch = ViewBindings.findChildViewById(root, R.id.toggleSwitch);
    if (toggleSwitch == null) {
      throw new NullPointerException("Missing required view with ID: toggleSwitch");
    }
    TextView regularTitle = ViewBindings.findChildViewById(root, R.id.regularTitle);
    if (regularTitle == null) {
      throw new NullPointerException("Missing required view with ID: regularTitle");
    }
    TextView regularTitleSub = ViewBindings.findChildViewById(root, R.id.regularTitleSub);
    if (regularTitleSub == null) {
      throw new NullPointerException("Missing required view with ID: regularTitleSub");
    }
    TextView regularPlan = ViewBindings.findChildViewById(root, R.id.regularPlan);
    if (regularPlan == null) {
      throw new NullPointerException("Missing required view with ID: regularPlan");
    }
    TextView serviceUnit = ViewBindings.findChildViewById(root, R.id.serviceUnit);
    if (serviceUnit == null) {
      throw new NullPointerException("Missing required view with ID: serviceUnit");
    }
    TextView bundleConsumption = ViewBindings.findChildViewById(root, R.id.bundleConsumption);
    if (bundleConsumption == null) {
      throw new NullPointerException("Missing required view with ID: bundleConsumption");
    }
    // The lookup is generic, so the target type comes from this variable; a view of another class
    // under this id fails here with ClassCastException instead of the missing-view message.
    ProgressView progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    ImageView exceedanceIcon = ViewBindings.findChildViewById(root, R.id.exceedanceIcon);
    if (exceedanceIcon == null) {
      throw new NullPointerException("Missing required view with ID: exceedanceIcon");
    }
    TextView exceedanceText = ViewBindings.findChildViewById(root, R.id.exceedanceText);
    if (exceedanceText == null) {
      throw new NullPointerException("Missing required view with ID: exceedanceText");
    }
    View divider = ViewBindings.findChildViewById(root, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: divider");
    }
    View line = ViewBindings.findChildViewById(root, R.id.line);
    if (line == null) {
      throw new NullPointerException("Missing required view with ID: line");
    }
    Button autoRenewalEnableDisableButton = ViewBindings.findChildViewById(root, R.id.autoRenewalEnableDisableButton);
    if (autoRenewalEnableDisableButton == null) {
      throw new NullPointerException("Missing required view with ID: autoRenewalEnableDisableButton");
    }
    Button buyButton = ViewBindings.findChildViewById(root, R.id.buyButton);
    if (buyButton == null) {
      throw new NullPointerException("Missing required view with ID: buyButton");
    }
    // The cast requires a LinearLayout root, otherwise ClassCastException is thrown after all
    // eighteen lookups have succeeded.
    return new ServiceItemBinding((LinearLayout) root, nameText, priceText, validityText, descriptionText, bundleText, toggleSwitch, regularTitle, regularTitleSub, regularPlan, serviceUnit, bundleConsumption, progressBar, exceedanceIcon, exceedanceText, divider, line, autoRenewalEnableDisableButton, buyButton);
  }
}
