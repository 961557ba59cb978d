package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_my_services (built by MyServicesFragment.MyServicesBindingInflater): the layout root is the list itself, so it fills both the
 * root and secondRecycler.
 */
public final class FragmentMyServicesBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondRecycler;

    public FragmentMyServicesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
