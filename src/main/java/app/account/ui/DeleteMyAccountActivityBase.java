package app.account.ui;

import android.os.Bundle;

import app.injection2.BaseActivity;

public abstract class DeleteMyAccountActivityBase extends BaseActivity implements ob.b_2 {
    public volatile lb.a_2 componentManager;
    public final Object componentLock = new Object();
    public Ga.c_2 extrasHolder;
    public boolean injected = false;

    public DeleteMyAccountActivityBase() {
        // Injection runs once a context is available.
        q(new ServiceActivitiesInjectionListener(this, 0));
    }

    public final lb.a_2 getComponentManager() {
        // Double-checked locking on the volatile field builds one manager even when first
        // requested from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new lb.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public final androidx.lifecycle.W_2 r() {
        return kb.a_2.a(this, super.r());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // extrasHolder is assigned inside the condition, so it stays null unless the application
        // implements ob.b_2.
        if ((getApplication() instanceof ob.b_2) && (this.extrasHolder = getComponentManager().b()).c()) {
            this.extrasHolder.a = (q0.b_2) getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing a drops the extras reference after destroy; skipped when onCreate never set the
        // holder.
        Ga.c_2 retainedComponentHolder = this.extrasHolder;
        if (retainedComponentHolder != null) {
            retainedComponentHolder.a = null;
        }
    }
}
