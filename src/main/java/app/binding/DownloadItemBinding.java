package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One bill row of the download list (built by DownloadAdapter): the bill text, its date and the
 * PDF download button inside a CardView.
 */
public final class DownloadItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView billText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageButton downloadButton;

    public DownloadItemBinding(
            @NonNull CardView root,
            @NonNull TextView billText,
            @NonNull TextView dateText,
            @NonNull ImageButton downloadButton) {
        this.root = root;
        this.billText = billText;
        this.dateText = dateText;
        this.downloadButton = downloadButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
