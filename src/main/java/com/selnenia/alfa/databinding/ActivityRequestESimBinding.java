package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarPairBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * Binds the eSIM request activity: the toolbar, the header image over the steps and the
 * navigation host that holds the steps.
 */
public final class ActivityRequestESimBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarPairBinding toolbar;

    @NonNull
    public final SimpleDraweeView headerImage;

    public ActivityRequestESimBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPairBinding toolbar,
            @NonNull SimpleDraweeView headerImage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerImage = headerImage;
    }

    /**
     * Inflates activity_request_esim; a missing view throws NullPointerException.
     */
    @NonNull
    public static ActivityRequestESimBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_request_esim, null, false);
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        SimpleDraweeView headerImage = ViewBindings.findChildViewById(root, R.id.headerImage);
        if (toolbar == null || headerImage == null) {
            throw new NullPointerException("Missing required view in activity_request_esim");
        }
        // The included toolbar layout is the toolbar itself, so both of its fields are that view.
        return new ActivityRequestESimBinding((LinearLayout) root, new ToolbarPairBinding(toolbar, toolbar),
                headerImage);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
