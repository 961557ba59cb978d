/*
 * Pairs two RecyclerViews in one binding; with no separate container field, getRoot reports the
 * first list as the root and the second is reached only through its own field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    public DualListBinding(
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstList;
    }
}
