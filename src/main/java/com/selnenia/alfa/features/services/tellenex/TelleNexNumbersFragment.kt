/*
 * Shows the fleet's TelleNex numbers in a list and opens the add/modify screen from an action
 * button. When the view is created, it copies the fleet number and user id override from the
 * activity-scoped ServicesViewModel into its own TelleNexViewModel and then starts the fetch. Each
 * emitted numbers list builds a new ListBindingAdapter for the recycler. Delete and fetch results
 * are shown as alerts. The toolbar is styled separately, in onActivityReady.
 */
package com.selnenia.alfa.features.services.tellenex

import ui.setNavIcon
import app.adapter.ListBindingAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.features.observe.observeScreenEvent
import app.features.observe.observeScreenResource
import com.selnenia.alfa.R
import app.base.AppDependencies
import app.base.BaseBindingFragment.Companion.inflateContent
import app.binding.ConstraintRecyclerActionBinding
import navigation.NavigationHelper
import repository.SettingsStore
import app.services.ui.ServicesViewModel
import app.base.BaseBindingFragment
import app.dradatia.ItemTelleNexNumberBindingInflater
import app.dradatia.NumbersBindAction
import app.dradatia.TelleNexNumbersFragmentArgs
import app.dradatia.TelleNexViewModel
import app.tellenex.TelleNexNumber
import com.selnenia.alfa.databinding.ItemTelleNexNumberBinding
import java.io.Serializable
import java.math.BigDecimal

class TelleNexNumbersFragment : BaseBindingFragment<ConstraintRecyclerActionBinding>() {

    /** Its view model (TelleNexViewModel) comes from the app's factory, through the host activity's component (the fragment has none of its own). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactoryHelper.forActivity(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Scoped to this fragment and built through the factory above.
     */
    val numbersViewModel: TelleNexViewModel by viewModels()
    /**
     * Shared with the host activity and its other fragments, and the source of the fleet values
     * used below.
     */
    private val activityViewModel: ServicesViewModel by activityViewModels()
    /**
     * Public because ServiceNavigationAction reads serviceAlias from it.
     */
    val argsLazy: TelleNexNumbersFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View = inflateContent(container, BindingInflater)

    override fun onActivityReady() {
        // Nothing is styled if the fragment is no longer attached.
        val activity = this.activity ?: return
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The host layout may have no toolbar, and styling is then skipped.
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray))
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.black))
            toolbar.title = getString(R.string.title_usage_tellenex_numbers)
            // The session value is cast to SettingsStore and handed with the toolbar to
            // setNavIcon.
            setNavIcon(AppDependencies.dataHolder.session.get() as SettingsStore, toolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = actionBarHeight

        // Clicking the action layout goes to the add/modify screen with an empty number and quota.
        binding?.actionLayout?.setOnClickListener {
            ServiceNavigationAction(this).invoke(NavigationHelper.getNavController(this))
        }

        // Every emission swaps in a brand-new adapter rather than updating the items of the
        // existing one.
        observeScreenEvent(numbersViewModel.numbers) { list ->
            binding?.listLayout?.apply {
                val adapter = ListBindingAdapter<TelleNexNumber, ItemTelleNexNumberBinding>().apply {
                    inflater = ItemTelleNexNumberBindingInflater
                    items = list

                    // The binder gets both the adapter and this fragment.
                    binder =
                        NumbersBindAction(this@apply, this@TelleNexNumbersFragment)
                }
                this.adapter = adapter
            }
        }
        // Delete failures and successes go through the same alert path as fetch results.
        observeScreenResource(numbersViewModel.deleteResult) { it ->
            showAlert(it)
        }
        observeScreenResource(numbersViewModel.fetchResult) {
            showAlert(it)
        }

        // Both values are set before getTelleNexNumbers, which runs last, so the view model holds
        // them when the fetch starts.
        numbersViewModel.currentFleetNumber = activityViewModel.getFleetNumberOrDefault()
        numbersViewModel.fleetNumber = activityViewModel.userIdOverride
        numbersViewModel.getTelleNexNumbers()
    }

    /**
     * A stateless singleton whose signature matches what inflateContent expects.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintRecyclerActionBinding {
        override fun invoke(
                inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean,
                                                          ): ConstraintRecyclerActionBinding =
            ConstraintRecyclerActionBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Builds the arguments for the add/modify screen from the fragment's nav args and navigates
     * there.
     */
    class ServiceNavigationAction(fragment: TelleNexNumbersFragment) : (NavController) -> Unit {

        private val fragment: TelleNexNumbersFragment

        init {
            this.fragment = fragment
        }

        override fun invoke(navController: NavController) {
            val bundle = Bundle()
            // The number key is present but null.
            bundle.putString("number", null)
            // The shared quota is a BigDecimal, stored by whichever bundle type it supports
            if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                bundle.putParcelable("sharedQuota", null)
            } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                // BigDecimal implements Serializable and not Parcelable, so this branch is the one
                // that runs; in both branches the value stored is null.
                bundle.putSerializable("sharedQuota", null)
            }
            bundle.putString("serviceAlias", fragment.argsLazy.serviceAlias)
            // No NavOptions, so the action's own defaults apply.
            navController.navigate(R.id.action_to_add_modify_service, bundle, null)
        }
    }
}
