/*
 * Builds the "more" side-menu screen out of cards, gives most cards a click listener made from an
 * integer code plus this fragment, and keeps one card hidden and disabled. The view model is
 * looked up from the hosting activity each time the property is read, so it is null while detached
 * and every use goes through a safe call. In onViewCreated the listeners are attached first, then
 * permissionsState is observed, and only after that is the load of line permissions requested.
 * Title and subtitle are cleared in separate lifecycle callbacks.
 */
package com.selnenia.alfa.features.more

import kotlinx.coroutines.launch
import app.account.ui.ClickHandler
import app.account.ui.ViewClickListener2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.FragmentMoreInfoBinding
import app.ui.handlers.MoreInfoClickListener
import app.ui.handlers.MoreInfoViewModel
import handlers.ViewModelFragment
import app.alfa.lambdas.ClickActionListener
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import app.alfa.lambdas.FragmentActionLambda
import app.listeners.ScreenClickListener
import app.features.observe.observeUiState

class MoreInfoFragment : ViewModelFragment<FragmentMoreInfoBinding, MoreInfoViewModel>() {

    override fun getMenuRes(): Int = 2131689477

    // Scoped to the hosting activity; null while the fragment is detached
    override val viewModel: MoreInfoViewModel?
        get() = activity?.let {
            // Going through the activity's ViewModelStore means each read returns the same stored
            // instance, shared with other fragments of that activity, rather than a new view
            // model.
            ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[MoreInfoViewModel::class]
        }
    override fun isManageProfile(): Boolean = true

    /**
     * Shows the activity chrome and blanks its title; both calls do nothing when activityHandler
     * is null.
     */
    override fun onViewReady() {
        activityHandler?.show()
        activityHandler?.setTitle("")
    }

    override fun getAnalyticsScreenName() = "SideMenuList"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentMoreInfoBinding::inflate)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first view creation, so a subtitle left by another
        // screen is cleared when the user comes back.
        activityHandler?.setSubtitle("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyActionBarMargin(view)

        binding?.apply {
            // cardItem8 and cardItem1 use the same listener class and differ only by the second
            // argument, 0 here and 1 below.
            cardItem8.setOnClickListener(MoreInfoClickListener(this@MoreInfoFragment, 0))

            cardItem3.setOnClickListener(ScreenClickListener(7,this@MoreInfoFragment))
            cardItem7.setOnClickListener(ClickActionListener(10,this@MoreInfoFragment))

            // Hidden option
            cardItem2.apply {
                // GONE also removes the card from layout; being disabled, it does not fire its
                // listener, so showing it again needs isEnabled set back to true.
                visibility = View.GONE
                isEnabled = false
                setOnClickListener(ClickDispatcher(12,this@MoreInfoFragment))
            }

            cardItem4.setOnClickListener(ViewClickListener2(7,this@MoreInfoFragment))
            cardItem5.setOnClickListener(app.fleet.ClickActionListener(7,this@MoreInfoFragment))
            cardItem6.setOnClickListener(ClickHandler(10,this@MoreInfoFragment))
            cardItem9.setOnClickListener(app.callbacks.ClickDispatcher(10,this@MoreInfoFragment))
            cardItem1.setOnClickListener(MoreInfoClickListener(this@MoreInfoFragment, 1))
        }

        // The state passed is viewModel?.permissionsState, so it is null when the fragment has no
        // activity.
        observeUiState(
            viewModel?.permissionsState,
            FragmentActionLambda(20,this)
        )

        // Load Permissions
        viewModel?.let { vm ->
            vm.getLinePermissions()
        }
    }
}
