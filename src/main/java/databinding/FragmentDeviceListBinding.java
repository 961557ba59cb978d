/*
 * Inflates fragment_device_list and holds its LinearLayout root and the RecyclerView found by id
 * inside it; the one-argument inflate forwards with a null parent and no attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds the device list screen: the list of devices.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_device_list; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root the parent's layout params and
        // returns the root rather than the parent. The addView below attaches it and throws if
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        // A layout that lacks the list id fails here instead of producing a binding with a null
        // list.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in fragment_device_list");
        }
        // The cast assumes a LinearLayout root element.
        return new FragmentDeviceListBinding((LinearLayout) root, recyclerView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
