package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_billhistory, built by dashboard.MyBillHistoryBindingInflater: the root is the list
 * itself, so rootView and secondRecycler are the same RecyclerView.
 */
public final class FragmentMyBillHistoryBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView secondRecycler;

  public FragmentMyBillHistoryBinding(RecyclerView rootView, RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
