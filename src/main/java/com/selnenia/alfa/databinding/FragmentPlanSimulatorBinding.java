/*
 * Inflates the plan simulator layout, finds its WebView by ID and keeps it, with the FrameLayout
 * root, in public fields. Lookup and the null check run inside inflate, while the public
 * constructor lets a caller wrap views it already has without any check.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds the plan simulator screen: one web view showing the simulator page.
 */
public final class FragmentPlanSimulatorBinding implements ViewBinding {
    /**
     * Public, so callers can use it as a FrameLayout; getRoot returns the same object typed as
     * View.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    public FragmentPlanSimulatorBinding(@NonNull FrameLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * Inflates fragment_plan_simulator; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentPlanSimulatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params. It must be non-null when attachToParent
        // is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_plan_simulator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
        // A missing webView throws with a message that names the layout only.
        if (webView == null) {
            throw new NullPointerException("Missing required view in fragment_plan_simulator");
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentPlanSimulatorBinding((FrameLayout) root, webView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentPlanSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns View rather than FrameLayout; callers that need the FrameLayout type use the public
     * rootView field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
