package W1;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * androidx.viewbinding.ViewBinding; b() is getRoot(). A binding overrides one of the two and the
 * other hands on to it.
 */
public interface a_2 extends ViewBinding {
    default View b() {
        return getRoot();
    }

    @Override
    default View getRoot() {
        return b();
    }
}
