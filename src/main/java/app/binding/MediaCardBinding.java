/*
 * View binding for a MaterialCardView holding four TextViews and two ImageViews. inflate creates
 * the card, attaches it to viewGroup only when attach is true, then looks up each required child
 * in a fixed order, stopping at the first one absent and throwing an exception that names it. A
 * Barrier is also required but only checked for presence, never stored. getRoot returns the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class MediaCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView secondIconView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    public MediaCardBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconView,
            @NonNull ImageView secondIconView,
            @NonNull TextView dateText,
            @NonNull TextView amountText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    @NonNull
    public static MediaCardBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup,
            boolean attach) {
        // Inflated detached so view is the card itself; attaching afterwards keeps that reference
        // whether or not attach is true.
        View view = layoutInflater.inflate(2131558642, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        // n is overwritten with each ID just before its lookup, so when a lookup fails n still
        // holds that ID; for example, if the title is found but the subtitle is not, the exception
        // reports 2131361980.
        int n = 2131361977;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361977);
        if (titleText != null) {
            n = 2131361980;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131361980);
            if (subtitleText != null) {
                n = 2131362036;
                // The Barrier must exist for the card to bind, but the instance found is dropped
                // right after the null test.
                if ((Barrier) ViewBindings.findChildViewById(view, 2131362036) != null) {
                    n = 2131362201;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362201);
                    if (iconView != null) {
                        n = 2131362269;
                        ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(view, 2131362269);
                        if (secondIconView != null) {
                            n = 2131362797;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131362797);
                            if (dateText != null) {
                                n = 2131362864;
                                TextView amountText = (TextView) ViewBindings.findChildViewById(view, 2131362864);
                                if (amountText != null) {
                                    // Reached only when all seven lookups, the Barrier included,
                                    // returned non-null; the cast also requires the inflated
                                    // layout to be a MaterialCardView.
                                    return new MediaCardBinding(
                                            (MaterialCardView) view,
                                            titleText,
                                            subtitleText,
                                            iconView,
                                            secondIconView,
                                            dateText,
                                            amountText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached by falling out of whichever nested check failed first; getResourceName turns the
        // numeric ID in n into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
