/*
 * Holds the views of fragment_plan_migration: a content LinearLayout, three spinners and a submit
 * button under a ScrollView root. inflate builds the tree and delegates to bind. bind looks up the
 * five children in order and either returns a complete instance or throws, naming the first
 * missing ID. Filling the spinners and reacting to submit happen outside this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;

/**
 * The plan-migration form: the plan-type, primary and secondary option spinners and the submit
 * button.
 */
public final class FragmentPlanMigrationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Spinner planTypeSpinner;

  @NonNull
  public final Spinner primarySpinner;

  @NonNull
  public final Spinner secondarySpinner;

  @NonNull
  public final Button submit;

  /**
   * Stores its arguments without checks; instances from bind never hold nulls.
   */
  public FragmentPlanMigrationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull Spinner planTypeSpinner,
      @NonNull Spinner primarySpinner,
      @NonNull Spinner secondarySpinner,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.planTypeSpinner = planTypeSpinner;
    this.primarySpinner = primarySpinner;
    this.secondarySpinner = secondarySpinner;
    this.submit = submit;
  }

  @NonNull
  public static FragmentPlanMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_plan_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMigrationBinding bind(@NonNull View rootView) {
    int id = 0;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // throw below can name it.
    missingId: {
      // Order matters for the report: with both contentLayout and submit missing, only
      // contentLayout is named.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.planTypeSpinner;
      Spinner planTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planTypeSpinner == null) {
        break missingId;
      }
      id = R.id.primarySpinner;
      Spinner primarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (primarySpinner == null) {
        break missingId;
      }
      id = R.id.secondarySpinner;
      Spinner secondarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondarySpinner == null) {
        break missingId;
      }
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentPlanMigrationBinding((ScrollView) rootView, contentLayout, planTypeSpinner, primarySpinner, secondarySpinner, submit);
    }
    // Reached only through a break. getResourceName turns the ID into its package:type/entry name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Returns the ScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
