/*
 * Inflates a ConstraintLayout with two MaterialButtons, an ImageView and three TextViews, and
 * returns a binding whose b() gives back that layout. inflate resolves the six children one after
 * another and notes each ID before its call. On the first null result it leaves the labelled block
 * and throws with that ID's resource name. The binding is built only once every child is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConstraintThreeTextButtonBinding implements W1.a_2 {
  public final ImageView campusLayout;

  public final MaterialButton dangerLayout;

  public final MaterialButton failureLayout;

  public final TextView messageLayout;

  public final ConstraintLayout rootView;

  public final TextView subjectLayout;

  public final TextView titleLayout;

  public ConstraintThreeTextButtonBinding(ConstraintLayout rootView,
      MaterialButton dangerLayout, MaterialButton failureLayout,
      ImageView campusLayout, TextView messageLayout, TextView subjectLayout,
      TextView titleLayout) {
    this.rootView = rootView;
    this.dangerLayout = dangerLayout;
    this.failureLayout = failureLayout;
    this.campusLayout = campusLayout;
    this.messageLayout = messageLayout;
    this.subjectLayout = subjectLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * root serves only as the inflation parent with attachToRoot false: it lets inflate build
   * LayoutParams from the layout's root attributes, but the new view is not added to it here.
   */
  public static ConstraintThreeTextButtonBinding inflate(LayoutInflater inflater,
      FrameLayout root) {
    View rootView = inflater.inflate(2131558487, root, false);
    int id;
    missingId: {
      // The checks run in the constructor's argument order and stop at the first miss; if the
      // image view is absent, for example, id stays at the third ID and none of the text views is
      // requested.
      id = 2131362069;
      MaterialButton dangerLayout = (MaterialButton) w0.a_2.j(rootView, 2131362069);
      if (dangerLayout == null) {
        break missingId;
      }

      id = 2131362070;
      MaterialButton failureLayout = (MaterialButton) w0.a_2.j(rootView, 2131362070);
      if (failureLayout == null) {
        break missingId;
      }

      id = 2131362450;
      ImageView campusLayout = (ImageView) w0.a_2.j(rootView, 2131362450);
      if (campusLayout == null) {
        break missingId;
      }

      id = 2131362597;
      TextView messageLayout = (TextView) w0.a_2.j(rootView, 2131362597);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131362712;
      TextView subjectLayout = (TextView) w0.a_2.j(rootView, 2131362712);
      if (subjectLayout == null) {
        break missingId;
      }

      id = 2131363144;
      TextView titleLayout = (TextView) w0.a_2.j(rootView, 2131363144);
      if (titleLayout != null) {
        return new ConstraintThreeTextButtonBinding((ConstraintLayout) rootView, dangerLayout,
            failureLayout, campusLayout, messageLayout, subjectLayout, titleLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View b() {
    return rootView;
  }
}
