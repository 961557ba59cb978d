/*
 * Wraps fragment_social_media, holding its ScrollView root and six card views. The three-argument
 * inflate inflates the layout, attaches it if asked, looks up all six cards and checks them
 * together, throwing one NullPointerException that names only the layout. The one-argument form
 * delegates with no parent. There is no bind method, so the lookups run only on trees this class
 * inflates.
 */
package app.binding;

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
 * Binds the social media screen: six cards, each opening one of the operator's pages.
 */
public final class FragmentSocialMediaBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialCardView cardItem1;

    @NonNull
    public final MaterialCardView cardItem2;

    @NonNull
    public final MaterialCardView cardItem3;

    @NonNull
    public final MaterialCardView cardItem4;

    @NonNull
    public final MaterialCardView cardItem5;

    @NonNull
    public final MaterialCardView cardItem6;

    /**
     * Stores the cards without checks; inflate is what guarantees that they are non-null.
     */
    public FragmentSocialMediaBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCardView cardItem1,
            @NonNull MaterialCardView cardItem2,
            @NonNull MaterialCardView cardItem3,
            @NonNull MaterialCardView cardItem4,
            @NonNull MaterialCardView cardItem5,
            @NonNull MaterialCardView cardItem6) {
        this.rootView = rootView;
        this.cardItem1 = cardItem1;
        this.cardItem2 = cardItem2;
        this.cardItem3 = cardItem3;
        this.cardItem4 = cardItem4;
        this.cardItem5 = cardItem5;
        this.cardItem6 = cardItem6;
    }

    /**
     * Inflates fragment_social_media; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_social_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The six lookups all run before the combined check, so the message cannot say which card
        // ID was absent.
        MaterialCardView cardItem1 = ViewBindings.findChildViewById(root, R.id.cardItem1);
        MaterialCardView cardItem2 = ViewBindings.findChildViewById(root, R.id.cardItem2);
        MaterialCardView cardItem3 = ViewBindings.findChildViewById(root, R.id.cardItem3);
        MaterialCardView cardItem4 = ViewBindings.findChildViewById(root, R.id.cardItem4);
        MaterialCardView cardItem5 = ViewBindings.findChildViewById(root, R.id.cardItem5);
        MaterialCardView cardItem6 = ViewBindings.findChildViewById(root, R.id.cardItem6);
        if (cardItem1 == null || cardItem2 == null || cardItem3 == null || cardItem4 == null || cardItem5 == null || cardItem6 == null) {
            throw new NullPointerException("Missing required view in fragment_social_media");
        }
        // Throws ClassCastException if the layout root is not a ScrollView.
        return new FragmentSocialMediaBinding((ScrollView) root, cardItem1, cardItem2, cardItem3, cardItem4, cardItem5, cardItem6);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Declared as View; read rootView directly to use it as a ScrollView without a cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
