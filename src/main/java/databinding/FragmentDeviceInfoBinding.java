/*
 * Inflates fragment_device_info and keeps its LinearLayout root and the single SimpleDraweeView
 * image found by id; the parentless overload passes a null parent and no attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * Binds the device information screen: the device category's image.
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView imageView;

    public FragmentDeviceInfoBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * Inflates fragment_device_info; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the layout root itself. Attaching is done
        // next by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SimpleDraweeView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
        // Without the image, the binding is refused with NullPointerException rather than holding
        // a null field.
        if (imageView == null) {
            throw new NullPointerException("Missing required view in fragment_device_info");
        }
        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new FragmentDeviceInfoBinding((LinearLayout) root, imageView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
