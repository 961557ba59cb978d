/*
 * Lists offers in a RecyclerView and opens the details destination when one is tapped, passing the
 * item's id and a null link. When the view is created, the fragment attaches the adapter, observes
 * offersLiveData and starts a fetch from the view model's repository with Unit as its parameter.
 * It shares the activity-scoped OfferDetailsViewModel with OfferDetailsFragment.
 */
package com.selnenia.alfa.features.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.alfa.bindings.MultiActionLambda
import app.injection2.LiveDataUseCaseNoRetry
import databinding.FragmentOffersBinding
import app.fleet.DeferredTask
import app.offers.ActionOffersFragmentToOfferDetailsFragment as ActionOffersToOfferDetailsArgs
import offers.BaseOffersFragment
import app.offers.OfferAdapter
import app.offers.OfferDetailsViewModel
import app.features.observe.observeUiState
import repository.SettingsStore

class OffersFragment : BaseOffersFragment<FragmentOffersBinding, OfferDetailsViewModel>() {
    lateinit var session: SettingsStore

    override fun onViewReady() {
        activityHandler?.setTitle(2132017707)
    }

    override fun createViewModel(): OfferDetailsViewModel? {
       return activity?.let { ViewModelProvider(it)[OfferDetailsViewModel::class.java] }
    }


    override val layoutId: Int
        get() = 2131689477
    /**
     * Created with the fragment instance, not with its view, so the same adapter is reattached
     * each time the view is recreated. Taps navigate through the generated action with (id, null).
     */
    val adapter = OfferAdapter { offerItem ->
        val destination = ActionOffersToOfferDetailsArgs(offerItem.id, null)
        findNavController().navigate(destination)
    }

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOffersBinding {
        override fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            attach: Boolean
        ): FragmentOffersBinding {
            // The layout's root is the list itself, and it must be a RecyclerView or the cast
            // below throws.
            val rootView = inflater.inflate(2131558551, group, false)

            if (attach) group!!.addView(rootView)

            if (rootView == null) throw NullPointerException("rootView")

            // The root view is the list itself
            val recyclerView = rootView as RecyclerView

            // Both binding fields get the same RecyclerView, so secondRecycler is the root view.
            return FragmentOffersBinding(
                recyclerView, recyclerView
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, BindingInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // binding is nullable, so the adapter is attached only when a binding exists.
       binding?.secondRecycler?.adapter = adapter

        observeUiState(createViewModel()?.offersLiveData, MultiActionLambda(17, this))

        // Loads the list with Unit as parameters into offersLiveData, the data the observer above
        // renders. Every view creation triggers a new load.
        createViewModel()?.let { viewModel ->
            LiveDataUseCaseNoRetry(
                viewModel.repository,
                Unit,
                viewModel.offersLiveData,
                viewModel.exceptionFactory,
                DeferredTask(5, viewModel)::invoke
            ).execute()
        }
    }
}
