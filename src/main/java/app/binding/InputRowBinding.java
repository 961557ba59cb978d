/*
 * View binding for a LinearLayout row that pairs an EditText input field with a MaterialButton;
 * the constructor stores the views it is given, already found by the caller, and getRoot returns
 * the row.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final EditText inputField;

    public InputRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull EditText inputField) {
        this.root = root;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
