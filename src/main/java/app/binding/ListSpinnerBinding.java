/*
 * View binding for fragment_bundles_list, a LinearLayout containing a RecyclerView and a Spinner.
 * inflate creates the layout detached, attaches it to parent only on request, finds both children
 * by ID and builds the binding; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;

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

    /**
     * Inflates fragment_bundles_list; a missing view throws NullPointerException.
     */
    @NonNull
    public static ListSpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added after inflation instead of letting inflate attach it, so root stays
        // the inflated layout rather than the parent, which the LinearLayout cast relies on.
        View root = inflater.inflate(R.layout.fragment_bundles_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        // Both views are looked up before the check, so one exception covers either absence
        // without saying which view it was.
        Spinner spinner = ViewBindings.findChildViewById(root, R.id.spinner);
        if (recyclerView == null || spinner == null) {
            throw new NullPointerException("Missing required view in fragment_bundles_list");
        }
        return new ListSpinnerBinding((LinearLayout) root, recyclerView, spinner);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
