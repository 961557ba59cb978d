/*
 * Hosts the home screen: it links the bottom navigation to the nav graph, registers the device's
 * push player id with the server, and builds a floating menu of shortcut buttons. setupViewBinding
 * must run before any binding access; each listener and button is wired inside the non-null
 * binding block. The FAB controller reports whether back presses should be captured, so a back
 * press closes the open menu before it leaves the screen. Two view-model streams disable the
 * bottom navigation while loading, re-enable it on error, and on success save line permissions
 * from the content binding.
 */
package com.selnenia.alfa.features.home

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.animation.FabMenuAnimator
import bottomnav.NavItemSelectedListener
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.ActivityMainBinding
import com.onesignal.OneSignal
import app.injection2.setLightStatusIcons
import app.home.ui.DestinationChangeListener
import app.home.ui.HiltMainActivity as HomeBaseActivity
import app.home.ui.HomeViewModel2
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.navigation.BottomNavigationSyncListener
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.PlayerIdRequest
import app.state.ResourceStatus
import usecase2.GetLinePermissionUseCase

class MainActivity : HomeBaseActivity<ActivityMainBinding>() {

    private val viewModel: HomeViewModel2 by viewModels()

    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var api: ServiceApi

    @Inject
    lateinit var storage: GetLinePermissionUseCase

    /** The line permissions under the name LinePermissionUpdater reads them by. */
    val getLinePermissionUseCase: GetLinePermissionUseCase get() = storage

    /**
     * Assigned in onCreate; null until then.
     */
    var fabController: FabMenuAnimator? = null

    /**
     * Registered disabled; only the FAB controller's callback turns it on.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Computed once, on first access, in menu order. It throws IllegalArgumentException if binding
     * is null at that moment.
     */
    val menuItemIds: List<Int> by lazy {
        binding?.run {
            bottomNavigation.menu.let { menu ->
                (0 until menu.size()).map { menu.getItem(it).itemId }
            }
        } ?: throw IllegalArgumentException("View binding was null when required")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewBinding(ActivityMainBinding::inflate)
        setLightStatusIcons(false)

        binding?.let { binding ->

            setSupportActionBar(binding.toolbar)

            val navController = findNavController(R.id.nav_host)

            binding.bottomNavigation.run {
                // The lambda defers reading menuItemIds until the listener needs it, which is
                // after the binding exists.
                setOnItemSelectedListener(NavItemSelectedListener({ menuItemIds }, navController, this))
                // The destination listener is kept by navController, so it reaches the view only
                // through a weak reference.
                val reference = WeakReference(this)
                navController.addOnDestinationChangedListener(
                    BottomNavigationSyncListener(reference, navController, this)
                )
                // Setting any reselect listener stops the item-selected listener from firing again
                // when the current tab is tapped.
                setOnItemReselectedListener {
                    // Reselecting the current tab does nothing
                }
            }

            navController.addOnDestinationChangedListener(
                DestinationChangeListener(binding, this)
            )

            // A null tint list draws the menu icons in their own drawable colours.
            binding.bottomNavigation.itemIconTintList = null


            OneSignal.setExternalUserId(session.getAppLanguage())
            // userId can be null if the device state is not ready yet; the request is sent with
            // whatever value is present.
            var playerID = OneSignal.getDeviceState()?.userId

            // Runs on the IO scheduler with empty success and error handlers, so a failure is
            // silently dropped; the subscription is handed to disposeBag.
            api.setPlayerId(PlayerIdRequest(session.getSessionKey(), playerID))
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                    // do nothing
                }).disposeBag()

            // When isSubscribed is true, the message is shown and biometric is set to false on
            // every creation.
            if (session.isSubscribed()){
                showMessage(session.getAccessToken2())
                session.setBiometric(false)
            }

            val contentBinding = binding.contentBinding

            val menuFab = contentBinding.image

            val container = menuFab.parent as ViewGroup

            menuFab.tag = "parentFAB"

            // The animator is given the FAB's parent container, not the FAB itself.
            val callback = FabMenuAnimator(parentView = container)

            menuFab.setOnClickListener { callback.toggle() }

            fabController = callback

