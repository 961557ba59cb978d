/*
 * Wraps a name row that is already inflated: bind casts the given view to LinearLayout and stores
 * the child found under the nameView id, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenia.alfa.R;

/** The dashboard's name row (nameRow): one name TextView. */
public final class NameRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private NameRowBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameRowBinding bind(@NonNull View rootView) {
    return new NameRowBinding((LinearLayout) rootView, rootView.findViewById(R.id.nameView));
  }
}
