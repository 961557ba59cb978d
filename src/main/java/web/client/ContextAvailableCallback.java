package web.client;

import app.authflow.InjectableActivity;
import app.contextaware.InjectionCallback;
import app.injection2.BaseActivity;

/**
 * Context-available callback of app.authflow.InjectableActivity (registered with kind 2): marks the
 * activity injected once and builds its component, which its fragments then take theirs from. The
 * activity has no injected members.
 */
public final class ContextAvailableCallback implements InjectionCallback {
    public final BaseActivity host;
    public final int kind;

    public ContextAvailableCallback(BaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void inject() {
        InjectableActivity base = (InjectableActivity) host;
        if (!base.injected) {
            base.injected = true;
            base.generatedComponent();
        }
    }
}
