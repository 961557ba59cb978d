/*
 * Shows the saved phone numbers in a list and asks for confirmation before removing one number or
 * all of them. onViewCreated builds the adapter from the favorites and the current number held in
 * the injected SettingsStore. It then connects five LiveData streams of the view model to their
 * handlers through ManageAccountsLiveDataObserver, tied to the view lifecycle. showAccountError
 * builds the confirmation dialog and picks between one number and all numbers by whether a number
 * is passed in.
 */
package com.selnenia.alfa.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.account.ui.DialogClickListener2
import app.account.ui.ManageAccountsFragmentBase
import app.account.ui.ManageProfileViewModel
import app.account.ui.PhoneNumberAdapter
import app.account.ui.RootActivityLauncher
import app.account.ui.ShowNumbersDialogAction
import app.account.ui.ViewClickListener2
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.DialogActionListener
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.UiActionHandler
import app.listeners.FragmentUpdateLambda
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentManageAccountsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import repository.SettingsStore

class ManageAccountsFragment :
    ManageAccountsFragmentBase<FragmentManageAccountsBinding, ManageProfileViewModel>() {

    /**
     * Filled by injection before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var session: SettingsStore

    /**
     * Null until onViewCreated runs with a binding present, and replaced by a new adapter each
     * time the view is recreated.
     */
    var accountsAdapter: PhoneNumberAdapter? = null


    /**
     * A non-null number gives a dialog that names that number and uses DialogClickListener2 on OK.
     * Null gives a dialog that names the string for all and uses DialogActionListener on OK.
     * Cancel has no listener, so it only dismisses the dialog.
     */
    fun showAccountError(phoneNumber: String?) {
        try {
            phoneNumber?.let {
                // Nothing is shown while the fragment is detached and activity is null.
                activity?.let { activity ->
                    MaterialAlertDialogBuilder(activity)
                        .setMessage(getString(R.string.delete_number_warning, it))
                        .setPositiveButton(R.string.ok, DialogClickListener2(this, 0, it))
                        .setNeutralButton(R.string.cancel, null)
                        .show()
                }
            } ?: run {
                activity?.let { activity ->

                    MaterialAlertDialogBuilder(activity)
                        .setMessage(getString(R.string.delete_number_warning, getString(R.string.all)))
                        .setPositiveButton(R.string.ok, DialogActionListener(this, 1))
                        .setNeutralButton(R.string.cancel, null)
                        .show()
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            // show() throws BadTokenException when the activity's window is gone; the exception is
            // logged so the fragment does not crash.
            e.printStackTrace()
        }
    }

    override fun createViewModel(): ManageProfileViewModel {
        // Each call creates a new lazy delegate, but the fragment's ViewModelStore returns the
        // stored instance, so the repeated calls in onViewCreated share one view model.
        return viewModels<ManageProfileViewModel>()
            .value
    }

    override fun onViewReady() {
        supportActionBar?.setTitle(R.string.manage_my_accounts)
        supportActionBar?.subtitle = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateBinding(container, FragmentManageAccountsBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyActionBarMargin(view)
        binding?.apply {
            accountsAdapter = PhoneNumberAdapter(
                session.getFavorites(),
                session.getCurrentNumber(),
                FragmentUpdateLambda(4, this@ManageAccountsFragment)
            )

            listView.adapter = accountsAdapter
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
        // pile up when it is recreated; a null LiveData skips registration.
        createViewModel().updateResult
            ?.observe(viewLifecycleOwner, ManageAccountsLiveDataObserver(UiActionHandler(6, this)))

        createViewModel()
            .successEvent
            ?.observe(viewLifecycleOwner, ManageAccountsLiveDataObserver(RootActivityLauncher(this)))

        createViewModel().loaded?.observe(viewLifecycleOwner, ManageAccountsLiveDataObserver(LambdaDispatcher(4, this)))
        createViewModel().loading?.observe(viewLifecycleOwner,
            ManageAccountsLiveDataObserver(MultiActionLambda(2, this))
        )
        createViewModel().errorMessage?.observe(viewLifecycleOwner, ManageAccountsLiveDataObserver(ShowNumbersDialogAction(this)))

        binding?.apply {
            actionButton.setOnClickListener(ViewClickListener2(0, this@ManageAccountsFragment))
        }
    }


}
