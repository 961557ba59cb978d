/*
 * Holds two WebViews in one binding; there is no container field, so getRoot returns the first
 * WebView and the second is reachable only through secondWebView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualWebAltBinding implements ViewBinding {
    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final WebView secondWebView;

    public DualWebAltBinding(
            @NonNull WebView firstWebView,
            @NonNull WebView secondWebView) {
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstWebView;
    }
}
