package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a LinearLayout root with a RecyclerView and a Spinner. The fields are final and are
 * assigned only in the constructor.
 */
public final class ListSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Spinner spinner;

    public ListSpinnerBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull Spinner spinner) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
