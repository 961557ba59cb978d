package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the roaming countries sheet: close button, search field, the card listing the selected
 * countries and the list of all countries. The caller looks the views up and hands them in.
 */
public final class CountriesSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextInputEditText searchText;

    @NonNull
    public final MaterialCardView selectedCard;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final RecyclerView countryList;

    public CountriesSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull TextInputEditText searchText,
            @NonNull MaterialCardView selectedCard,
            @NonNull RecyclerView selectedList,
            @NonNull RecyclerView countryList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.searchText = searchText;
        this.selectedCard = selectedCard;
        this.selectedList = selectedList;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
