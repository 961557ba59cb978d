/*
 * Exposes the RecyclerView that lists one category's stores, inside its FrameLayout root. The
 * constructor is private and there is no bind method, so the three-argument inflate is the only
 * way to get a binding; it inflates, optionally attaches, checks for the list and wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_store_list: the list of one category's stores.
 */
public final class FragmentStoreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView storesRecyclerView;

  /**
   * Private, so every binding comes from inflate and holds a list that was found.
   */
  private FragmentStoreListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView storesRecyclerView) {
    this.rootView = rootView;
    this.storesRecyclerView = storesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout from ViewBinding's View.
    return rootView;
  }

  /**
   * Inflates fragment_store_list; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView storesRecyclerView = ViewBindings.findChildViewById(root, R.id.storesRecyclerView);
    if (storesRecyclerView == null) {
      // With attachToParent true, the view is already in parent when this throws.
      throw new NullPointerException("Missing required view in fragment_store_list");
    }
    // The cast requires the layout's top element to be a FrameLayout, or it throws
    // ClassCastException.
    return new FragmentStoreListBinding((FrameLayout) root, storesRecyclerView);
  }
}
