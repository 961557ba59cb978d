/*
 * Holds typed references to the views of the eSIM verification layout, so a fragment can reach
 * them without its own lookups. Callers get an instance in one of two ways: inflate builds the
 * view tree and hands it to bind, or bind is called on a tree that already exists. bind looks up
 * each child by id and refuses to build a binding if any of them is absent. getRoot returns the
 * top LinearLayout, which the fragment uses as its view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenia.alfa.R;

/**
 * Binds the eSIM verification step: the instructions (with the resend link), the code field and the confirm button.
 */
public final class FragmentRequestESimVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final TextInputEditText etOTP;

    @NonNull
    public final MaterialButton btnConfirm;

    public FragmentRequestESimVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInstructions,
            @NonNull TextInputEditText etOTP,
            @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.tvInstructions = tvInstructions;
        this.etOTP = etOTP;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Inflates fragment_request_esim_verification; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentRequestESimVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params. It also
        // keeps root as the layout's own top view rather than the parent; attaching is done by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_request_esim_verification, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException, so
            // callers that pass true must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated verification layout; a missing view throws NullPointerException. */
    @NonNull
    public static FragmentRequestESimVerificationBinding bind(@NonNull View root) {
        TextView tvInstructions = ViewBindings.findChildViewById(root, R.id.tvInstructions);
        TextInputEditText etOTP = ViewBindings.findChildViewById(root, R.id.etOTP);
        MaterialButton btnConfirm = ViewBindings.findChildViewById(root, R.id.btnConfirm);
        // All three lookups run before this check, so the message names the layout, not the id
        // that is missing.
        if (tvInstructions == null || etOTP == null || btnConfirm == null) {
            throw new NullPointerException("Missing required view in fragment_request_esim_verification");
        }
        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // throws ClassCastException.
        return new FragmentRequestESimVerificationBinding((LinearLayout) root, tvInstructions, etOTP, btnConfirm);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentRequestESimVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent until some container
        // adds it.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
