/*
 * Shows the details of one offer. The required "id" argument is read from the fragment's
 * arguments, and a view binding holding a web view, an image and a title is inflated by hand. On
 * view creation the fragment observes the view model's detailsLiveData and starts a one-shot fetch
 * for that id that posts into the same live data. The view model comes from the activity's
 * ViewModelProvider, so fragments hosted by one activity share a single instance.
 */
package com.selnenia.alfa.features.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.callbacks.CallbackDispatcher
import com.selnenia.alfa.R
import com.facebook.drawee.view.SimpleDraweeView
import app.injection2.LiveDataUseCaseNoRetry
import databinding.FragmentOfferDetailsBinding
import app.offers2.OffersFetcher as GetOfferDetailsUseCase
import offers.BaseOfferFragment
import app.offers.LoadOffersAction
import app.offers.OfferDetailsFragmentArgs
import app.offers.OfferDetailsViewModel
import app.features.observe.observeUiState
import repository.SettingsStore

class OfferDetailsFragment : BaseOfferFragment<FragmentOfferDetailsBinding, OfferDetailsViewModel>() {
    lateinit var session: SettingsStore
    override val layoutId: Int
        get() = 2131689477
    /**
     * Reads the arguments lazily on first use. A bundle without "id" throws
     * IllegalArgumentException at that point. "link" becomes null when the key is absent, and also
     * when it was stored as null, as OffersActivity does.
     */
    private val args by lazy {
        val bundle = requireArguments()
        // Sets the bundle's class loader to the args class's loader before any value is read from
        // it.
        bundle.classLoader = OfferDetailsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
        }
        val id = bundle.getLong("id")
        val link = if (bundle.containsKey("link")) bundle.getString("link") else null
        OfferDetailsFragmentArgs(id, link)
    }
    private val offerId by lazy { args.id }

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfferDetailsBinding {
        override fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            attach: Boolean
        ): FragmentOfferDetailsBinding {
            // Inflates without attaching and adds the root manually only when attach is true. In
            // that case a null group fails on `!!`.
            val root = inflater.inflate(2131558550, group, false)
            if (attach) group!!.addView(root)

            // Each required child is looked up by id. A missing one throws NullPointerException
            // naming the resource, so a layout change fails at inflation and not later.
            val webDescription = ViewBindings.findChildViewById<WebView>(root, R.id.recyclerDetails)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerDetails)}")
            
            val imageGuideline = ViewBindings.findChildViewById<SimpleDraweeView>(root, R.id.imageGuideline)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.imageGuideline)}")
            
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return FragmentOfferDetailsBinding(root as LinearLayout, webDescription, imageGuideline, title)
        }
    }

    /**
     * Builds a new provider on each call but returns the same activity-scoped instance. Returns
     * null while detached, which turns the later calls into no-ops.
     */
    override fun createViewModel(): OfferDetailsViewModel? =
        activity?.let { ViewModelProvider(it)[OfferDetailsViewModel::class.java] }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, BindingInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeUiState(createViewModel()?.detailsLiveData, CallbackDispatcher(17, this))

        // Loads the offer into the view model's live data
        createViewModel()?.let { viewModel ->
            val id = offerId
            // Fetches with FetchParams(id) and puts the result in detailsLiveData, which the
            // observer above renders. This runs on every onViewCreated, so a recreated view
            // fetches the offer again.
            LiveDataUseCaseNoRetry(
                viewModel.offerCoordinator,
                GetOfferDetailsUseCase.FetchParams(id),
                viewModel.detailsLiveData,
                viewModel.exceptionFactory,
                LoadOffersAction(viewModel, id)
            ).execute()
        }
    }

    /**
     * activityHandler is nullable, so the title is only cleared when a handler is present.
     */
    override fun clearTitle() {
        activityHandler?.setTitle("")
    }
}
