/*
 * Binds a FrameLayout root to the WebView inside it; the constructor stores both, and getRoot
 * returns the FrameLayout, not the WebView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameWebBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView webView;

    public FrameWebBinding2(
            @NonNull FrameLayout root,
            @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
