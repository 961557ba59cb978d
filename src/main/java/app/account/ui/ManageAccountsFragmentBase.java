package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;

import com.selnenia.alfa.features.account.ManageAccountsFragment;

public abstract class ManageAccountsFragmentBase<VB extends W1.a_2, V extends BaseViewModel> extends ViewBindingFragment<VB, V> implements ob.b_2 {
    public volatile lb.e_2 componentManager;
    public boolean contextFlag;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public lb.g_2 contextWrapper;

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and its contextFlag.
        if (this.contextWrapper == null) {
            this.contextWrapper = new lb.g_2(super.getContext(), this);
            this.contextFlag = ib.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking on the volatile field builds one component manager across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new lb.e_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final Context getContext() {
        // Returns null without a fragment context, unless contextFlag was true when the wrapper
        // was built; then the wrapper is returned.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.W_2 getDefaultViewModelProviderFactory() {
        return kb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads can run for one attach; setting the flag first injects only once.
        if (!injected) {
            injected = true;
            ((ManageAccountsFragmentInjector) d()).injectManageAccountsFragment((ManageAccountsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new lb.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, with no wrapper yet; otherwise the wrapper, via lb.e_2.b, must
        // match this activity.
        Z4.e_2.i(contextWrapper == null || lb.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ManageAccountsFragmentInjector) d()).injectManageAccountsFragment((ManageAccountsFragment) this);
        }
    }
}
