/*
 * Shows one store's details taken from navigation arguments: the name in the action bar and title,
 * the address, opening hours, the distance from the user, and call and directions actions. A
 * MapContainerFragment is added as a child, and once its view is ready the map is passed to a
 * dispatcher bound to this fragment. The view model is activity-scoped, the same way the filter
 * screen gets its own.
 */
package com.selnenia.alfa.features.telnorex

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf as argumentsOf
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentTelnoRexDetailsBinding
import com.ixvadex.modules.mapcontainer.MapContainerFragment
import telnorex.TelnoRexBaseFragment
import app.telnorex.TelnoRexViewModel
import app.features.observe.BaseViewModel
import units.defaultConverterHelper
import units.formatUnit
import app.account.ui.ClickHandler
import app.alfa.lambdas.LambdaDispatcher

class TelnoRexDetailsFragment : TelnoRexBaseFragment() {

    /**
     * Parsed on first use from requireArguments, which throws if the fragment was created without
     * arguments.
     */
    private val args by lazy { TelnoRexDetailsFragmentArgs.fromBundle(requireArguments()) }

    val store by lazy { args.store }

    val userLocation by lazy { args.userLocation }

    private val distanceUnits by lazy { defaultConverterHelper() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentTelnoRexDetailsBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        supportActionBar?.setTitle(store.name)

        (binding as FragmentTelnoRexDetailsBinding?)?.apply {
            tvTitle.text = store.name
            tvAddress.text = store.address

            val location = if (store.latitude != null && store.longitude != null) {
                Location("").apply {
                    // store is a lazy delegate, so the null check above cannot smart-cast these
                    // reads, and the 0.0 fallbacks only satisfy the compiler.
                    latitude = store.latitude ?: 0.0
                    longitude = store.longitude ?: 0.0
                }
            } else {
                null
            }

            // distanceTo yields metres. If either location is missing, the text is set to null and
            // the field shows nothing.
            tvDistance.text = location?.let { storeLocation ->
                userLocation?.let { user -> user.distanceTo(storeLocation).toDouble().formatUnit(distanceUnits) }
            }

            tvOpeningHours.text = store.openingHoursText

            tvCallStore.setOnClickListener { phoneCall(this@TelnoRexDetailsFragment, store) }
            tvDirections.setOnClickListener(ClickHandler(9, this@TelnoRexDetailsFragment))

            cb.d_2().also {
                val fragment = MapContainerFragment().apply {
                    arguments = argumentsOf("MapFragment__mapOptions" to it)
                }
                // commitAllowingStateLoss does not throw if the state was already saved, but the
                // transaction may then be lost.
                childFragmentManager.beginTransaction()
                    .replace(R.id.mapContainer, fragment)
                    .commitAllowingStateLoss()
                fragment.whenViewReady { map -> LambdaDispatcher(12, this@TelnoRexDetailsFragment).invoke(map) }
            }
        }
    }

    override fun createViewModel(): BaseViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[TelnoRexViewModel::class]
    }
}
