/*
 * Binds the support screen's four tappable cards inside a ScrollView root. The three-argument
 * inflate inflates fragment_support, optionally attaches it, finds each card by id and throws if
 * any is absent. The one-argument overload forwards to it with a null parent. There is no bind
 * method, so a view tree built elsewhere cannot be wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.selnenia.alfa.R;

/**
 * Binds the support and contact list: suggestions, questions and videos, the brochure and asking an expert.
 */
public final class FragmentSupportBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * The general card; the class comment ties it to suggestions.
     */
    @NonNull
    public final MaterialCardView cvGeneral;

    @NonNull
    public final MaterialCardView cvQuestionVideos;

    @NonNull
    public final MaterialCardView cvBrochure;

    @NonNull
    public final MaterialCardView cvAskExpert;

    public FragmentSupportBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCardView cvGeneral,
            @NonNull MaterialCardView cvQuestionVideos,
            @NonNull MaterialCardView cvBrochure,
            @NonNull MaterialCardView cvAskExpert) {
        this.rootView = rootView;
        this.cvGeneral = cvGeneral;
        this.cvQuestionVideos = cvQuestionVideos;
        this.cvBrochure = cvBrochure;
        this.cvAskExpert = cvAskExpert;
    }

    /**
     * Inflates fragment_support; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        // When attachToParent is true, parent must be non-null or this throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // All four lookups run before the check, so the error names the layout but not the missing
        // card.
        MaterialCardView cvGeneral = ViewBindings.findChildViewById(root, R.id.cvGeneral);
        MaterialCardView cvQuestionVideos = ViewBindings.findChildViewById(root, R.id.cvQuestionVideos);
        MaterialCardView cvBrochure = ViewBindings.findChildViewById(root, R.id.cvBrochure);
        MaterialCardView cvAskExpert = ViewBindings.findChildViewById(root, R.id.cvAskExpert);
        // With attachToParent true, the view has already been added to parent when this throws.
        if (cvGeneral == null || cvQuestionVideos == null || cvBrochure == null || cvAskExpert == null) {
            throw new NullPointerException("Missing required view in fragment_support");
        }
        // The cast requires the layout's top element to be a ScrollView, or it throws
        // ClassCastException.
        return new FragmentSupportBinding((ScrollView) root, cvGeneral, cvQuestionVideos, cvBrochure, cvAskExpert);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params until some container adds it.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ScrollView, used as the fragment's view.
        return this.rootView;
    }
}
