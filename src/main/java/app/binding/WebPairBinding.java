/*
 * Keeps two WebViews in one binding; with no container field, getRoot returns the first WebView
 * and the second is reached only through secondWebView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebPairBinding implements ViewBinding {
    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final WebView secondWebView;

    public WebPairBinding(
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
