/*
 * Home screen that shows one of two cards: a logged-in card or a guest card, chosen by a session
 * flag. It also shows a horizontal offers carousel, a banner, a badge count and a balance progress
 * bar. onActivityCreated does all the setup: fonts, card choice, click navigation, LiveData
 * observers on the activity-scoped HomeViewModel and HomeViewModel2, and the first use-case runs.
 * onResume then reloads offers, tags and the count each time the screen returns. The companion
 * helpers map a balance onto ProgressView and, once the visible card has a measured width, rewrite
 * its ConstraintSet so row and icon margins scale with that width.
 */
package com.selnenia.alfa.features.home

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.animation.addAction
import app.ui.animation.growOnClick as attachGrowOnClick
import app.recharge.ui.BalanceHolder
import app.dataroaming.ui.ResultHandler
import app.injection2.BaseActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentHomeBinding
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.selnenia.alfa.features.offers.OffersActivity
import com.selnenia.alfa.ui.widget.ProgressView
import app.injection2.LiveDataUseCase
import app.injection2.LiveDataUseCaseNoRetry
import fonts.applyLanguageFont
import home.BaseBindingFragment
import home.ErrorCallback
import app.home.ui.HomeViewModel2
import app.home.ui.ActionHomeFragmentToOffersActivity as HomeToOffersAction
import app.home.ui.HomeViewModel
import app.home.ui.OfferAdapter
import app.home.ui.ResultCallback
import javax.inject.Inject
import app.data.mapping.ValueHolder
import com.selnenia.alfa.features.home.OfferItemAction as HomeToServiceAction
import com.selnenia.alfa.features.home.OfferItemAction2 as HomeToPlanAction
import kotlin.math.roundToInt
import altavia.getIconResId
import app.util.openUrl as navigateToLink
import localization.LocalizationsFetcher
import app.model.ProgressItem
import navigation.safeNavigate
import app.util2.isNearZero
import app.features.observe.observeEvent
import app.features.observe.observeFragmentEvent
import app.features.observe.observeLoadingEvent
import app.features.observe.observeResource
import repository.SettingsStore
import app.launch.usecases.SectionImagesUseCase
import app.util.AppUtils.Companion.dpToPx

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Each read builds a provider over the activity, so it returns the same activity-scoped
     * instance that other fragments of that activity see. It is null while the fragment is
     * detached, which is why every use goes through a safe call.
     */
    override val viewModel: HomeViewModel?
        get() = activity?.let { ViewModelProvider(it)[HomeViewModel::class.java] }

    override fun getAnalyticsScreenName(): String = "HomeScreen"

    @Inject lateinit var session: SettingsStore
    @Inject lateinit var preferences: LocalizationsFetcher

    /**
     * Main-thread handler whose pending callbacks and messages are all dropped in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first use, so the first read must happen while the fragment is attached
     * (requireActivity). On API 31 and up it comes from VibratorManager's default vibrator, below
     * that from the Vibrator system service. The !! throws if the service is unavailable.
     */
    val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager: VibratorManager =
                ContextCompat.getSystemService(requireActivity(), VibratorManager::class.java)!!
            manager.defaultVibrator!!
        } else {
            ContextCompat.getSystemService(requireActivity(), Vibrator::class.java)!!
        }
    }


    /**
     * Second activity-scoped model, used here only for navigationEvents, which trigger an offer
     * reload.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeViewModel2::class.java]
    }

    override fun isTopLevelDestination() = true

    /**
     * The first matching branch wins. isOffer is tested before navigationType, so an item with
     * isOffer true always opens HomeToOffersAction whatever its type. Each typed branch also needs
     * its id to be non-null; otherwise it falls through. For example, "PlanInfo" with a null
     * planId matches no later type and lands in the last branch: it opens link if there is one and
     * does nothing if link is null.
     */
    val adapter = OfferAdapter { offer ->
        if (offer.isOffer) {
            analyticsHandler.logEvent("HomePromotions_OfferTapped")
            findNavController().navigate(HomeToOffersAction(offer))
        } else if (offer.navigationType == "ServiceInfo" && offer.serviceId != null) {
            analyticsHandler.logEvent("HomePromotions_ServiceTapped")
            // safeNavigate is given R.id.homeFragment as the source destination along with the
            // generated action.
            findNavController().safeNavigate(R.id.homeFragment, HomeToServiceAction(offer))
        } else if (offer.navigationType == "PlanInfo" && offer.planId != null) {
            analyticsHandler.logEvent("HomePromotions_PlanTapped")
            findNavController().safeNavigate(R.id.homeFragment, HomeToPlanAction(offer))
        } else if (offer.navigationType == "Offer" && offer.offerId != null) {
            analyticsHandler.logEvent("HomePromotions_OfferTapped")
            startActivity(OffersActivity.createIntent(activity, offer.offerId, offer.link))
        } else if (offer.navigationType == "App" && offer.appId != null) {
            analyticsHandler.logEvent("HomePromotions_AppTapped")
            // The app destination reads its arguments from the keys "id", "title" and "link";
            // title is always sent empty from here.
            val bundle = Bundle()
            bundle.putLong("id", offer.appId)
            bundle.putString("title", "")
            bundle.putString("link", offer.link)
            findNavController().navigate(R.id.action_global_appFragment, bundle, null)
        } else if (offer.navigationType == "BelvoRix") {
            // This branch logs no analytics event; a null link is passed as an empty string.
            startActivity(BelvoRixActivity.createIntent(context as BaseActivity, offer.link.orEmpty()))
        } else {
            offer.link?.let { navigateToLink(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All view setup waits for a non-null binding; the observers registered below do not
        // depend on it.
        binding?.let { binding ->
            val language = session.getAppLanguage()

            applyLanguageFont(binding.loggedIn.row1Text, language)
            applyLanguageFont(binding.loggedIn.row2Text, language)
            applyLanguageFont(binding.loggedIn.row3Text, language)

            applyLanguageFont(binding.guest.guestRow3Text, language)
            applyLanguageFont(binding.guest.guestRow2Text, language)
            applyLanguageFont(binding.guest.guestRow1Text, language)

            // Avatar icon follows the session locale.
            val icon = session.locale.getIconResId()

            binding.run {
                avatar.setImageResource(icon)
                applyInsets(arrayOf<View>(avatar, actionButton), true)

                recycler.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                recycler.adapter = adapter

                // The flag decides the whole layout. When true: the loggedIn card, label and
                // action button show, and offers load right away. When false: the guest card and
                // title show instead, and offers load only from onResume.
                if (session.isNotificationsEnabled()) {
                    loggedIn.root.visibility = View.VISIBLE
                    guest.root.visibility = View.GONE
                    // The visible card's root is passed in so the progress bar is pinned to the
                    // card actually on screen.
                    applyBannerConstraints(loggedIn.root)
                    label.visibility = View.VISIBLE
                    title.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    viewModel?.loadOffers()
                    // addAction is attached after growOnClick on the same view; each row opens one
                    // fixed destination.
                    loggedIn.row1.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.balanceFragment) }
                    }
                    loggedIn.row2.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.consumptionFragment) }
                    }
                    loggedIn.row4.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.servicesFragment) }
                    }
                    loggedIn.row3.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.bundlesFragment) }
                    }
                    actionButton.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.notificationsFragment) }
                    }
                } else {
                    loggedIn.root.visibility = View.GONE
                    guest.root.visibility = View.VISIBLE
                    applyBannerConstraints(guest.root)
                    label.visibility = View.GONE
                    title.visibility = View.VISIBLE
                    actionButton.visibility = View.GONE

                    guest.guestRow2.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.loginFragment) }
                    }
                    guest.guestRow1.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.registerFragment) }
                    }
                    guest.guestRow4.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.servicesFragment) }
                    }
                    guest.guestRow3.attachGrowOnClick().run {
                        addAction { findNavController().navigate(R.id.bundlesFragment) }
                    }
                }

            }
        }
        // Shows the first tag equal to the session's current number. If no tag matches, or the
        // resource or its data is null, the label text becomes null.
        observeFragmentEvent(viewModel?.tagsLiveData) { binding?.label?.text = ((it as app.state.Resource<*>?)?.data as List<*>?)?.firstOrNull { it == session.getCurrentNumber() } as CharSequence? }
        // The badge shows the count resource's data as text; a null resource or null data clears
        // it.
        observeFragmentEvent(viewModel?.countLiveData) { binding?.badge?.text = (it as app.state.Resource<*>?)?.data?.toString() }
        viewModel?.bannerLiveData?.observe(viewLifecycleOwner) { binding?.bannerImage?.setImageURI(it) }
        // Every shared navigation event re-runs loadOffers.
        observeResource(sharedViewModel.navigationEvents) { viewModel?.loadOffers() }
        // R.id.loading names the loading view; the resulting list replaces the carousel's contents
        // through submitList.
        observeLoadingEvent(viewModel?.featuredOffersLiveData, R.id.loading) { adapter.submitList(it as List<*>?) }
        observeEvent(viewModel?.messageLiveData) { binding?.title?.text = (it as ValueHolder<*>?)?.value as CharSequence? }
        // Each balance emission redraws the bar and requests the exchange-rate string. It passes a
        // default text and a ResultHandler that carries the same balance with code 1.
        BalanceHolder.balance.observe(viewLifecycleOwner) { progress ->
            binding?.let { updateProgress(it.progress, progress) }
            observeString(preferences, "pay_and_recharge_exchange_rate_in_lbp", "___", ResultHandler(this, 1, progress))
        }
        binding?.run {
            viewModel?.run {
                // The banner variant depends on the image view's aspect ratio: 1.0 selects
                // "topbGDBig", while 1.5 selects "topbGDSmall".
                val bannerParam = SectionImagesUseCase.SectionParams(
                    section = if (bannerImage.aspectRatio < 1.1f) "topbGDBig" else "topbGDSmall",
                )
                val callback = ResultCallback(this, exceptionFactory)
                bannersRepository.execute(bannerParam, callback)
            }
        }
        // Runs the featured-offers repository into featuredOffersLiveData with the model's
        // exceptionFactory, handing loadOffers in as a callback.
        viewModel?.let { homeViewModel ->
            LiveDataUseCaseNoRetry(
                homeViewModel.featuredOffersRepository,
                Unit,
                homeViewModel.featuredOffersLiveData,
                homeViewModel.exceptionFactory,
                { homeViewModel.loadOffers() },
            ).execute()
        }
        // The feature use case only receives an error callback; no result is observed here.
        viewModel?.let { homeViewModel ->
            homeViewModel.featureUseCase.execute(Unit, ErrorCallback(homeViewModel.exceptionFactory))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflateBinding(container, FragmentHomeBinding::inflate, true)

    override fun onDestroyView() {
        binding?.let {

        }
        super.onDestroyView()
        // Runs after super, so no queued handler work outlives the view.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on every return to the screen in either card mode: it refreshes offers and tags and
     * re-fetches the count into countLiveData through the home repository.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.loadOffers()
        viewModel?.loadTags()
        viewModel?.let { homeViewModel ->
            LiveDataUseCase(
                homeViewModel.homeRepository,
                Unit,
                homeViewModel.countLiveData,
                homeViewModel.exceptionFactory,
                homeViewModel.appNavigator,
                null,
            ).execute()
        }
    }

    /**
     * Stateless helpers: they touch only the views passed in or the binding they extend.
     */
    companion object {
        // An empty total is shown as a full bar
        /** The line's balance as the bar: the balance is its own maximum, so any balance fills it. */
        fun updateProgress(view: ProgressView, balance: java.math.BigDecimal) = updateProgress(
            view, ProgressItem(balance.toDouble(), balance.toPlainString(), balance.toDouble(), null, null, false)
        )

        /**
         * A near-zero maximum would leave no usable scale, so value and maximum are both set to
         * 100. For example, max 0.0 draws a full bar, while max 50 with value 20 fills 40%.
         * invalidate is posted so the redraw happens after any pending layout pass.
         */
        fun updateProgress(view: ProgressView, progress: ProgressItem) {
            if (isNearZero(progress.maxValue)) {
                view.value = 100f
                view.maxValue = 100f
            } else {
                view.maxValue = progress.maxValue.toFloat()
                view.value = progress.value.toFloat()
            }
            view.post { view.invalidate() }
        }

        // Pins the progress view to the shown card and sizes the card's rows and icons from its measured width
        fun FragmentHomeBinding.applyBannerConstraints(logged: ConstraintLayout) {

            // Must run only after the card has been measured, because every size below is derived
            // from logged.measuredWidth.
            fun applyConstraintsForBanner() {

                val localSet = ConstraintSet()
                // Editing contentLayout's own set lets the progress view's top and bottom be tied
                // to the card's edges. This requires the card to be a direct child of
                // contentLayout.
                localSet.clone(contentLayout)
                localSet.connect(R.id.progress, ConstraintSet.TOP, logged.id, ConstraintSet.TOP)
                localSet.connect(R.id.progress, ConstraintSet.BOTTOM, logged.id, ConstraintSet.BOTTOM)
                localSet.applyTo(contentLayout)

                // The same set object is re-cloned from the card, so it now describes the card's
                // children rather than contentLayout's.
                localSet.clone(logged)

                val percent = 0.7

                // Integer division happens first: a width of 1000 or 1001 both give 500, times
                // 0.7, so 350.
                val margin = (logged.measuredWidth / 2 * percent).roundToInt()

                // Both logged-in and guest row ids are looked up on whichever card was passed. Ids
                // that card lacks return null and are skipped, which lets one routine serve both
                // cards.
                val row1Constraint = localSet.getConstraint(R.id.row1)
                row1Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }
                val row2Constraint = localSet.getConstraint(R.id.row2)
                row2Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }

                val row4Constraint = localSet.getConstraint(R.id.row4)
                row4Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }


                val row3Constraint = localSet.getConstraint(R.id.row3)
                row3Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }
                val guestRow3Constraint = localSet.getConstraint(R.id.guestRow3)
                guestRow3Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }

                val guestRow2Constraint = localSet.getConstraint(R.id.guestRow2)
                guestRow2Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }
                val guestRow4Constraint = localSet.getConstraint(R.id.guestRow4)
                guestRow4Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }

                val guestRow1Constraint = localSet.getConstraint(R.id.guestRow1)
                guestRow1Constraint?.layout
                    ?.run {
                        startMargin = margin
                    }



                // Row margin plus 6dp
                val iconMargin =
                    dpToPx(logged.context, 6f).roundToInt() + margin
                // A quarter of the view's width
                val iconWidth = (logged.measuredWidth / 4.0).roundToInt()


                // Icons whose margin and width are adjusted within the ConstraintSet
                val viewIds = intArrayOf(
                    R.id.icon1,
                    R.id.icon2,
                    R.id.icon3,
                    R.id.icon4,
                    R.id.icon5,
                    R.id.icon6
                )

                // With a width of 1000 and a density of 2, each icon gets a start margin of 12 +
                // 350 = 362 px and a width of 250 px. Icons missing from this card are skipped.
                for (viewId in viewIds) {
                    localSet
                        .getConstraint(viewId)?.layout?.run {
                            startMargin = iconMargin
                            mWidth = iconWidth

                        }
                }

                // Writes the adjusted rows and icons back to the card, which triggers a new
                // layout.
                localSet.applyTo(logged)


            }


            // An unlaid or pending layout may report a stale or zero measuredWidth, which would
            // give zero margins, so the work waits for the next layout. The listener removes
            // itself before applying, so the relayout caused by applyTo does not call it again.
            if (!logged.isLaidOut || logged.isLayoutRequested) {
                logged.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {

                        v.removeOnLayoutChangeListener(this)
                        applyConstraintsForBanner()


                    }
                })
            } else {
                // The card already has a current measurement, so the constraints are applied
                // immediately.
                applyConstraintsForBanner()
            }
        }
    }


}
