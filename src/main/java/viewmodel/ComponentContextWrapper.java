package viewmodel;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Context handed out by an injectable fragment: wraps the host context and keeps the fragment, so
 * views inflated with it resolve the fragment's component. Its layout inflater is a clone bound to
 * this wrapper.
 */
public final class ComponentContextWrapper extends ContextWrapper {
    private final Fragment fragment;
    private final LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        this.baseInflater = null;
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.fragment = fragment;
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            LayoutInflater source = baseInflater != null
                    ? baseInflater : (LayoutInflater) getBaseContext().getSystemService(name);
            inflater = source.cloneInContext(this);
        }
        return inflater;
    }
}
