/*
 * Binds two WebViews together; getRoot reports the first WebView as the root, while the second one
 * is reached only through its field, as no enclosing layout is kept.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualWebBinding2 implements ViewBinding {
    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final WebView secondWebView;

    public DualWebBinding2(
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
