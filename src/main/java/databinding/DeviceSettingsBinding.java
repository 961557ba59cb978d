/*
 * Inflates fragment_device_settings and exposes its LinearLayout root and four Spinner pickers as
 * final fields. inflate finds each picker by id and refuses the layout if any is absent. The
 * parentless overload forwards with a null parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds the device settings form: its four setting pickers.
 */
public final class DeviceSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final Spinner thirdSpinner;

    @NonNull
    public final Spinner fourthSpinner;

    /**
     * Stores the root and the pickers in the order given; no lookup or check happens here.
     */
    public DeviceSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner,
            @NonNull Spinner thirdSpinner,
            @NonNull Spinner fourthSpinner) {
        this.rootView = rootView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
    }

    /**
     * Inflates fragment_device_settings; a missing view throws NullPointerException.
     */
    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand below keeps the parent's layout params on
        // the root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Spinner firstSpinner = ViewBindings.findChildViewById(root, R.id.firstSpinner);
        Spinner secondSpinner = ViewBindings.findChildViewById(root, R.id.secondSpinner);
        Spinner thirdSpinner = ViewBindings.findChildViewById(root, R.id.thirdSpinner);
        Spinner fourthSpinner = ViewBindings.findChildViewById(root, R.id.fourthSpinner);
        // This is one combined check, so a failure does not tell which of the four ids was absent.
        if (firstSpinner == null || secondSpinner == null || thirdSpinner == null || fourthSpinner == null) {
            throw new NullPointerException("Missing required view in fragment_device_settings");
        }
        // The root is cast to LinearLayout; a different root element in the layout throws
        // ClassCastException.
        return new DeviceSettingsBinding((LinearLayout) root, firstSpinner, secondSpinner, thirdSpinner, fourthSpinner);
    }

    /** Inflates without a parent. */
    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
