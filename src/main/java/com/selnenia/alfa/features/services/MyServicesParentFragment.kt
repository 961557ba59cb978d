/*
 * Shows the services tabs on a ServicesViewModel taken from the hosting activity, so it shares
 * state with other users of that activity's view model. In onActivityCreated it copies the fleet
 * extras from MyServicesActivity into the view model and then applies the same debuggable check as
 * the activity. Next it observes a CMS image for section MSB and the services list, and starts
 * both requests. When the list arrives it builds a ServicesPagerAdapter and links the TabLayout to
 * the ViewPager. A hand-written binding inflater checks every required child view and throws at
 * inflation if one is missing.
 */
package com.selnenia.alfa.features.services

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.base.AppDependencies
import app.data.mapping.ValueHolder
import app.data.mapping.isFragmentAppDebuggable
import app.dialog.AlertDialogBuilder
import app.features.observe.observeFragmentEvent
import app.features.observe.observeLoadingEvent
import androidx.core.content.ContextCompat
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionImagesUseCase
import app.services.ui.MyServicesParentHiltFragment
import app.services.ui.ServicesPagerAdapter
import app.services.ui.ServicesViewModel
import app.state.Resource
import repository.SettingsStore
import app.views.ViewFinder
import com.selnenia.alfa.R
import app.binding.FlipLayoutBinding
import com.selnenia.alfa.databinding.FragmentMyServicesParentBinding
import com.selnenia.alfa.ui.blocks.LoadingLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import altavia.getSubtitleResId

class MyServicesParentFragment : MyServicesParentHiltFragment<FragmentMyServicesParentBinding, ServicesViewModel>() {
    override fun getMenuRes(): Int =
        2131689478

    /**
     * Activity-scoped, so each call returns the activity's single ServicesViewModel instance; null
     * while the fragment has no activity.
     */
    override val viewModel: ServicesViewModel?
        get() = activity?.viewModels<ServicesViewModel>()?.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only applies when hosted by MyServicesActivity. hasPermission is true exactly when a
        // fleet_user extra was passed, and userIdOverride takes fleet_user_type.
        viewModel?.let { vm ->
            (this@MyServicesParentFragment.activity as? MyServicesActivity)?.let { activity ->
                vm.fleetUser = activity.fleetUserProvider.value
                vm.userIdOverride = activity.fleetUserTypeProvider.value
                vm.hasPermission = activity.fleetUserProvider.value != null
            }
        }
        // This runs after the fleet fields are set, so they stay set even here. Returning skips
        // every observer and request below.
        if (isFragmentAppDebuggable(this)) {
            val builder = AlertDialogBuilder(requireActivity(), 0)
            builder.setTitle(R.string.myServices_debug_dialog_title)
            val dialog = builder.setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface?, _: Int ->
                requireActivity().finish()
            }
            dialog.setCancelable(false)
            val titleView = dialog.show().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
            titleView.letterSpacing = -0.05f
            titleView.typeface = Typeface.DEFAULT_BOLD
            return
        }
        // The CMS answer's ValueHolder value is used as the image URI for the view bound as
        // firstText. The safe casts pass null when the resource, its data or its value is absent.
        viewModel?.let { viewModel ->
            observeFragmentEvent(viewModel.serviceLookupState) {
                (binding?.contentBinding?.firstText as SimpleDraweeView?)?.setImageURI(((it as Resource<*>?)?.data as ValueHolder<*>?)?.value as String?)
            }
            // The block runs with the loading_layout id handed to observeLoadingEvent. Each time
            // it runs, it builds a new adapter from the current selectedServiceCode.
            observeLoadingEvent(viewModel.servicesLiveData, R.id.loading_layout) {
                binding?.let { binding ->
                    val pagerAdapter = ServicesPagerAdapter(
                        this@MyServicesParentFragment.childFragmentManager,
                        this@MyServicesParentFragment.requireActivity(),
                        viewModel.selectedServiceCode
                    )
                    binding.viewPager.adapter = pagerAdapter
                    (binding.contentBinding.secondText as TabLayout).setupWithViewPager(binding.viewPager)
                    (binding.contentBinding.secondText as TabLayout).getTabAt(0)?.setIcon(2131755322)
                    (binding.contentBinding.secondText as TabLayout).getTabAt(1)?.setIcon(2131755013)
                    (binding.contentBinding.secondText as TabLayout).getTabAt(2)?.setIcon(2131231066)
                }
            }
            // The result goes into serviceLookupState, which the observer registered above turns
            // into the header image.
            SectionImagesUseCase.SectionParams("MSB").let { params ->
                LiveDataUseCaseNoRetry(viewModel.sectionImagesUseCase, params, viewModel.serviceLookupState, viewModel.appExceptionFactory, null)
            }.execute()
            viewModel.getServices(false)
        }
    }

    override fun onViewReady() {
        supportActionBar?.setTitle(R.string.myservices_title)
        activity?.let { activity ->
            (activity.findViewById<View>(R.id.toolbar) as Toolbar?)?.let { toolbar ->
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.container_color))
                toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary))
                toolbar.setTitle(R.string.myservices_title)
                // The navigation icon comes from the stored session's locale. The cast throws if
                // the session holder contains anything other than a SettingsStore.
                toolbar.setNavigationIcon(((AppDependencies.dataHolder.session.get() as SettingsStore).locale.getSubtitleResId()))
            }
        }
    }

    /**
     * Passes attachToParent false, so the container only supplies layout parameters and the base
     * class decides where the root goes.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = this.inflateBinding(container, BindingInflater, false)

    // Inflates the layout and binds its required child views
    private object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMyServicesParentBinding> {
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMyServicesParentBinding {
            // The layout is always inflated unattached, and the root is added by hand when asked;
            // parent must then be non-null or !! throws.
            val root = layoutInflater.inflate(R.layout.tab_host_content, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            // The content view must hold image_view and tab_layout. A missing one throws
            // NullPointerException naming that resource, so a layout that drops these ids fails
            // here rather than at a later cast.
            val contentBinding = ViewFinder.findChildViewById(root, R.id.content)?.let { content ->
                val imageView = ViewFinder.findChildViewById(content, R.id.image_view) as SimpleDraweeView?
                if (imageView == null) {
                    throw NullPointerException("Missing required view with ID: ${content.resources.getResourceName(R.id.image_view)}")
                } else {
                    val tabLayout = ViewFinder.findChildViewById(content, R.id.tab_layout) as TabLayout?
                    if (tabLayout == null) {
                        throw NullPointerException("Missing required view with ID: ${content.resources.getResourceName(R.id.tab_layout)}")
                    } else {
                        // image_view and tab_layout become the binding's firstText and secondText,
                        // which the fragment casts back to SimpleDraweeView and TabLayout.
                        FlipLayoutBinding(
                            content as FrameLayout,
                            imageView,
                            tabLayout,
                            1
                        )
                    }
                }
            }
            if (contentBinding == null) {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.content)}")
            } else {
                // loading_layout must exist but is not kept in the binding. The fragment passes
                // its id to observeLoadingEvent instead.
                val loadingLayout = ViewFinder.findChildViewById(root, R.id.loading_layout) as LoadingLayout?
                if (loadingLayout == null) {
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loading_layout)}")
                } else {
                    val viewPager = ViewFinder.findChildViewById(root, R.id.view_pager) as ViewPager?
                    if (viewPager == null) {
                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_pager)}")
                    } else {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return FragmentMyServicesParentBinding(
                            root as LinearLayout,
                            contentBinding,
                            viewPager
                        )
                    }
                }
            }
        }
    }
}
