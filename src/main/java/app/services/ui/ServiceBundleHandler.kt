/*
 * Handles results for ServiceDetailsFragment in two roles chosen by type. With 0 it takes a
 * message from a ValueHolder and opens the subscribe dialog with that message and an empty
 * bundleInfo slot, adding SubscriptionNavOptionsFactory options while the view model is
 * submitting. With any other type it takes a list and navigates according to how many elements the
 * list holds, building needPin arguments for each destination. No list element is ever read; only
 * the count matters.
 */
package app.services.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import app.data.mapping.ValueHolder
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import java.io.Serializable
import navigation.NavigationHelper

class ServiceBundleHandler(
    private val fragment: ServiceDetailsFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(options: Any?) {
        when (type) {
            0 -> {
                val valueHolder = options as ValueHolder<*>
                // The holder's value must be a String; anything else throws ClassCastException.
                val message = valueHolder.value as String

                val bundle = Bundle().apply {
                    when {
                        // The Bundle put method is picked by checking, through reflection, whether
                        // ServiceBundleInfo implements Parcelable or Serializable; either way the
                        // stored value is null, so the key is present but carries no data. A type
                        // implementing neither throws UnsupportedOperationException.
                        Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                            putParcelable("bundleInfo", null)
                        Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                            putSerializable("bundleInfo", null)
                        else -> throw UnsupportedOperationException(
                            "${ServiceBundleInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putString("messageToShow", message)
                }

                val navController = NavigationHelper.findNavController(fragment)
                val viewModel = fragment.viewModel

                // A null view model counts as not submitting and gets the default navigation
                // options.
                if (viewModel != null && viewModel.isSubmitting) {
                    val navOptions = navOptions(SubscriptionNavOptionsFactory.subscriptionInclusiveOptions)
                    navController.navigate(R.id.serviceSubscribeDialog, bundle, navOptions)
                } else {
                    navController.navigate(R.id.serviceSubscribeDialog, bundle)
                }
            }
            else -> {
                val list = options as List<*>
                // An empty list ends the flow: navigate up or finish while submitting, otherwise
                // pop back to the services list (myServicesFragment), keeping it on the stack.
                if (list.isEmpty()) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null && viewModel.isSubmitting) {
                        NavigationHelper.findNavController(fragment).navigateUpOrFinish(fragment)
                    } else {
                        NavigationHelper.findNavController(fragment).popBackStack(R.id.myServicesFragment, false)
                    }
                } else {
                    // Each pass only checks whether the list still yields an element.
                    val iterator = list.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        val secondIterator = iterator
                        // secondIterator is the same iterator, so this check asks whether a second
                        // element exists; a one-element list takes the else branch.
                        if (secondIterator.hasNext()) {
                            secondIterator.next()
                            val thirdIterator = secondIterator
                            // A two-element list lands in the else branch. It navigates to the
                            // bundle destination with NavigationHandler(fragment, 1) options, then
                            // to a second destination whose arguments hold only needPin.
                            if (thirdIterator.hasNext()) {
                                thirdIterator.next()
                            } else {
                                val pinArgs = Bundle().apply {
                                    putBoolean("needPin", false)
                                }
                                val bundleArgs = Bundle().apply {
                                    when {
                                        Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                                            putParcelable("bundleInfo", null)
                                        Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                                            putSerializable("bundleInfo", null)
                                        else -> throw UnsupportedOperationException(
                                            "${ServiceBundleInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                                        )
                                    }
                                    putBoolean("needPin", false)
                                }
                                // NavigationHandler type 1 sets popUpTo on servicesFragment with
                                // the delete options while the view model is submitting, and
                                // otherwise on permissionFragment, inclusive.
                                val bundleOptions = navOptions(NavigationHandler(fragment, 1))
                                NavigationHelper.findNavController(fragment).navigate(2131362984, bundleArgs, bundleOptions)
                                // Order matters: this navigate runs after the first one, so its
                                // destination is stacked on top of the one just opened.
                                NavigationHelper.findNavController(fragment).navigate(2131362988, pinArgs, null)
                            }
                        } else {
                            // A one-element list gets only this navigate, with
                            // BundleInfoNavOptions(fragment, 0) supplying the options.
                            val bundleArgs = Bundle().apply {
                                when {
                                    Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                                        putParcelable("bundleInfo", null)
                                    Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ->
                                        putSerializable("bundleInfo", null)
                                    else -> throw UnsupportedOperationException(
                                        "${ServiceBundleInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                putBoolean("needPin", false)
                            }
                            val bundleOptions = navOptions(BundleInfoNavOptions(fragment, 0))
                            NavigationHelper.findNavController(fragment).navigate(2131362984, bundleArgs, bundleOptions)
                        }
                    } else {
                        val pinArgs = Bundle().apply {
                            putBoolean("needPin", false)
                        }
                        val pinOptions = navOptions(PinEntryNavOptions(fragment, 1))
                        NavigationHelper.findNavController(fragment).navigate(2131362988, pinArgs, pinOptions)
                    }
                }
            }
        }
    }
}
