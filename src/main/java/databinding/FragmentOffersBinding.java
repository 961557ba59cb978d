package databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the offers screen (built by OffersFragment.BindingInflater): the layout root is the list itself, so it fills both the
 * root and secondRecycler.
 */
public final class FragmentOffersBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondRecycler;

    public FragmentOffersBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
