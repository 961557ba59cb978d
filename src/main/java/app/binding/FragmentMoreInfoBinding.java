/*
 * Wraps the fragment_more_info view tree, keeping its ScrollView root and nine card views in final
 * fields. The three-argument inflate inflates the layout, attaches it if asked, looks up every
 * card and then checks them all at once. The one-argument form delegates to it with no parent.
 * There is no separate bind method, so the lookups only run on a tree that this class inflates
 * itself.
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
 * Binds the side menu list: nine cards, each opening one entry.
 */
public final class FragmentMoreInfoBinding implements ViewBinding {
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

    @NonNull
    public final MaterialCardView cardItem7;

    @NonNull
    public final MaterialCardView cardItem8;

    @NonNull
    public final MaterialCardView cardItem9;

    /**
     * Stores the cards without checking them; only inflate guarantees that all of them are
     * non-null.
     */
    public FragmentMoreInfoBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCardView cardItem1,
            @NonNull MaterialCardView cardItem2,
            @NonNull MaterialCardView cardItem3,
            @NonNull MaterialCardView cardItem4,
            @NonNull MaterialCardView cardItem5,
            @NonNull MaterialCardView cardItem6,
            @NonNull MaterialCardView cardItem7,
            @NonNull MaterialCardView cardItem8,
            @NonNull MaterialCardView cardItem9) {
        this.rootView = rootView;
        this.cardItem1 = cardItem1;
        this.cardItem2 = cardItem2;
        this.cardItem3 = cardItem3;
        this.cardItem4 = cardItem4;
        this.cardItem5 = cardItem5;
        this.cardItem6 = cardItem6;
        this.cardItem7 = cardItem7;
        this.cardItem8 = cardItem8;
        this.cardItem9 = cardItem9;
    }

    /**
     * Inflates fragment_more_info; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching is done by the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All nine lookups run before any check, so the combined test cannot tell which card was
        // absent; the message names only the layout.
        MaterialCardView cardItem1 = ViewBindings.findChildViewById(root, R.id.cardItem1);
        MaterialCardView cardItem2 = ViewBindings.findChildViewById(root, R.id.cardItem2);
        MaterialCardView cardItem3 = ViewBindings.findChildViewById(root, R.id.cardItem3);
        MaterialCardView cardItem4 = ViewBindings.findChildViewById(root, R.id.cardItem4);
        MaterialCardView cardItem5 = ViewBindings.findChildViewById(root, R.id.cardItem5);
        MaterialCardView cardItem6 = ViewBindings.findChildViewById(root, R.id.cardItem6);
        MaterialCardView cardItem7 = ViewBindings.findChildViewById(root, R.id.cardItem7);
        MaterialCardView cardItem8 = ViewBindings.findChildViewById(root, R.id.cardItem8);
        MaterialCardView cardItem9 = ViewBindings.findChildViewById(root, R.id.cardItem9);
        if (cardItem1 == null || cardItem2 == null || cardItem3 == null || cardItem4 == null || cardItem5 == null || cardItem6 == null || cardItem7 == null || cardItem8 == null || cardItem9 == null) {
            throw new NullPointerException("Missing required view in fragment_more_info");
        }
        // Throws ClassCastException if the layout root is not a ScrollView.
        return new FragmentMoreInfoBinding((ScrollView) root, cardItem1, cardItem2, cardItem3, cardItem4, cardItem5, cardItem6, cardItem7, cardItem8, cardItem9);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Declared as View, so a caller needing ScrollView methods casts the result or reads the
     * public rootView field directly.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
