/*
 * Holds typed references to the views of the fragment_item_picker layout, so callers can use them
 * without their own lookups. The inflate overloads build the view tree, attach it to a parent only
 * when asked, find each child by id and pass the results to the constructor. getRoot hands back
 * the LinearLayout root. Only the RecyclerView must be present: the other three lookups may come
 * back null and are stored as they are.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.blocks.LoadingLayout;

/**
 * Binds the item picker sheet: the list of items, its loading layout and the two action buttons. loadingLayout and the actions may be absent from a layout variant, so they are nullable.
 */
public final class ItemPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Null when this layout has no view with the loadingLayout id, so every use needs a null
     * check.
     */
    @Nullable
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public final MaterialButton firstAction;

    @Nullable
    public final MaterialButton secondAction;

    public ItemPickerBinding(@NonNull LinearLayout rootView,
            @Nullable LoadingLayout loadingLayout,
            @NonNull RecyclerView recyclerView,
            @Nullable MaterialButton firstAction,
            @Nullable MaterialButton secondAction) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * Inflates fragment_item_picker; a missing view throws NullPointerException.
     */
    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params that
        // suit that parent without adding the view yet; the addView call below does the attaching,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_item_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup searches only below root and gives null when no child has that id; for the
        // optional views that null is kept.
        LoadingLayout loadingLayout = ViewBindings.findChildViewById(root, R.id.loadingLayout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        MaterialButton firstAction = ViewBindings.findChildViewById(root, R.id.firstAction);
        MaterialButton secondAction = ViewBindings.findChildViewById(root, R.id.secondAction);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in fragment_item_picker");
        }
        // The root is cast to LinearLayout, so a layout whose top view is of another type fails
        // here with ClassCastException.
        return new ItemPickerBinding((LinearLayout) root, loadingLayout, recyclerView, firstAction, secondAction);
    }

    /** Inflates without a parent. */
    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
