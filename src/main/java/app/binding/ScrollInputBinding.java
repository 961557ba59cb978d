/*
 * View binding for fragment_report_coverage, a ScrollView containing a TextInputLayout. inflate
 * creates the layout detached, attaches it to parent only on request, requires the TextInputLayout
 * to be present and returns the binding; getRoot returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

public final class ScrollInputBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextInputLayout inputLayout;

    public ScrollInputBinding(
            @NonNull ScrollView root,
            @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.inputLayout = inputLayout;
    }

    /**
     * Inflates fragment_report_coverage; a missing view throws NullPointerException.
     */
    @NonNull
    public static ScrollInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false means root is the inflated layout itself, which the cast
        // below depends on; parent stays untouched when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_report_coverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextInputLayout inputLayout = ViewBindings.findChildViewById(root, R.id.inputLayout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view in fragment_report_coverage");
        }
        // The layout's top-level view must be a ScrollView, otherwise this cast throws
        // ClassCastException.
        return new ScrollInputBinding((ScrollView) root, inputLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
