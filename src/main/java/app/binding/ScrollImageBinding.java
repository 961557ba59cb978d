/*
 * Binds a ScrollView root to the SimpleDraweeView it contains; the constructor stores both views,
 * and getRoot returns the ScrollView, not the image.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ScrollImageBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final SimpleDraweeView imageView;

    public ScrollImageBinding(
            @NonNull ScrollView root,
            @NonNull SimpleDraweeView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
