/*
 * Shows plan categories in a vertical list with nested scrolling turned off, and hands each tapped
 * category to a navigation action. onActivityCreated sets categoriesAdapter on the list, observes
 * the view model's plans through LambdaDispatcher code 0, then calls getPlans. If loading needs a
 * retry, it re-enters getPlans through ClickAction code 0. The binding is inflated through
 * ViewBindingInflater.
 */
package app.alfa.lambdas

import R6.I2_2
import Z4.e_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.features.observe.observeUiState
import helpers.DialogHelper
import app.plans.CategoryAdapter
import com.selnenia.alfa.databinding.FragmentShopPlansBinding

class ShopPlansFragment : BaseFragment<FragmentShopPlansBinding, PlansBundlesViewModel>() {

    // Resolves the view model under the default provider key of its class.
    override fun createViewModel(): PlansBundlesViewModel {
        val provider = I2_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = PlansBundlesViewModel::class
        // qualifiedName is null only for local or anonymous classes. PlansBundlesViewModel is
        // top-level, so the throw branch is not reached here.
        val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For this class the key is
        // androidx.lifecycle.ViewModelProvider.DefaultKey:app.alfa.lambdas.PlansBundlesViewModel.
        return provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as PlansBundlesViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If binding is null, the list setup is skipped, but observing and loading below still
        // run.
        binding?.apply {
            secondRecycler.apply {
                val linearLayoutManager = LinearLayoutManager(activity)
                layoutManager = linearLayoutManager
                isNestedScrollingEnabled = false
                adapter = categoriesAdapter
            }
        }

        // LambdaDispatcher with code 0 and this fragment handles each emitted Resource, and it is
        // attached before the load starts.
        observeUiState(createViewModel().plans) { LambdaDispatcher(0, this)(it) }
        createViewModel().getPlans()
    }

    /**
     * A property initializer, so the adapter exists before onActivityCreated assigns it. A tap
     * passes e_2.m(this), resource id 2131363007 and a PlanCategoryAction for that category to
     * DialogHelper.runIfFrom.
     */
    val categoriesAdapter = CategoryAdapter { category ->
        DialogHelper.runIfFrom(e_2.m(this), 2131363007,
                PlanCategoryAction(category))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, ViewBindingInflater, true)
    }

    /**
     * Stateless, so one shared instance serves every inflation. It forwards its three arguments
     * unchanged and in order to FragmentShopPlansBinding.inflate.
     */
    object ViewBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentShopPlansBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentShopPlansBinding {
            return FragmentShopPlansBinding.inflate(p1, p2, p3)
        }
    }

}
