package app.home.ui

import app.model.ProgressItem
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment

/**
 * Copies each state into the shared results before updating the home screen.
 */
class HomeEventObserver(private val fragment: HomeFragment) : (Resource<*>?) -> Unit {
    override fun invoke(res: Resource<*>?) {
        res?.apply {
            fragment.sharedViewModel.value.results.also { results ->
                when (res.state) {
                    ResourceStatus.LOADING -> {
                        results.value = Resource.loading()
                        fragment.showLoading()
                    }
                    ResourceStatus.SUCCESS ->   {
                        results.value = Resource.success(Unit)
                        fragment.hideLoading()
                        @Suppress("UNCHECKED_CAST")
                        val packagesList = res.data as List<ProgressItem>? ?: return@apply
                        fragment.binding?.also { view ->
                            val countriesAdapter = FetchRoamingInfoLambda(fragment.requireContext(),
                                packagesList)
                            val onItemSelected =  FavoriteCountriesTypeToken(fragment, packagesList)
                            view.recyclerView.apply {

                                addOnItemTouchListener(onItemSelected)

                                adapter =countriesAdapter
                            }
                            // Only the first item fills the usage container. An empty list leaves
                            // it unchanged.
                            packagesList.getOrNull(0)?.also { packages ->

                               HomeFragment.bindProgress(view.usageContainer, packages)
                            }
                            // The notifications setting decides which ring gets animated.
                            val ringReference = if (fragment.session.isNotificationsEnabled()) {
                                view.notificationsBell.ring
                            } else view.callForwardingPhoneRing.ring
                            // One turn to 360 degrees over 900 ms, starting after 50 ms.
                            ringReference.animate().rotation(360F).setStartDelay(50)
                                .setDuration(900)
                                .start()
                        }


                    }
                    ResourceStatus.ERROR -> {
                        // The shared results get an empty message when none is set. Both error
                        // calls below fall back to an empty message the same way.
                        results.value = Resource.error(res.message.orEmpty())
                        // With a retry action, the error shows a button labelled R.string.retry.
                        // Otherwise it shows a plain error.
                        res.retry?.let { launch ->
                            val keyItem = fragment.getString(R.string.retry)
                            fragment.showErrorWithRetry(res.message.orEmpty(), keyItem, launch)

                        } ?:  fragment.showError(res.message.orEmpty())

                    }
                }
            }

        }
    }
}
