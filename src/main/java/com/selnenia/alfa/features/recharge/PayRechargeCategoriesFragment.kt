/*
 * Shows the pay-and-recharge menu of seven cards, choosing which cards appear from the session's
 * login state and user type, and sends each card's tap to its own navigation action, most after a
 * trackOtherBills call. Its data comes from a LinePermissionViewModel scoped to the host activity.
 * onActivityCreated first sets observers on that model's statusLiveData and linesLiveData, then
 * starts the allowed-lines load, mapSections and a section-image request whose result lands in
 * linesLiveData and is spread over the seven image views by key. Card 4 alone uses a throttled Rx
 * click stream and may end the activity through a non-cancelable dialog. Nested listeners let
 * dialogs finish either the activity or its whole task.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PayRechargeCategoriesBinding
import app.data.mapping.isFragmentAppDebuggable
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.features.observe.StackTracePrinter
import app.features.observe.observeFragmentEvent
import app.features.observe.observeUiState
import app.recharge.ui.HiltPayRechargeCategoriesFragment
import app.recharge.ui.LinePermissionViewModel
import app.recharge.ui.SilentResultObserver
import app.launch.usecases.SectionsImagesUseCase
import app.listeners.FragmentUpdateLambda

@AndroidEntryPoint
class PayRechargeCategoriesFragment : HiltPayRechargeCategoriesFragment<PayRechargeCategoriesBinding, LinePermissionViewModel>() {

    @Inject
    lateinit var appNavigator: SessionExpiryHandler

    override fun getAnalyticsScreenName(): String = "PayAndRechargeList"

    override fun isManageProfile(): Boolean = true

    override fun getMenuRes(): Int = R.menu.settings_menu

    // Shared with the hosting activity, looked up again on every access
    override fun createViewModel(): LinePermissionViewModel? = activity?.let {
            // Null when the fragment has no activity; getCategoriesViewModel turns that null into
            // an exception.
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[LinePermissionViewModel::class.java]
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, PayRechargeCategoriesBinding::inflate, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.apply {
            val isUserLoggedIn = session.isUserLoggedIn
            // A logged-in user whose userType is neither Prepaid nor Postpaid matches no branch,
            // so the cards keep the visibility the layout inflated with.
            if (isUserLoggedIn) {
                // Prepaid hides cards 1, 5 and 6 and shows 2, 3, 4 and 7.
                if (session.userType == "Prepaid") {
                    card1.visibility = View.GONE
                    card2.visibility = View.VISIBLE
                    card3.visibility = View.VISIBLE
                    card4.visibility = View.VISIBLE
                    card5.visibility = View.GONE
                    card6.visibility = View.GONE
                    card7.visibility = View.VISIBLE
                } else if (session.userType == "Postpaid") {
                    card1.visibility = View.VISIBLE
                    card2.visibility = View.VISIBLE
                    card3.visibility = View.VISIBLE
                    card4.visibility = View.VISIBLE
                    card5.visibility = View.VISIBLE
                    card6.visibility = View.VISIBLE
                    card7.visibility = View.VISIBLE
                }
            } else {
                // A guest sees all seven cards, the same set as Postpaid.
                card1.visibility = View.VISIBLE
                card2.visibility = View.VISIBLE
                card3.visibility = View.VISIBLE
                card4.visibility = View.VISIBLE
                card5.visibility = View.VISIBLE
                card6.visibility = View.VISIBLE
                card7.visibility = View.VISIBLE
            }

            // Unlike card 4, these plain listeners fire on every tap, each logging through
            // trackOtherBills before navigating.
            card1.setOnClickListener {
                trackOtherBills(Actions.PAY_BILL, Labels.PRPB)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_post_paid)
            }

            card2.setOnClickListener {
                trackOtherBills(Actions.MADA_Action, Labels.PRMD)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_fragment_mada)
            }
            card3.setOnClickListener {
                trackOtherBills(Actions.TOP_PLUS_UP, Labels.PRTOPUP)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_add_topUp)
            }

            // throttleFirst lets a click through and drops the rest for 500 ms: taps at 0, 200 and
            // 600 ms run the handler twice, at 0 and at 600.
            val disposable = card4.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // When this returns true, the dialog has only a positive button and cannot be
                    // cancelled, so OK is the only way out, and it finishes the activity through
                    // onQuitActivity; otherwise the stream navigates with an empty Bundle and no
                    // NavOptions.
                    if (isFragmentAppDebuggable(this@PayRechargeCategoriesFragment)) {
                        val dialog = MaterialAlertDialogBuilder(requireActivity())
                            .setMessage(2132017509)
                            .setPositiveButton(android.R.string.ok, this@PayRechargeCategoriesFragment::onQuitActivity)
                            .setCancelable(false)
                            .show()
                        // getButton only returns the button once show() has built the dialog's
                        // views, so this styling has to come after show().
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                            letterSpacing = -0.05f
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    } else {
                        findNavController().navigate(R.id.action_AFSTC_fragment, Bundle(), null)
                    }
                }, StackTracePrinter)
            // The subscription is handed to addDisposable rather than dropped, so it is held along
            // with the fragment's other subscriptions.
            addDisposable(disposable)

            card5.setOnClickListener {
                trackOtherBills(Actions.LOAD_PACKAGE, Labels.PRPDP)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_voucher)
            }
            card6.setOnClickListener {
                trackOtherBills(Actions.PHONE_NUMBER_BUNDLE_AND_PACKAGES, Labels.PRBP)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_fragment_phone_number_bundle_packages)
            }
            card7.setOnClickListener {
                trackOtherBills(Actions.VIEW_ALL_Action, Labels.PRCT)
                navigateTo(R.id.action_fragment_pay_recharge_categories_to_billsFragment)
            }
        }

        observeUiState(viewModel?.statusLiveData) {
            handleUiState(it)
        }

        // The map is read by key, so the request order below need not match the image order; a
        // null map or a missing key passes null to setSectionImage.
        observeFragmentEvent<Map<String, String>?>(this, viewModel?.linesLiveData) { images ->
            binding?.apply {
                // Image number and key are paired here by hand, for example image1 with PYFPL and
                // image3 with PRPD, not by list position.
                setSectionImage(image1, images?.get("PYFPL"))
                setSectionImage(image2, images?.get("PYCC"))
                setSectionImage(image3, images?.get("PRPD"))
                setSectionImage(image4, images?.get("PYSC"))
                setSectionImage(image5, images?.get("PRPDP"))
                setSectionImage(image6, images?.get("PRBP"))
                setSectionImage(image7, images?.get("PRCT"))
            }
        }

        viewModel?.let {
            // Allowed lines are requested only for a logged-in session; a guest skips this call.
            if (it.session.isUserLoggedIn) {
                it.allowedLinesUseCase.execute(Unit, SilentResultObserver(it.appExceptionFactory))
            }
        }
        viewModel?.let {
            // Launched in the view model's scope, so mapSections outlives this fragment's view and
            // is cancelled only when the activity-scoped model is cleared.
            it.viewModelScope.launch {
                it.mapSections()
            }
        }
        //Get images per section
        viewModel?.let {
            // Requests images for the same seven keys the observer above reads, and writes into
            // linesLiveData, which is how the result reaches that observer.
            LiveDataUseCaseNoRetry(
                it.dataSource,
                SectionsImagesUseCase.SectionsParams(listOf(
                    "PRCT",
                    "PYCC",
                    "PYFPL",
                    "PYSC",
                    "PRPDP",
                    "PRPD",
                    "PRBP")),
                it.linesLiveData,
                it.appExceptionFactory,
                null
            ).invoke()
        }
    }

    /** The line's permissions arrived: they decide the action view (FragmentUpdateLambda 23). */
    private fun handleUiState(flags: Any?) {
        FragmentUpdateLambda(23, this).invoke(flags)
    }

    /**
     * Navigation throws IllegalArgumentException if the action cannot be reached from the current
     * destination.
     */
    private fun navigateTo(actionId: Int) {
        findNavController().navigate(actionId)
    }

    fun setSectionImage(view: SimpleDraweeView, url: String?) {
        // Only a visible image view receives the URI; a hidden one keeps whatever image it already
        // had.
        if (view.visibility == View.VISIBLE) {
            view.setImageURI(url)
        }
    }

    /**
     * Both parameters are ignored; requireActivity throws IllegalStateException if the fragment is
     * detached.
     */
    private fun onQuitActivity(dialog: DialogInterface, which: Int) {
        requireActivity().finish()
    }

    override fun onViewReady() {
        // With a null activityHandler no title is set.
        activityHandler?.setTitle(R.string.payment_and_recharge_header)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item is consumed here by calling openTelnoRex; any other item goes to the
        // base class.
        if (item.itemId == R.id.action_settings) {
            openTelnoRex()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The OK of the dialogs that close the payments screen (the click dispatchers' form of onQuitActivity). */
    /** The activity's categories model; only asked while the fragment is attached. */
    fun getCategoriesViewModel(): LinePermissionViewModel = requireNotNull(createViewModel())

    /**
     * Being nested, it may call the private onQuitActivity; it ends only this activity, unlike
     * TerminateActivityListener.
     */
    class QuitActivityListener(private val fragment: PayRechargeCategoriesFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) = fragment.onQuitActivity(dialog, which)
    }

    /** A dialog button that ends the app (end-of-life and developer-menu notices): the whole task is closed. */
    class TerminateActivityListener(private val fragment: androidx.fragment.app.Fragment) : android.content.DialogInterface.OnClickListener {
        /**
         * A null activity, as after detach, makes the click do nothing; otherwise finishAffinity
         * also finishes the activities below this one in the task that share its affinity.
         */
        override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
            fragment.activity?.finishAffinity()
        }
    }
}
