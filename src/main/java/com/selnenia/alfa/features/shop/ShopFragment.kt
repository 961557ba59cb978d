/*
 * Builds the shop screen as a tabbed pager of sections backed by a CatalogViewModel shared through
 * the host activity. When the activity is created, it subscribes to the view model's result and
 * starts a section image load with the "SB" parameter that reports into that same result. It then
 * fills the pager with three or four section items and sets an icon on each tab. The tab opened
 * first comes from the "sectionToShow" argument, and onSetupFinished runs last.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentShopBinding
import dagger.hilt.android.AndroidEntryPoint
import fragmentkit.inflateBindingView
import app.features.observe.observeFragmentEvent
import app.injection2.LiveDataUseCaseNoRetry
import app.pager.ActivityLauncher
import altavia.getTitleResId
import app.model.ParcelItem
import app.alfa.lambdas.CatalogViewModel
import app.alfa.lambdas.HiltShopFragment
import app.alfa.lambdas.ShopActionHandler
import app.alfa.lambdas.ShopFragmentArgs
import app.alfa.lambdas.ShopPagerAdapter
import app.launch.usecases.SectionImagesUseCase

@AndroidEntryPoint
class ShopFragment : HiltShopFragment<FragmentShopBinding, CatalogViewModel>(){

    /**
     * This is null only when the fragment has no arguments; a bundle without "sectionToShow"
     * yields 0, which is the first tab.
     */
    private val initialSection: Int? by lazy {
        arguments
            ?.also { it.classLoader = ShopFragmentArgs::class.java.classLoader }
            ?.let { if (it.containsKey("sectionToShow")) it.getInt("sectionToShow") else 0 }
    }

    override val layoutRes = 2131689478

    /**
     * The view model is scoped to the activity's ViewModelStore, so fragments of the same activity
     * share one instance; the result is null when no activity is attached.
     */
    override fun createViewModel(): CatalogViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[CatalogViewModel::class.java]
    }

    override fun onViewReady() {
        actionBar?.setTitle(R.string.title_shop)
        actionBar?.setHomeAsUpIndicator(getTitleResId(AppDependencies.dataHolder.session.get().locale))
    }

    override fun getAnalyticsScreenName(): String = "ShopScene"

    fun applyScrollFix(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBindingView(this, container, FragmentShopBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeFragmentEvent(this, viewModel?.result, ShopActionHandler(0, this))

        viewModel?.let {
            LiveDataUseCaseNoRetry(it.sectionImagesUseCase, SectionImagesUseCase.SectionParams("SB"), it.result, it.useCaseHandler, null).execute()
        }

        binding?.apply {
            val balance = ParcelItem("1", getString(R.string.shop_section_balance), 2131755338)
            val usage = ParcelItem("2", getString(R.string.shop_section_usage), 2131755017)
            val payment = ParcelItem("3", getString(R.string.shop_section_payment), 2131755346)
            // The extras item exists only once onboarding is done, giving four pages instead of
            // three; listOfNotNull drops the null entry so no empty page is created.
            val extras = if (session.isOnboardingDone()) ParcelItem("5", getString(R.string.shop_section_extras), 2131755276) else null

            val items = listOfNotNull(balance, usage, payment, extras)

            val adapter = ShopPagerAdapter(childFragmentManager, ArrayList(items))
            pager.adapter = adapter
            pager.addOnPageChangeListener(ActivityLauncher())

            tabs.setupWithViewPager(pager)
            (0 until tabs.tabCount).forEach {
                val tab = tabs.getTabAt(it)
                // Each tab takes its icon from the position value of the item at the same index,
                // and falls back to -1 when no item exists at that index.
                val contentId = items.getOrNull(it)?.position ?: -1
                tab?.setIcon(contentId)
            }


            initialSection?.let {
                // Passing false switches to the chosen page without the smooth-scroll animation.
                pager.setCurrentItem(it, false)
            }
        }
        onSetupFinished()
    }

}
