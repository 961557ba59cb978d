/*
 * Binds fragment_telno_rex_filter: a LinearLayout root with three TextView labels, three Spinners
 * and an apply button. inflate inflates the layout, attaches it when asked, resolves all seven
 * children, and throws unless every one is present. The binding sets no adapters and no listeners.
 * Callers must fill the spinners and react to the button themselves.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_telno_rex_filter: the region, sector and store filter labels, the area, kaza
 * and store-type spinners under them and the apply button.
 */
public final class FragmentTelnoRexFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView sectorLabel;

  @NonNull
  public final TextView storeLabel;

  /**
   * The binding attaches nothing to this button; a filter is applied only if a caller sets a click
   * listener.
   */
  @NonNull
  public final MaterialButton btnApply;

  /**
   * A Spinner shows no entries until a caller gives it an adapter; the same holds for kazaSpinner
   * and storeTypeSpinner.
   */
  @NonNull
  public final Spinner areaSpinner;

  @NonNull
  public final Spinner kazaSpinner;

  @NonNull
  public final Spinner storeTypeSpinner;

  private FragmentTelnoRexFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView regionLabel, @NonNull TextView sectorLabel, @NonNull TextView storeLabel, @NonNull MaterialButton btnApply,
      @NonNull Spinner areaSpinner, @NonNull Spinner kazaSpinner, @NonNull Spinner storeTypeSpinner) {
    this.rootView = rootView;
    this.regionLabel = regionLabel;
    this.sectorLabel = sectorLabel;
    this.storeLabel = storeLabel;
    this.btnApply = btnApply;
    this.areaSpinner = areaSpinner;
    this.kazaSpinner = kazaSpinner;
    this.storeTypeSpinner = storeTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_telno_rex_filter; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentTelnoRexFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telno_rex_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Field order here does not matter for correctness; every lookup is independent and all are
    // checked together below.
    TextView regionLabel = ViewBindings.findChildViewById(root, R.id.regionLabel);
    TextView sectorLabel = ViewBindings.findChildViewById(root, R.id.sectorLabel);
    TextView storeLabel = ViewBindings.findChildViewById(root, R.id.storeLabel);
    MaterialButton btnApply = ViewBindings.findChildViewById(root, R.id.btnApply);
    Spinner areaSpinner = ViewBindings.findChildViewById(root, R.id.areaSpinner);
    Spinner kazaSpinner = ViewBindings.findChildViewById(root, R.id.kazaSpinner);
    Spinner storeTypeSpinner = ViewBindings.findChildViewById(root, R.id.storeTypeSpinner);
    // Seven conditions joined by ||; the first null stops evaluation, and the message names only
    // the layout.
    if (regionLabel == null || sectorLabel == null || storeLabel == null || btnApply == null
        || areaSpinner == null || kazaSpinner == null || storeTypeSpinner == null) {
      throw new NullPointerException("Missing required view in fragment_telno_rex_filter");
    }
    // The LinearLayout cast must match the layout's root element.
    return new FragmentTelnoRexFilterBinding((LinearLayout) root, regionLabel, sectorLabel, storeLabel, btnApply,
        areaSpinner, kazaSpinner, storeTypeSpinner);
  }
}
