/*
 * Holds the views of one of two layouts in shared View-typed fields: a RadioGroup with two
 * MaterialRadioButtons as type 1, or a LinearLayout with a MaterialCardView and two RecyclerViews
 * as type 0. bind builds only type 1, resolving both buttons in turn and throwing with the
 * resource name of the first null one. The typed getters cast the shared fields back to the
 * radio-group classes.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class RadioGroupBinding implements W1.a_2 {
  // 1: radio group layout, 0: card and list layout
  public final int layoutType;

  /**
   * RadioGroup extends LinearLayout, so this one field can hold either root.
   */
  public final LinearLayout rootView;

  public final ViewGroup containerLayout;

  public final View onlyLayout;

  public final View secondLayout;

  public RadioGroupBinding(RadioGroup rootView, RadioGroup containerLayout,
      MaterialRadioButton onlyLayout, MaterialRadioButton secondLayout) {
    layoutType = 1;
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.onlyLayout = onlyLayout;
    this.secondLayout = secondLayout;
  }

  public static RadioGroupBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any child call, so a root that is not a RadioGroup throws
      // ClassCastException instead of the missing-view exception.
      RadioGroup radioView = (RadioGroup) rootView;
      id = 2131362486;
      MaterialRadioButton onlyLayout = (MaterialRadioButton) w0.a_2.j(rootView, 2131362486);
      if (onlyLayout == null) {
        break missingId;
      }

      id = 2131363193;
      MaterialRadioButton secondLayout = (MaterialRadioButton) w0.a_2.j(rootView, 2131363193);
      if (secondLayout != null) {
        // The same RadioGroup serves as root and container, so getRadioGroup and b() return one
        // view.
        return new RadioGroupBinding(radioView, radioView, onlyLayout, secondLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The radio-group layout's views under the names the bill screen reads (type 1 only). */
  public final MaterialRadioButton getFirstRadioButton() {
    return (MaterialRadioButton) onlyLayout;
  }

  public final MaterialRadioButton getSecondRadioButton() {
    return (MaterialRadioButton) secondLayout;
  }

  public final RadioGroup getRadioGroup() {
    return (RadioGroup) containerLayout;
  }

  @Override
  public final View b() {
    switch (layoutType) {
      case 0:
        return rootView;
      default:
        return (RadioGroup) rootView;
    }
  }

  /**
   * Builds type 0: the card fills containerLayout and the two lists fill onlyLayout and
   * secondLayout.
   */
  public RadioGroupBinding(LinearLayout rootView, ImageButton button, TextInputEditText editText,
      MaterialCardView containerLayout, RecyclerView onlyLayout, RecyclerView secondLayout) {
    layoutType = 0;
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.onlyLayout = onlyLayout;
    this.secondLayout = secondLayout;
  }
}
