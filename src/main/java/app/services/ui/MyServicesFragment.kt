/*
 * Lists services in a RecyclerView for both the my-services and add-services screens, chosen by a
 * Boolean argument. The view model is looked up at activity scope. Once the activity is created,
 * the fragment sets the list adapter, observes two localized strings and observes the services
 * state. Its binding comes from the nested inflater, whose root view is itself the RecyclerView.
 */
package app.services.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alfa.lambdas.FragmentActionLambda
import app.binding.FragmentMyServicesBinding
import app.features.observe.observeUiState
import com.selnenia.alfa.R
import localization.LocalizationsFetcher
import repository.SettingsStore

class MyServicesFragment : BaseInjectableFragment<FragmentMyServicesBinding, ServicesViewModel>() {

    lateinit var session: SettingsStore
    lateinit var localizationsFetcher: LocalizationsFetcher

    /**
     * Read once, on first access; a missing arguments bundle or a missing key both give false.
     */
    val showMyServices: Boolean by lazy {
        arguments?.getBoolean("com.selnenia.alfa.features.services.MyServicesFragment_enabled", false) ?: false
    }

    /**
     * Each access looks the view model up in the activity's store, so fragments of the same
     * activity share one ServicesViewModel; with no activity it is null.
     */
    override val viewModel: ServicesViewModel?
        get() = activity?.let { owner ->
            val factory = owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)[ServicesViewModel::class.java]
        }

    /**
     * With the argument true this reports "MyServicesScreen"; otherwise, including when the
     * argument is absent, it reports "AddServicesScreen".
     */
    override fun getAnalyticsScreenName(): String {
            return if (showMyServices) "MyServicesScreen" else "AddServicesScreen"
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = binding
        if (binding != null) {
            val layoutManager = LinearLayoutManager(activity)
            val servicesRecycler = binding.secondRecycler
            servicesRecycler.layoutManager = layoutManager

            viewModel?.getUserId()

            // The adapter gets an action lambda and a confirm listener, both bound to this
            // fragment, plus the app language read from the settings store.
            servicesRecycler.setAdapter(
                ServiceAdapter(
                    (FragmentActionLambda(
                        26,
                        this
                    )),
                    SubscriptionConfirmListener(
                        this
                    ),
                    session.getAppLanguage()
                )
            )
            binding.let {
                // Each key is paired with an empty string, and the result goes to a
                // PreferredNumbersUpdater that holds this binding.
                observeStrings(
                    localizationsFetcher,
                    arrayOf(
                        Pair("manage_services_bundle_will_replaced_by", ""),
                        Pair("service_deactivated_on", "")
                    ),
                    PreferredNumbersUpdater(
                        binding
                    )
                )
            }
        }
        // This runs outside the binding check, so the services state is observed even when the
        // binding is null; each update goes to a ServiceListFilter bound to this fragment.
        observeUiState(viewModel?.servicesLiveData, ServiceListFilter(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(
            container,
            MyServicesBindingInflater,
            true
        )
    }


    override fun isManageProfile(): Boolean {
        return true
    }

    object MyServicesBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMyServicesBinding?> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToParent: Boolean
        ): FragmentMyServicesBinding {
            // The layout is inflated without attaching it, then added by hand when attachToParent
            // is true; a null viewGroup in that case throws.
            val inflate: View =
                layoutInflater.inflate(R.layout.fragment_my_services, viewGroup, false)
            if (attachToParent) {
                viewGroup!!.addView(inflate)
            }
            if (inflate != null) {
                // The layout root must be a RecyclerView or this throws ClassCastException; the
                // binding receives that same view both as its root and as its list.
                val recyclerView = inflate as RecyclerView
                return FragmentMyServicesBinding(
                    recyclerView,
                    recyclerView
                )
            } else {
                throw NullPointerException("rootView")
            }
        }
    }
}
