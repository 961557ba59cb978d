/*
 * Gives the signed-in home card typed access to its rows: four LinearLayout rows, plus text views
 * for rows one to three. The static inflate overloads build layout_home_logged_in and pass its
 * root to bind. bind resolves each id and fails on the first one absent before it constructs the
 * binding. No state other than the view references is kept.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of layout_home_logged_in: the home card of a signed-in line.
 */
public final class LayoutHomeLoggedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView row1Text;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView row2Text;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView row3Text;

  @NonNull
  public final LinearLayout row4;

  private LayoutHomeLoggedInBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row1, @NonNull TextView row1Text, @NonNull LinearLayout row2, @NonNull TextView row2Text, @NonNull LinearLayout row3, @NonNull TextView row3Text, @NonNull LinearLayout row4) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row1Text = row1Text;
    this.row2 = row2;
    this.row2Text = row2Text;
    this.row3 = row3;
    this.row3Text = row3Text;
    this.row4 = row4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, since the inflater has no
    // parent to create layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_home_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, so the error names the first missing view.
   */
  @NonNull
  public static LayoutHomeLoggedInBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the exception after the block can name it; each lookup
    // assigns it first.
    int id;
    missingId: {
      id = R.id.row1;
      // findChildViewById walks rootView's children, so rootView must be a ViewGroup for any view
      // to be found.
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row1Text;
      TextView row1Text = ViewBindings.findChildViewById(rootView, id);
      if (row1Text == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row2Text;
      TextView row2Text = ViewBindings.findChildViewById(rootView, id);
      if (row2Text == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row3Text;
      TextView row3Text = ViewBindings.findChildViewById(rootView, id);
      if (row3Text == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the root to be a ConstraintLayout.
      return new LayoutHomeLoggedInBinding((ConstraintLayout) rootView, row1, row1Text, row2, row2Text, row3, row3Text, row4);
    }
    // getResourceName gives the full package:type/name of the missing id. For example, a layout
    // lacking row3Text yields that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