            // Tied to this activity's lifecycle and created disabled; while enabled, a back press
            // closes the FAB menu instead of leaving the screen.
            onBackPressedCallback = onBackPressedDispatcher.addCallback(this, false) {
                fabController?.close()
            }

            // The controller reports its enabled flag here, so back presses are intercepted only
            // while it reports true.
            fabController?.callback = { enabled ->
                onBackPressedCallback?.isEnabled = enabled
            }



            // OffersButton
            contentBinding.button.run {
                setOnClickListener {
                    findNavController(R.id.nav_host).navigate(CommonDirections.toOffers())
                }
            }


            // Accepted/Request

            val textId = if (session.isPinEnabled) R.string.btn_accepted_bid else R.string.btn_pending_bid

            val btnMiniBids = contentBinding.thirdButton


            btnMiniBids.run {
                setText(textId)
                setIconResource(if (session.isPinEnabled) R.drawable.ic_payment_done else R.drawable.ic_pending)
                setOnClickListener {
                    if(session.isPinEnabled){
                        findNavController(R.id.nav_host).navigate(
                            MainNavDirections.homeToAcceptedBids(
                                false, "", 0.0
                            )
                        )
                    }
                    else{
                        findNavController(R.id.nav_host).navigate(
                            MainNavDirections.homeToRequestedBids()
                        )
                    }
                }
            }

            // My Offers
            contentBinding.secondButton.run {
                setOnClickListener {
                    // Opens offers with an empty category, 0.0 and 1.
                    findNavController(R.id.nav_host).navigate(
                        MainNavDirections.homeToOffers(
                            category = "", 0.0, 1
                        )
                    )
                }
            }

            // More: the side menu list (ScreenClickListener 5 closes this FAB menu, then opens it)
            contentBinding.root.findViewById<android.view.View>(R.id.moreButton)
                .setOnClickListener(app.listeners.ScreenClickListener(5, this@MainActivity))

            // Product Orders

            contentBinding.lastButton.run {
                setOnClickListener {
                    // Opens product orders with null and an empty string.
                    findNavController(R.id.nav_host).navigate(BaseNavDirections.toProductOrders(null,""))
                }
            }


        }

        // LOADING disables the bottom navigation and ERROR re-enables it. SUCCESS starts a
        // coroutine in lifecycleScope, which is cancelled when the activity is destroyed. The cast
        // throws ClassCastException if the injected use case is not a LinePermissionStorage.
        viewModel.navigationEvents.observe(this) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> {
                    binding?.bottomNavigation?.isEnabled = false
                }
                ResourceStatus.SUCCESS -> {
                    binding?.run {
                        lifecycleScope.launch {
                            (storage as
                                    LinePermissionStorage<*>)
                                .saveFromRemote(contentBinding)
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    binding?.bottomNavigation?.isEnabled = true
                }
            }
        }

        // Handled the same way as navigationEvents, with the same three states.
        viewModel.results.observe(this) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> {
                    binding?.bottomNavigation?.isEnabled = false
                }
                ResourceStatus.SUCCESS -> {
                    binding?.run {
                        lifecycleScope.launch {
                            (storage as
                                    LinePermissionStorage<*>)
                                .saveFromRemote(contentBinding)
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    binding?.bottomNavigation?.isEnabled = true
                }
            }
        }

    }

    /**
     * The AppBarConfiguration is built from the whole graph, so only its start destination counts
     * as top level.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean = when (item.itemId) {
        android.R.id.home -> {
            val navController = findNavController(R.id.nav_host)
            navController.navigateUp(AppBarConfiguration(navController.graph))
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Unlike the options-menu path, this calls navigateUp without an AppBarConfiguration.
     */
    override fun onSupportNavigateUp() : Boolean =
        findNavController(R.id.nav_host)
            .navigateUp()

    companion object {
        /** The registration marker the activation screen sends with a register or sign-in; null until one is known. */
        @JvmField
        var USER_REGISTERED: String? = null

        /** The number of the device's primary account; the activation screen treats it apart from added ones. */
        @JvmField
        var PRIMARY_MOBILE_NUMBER: String? = null
    }
}
